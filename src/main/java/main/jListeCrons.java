/*
 * Shows the programmes in Developpeur.cronTab.mesCrons in a table window, one row per entry, with
 * launch, schedule and delete buttons in columns 3 to 5. The constructor loads the configuration
 * if needed and closes early when there is no list. It then wires the click and hover listeners
 * and calls afficher to build the model. Clicks map a row index straight back to mesCrons, so
 * afficher must keep row i on entry i. Deleting an entry saves the configuration and rebuilds the
 * table.
 */
package main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class jListeCrons extends JFrame {

	private JTable table;

	/**
	 * Create the frame.
	 */
	jListeCrons() {
		setTitle(Tr.t("Liste des lanceurs programmés"));
        setIconImage(Toolkit.getDefaultToolkit().getImage(Developpeur.class.getResource("/img/" + Identite.get().logo)));
        getContentPane().setLayout(new BorderLayout(0, 0));
        
        JScrollPane scrollPane = new JScrollPane();
        getContentPane().add(scrollPane, BorderLayout.CENTER);
        if (Developpeur.conf == null) {
        	Configuration.charger();
        }
        // With no list the user is told so and the frame is disposed before the table exists, so
        // afficher never runs on a null list.
        if (Developpeur.cronTab == null || Developpeur.cronTab.mesCrons == null) {
        	Fc.mess(Tr.t("Aucun lanceur programmé"), null);
        	dispose();
        	return;
        }
        
        table = new JTable();
        // Cells hold JButton instances only to draw them, so clicks are handled here by column: 3
        // launches the entry, 4 opens its scheduling window, 5 deletes it. The row index is used
        // directly on mesCrons, which matches because afficher gives each remaining entry one row,
        // in list order.
        table.addMouseListener(new MouseAdapter() {
        	@Override
        	public void mouseClicked(MouseEvent evt) {
        		int row = table.rowAtPoint(evt.getPoint());
        		int col = table.columnAtPoint(evt.getPoint());
        		if (row >= 0 && col == 3) {
        			Programme programme = Developpeur.cronTab.mesCrons.get(row);
        			// Launches with the connexion link and the options as arguments, passing the
        			// lanceur's name when there is one.
        			Lanceur.lancerMainMegaImporter(new String[] {programme.lienConnexion, programme.options}, null, programme.lanceur != null ? programme.lanceur.name : null, null);
        		} else if (row >= 0 && col == 4) {
        			Programme programme = Developpeur.cronTab.mesCrons.get(row);
        			new jProgramme(programme.lienConnexion, programme.options, programme.lanceur, jListeCrons.this, null, false);
        		} else if (row >= 0 && col == 5) {
        			Programme programme = Developpeur.cronTab.mesCrons.get(row);
        			// The deletion is saved to the configuration at once, then afficher rebuilds
        			// the model so that row indexes match the shortened list.
        			Developpeur.cronTab.mesCrons.remove(programme);
        			Developpeur.conf.enregistrer();
        			afficher();
        		}
        	}
        });
        // Shows a hand cursor over the three button columns in any row, and the default cursor
        // elsewhere.
        table.addMouseMotionListener(new MouseMotionListener() {
			public void mouseMoved(MouseEvent e) {
				int col = table.columnAtPoint(e.getPoint());
				if (col == 3 || col == 4 || col == 5) {
					table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				} else {
					table.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}

			}
			public void mouseDragged(MouseEvent e) {
			}
		});
		afficher();
		
        scrollPane.setViewportView(table);
        
        setSize(642, 427);
        setLocation(500, 300);
        setIconImage(Toolkit.getDefaultToolkit().getImage(Developpeur.class.getResource("/img/" + Identite.get().logo)));
        setVisible(true);
	}
	/**
	 * Rebuilds the table model from mesCrons. Entries without a lanceur are dropped and the
	 * configuration is saved for each drop; each remaining entry fills six cells. The array is
	 * sized for the whole list and then trimmed with Arrays.copyOf to the filled rows: for
	 * example, 5 entries with 1 lacking a lanceur give 4 rows.
	 */
	void afficher() {
		Object[][] donnees = new Object[Developpeur.cronTab.mesCrons.size()][6];
		int i = 0;
		// Loops over a copy because entries without a lanceur are removed from the live list
		// inside the loop. Removing from the list being iterated would throw
		// ConcurrentModificationException. Such entries take no row, so row i stays entry i of
		// mesCrons, and the rows they leave unused are cut off after the loop.
		for (Programme programme : (ArrayList<Programme>) Developpeur.cronTab.mesCrons.clone()) {
			Lanceur lanc = programme.lanceur;
			if (lanc == null) {
				Developpeur.cronTab.mesCrons.remove(programme);
				Developpeur.cronTab.mesCrons.remove(programme);
				Developpeur.conf.enregistrer();
				continue;
			}
			JButton lancer = new JButton(Tr.t("Lancer"));
			JButton programmer = new JButton(Tr.t("Programmer"));
			// The scheduling button turns blue when jProgramme.trouverProgrammeExistant finds a
			// programme with the same link and options.
			Programme dejaProgramme = jProgramme.trouverProgrammeExistant(programme.lienConnexion, programme.options);
			if (dejaProgramme != null) {
				programmer.setBackground(Color.BLUE);
			}
			JButton suppr = new JButton("");
			suppr.setIcon(new ImageIcon(Developpeur.class.getResource("/img/close.png")));
			donnees[i][0] = lanc.name;
			donnees[i][1] = lanc.site.nom;
			// An entry without a script shows the translated word for all.
			donnees[i][2] = lanc.script != null ? lanc.script.name : Tr.t("Tous");
			donnees[i][3] = lancer;
			donnees[i][4] = programmer;
			donnees[i][5] = suppr;
			i++;
		}
		donnees = Arrays.copyOf(donnees, i);
		table.setModel(new DefaultTableModel(
			donnees,
			new String[] {
				Tr.t("Nom"), "Site", "Script", Tr.t("Lancement"), Tr.t("Programmer"), Tr.t("Suppression")
			}
		) {
			// No cell is editable, so clicking a button cell never opens an editor and only
			// reaches the mouse listener.
			boolean[] columnEditables = new boolean[] {
				false, false, false, false, false, false
			};
			public boolean isCellEditable(int row, int column) {
				return columnEditables[column];
			}
			@SuppressWarnings({ "rawtypes", "unchecked" })
			public Class getColumnClass(int column) {
				// The column class comes from the first row, so button columns report JButton and
				// use the renderer set below. An empty table has no first row and reports Object.
				return getRowCount() > 0 ? getValueAt(0, column).getClass() : Object.class;
			}
		});
		table.getColumnModel().getColumn(3).setPreferredWidth(25);
		table.getColumnModel().getColumn(4).setPreferredWidth(55);
		table.getColumnModel().getColumn(5).setMaxWidth(5);
        // Button cells are drawn by JTableButtonRenderer, which is given the table's previous
        // default renderer for JButton.
        table.setDefaultRenderer(JButton.class, new JTableButtonRenderer(table.getDefaultRenderer(JButton.class)));
		
        setVisible(true);
	}

}
