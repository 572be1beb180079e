package main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Product selection panel: a scrollable filter toolbar at the top, the product table in the centre
 * and a busy indicator at the bottom that starts hidden.
 */
public class pSelecteurProduits extends JPanel {
	private JTable table;
	private JTextField filtreRapide;
	private JProgressBar progressBar;
	MegaImporter megaimporter;
	private JLabel lblPages;
	
	/**
	 * Pages are counted from 1; the label below shows pageCourante/pagesTotales and starts at 1/1.
	 */
	int pageCourante=1;
	int pagesTotales=1;

	/**
	 * Create the panel.
	 */
	public pSelecteurProduits() {
		setLayout(new BorderLayout(0, 0));
		
		//Initialisation des données
		megaimporter = new MegaImporter();
		// The importer is created first because BDD takes it in its constructor; the result is
		// then stored back on the importer.
		megaimporter.bdd = new BDD(megaimporter);
		
		//Panel ajustable
		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane, BorderLayout.NORTH);
		
		//Panel des actions
		JPanel panel = new JPanel();
		// The cast holds because a new JPanel uses FlowLayout by default.
		FlowLayout flowLayout = (FlowLayout) panel.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		scrollPane.setViewportView(panel);
		
		JLabel lblNewLabel = new JLabel("Filtre rapide :");
		panel.add(lblNewLabel);
		
