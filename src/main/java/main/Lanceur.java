package main;

/**
 * A launcher: a site's script, or all its scripts when script is null.
 */
class Lanceur {

	String name;
	Site site;
	Script script;

	static class Site {
		String nom;
	}

	static class Script {
		String name;
	}

	/** Starts the importer on args {connection link, options} for the launcher named nomLanceur. */
	static void lancerMainMegaImporter(String[] args, Object parent, String nomLanceur, Object suite) {
		new MegaImporter(args, nomLanceur);
	}
}
