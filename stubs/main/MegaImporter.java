package main;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Stand-in for the crawler engine that runs a launcher's scripts: a launch opens this window,
 * which shows the launcher's name and the connection link and options it was started with.
 */
class MegaImporter extends JFrame {

	BDD bdd;

	MegaImporter() {
	}

	MegaImporter(String[] args, String nomLanceur) {
		setTitle(nomLanceur);
		getContentPane().add(new JScrollPane(new JTextArea(nomLanceur + "\n" + args[0] + "\n" + args[1])));
		setSize(500, 200);
		setVisible(true);
	}
}
