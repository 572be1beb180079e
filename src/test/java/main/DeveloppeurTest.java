/*
 * Checks the main window's menu, the save and reload cycle of the settings window, the switch to
 * English, and the message shown when a file can't be written. Windows are driven on the event
 * thread through Ui. When a test triggers a modal dialog, it starts the action without waiting, so
 * the test thread stays free to answer the dialog.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class DeveloppeurTest extends Ui {

	/**
	 * Opens the window on the event thread, waits for it, then returns the showing instance.
	 */
	private static jParametres parametres() throws Exception {
		Ui.edt(() -> new jParametres());
		return Ui.fenetre(jParametres.class);
	}

	/**
	 * rang counts in Ui.tous order, which is a depth-first walk of the content pane.
	 */
	private static JComboBox<?> liste(jParametres fenetre, int rang) {
		return Ui.tous(fenetre.getContentPane(), JComboBox.class).get(rang);
	}

	private static JCheckBox caseACocher(jParametres fenetre, int rang) {
		return Ui.tous(fenetre.getContentPane(), JCheckBox.class).get(rang);
	}

	private static JButton enregistrer(jParametres fenetre) {
		return Ui.bouton(fenetre.getContentPane(), Tr.t("Enregistrer"));
	}

	@Test
	public void menusOuvrentLeursFenetres() throws Exception {
		assertTrue(Developpeur.developpeur.isShowing());
		JMenu menu = Developpeur.developpeur.getJMenuBar().getMenu(0);
		// A cron tab is set because, with none, the list window only shows a message and doesn't
		// stay open.
		Developpeur.cronTab = new CronTab();
		Developpeur.cronTab.mesCrons = new ArrayList<>();
		Ui.edt(() -> {
			menu.getItem(0).doClick();
			menu.getItem(1).doClick();
			menu.getItem(2).doClick();
		});
		assertNotNull(Ui.fenetre(jParametres.class));
		assertNotNull(Ui.fenetre(jListeCrons.class));
		pSelecteurProduits selecteur = null;
		for (java.awt.Frame fenetre : java.awt.Frame.getFrames()) {
			if (fenetre.isShowing() && !Ui.tous(fenetre, pSelecteurProduits.class).isEmpty()) {
				selecteur = Ui.tous(fenetre, pSelecteurProduits.class).get(0);
			}
		}
		JMenu statut = Ui.tous(selecteur, JMenuBar.class).get(0).getMenu(0);
		// Clicking the third status item changes the menu's icon to activer.png.
		Ui.edt(() -> statut.getItem(2).doClick());
		assertTrue(((ImageIcon) statut.getIcon()).getDescription().endsWith("/img/activer.png"));
	}

	@Test
	public void parametresEnregistresEtRelus() throws Exception {
		jParametres fenetre = parametres();
		Ui.edt(() -> {
			fenetre.email.setText(" moi@exemple.fr ");
			// The email is saved trimmed and a blank code is left out of the JSON, as the
			// assertions below check.
			fenetre.codeCloud.setText("  ");
			caseACocher(fenetre, 0).setSelected(true);
			caseACocher(fenetre, 1).setSelected(true);
			liste(fenetre, 0).setSelectedIndex(1);
			liste(fenetre, 2).setSelectedIndex(2);
			enregistrer(fenetre).doClick();
		});
		assertFalse(fenetre.isDisplayable());
		// Checking the second checkbox switches the editor to plain text, and clearing it below
		// restores Java highlighting.
		assertEquals(SyntaxConstants.SYNTAX_STYLE_NONE, Developpeur.developpeur.editeur.getSyntaxEditingStyle());
		JsonObject conf = JsonParser.parseString(Fc.lire(jParametres.cheminTravail() + "configuration.json")).getAsJsonObject().getAsJsonObject("conf");
		assertEquals("moi@exemple.fr", conf.get("email").getAsString());
		assertFalse(conf.has("codeCloud"));
		assertEquals(2, conf.get("debuggerInterruptionErreur").getAsInt());

		// The configuration is reloaded from the file, so the new window shows what was saved
		// rather than what stayed in memory.
		Configuration.charger();
		jParametres relue = parametres();
		assertEquals("moi@exemple.fr", relue.email.getText());
		assertEquals("", relue.codeCloud.getText());
		assertTrue(caseACocher(relue, 0).isSelected() && caseACocher(relue, 1).isSelected());
		assertEquals(1, liste(relue, 0).getSelectedIndex());
		assertEquals(2, liste(relue, 2).getSelectedIndex());
		Ui.edt(() -> {
			caseACocher(relue, 1).setSelected(false);
			enregistrer(relue).doClick();
		});
		assertEquals(SyntaxConstants.SYNTAX_STYLE_JAVA, Developpeur.developpeur.editeur.getSyntaxEditingStyle());

		jParametres echap = parametres();
		JComponent contenu = (JComponent) echap.getContentPane();
		// Runs the action bound to Escape directly instead of sending a key event.
		Ui.edt(() -> contenu.getActionMap().get(contenu.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("ESCAPE"))).actionPerformed(null));
		assertFalse(echap.isDisplayable());
	}

	@Test
	public void anglaisApresLeChoix() throws Exception {
		jParametres fenetre = parametres();
		// This uses invokeLater rather than edt because the restart message is modal and would
		// block invokeAndWait until answered.
		SwingUtilities.invokeLater(() -> {
			liste(fenetre, 1).setSelectedIndex(1);
			enregistrer(fenetre).doClick();
		});
		assertEquals("Please restart this software", Ui.repondre());
		String langue = jParametres.cheminTravail() + "langue.txt";
		assertEquals("en", Fc.lire(langue));
		// The finally block deletes langue.txt and reloads, so later tests run in French even if
		// an assertion fails.
		try {
			Tr.charger();
			assertEquals("Settings", parametres().getTitle());
		} finally {
			new File(langue).delete();
			Tr.charger();
			Ui.fermerTout();
		}
		assertEquals("Paramètres", parametres().getTitle());
	}

	@Test
	public void fichierImpossibleAEcrireSignale() throws Exception {
		String chemin = jParametres.cheminTravail() + "absent" + File.separator + "texte.txt";
		// The folder "absent" doesn't exist, so the write fails; running it on a separate thread
		// keeps the modal message from blocking the test.
		new Thread(() -> Fc.ecrire(chemin, "texte", null)).start();
		assertEquals("Impossible d'écrire le fichier " + chemin, Ui.repondre());
	}
}
