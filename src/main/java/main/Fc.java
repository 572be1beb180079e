/*
 * Gathers small helpers the windows share: numeric comparison, message dialogs, closing a frame on
 * Escape, path separators, and reading and writing files as UTF-8. A failed write is reported in a
 * dialog, while a failed read returns null, which callers turn into defaults.
 */
package main;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * Shared helpers: numbers, messages, windows and files.
 */
class Fc {

	/**
	 * True when both read as the same number ("5" and 5, "2.50" and 2.5); false when either is
	 * null or not a number.
	 */
	static boolean equalsNombre(Object a, Object b) {
		if (a == null || b == null) {
			return false;
		}
		try {
			// compareTo ignores scale, so "2.50" and 2.5 match where BigDecimal.equals would not;
			// going through toString lets 5 and "5" compare.
			return new BigDecimal(a.toString().trim()).compareTo(new BigDecimal(b.toString().trim())) == 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	static void mess(String message, Component parent) {
		JOptionPane.showMessageDialog(parent, message);
	}

	static void fermerJFrameSiEchap(final JFrame frame, Container contentPane) {
		JComponent composant = (JComponent) contentPane;
		// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has focus, and the "fermer" key
		// ties the input map to the action map.
		composant.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "fermer");
		composant.getActionMap().put("fermer", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				frame.dispose();
			}
		});
	}

	static String ajouterSeparateur(String chemin) {
		return chemin.endsWith(File.separator) ? chemin : chemin + File.separator;
	}

	static void creerDossier(String chemin) {
		new File(chemin).mkdirs();
	}

	static void ecrire(String chemin, String texte, Component parent) {
		try {
			// This creates or overwrites the file but not its folder, so a missing folder ends in
			// the message below.
			Files.write(Paths.get(chemin), texte.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			mess(Tr.t("Impossible d'écrire le fichier") + " " + chemin, parent);
		}
	}

	/** The file's text as UTF-8, or null when it can't be read. */
	static String lire(String chemin) {
		try {
			return new String(Files.readAllBytes(Paths.get(chemin)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
