/*
 * Tests the scheduled-launcher list window and CronTab.lancer: the message when nothing is
 * scheduled, the rows shown, launching, scheduling and deleting from the table's buttons, and
 * which patterns fire at a given instant. Each test replaces Developpeur.cronTab and reads
 * configuration.json back to check what was saved.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class jListeCronsTest extends Ui {

	/**
	 * The options are "options " plus the link, and the site is "site " plus the link. A null name
	 * gives no launcher, and a null script gives a launcher for all scripts.
	 */
	private static Programme programme(String lien, String nomLanceur, String script) {
		Lanceur lanceur = null;
		if (nomLanceur != null) {
			lanceur = new Lanceur();
			lanceur.name = nomLanceur;
			lanceur.site = new Lanceur.Site();
			lanceur.site.nom = "site " + lien;
			if (script != null) {
				lanceur.script = new Lanceur.Script();
				lanceur.script.name = script;
			}
		}
		return new Programme(lien, "options " + lien, lanceur);
	}

	private static CronTab cronTab(Programme... programmes) {
		CronTab cronTab = new CronTab();
		cronTab.mesCrons = new ArrayList<>(Arrays.asList(programmes));
		return cronTab;
	}

	private static JsonArray enregistres() {
		return JsonParser.parseString(Fc.lire(jParametres.cheminTravail() + "configuration.json")).getAsJsonObject().getAsJsonObject("cronTab").getAsJsonArray("mesCrons");
	}

	@Test
	public void aucunLanceurProgramme() throws Exception {
		Developpeur.cronTab = null;
		SwingUtilities.invokeLater(() -> new jListeCrons());
		assertEquals("Aucun lanceur programmé", Ui.repondre());
		// Flushes the event thread, so a window built after the message would already be showing.
		Ui.edt(() -> {});
		assertNull(Ui.fenetre(jListeCrons.class));
	}

	@Test
	public void listeLancerProgrammerSupprimer() throws Exception {
		Developpeur.cronTab = cronTab(programme("A", "Lanceur A", "script A"), programme("X", null, null), programme("B", "Lanceur B", null));
		// The cron tab is saved and reloaded first, so the window reads what came from the file,
		// including the entry without a launcher.
		Developpeur.conf.enregistrer();
		Configuration.charger();
		Ui.edt(() -> new jListeCrons());
		JTable table = Ui.tous(Ui.fenetre(jListeCrons.class).getContentPane(), JTable.class).get(0);
		assertEquals(2, table.getRowCount());
		// A launcher without a script shows "Tous" in the third column.
		assertEquals(Arrays.asList("Lanceur A", "site A", "script A", "Lanceur B", "site B", "Tous"), Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2), table.getValueAt(1, 0), table.getValueAt(1, 1), table.getValueAt(1, 2)));
		// Three entries were saved but the file now holds two, so opening the list drops the one
		// without a launcher and saves again.
		assertEquals(2, enregistres().size());

		// Column 3 launches; the importer window shows the name, link and options on three lines.
		Ui.cliquer(table, 1, 3);
		assertEquals(Collections.singletonList("Lanceur B\nB\noptions B"), Ui.lances("Lanceur B"));

		Ui.cliquer(table, 1, 4);
		jProgramme programme = Ui.fenetre(jProgramme.class);
		assertTrue(Ui.tous(programme.getContentPane(), JLabel.class).get(0).getText().endsWith("Lanceur B"));
		assertEquals("", programme.programmation.getText());
		JButton enregistrer = Ui.bouton(programme.getContentPane(), "Enregistrer");
		// invokeLater is needed because the invalid pattern brings up a modal message.
		SwingUtilities.invokeLater(() -> {
			programme.programmation.setText("tous les jours");
			enregistrer.doClick();
		});
		assertEquals("Programmation invalide", Ui.repondre());
		// Row 1 of the table and entry 1 of the file are both B, and with no pattern saved the key
		// is absent.
		assertFalse(enregistres().get(1).getAsJsonObject().has("programmation"));
		Ui.edt(() -> {
			programme.programmation.setText("0 3 1 1 *");
			enregistrer.doClick();
		});
		assertFalse(programme.isDisplayable());
		assertEquals("0 3 1 1 *", enregistres().get(1).getAsJsonObject().get("programmation").getAsString());

		// Deleting row 0 removes A, so B moves to row 0 and to entry 0.
		Ui.cliquer(table, 0, 5);
		assertEquals(1, table.getRowCount());
		assertEquals("B", enregistres().get(0).getAsJsonObject().get("lienConnexion").getAsString());
		Ui.cliquer(table, 0, 3);
		// The count is two because the importer window from the first launch is still open.
		assertEquals(2, Ui.lances("Lanceur B").size());
		Ui.cliquer(table, 0, 5);
		assertEquals(0, table.getRowCount());
		assertEquals(Object.class, table.getColumnClass(3));
	}

	@Test
	public void planificateurLanceCeQuiCorrespond() throws Exception {
		long maintenant = System.currentTimeMillis();
		Calendar calendrier = Calendar.getInstance();
		calendrier.setTimeInMillis(maintenant);
		int minute = calendrier.get(Calendar.MINUTE);
		Programme oui = programme("C", "Lanceur C", null);
		// The current minute matches. The next minute, wrapped by % 60 so that 59 gives 0, does
		// not match this instant.
		oui.programmation = minute + " * * * *";
		Programme non = programme("D", "Lanceur D", null);
		non.programmation = (minute + 1) % 60 + " * * * *";
		cronTab(oui, non).lancer(maintenant);
		// lances flushes the invokeLater calls that lancer queued before it counts.
		assertEquals(1, Ui.lances("Lanceur C").size());
		assertEquals(0, Ui.lances("Lanceur D").size());
	}
}
