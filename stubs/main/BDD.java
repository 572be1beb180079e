package main;

/**
 * Stand-in for the crawler's shop database: it only keeps its importer.
 */
class BDD {

	MegaImporter megaImporter;

	BDD(MegaImporter megaImporter) {
		this.megaImporter = megaImporter;
	}
}
