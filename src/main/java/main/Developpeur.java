/*
 * Runs the program's main window: the script editor fills it, and an Outils menu opens the
 * settings window, the list of scheduled launchers or a product selector frame. main loads the
 * language and the configuration before building anything, sets the editor mode from the
 * configuration, shows the window and only then starts the minute scheduler, which reads the
 * shared cronTab field.
 */
package main;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.fife.ui.rtextarea.RTextScrollPane;

/**
 * The program's main window: the script editor, and a menu to the other windows.
 */
public class Developpeur extends JFrame {

	/**
	 * These fields are shared by every window. conf is never null once Configuration.charger has
	 * run, while cronTab stays null until something is scheduled.
	 */
	static Configuration conf;
	static CronTab cronTab;
	static Developpeur developpeur;

	Editeur editeur = new Editeur();
	MegaImporter megaImporter;

	Developpeur() {
		// Titles and menu texts go through Tr.t, so Tr.charger must already have read the
		// language.
		setTitle(Tr.t("Développeur"));
		setIconImage(Toolkit.getDefaultToolkit().getImage(Developpeur.class.getResource("/img/" + Identite.get().logo)));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().add(new RTextScrollPane(editeur), BorderLayout.CENTER);

		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		JMenu menu = new JMenu(Tr.t("Outils"));
		menuBar.add(menu);

		JMenuItem parametres = new JMenuItem(Tr.t("Paramètres"));
		parametres.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new jParametres();
			}
		});
		menu.add(parametres);

		JMenuItem crons = new JMenuItem(Tr.t("Liste des lanceurs programmés"));
		crons.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new jListeCrons();
			}
		});
		menu.add(crons);

		JMenuItem produits = new JMenuItem(Tr.t("Sélecteur de produits"));
		produits.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each click builds a new frame, so earlier selectors are not reused.
				JFrame fenetre = new JFrame(Tr.t("Sélecteur de produits"));
				fenetre.setIconImage(getIconImage());
				fenetre.getContentPane().add(new pSelecteurProduits());
				fenetre.pack();
				fenetre.setVisible(true);
			}
		});
		menu.add(produits);

		setSize(900, 600);
	}

	public static void main(String[] args) {
		Tr.charger();
		Configuration.charger();
		developpeur = new Developpeur();
		// This line reads conf, so Configuration.charger must come first; forcerEditeurModeSimple
		// set to true gives plain text.
		developpeur.editeur.modeNormal = !conf.forcerEditeurModeSimple;
		developpeur.editeur.adapterEditeurAuMode(GestionnaireCloud.gestionnaireCloud != null);
		developpeur.setVisible(true);
		CronTab.demarrer();
	}
}
