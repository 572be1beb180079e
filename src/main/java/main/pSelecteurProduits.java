/*
 * Builds a Swing panel for choosing products: a horizontally scrollable toolbar of filter controls
 * along the top, a six-column product table in the centre, and an indeterminate progress bar at
 * the bottom that starts hidden. The constructor does all the assembly. It first creates a
 * MegaImporter and a BDD that refer to each other, then adds the controls in the order they should
 * appear. Filter buttons open JOptionPane dialogs. The status filter is a drop-down of three
 * mutually exclusive radio items that change the drop-down's icon. The current page and the total
 * page count sit in two int fields and are shown in a "page/total" label between the previous and
 * next buttons.
 */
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

public class pSelecteurProduits extends JPanel {
	private JTable table;
	private JTextField filtreRapide;
	private JProgressBar progressBar;
	/**
	 * Package-private, so other classes in the package can reach the same importer and the BDD
	 * attached to it.
	 */
	MegaImporter megaImporter;
	/**
	 * Kept as a field, unlike most controls, so the page text can be reached outside the
	 * constructor.
	 */
	private JLabel lblPages;
	
	/**
	 * Both counters start at 1, matching the "1/1" text the page label is created with.
	 */
	int pageCourante=1;
	int pagesTotales=1;

	/**
	 * Create the panel.
	 */
	public pSelecteurProduits() {
		// Zero gaps: the toolbar goes in NORTH, the table in CENTER and the progress bar in SOUTH.
		setLayout(new BorderLayout(0, 0));
		
		//Initialisation des données
		megaImporter = new MegaImporter();
		// The importer must exist before the BDD, because the BDD receives it in its constructor
		// and is then stored back in the importer's bdd field, so each refers to the other.
		megaImporter.bdd = new BDD(megaImporter);
		
		//Panel ajustable
		JScrollPane scrollPaneFiltres = new JScrollPane();
		// Wrapping the toolbar in a scroll pane lets the user scroll the row of controls when the
		// panel is narrower than their combined width.
		add(scrollPaneFiltres, BorderLayout.NORTH);
		
		//Panel des actions
		JPanel panel = new JPanel();
		// The cast holds because a JPanel created without arguments uses a FlowLayout.
		FlowLayout flowLayout = (FlowLayout) panel.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		scrollPaneFiltres.setViewportView(panel);
		
		JLabel lblFiltreRapide = new JLabel("Filtre rapide :");
		panel.add(lblFiltreRapide);
		
		filtreRapide = new JTextField();
		filtreRapide.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
			}
		});
		panel.add(filtreRapide);
		filtreRapide.setColumns(10);
		
		JSeparator separatorStatut = new JSeparator();
		separatorStatut.setOrientation(SwingConstants.VERTICAL);
		panel.add(separatorStatut);
		// A vertical JSeparator asks for little or no height, and FlowLayout sizes each component
		// at its preferred size, so the height is copied from the label to make the line span the
		// toolbar row.
		Dimension d = separatorStatut.getPreferredSize();
		d.height = lblFiltreRapide.getPreferredSize().height;
		separatorStatut.setPreferredSize(d);
		
		// A JMenu opens its popup from a menu bar, so the status drop-down gets its own small
		// JMenuBar inside the flow panel.
		JMenuBar menuBarStatut = new JMenuBar();
		panel.add(menuBarStatut);
		
		ButtonGroup groupeStatut = new ButtonGroup();
		JMenu mnStatut = new JMenu("");
		mnStatut.setToolTipText(Tr.t("Définir le statut Actif"));
		mnStatut.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/activer-desactiver.png")));
		menuBarStatut.add(mnStatut);
		
		// Declared final because the anonymous listeners below capture it; mnStatut is captured
		// too and must stay effectively final.
		final JRadioButtonMenuItem rdbtnActifsEtDesactives = new JRadioButtonMenuItem(Tr.t("Actifs et désativés"));
		// Each status item's listener sets the drop-down icon that matches its filter and darkens
		// the chosen item's background.
		rdbtnActifsEtDesactives.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mnStatut.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/activer-desactiver.png")));
				rdbtnActifsEtDesactives.setBackground(Color.DARK_GRAY);
			}
		});
		// setSelected fires no ActionListener, so the drop-down keeps the icon set earlier, which
		// is the same one this item's listener would set. Being added first to the group while
		// selected, it stays the group's selection.
		rdbtnActifsEtDesactives.setSelected(true);
		mnStatut.add(rdbtnActifsEtDesactives);
		
		JRadioButtonMenuItem rdbtnUniquementActifs = new JRadioButtonMenuItem(Tr.t("Uniquement les actifs"));
		rdbtnUniquementActifs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mnStatut.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/desactiver.png")));
				rdbtnUniquementActifs.setBackground(Color.DARK_GRAY);
			}
		});
		mnStatut.add(rdbtnUniquementActifs);
		
		JRadioButtonMenuItem rdbtnUniquementDesactives = new JRadioButtonMenuItem(Tr.t("Uniquement les désactivés"));
		rdbtnUniquementDesactives.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mnStatut.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/activer.png")));
				rdbtnUniquementDesactives.setBackground(Color.DARK_GRAY);
			}
		});
		mnStatut.add(rdbtnUniquementDesactives);
		
		// The ButtonGroup makes the three status items mutually exclusive, so selecting one
		// deselects the other two.
		groupeStatut.add(rdbtnActifsEtDesactives);
		groupeStatut.add(rdbtnUniquementActifs);
		groupeStatut.add(rdbtnUniquementDesactives);
		
		JButton btnIds = new JButton("");
		btnIds.setToolTipText(Tr.t("Séléctionner un ensemble d'IDs produits"));
		btnIds.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String[] choix = {
					Tr.t("Définir un interval d'IDs"),
					Tr.t("Indiquer une liste d'IDs")
				};
				// Because choix is given as the options array, the dialog shows exactly these two
				// buttons in place of the yes/no pair.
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
		
		JButton btnStocks = new JButton("");
		btnStocks.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/stock.png")));
		btnStocks.setToolTipText("Stocks");
		panel.add(btnStocks);
		
		JButton btnCategories = new JButton("");
		btnCategories.setToolTipText("Doit être dans certaines catégories");
		btnCategories.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/categories.png")));
		panel.add(btnCategories);
		// FlowLayout places components in the order they are added, so the ID button comes after
		// the stock and category buttons even though it is created before them.
		btnIds.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/id.png")));
		panel.add(btnIds);
		
		JButton btnTexte = new JButton("");
		btnTexte.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The field is prefilled with a pattern that has a wildcard at each end, which
				// illustrates the syntax described in the prompt.
				JOptionPane.showInputDialog(null, Tr.t("Expression pour la correspondance du texte (*=n'importe quel caractère, ex: t-shirt* sélectionne les produits dont le nom commence par t-shirt)"), "*t-shirt*" );
				String[] choix = {
					Tr.t("Référence + Nom"),
					Tr.t("Référence"),
					Tr.t("Nom"),
					Tr.t("Tous les textes")
				};
				// showOptionDialog returns 0 to 3 for the four locations in choix, or -1 if the
				// dialog is closed.
				JOptionPane.showOptionDialog(null, Tr.t("Où rechercher ce texte ?"), Tr.t("Demande"),
					    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
					    null,choix,choix[0]);
			}
		});
		btnTexte.setToolTipText("Doit contenir un texte");
		btnTexte.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/texte.png")));
		panel.add(btnTexte);
		
		JButton btnPrix = new JButton("");
		btnPrix.setToolTipText("Définir un interval de prix");
		btnPrix.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/prix.png")));
		panel.add(btnPrix);
		
		JButton btnFournisseurs = new JButton("");
		btnFournisseurs.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/fournisseur.png")));
		btnFournisseurs.setToolTipText("Définir les fournisseurs");
		panel.add(btnFournisseurs);
		
		JButton btnMarques = new JButton("");
		btnMarques.setToolTipText("Définir les marques");
		btnMarques.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/marque.png")));
		panel.add(btnMarques);
		
		JButton btnSql = new JButton("");
		btnSql.setToolTipText("Modifier la requête SQL");
		btnSql.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/sql.png")));
		panel.add(btnSql);
		
		JSeparator separatorCocher = new JSeparator();
		panel.add(separatorCocher);
		
		JMenuBar menuBarCocher = new JMenuBar();
		panel.add(menuBarCocher);
		
		// The bulk check menu uses the same JMenuBar wrapping as the status drop-down and offers
		// four actions: check or uncheck the selection, and check or uncheck everything.
		JMenu mnCocher = new JMenu("");
		mnCocher.setToolTipText(Tr.t("Cocher / Décocher en masse"));
		mnCocher.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/case-a-cocher.png")));
		menuBarCocher.add(mnCocher);
		
		JMenuItem mntmCocherSelection = new JMenuItem("Cocher la séléction");
		mnCocher.add(mntmCocherSelection);
		
		JMenuItem mntmDecocherSelection = new JMenuItem("Décocher la séléction");
		mnCocher.add(mntmDecocherSelection);
		
		JMenuItem mntmCocherTout = new JMenuItem("Cocher tout");
		mnCocher.add(mntmCocherTout);
		
		JMenuItem mntmDecocherTout = new JMenuItem("Décocher tout");
		mnCocher.add(mntmDecocherTout);
		
		JButton btnValider = new JButton("Valider la sélection");
		btnValider.setIcon(new ImageIcon(pSelecteurProduits.class.getResource("/img/valider.png")));
		panel.add(btnValider);
		
		JSeparator separatorPages = new JSeparator();
		panel.add(separatorPages);
		
		JButton btnPagePrecedente = new JButton("<");
		panel.add(btnPagePrecedente);
		
		lblPages = new JLabel("1/1");
		panel.add(lblPages);
		
		JButton btnPageSuivante = new JButton(">");
		panel.add(btnPageSuivante);
		
		JScrollPane scrollPaneTable = new JScrollPane();
		add(scrollPaneTable, BorderLayout.CENTER);
		
		table = new JTable();
		// The model starts with one row of six cells, all null except an empty string in the Name
		// column. The first column has a blank header.
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, "", null, null, null},
			},
			new String[] {
				" ", "ID", "Name", "Référence", "Prix TTC", "Stock"
			}
		));
		scrollPaneTable.setViewportView(table);
		
		//Progress indéterminé
		progressBar= new JProgressBar();
		// Indeterminate mode animates the bar continuously, with no percentage to keep up to date.
		progressBar.setIndeterminate(true);
		add(progressBar, BorderLayout.SOUTH);
		// The bar is added before it is hidden, so it already holds the SOUTH slot and takes up no
		// space until it is shown.
		progressBar.hide();
	}
	
	void afficher(){
		
	}
	

}
