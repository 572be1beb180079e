/*
 * Lets the user set the cron4j pattern of a scheduled launcher, which is found by its connection
 * link and options. The field starts from the matching Programme in Developpeur.cronTab, if there
 * is one. Saving validates the pattern, creates the cron tab, its list and the Programme when they
 * are missing, and writes the whole configuration, so the minute scheduler follows the change at
 * its next check.
 */
package main;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import it.sauronsoftware.cron4j.SchedulingPattern;

/**
 * Schedule editor of a launcher: its cron4j pattern, saved with the configuration.
 */
public class jProgramme extends JFrame {

	JTextField programmation;

	jProgramme(final String lienConnexion, final String options, final Lanceur lanceur, final JFrame parent, Object suite, boolean option) {
		setTitle(Tr.t("Programmer"));
		setIconImage(Toolkit.getDefaultToolkit().getImage(Developpeur.class.getResource("/img/" + Identite.get().logo)));
		JPanel panel = new JPanel(new GridLayout(0, 1));
		getContentPane().add(panel, BorderLayout.CENTER);
		// lanceur must not be null here.
		panel.add(new JLabel(Tr.t("Lanceur") + " : " + lanceur.name));
		panel.add(new JLabel(Tr.t("Programmation (minute heure jour mois jour de la semaine, ex: 0 3 * * *)") + " :"));

		final Programme existant = trouverProgrammeExistant(lienConnexion, options);
		programmation = new JTextField(existant == null || existant.programmation == null ? "" : existant.programmation);
		panel.add(programmation);

		JButton enregistrer = new JButton(Tr.t("Enregistrer"));
		enregistrer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String motif = programmation.getText().trim();
				// An invalid pattern such as "tous les jours" shows a message and leaves the
				// window open with nothing saved, while "0 3 1 1 *" passes.
				if (!SchedulingPattern.validate(motif)) {
					Fc.mess(Tr.t("Programmation invalide"), jProgramme.this);
					return;
				}
				// An existing entry is updated in place, so saving here keeps a single Programme
				// for one link and options pair.
				Programme programme = existant;
				if (programme == null) {
					if (Developpeur.cronTab == null) {
						Developpeur.cronTab = new CronTab();
					}
					if (Developpeur.cronTab.mesCrons == null) {
						Developpeur.cronTab.mesCrons = new ArrayList<Programme>();
					}
					programme = new Programme(lienConnexion, options, lanceur);
					Developpeur.cronTab.mesCrons.add(programme);
				}
				programme.programmation = motif;
				Developpeur.conf.enregistrer();
				dispose();
			}
		});
		getContentPane().add(enregistrer, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(parent);
		setVisible(true);
	}

	/** The Programme of Developpeur.cronTab with that link and those options, or null. */
	static Programme trouverProgrammeExistant(String lienConnexion, String options) {
		if (Developpeur.cronTab == null || Developpeur.cronTab.mesCrons == null) {
			return null;
		}
		for (Programme programme : Developpeur.cronTab.mesCrons) {
			// Objects.equals lets null options match null. The launcher is not compared, and the
			// first match wins.
			if (Objects.equals(programme.lienConnexion, lienConnexion) && Objects.equals(programme.options, options)) {
				return programme;
			}
		}
		return null;
	}
}
