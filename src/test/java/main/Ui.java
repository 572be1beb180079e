/*
 * Provides the shared setup and helpers of the window tests. The program starts once on an emptied
 * working folder, and every window but the main one is closed after each test. The helpers run
 * code on the event thread, find components by type or button text, wait for and answer message
 * dialogs, list open importer windows and click table cells.
 */
package main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;

/** Drives the program's windows in the tests, started once on an empty working folder. */
public abstract class Ui {

	@BeforeClass
	public static void demarrer() throws Exception {
		// The static frame survives between test classes in one JVM, so main runs only for the
		// first.
		if (Developpeur.developpeur == null) {
			// With the folder gone, the configuration, language and mode files are absent, and
			// every setting takes its default.
			effacer(new File(jParametres.cheminTravail()));
			Developpeur.main(new String[0]);
		}
	}

	private static void effacer(File fichier) {
		// listFiles returns null for a plain or missing file. Children are deleted first because a
		// folder must be empty to be deleted.
		File[] enfants = fichier.listFiles();
		for (int i = 0; enfants != null && i < enfants.length; i++) {
			effacer(enfants[i]);
		}
		fichier.delete();
	}

	static void edt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	/** Closes every window but the main one. */
	@After
	public void fermer() throws Exception {
		fermerTout();
	}

	static void fermerTout() throws Exception {
		edt(() -> {
			for (Window fenetre : Window.getWindows()) {
				if (fenetre != Developpeur.developpeur) {
					fenetre.dispose();
				}
			}
		});
	}

	/** Waits for a message dialog, closes it and returns its message. */
	static String repondre() throws Exception {
		// 200 tries of 50 ms give a dialog about ten seconds to appear.
		for (int essai = 0; essai < 200; essai++) {
			for (Window fenetre : Window.getWindows()) {
				if (fenetre instanceof JDialog && fenetre.isShowing()) {
					Object message = tous((JDialog) fenetre, JOptionPane.class).get(0).getMessage();
					fenetre.dispose();
					return String.valueOf(message);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * The walk is depth-first, each parent before its children, and the ranks used by the tests
	 * follow this order.
	 */
	static <T> List<T> tous(Container conteneur, Class<T> type) {
		List<T> liste = new ArrayList<>();
		for (Component composant : conteneur.getComponents()) {
			if (type.isInstance(composant)) {
				liste.add(type.cast(composant));
			}
			if (composant instanceof Container) {
				liste.addAll(tous((Container) composant, type));
			}
		}
		return liste;
	}

	static JButton bouton(Container conteneur, String texte) {
		for (JButton bouton : tous(conteneur, JButton.class)) {
			if (texte.equals(bouton.getText())) {
				return bouton;
			}
		}
		return null;
	}

	/** The showing window of that type, or null. */
	static <T extends Window> T fenetre(Class<T> type) {
		for (Window fenetre : Window.getWindows()) {
			if (type.isInstance(fenetre) && fenetre.isShowing()) {
				return type.cast(fenetre);
			}
		}
		return null;
	}

	/** The texts of the importer windows showing for that launcher. */
	static List<String> lances(String nomLanceur) throws Exception {
		// The empty task flushes the event queue, so launches queued with invokeLater have opened
		// their windows before the scan.
		edt(() -> {});
		List<String> textes = new ArrayList<>();
		for (Window fenetre : Window.getWindows()) {
			if (fenetre instanceof MegaImporter && fenetre.isShowing() && nomLanceur.equals(((MegaImporter) fenetre).getTitle())) {
				textes.add(tous((MegaImporter) fenetre, JTextArea.class).get(0).getText());
			}
		}
		return textes;
	}

	static void cliquer(JTable table, int ligne, int colonne) throws Exception {
		edt(() -> {
			Rectangle cellule = table.getCellRect(ligne, colonne, true);
			// Clicking one pixel inside the cell's corner keeps the click off the grid line; only
			// MOUSE_CLICKED is sent.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cellule.x + 1, cellule.y + 1, 1, false));
		});
	}
}