		filtreRapide = new JTextField();
		filtreRapide.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
			}
		});
		panel.add(filtreRapide);
		filtreRapide.setColumns(10);
		
		JSeparator separator = new JSeparator();
		separator.setOrientation(SwingConstants.VERTICAL);
		panel.add(separator);
		// The vertical separator takes the label's preferred height so it spans the text row.
		Dimension d = separator.getPreferredSize();
		d.height = lblNewLabel.getPreferredSize().height;
		separator.setPreferredSize(d);
		
		JMenuBar menuBar = new JMenuBar();
		panel.add(menuBar);
		
		ButtonGroup groupe1 = new ButtonGroup();
		// The menu has no text; its icon reflects the chosen status filter, and each radio item
		// swaps it.
		JMenu mnNewMenu = new JMenu("");
		mnNewMenu.setToolTipText(Tr.t("Définir le statut Actif"));
		mnNewMenu.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/activer-desactiver.png")));
		menuBar.add(mnNewMenu);
		
		// Declared final because the anonymous listeners below capture it; mnNewMenu is captured
		// too and must stay effectively final.
		final JRadioButtonMenuItem rdbtnmntmNewRadioItem = new JRadioButtonMenuItem(Tr.t("Actifs et désativés"));
		rdbtnmntmNewRadioItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mnNewMenu.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/activer-desactiver.png")));
				rdbtnmntmNewRadioItem.setBackground(Color.DARK_GRAY);
			}
		});
		// Selected at start to match the icon set on the menu above.
		rdbtnmntmNewRadioItem.setSelected(true);
		mnNewMenu.add(rdbtnmntmNewRadioItem);
		
		JRadioButtonMenuItem rdbtnmntmNewRadioItem_1 = new JRadioButtonMenuItem(Tr.t("Uniquement les actifs"));
		rdbtnmntmNewRadioItem_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mnNewMenu.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/desactiver.png")));
				rdbtnmntmNewRadioItem_1.setBackground(Color.DARK_GRAY);
			}
		});
		mnNewMenu.add(rdbtnmntmNewRadioItem_1);
		
		JRadioButtonMenuItem rdbtnmntmNewRadioItem_2 = new JRadioButtonMenuItem(Tr.t("Uniquement les désactivés"));
		rdbtnmntmNewRadioItem_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mnNewMenu.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/activer.png")));
				rdbtnmntmNewRadioItem_2.setBackground(Color.DARK_GRAY);
			}
		});
		mnNewMenu.add(rdbtnmntmNewRadioItem_2);
		
		// The group keeps the three status choices mutually exclusive.
		groupe1.add(rdbtnmntmNewRadioItem);
		groupe1.add(rdbtnmntmNewRadioItem_1);
		groupe1.add(rdbtnmntmNewRadioItem_2);
		
		JButton btnNewButton = new JButton("");
		btnNewButton.setToolTipText(Tr.t("Séléctionner un ensemble d'IDs produits"));
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String[] choix = {
					Tr.t("Définir un interval d'IDs"),
					Tr.t("Indiquer une liste d'IDs")
				};
				int reponse = JOptionPane.showOptionDialog(null, Tr.t("Comment voulez-vous définir vos IDs de produits ?"), Tr.t("Demande"),
					    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
					    null,choix,choix[0]);
				// showOptionDialog returns the index of the chosen button, or -1 when the dialog
				// is closed, so 0 takes the interval branch, 1 the list branch, and -1 neither.
				if (reponse == 0 ) {//Interval
					JOptionPane.showInputDialog(null, Tr.t("ID Produit minimum :"), "" );
					JOptionPane.showInputDialog(null, Tr.t("ID Produit maximum :"), "" );
				}else if (reponse == 1) {//Liste
					JOptionPane.showInputDialog(null, Tr.t("Indiquer une liste d'IDs séparés par des virgules :"), "" );
				}
				
				
			}
		});
		
		JButton btnNewButton_3 = new JButton("");
		btnNewButton_3.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/stock.png")));
		btnNewButton_3.setToolTipText("Stocks");
		panel.add(btnNewButton_3);
		
		JButton btnNewButton_2 = new JButton("");
		btnNewButton_2.setToolTipText("Doit être dans certaines catégories");
		btnNewButton_2.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/categories.png")));
		panel.add(btnNewButton_2);
		// Toolbar order follows the panel.add calls, not creation order, so this button sits after
		// the stock and category buttons.
		btnNewButton.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/id.png")));
		panel.add(btnNewButton);
		
		JButton btnNewButton_1 = new JButton("");
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// In the pattern, * matches any characters; the default *t-shirt* matches names
				// containing t-shirt anywhere.
				JOptionPane.showInputDialog(null, Tr.t("Expression pour la correspondance du texte (*=n'importe quel caractère, ex: t-shirt* sélectionne les produits dont le nom commence par t-shirt)"), "*t-shirt*" );
				String[] choix = {
					Tr.t("Référence + Nom"),
					Tr.t("Référence"),
					Tr.t("Nom"),
					Tr.t("Tous les textes")
				};
				JOptionPane.showOptionDialog(null, Tr.t("Où rechercher ce texte ?"), Tr.t("Demande"),
					    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
					    null,choix,choix[0]);
			}
		});
		btnNewButton_1.setToolTipText("Doit contenir un texte");
		btnNewButton_1.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/texte.png")));
		panel.add(btnNewButton_1);
		
		JButton btnNewButton_4 = new JButton("");
		btnNewButton_4.setToolTipText("Définir un interval de prix");
		btnNewButton_4.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/prix.png")));
		panel.add(btnNewButton_4);
		
		JButton btnNewButton_6 = new JButton("");
		btnNewButton_6.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/fournisseur.png")));
		btnNewButton_6.setToolTipText("Définir les fournisseurs");
		panel.add(btnNewButton_6);
		
		JButton btnNewButton_5 = new JButton("");
		btnNewButton_5.setToolTipText("Définir les marques");
		btnNewButton_5.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/marque.png")));
		panel.add(btnNewButton_5);
		
		JButton btnNewButton_8 = new JButton("");
		btnNewButton_8.setToolTipText("Modifier la requête SQL");
		btnNewButton_8.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/sql.png")));
		panel.add(btnNewButton_8);
		
		JSeparator separator_1 = new JSeparator();
		panel.add(separator_1);
		
		JMenuBar menuBar_1 = new JMenuBar();
		panel.add(menuBar_1);
		
		JMenu mnNewMenu_1 = new JMenu("");
		mnNewMenu_1.setToolTipText(Tr.t("Cocher / Décocher en masse"));
		mnNewMenu_1.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/case-a-cocher.png")));
		menuBar_1.add(mnNewMenu_1);
		
		JMenuItem mntmNewMenuItem = new JMenuItem("Cocher la séléction");
		mnNewMenu_1.add(mntmNewMenuItem);
		
		JMenuItem mntmNewMenuItem_1 = new JMenuItem("Décocher la séléction");
		mnNewMenu_1.add(mntmNewMenuItem_1);
		
		JMenuItem mntmNewMenuItem_2 = new JMenuItem("Cocher tout");
		mnNewMenu_1.add(mntmNewMenuItem_2);
		
		JMenuItem mntmNewMenuItem_3 = new JMenuItem("Décocher tout");
		mnNewMenu_1.add(mntmNewMenuItem_3);
		
		JButton btnNewButton_7 = new JButton("Valider la sélection");
		btnNewButton_7.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/valider.png")));
		panel.add(btnNewButton_7);
		
		JSeparator separator_2 = new JSeparator();
		panel.add(separator_2);
		
		JButton btnNewButton_9 = new JButton("<");
		panel.add(btnNewButton_9);
		
		lblPages = new JLabel("1/1");
		panel.add(lblPages);
		
		JButton btnNewButton_10 = new JButton(">");
		panel.add(btnNewButton_10);
		
		JScrollPane scrollPane_1 = new JScrollPane();
		add(scrollPane_1, BorderLayout.CENTER);
		
		table = new JTable();
		// Six columns; the model starts with a single blank row until real rows are loaded.
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, "", null, null, null},
			},
			new String[] {
				" ", "ID", "Name", "Référence", "Prix TTC", "Stock"
			}
		));
		scrollPane_1.setViewportView(table);
		
		//Progress indéterminé
		progressBar= new JProgressBar();
		// Indeterminate mode animates without a known total; the bar stays hidden until shown
		// again.
		progressBar.setIndeterminate(true);
		add(progressBar, BorderLayout.SOUTH);
		progressBar.hide();
	}
	
	void afficher(){
		
	}
	

}
