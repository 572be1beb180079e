/*
 * Builds the settings window, a form that loads display mode, language, cloud code, close warning,
 * notification email, debugger error handling and simple-editor forcing from Developpeur.conf,
 * Configuration and Tr. Nothing is applied until the save button is pressed. Saving copies the
 * fields into Developpeur.conf, readjusts the editor, and restarts or cancels the timer that
 * reverts to simple mode. It then sets the display mode, writes a changed language to langue.txt,
 * saves the configuration and closes the window. A new language takes effect only after a restart.
 */
package main;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class jParametres extends JFrame {

	public JTextField codeCloud;
	public JTextField email;
	/** The thread that switches the editor back to simple mode, started by the last save. */
	static Thread minuteurModeSimple;
	public jParametres() {
		setTitle(Tr.t("Paramètres"));
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		Fc.fermerJFrameSiEchap(this, getContentPane());
		// Columns are gap, label, growing field, gap. The rows alternate a gap and a
		// default-height row, so components sit at even row numbers from 2 to 22.
		getContentPane().setLayout(new FormLayout(new ColumnSpec[] {
				FormSpecs.RELATED_GAP_COLSPEC,
				FormSpecs.DEFAULT_COLSPEC,
				FormSpecs.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),
				FormSpecs.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,
				FormSpecs.RELATED_GAP_ROWSPEC,
				FormSpecs.DEFAULT_ROWSPEC,}));
		setIconImage(Toolkit.getDefaultToolkit().getImage(Developpeur.class.getResource("/img/" + Identite.get().logo)));
		setBounds(150, 150, 694, 447);
		
		JLabel lblModeAffichage = new JLabel(Tr.t("Mode d'affichage") + " :");
		lblModeAffichage.setHorizontalAlignment(SwingConstants.RIGHT);
		getContentPane().add(lblModeAffichage, "2, 2, right, default");
		
		final JComboBox modeAffichage = new JComboBox();
		modeAffichage.setModel(new DefaultComboBoxModel(new String[] {Tr.t("Simple"), Tr.t("Développeur")}));
		getContentPane().add(modeAffichage, "4, 2, fill, default");
		// Index 0 is Simple, and any stored mode other than SIMPLE selects Développeur.
		modeAffichage.setSelectedIndex(Configuration.getMode().equals("SIMPLE") ? 0 : 1);
		
		JLabel lblLangue = new JLabel("Language :");
		getContentPane().add(lblLangue, "2, 4, right, default");
		
		final JComboBox langue = new JComboBox();
		langue.setModel(new DefaultComboBoxModel(new String[] {"French", "English"}));
		getContentPane().add(langue, "4, 4, fill, default");
		// Any current language other than fr selects English.
		if (Tr.langueCourante.equals("fr")) {
			langue.setSelectedIndex(0);
		} else {
			langue.setSelectedIndex(1);
		}
		
		JLabel lblCodeCloud = new JLabel(Tr.t("Code Cloud idIA Tech") + " :");
		getContentPane().add(lblCodeCloud, "2, 6, right, default");
		
		codeCloud = new JTextField();
		getContentPane().add(codeCloud, "4, 6, fill, default");
		codeCloud.setColumns(10);
		// Developpeur.conf must already be loaded here; a null code is shown as an empty field.
		codeCloud.setText(Developpeur.conf.codeCloud == null ? "" : Developpeur.conf.codeCloud);
		
		final JCheckBox avertissementFermeture = new JCheckBox(Tr.t("Avertissement à la fermeture du crawleur"));
		getContentPane().add(avertissementFermeture, "4, 8");
		if (Developpeur.conf != null) {
			avertissementFermeture.setSelected(Developpeur.conf.avertissementFermetureCrawler);
		}	
		
		JLabel lblEmail = new JLabel(Tr.t("Email (pour les notification uniquement)") + " :");
		getContentPane().add(lblEmail, "2, 10, right, default");
		
		email = new JTextField();
		getContentPane().add(email, "4, 10, fill, default");
		email.setColumns(10);
		email.setText(Developpeur.conf.email == null ? "" : Developpeur.conf.email);
		
		JLabel lblInterruptionErreur = new JLabel("<html>" + Tr.t("Le debuggeur doit-il interrompre l'exécution en cas d'erreur ?") + "</html>");
		lblInterruptionErreur.setHorizontalAlignment(SwingConstants.RIGHT);
		getContentPane().add(lblInterruptionErreur, "2, 12, right, default");
		
		final JComboBox interruptionErreur = new JComboBox();
		interruptionErreur.setModel(new DefaultComboBoxModel(new String[] {Tr.t("Non, uniquement aux points d'arrêt"), Tr.t("Oui, toujours"), Tr.t("Oui, sauf pour les erreurs HTTP (404, 500, etc.)")}));
		getContentPane().add(interruptionErreur, "4, 12, fill, default");
		if (Developpeur.conf != null) {
			// The stored number is used as the list index: 0 stops only at breakpoints, 1 always
			// stops, 2 stops on all but HTTP errors.
			interruptionErreur.setSelectedIndex(Developpeur.conf.debuggerInterruptionErreur);
		}
		
		final JCheckBox forcerEditeurModeSimple = new JCheckBox(Tr.t("Forcer l'éditeur à être en mode texte simple et limiter le rafraichissement (plus stable)"));
		if (Developpeur.conf != null) {
			forcerEditeurModeSimple.setSelected(Developpeur.conf.forcerEditeurModeSimple);
		}
		// The constraint spans columns 2 to 4, so the long checkbox text covers both the label and
		// field columns.
		getContentPane().add(forcerEditeurModeSimple, "2, 14, 3, 1");
		
		JButton enregistrer = new JButton(Tr.t("Enregistrer"));
		enregistrer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (Developpeur.conf != null) {
					Developpeur.conf.avertissementFermetureCrawler = avertissementFermeture.isSelected();
					Developpeur.conf.forcerEditeurModeSimple = forcerEditeurModeSimple.isSelected();
					Developpeur.conf.debuggerInterruptionErreur = interruptionErreur.getSelectedIndex();
					Developpeur.conf.email = email.getText().trim();
					// A blank code is stored as null, which the form shows as empty on the next
					// opening; the email is stored trimmed and may be empty.
					Developpeur.conf.codeCloud = codeCloud.getText().trim().equals("") ? null : codeCloud.getText().trim();
					
					// The editor switches at once: normal mode is the opposite of the forcing box,
					// and adapterEditeurAuMode is told whether a cloud manager exists.
					Developpeur.developpeur.editeur.modeNormal = !Developpeur.conf.forcerEditeurModeSimple;
					Developpeur.developpeur.editeur.adapterEditeurAuMode(GestionnaireCloud.gestionnaireCloud != null);
					// A new save cancels the switch back that an earlier save started.
					if (minuteurModeSimple != null) {
						minuteurModeSimple.interrupt();
					}
					if (!Developpeur.conf.forcerEditeurModeSimple && GestionnaireCloud.gestionnaireCloud != null) {
						// With the full editor chosen and the cloud manager active, this thread
						// switches back to simple mode, on the UI thread, after 2*60*60000 ms =
						// 7,200,000 ms, two hours. If interrupted it is cancelled and reverts nothing.
						minuteurModeSimple = new Thread() {
							public void run() {
								try {
									Thread.sleep(2*60*60000); // 2 heures
								} catch (InterruptedException e) {
									return;
								}
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										Developpeur.developpeur.editeur.modeNormal = false;
										Developpeur.conf.forcerEditeurModeSimple = true;
										Developpeur.developpeur.editeur.adapterEditeurAuMode(GestionnaireCloud.gestionnaireCloud != null);
									}
								});
							}
						};
						minuteurModeSimple.start();
					}
				} 
				// The display mode is stored through Configuration rather than in
				// Developpeur.conf.
				Configuration.setMode(modeAffichage.getSelectedIndex() == 0 ? "SIMPLE" : "DEVELOPPEUR");
				String nouvelleLangue = langue.getSelectedIndex() == 0 ? "fr" : "en";
				// A changed language is written to langue.txt in the working folder, which is
				// created first, and the user is asked to restart. Tr.langueCourante itself is
				// left unchanged, so the current session keeps its language.
				if (!Tr.langueCourante.equals(nouvelleLangue)) {
					String cheminTravail = cheminTravail();
					Fc.creerDossier(cheminTravail);
					Fc.ecrire(cheminTravail + "langue.txt", nouvelleLangue, Developpeur.developpeur.megaImporter);
					Fc.mess("Please restart this software", Developpeur.developpeur.megaImporter);
				}
				// The save runs after all fields and the mode are set, and the window closes only
				// after it.
				Developpeur.conf.enregistrer();
				dispose();
			}
		});
		getContentPane().add(enregistrer, "2, 18, 3, 1");
		
		// The whole shortcut list, HTML tags included, goes through Tr.t as a single string.
		JLabel lblRaccourcis = new JLabel(Tr.t("<html>\r\n"
				+ "<u>Raccourcis :</u><br>\r\n"
				+ "Ctrl + S : Enregistrer le script<br>\r\n"
				+ "Ctrl + G : Aller à la ligne<br>\r\n"
				+ "Ctrl + H : Remplacer<br>\r\n"
				+ "Ctrl + Maj + I : Inspecter l'expression séléctionnée<br>\r\n"
				+ "F9 : Pas à pas en mode Debug<br>\r\n"
				+ "F7 : Relancer en mode Debug<br>\r\n"
				+ "Ctrl + Espace : Documentation dynamique de la fonction<br>\r\n"
				+ "Ctrl + F = Rechercher / Remplacer<br>\r\n"
				+ "<html>"));
		getContentPane().add(lblRaccourcis, "2, 22, 3, 1");
		setVisible(true);
	}

	/** The working folder under user.home, where langue.txt and the configuration are kept. */
	static String cheminTravail() {
		// ajouterSeparateur is applied both to the home path and to the result, so the returned
		// path ends with a separator and a file name such as langue.txt can be appended directly.
		return Fc.ajouterSeparateur(Fc.ajouterSeparateur(System.getProperty("user.home")) + "Grimport Crawler");
	}

}
