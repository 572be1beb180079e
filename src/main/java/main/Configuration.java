package main;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The settings, kept with the crontab as JSON in configuration.json in the working folder.
 */
class Configuration {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	String codeCloud;
	String email;
	boolean avertissementFermetureCrawler;
	int debuggerInterruptionErreur;
	boolean forcerEditeurModeSimple;

	/** Writes the file of that name in the working folder, creating the folder first. */
	private static void ecrire(String nom, String texte) {
		Fc.creerDossier(jParametres.cheminTravail());
		Fc.ecrire(jParametres.cheminTravail() + nom, texte, Developpeur.developpeur);
	}

	/** Loads Developpeur.conf (a new one when there is no file) and Developpeur.cronTab. */
	static void charger() {
		String texte = Fc.lire(jParametres.cheminTravail() + "configuration.json");
		JsonObject json = texte == null ? new JsonObject() : JsonParser.parseString(texte).getAsJsonObject();
		Configuration conf = GSON.fromJson(json.get("conf"), Configuration.class);
		Developpeur.conf = conf == null ? new Configuration() : conf;
		Developpeur.cronTab = GSON.fromJson(json.get("cronTab"), CronTab.class);
	}

	void enregistrer() {
		JsonObject json = new JsonObject();
		json.add("conf", GSON.toJsonTree(this));
		json.add("cronTab", GSON.toJsonTree(Developpeur.cronTab));
		ecrire("configuration.json", GSON.toJson(json));
	}

	/** The display mode, "SIMPLE" or "DEVELOPPEUR", kept in mode.txt beside langue.txt. */
	static String getMode() {
		String mode = Fc.lire(jParametres.cheminTravail() + "mode.txt");
		return mode == null ? "SIMPLE" : mode.trim();
	}

	static void setMode(String mode) {
		ecrire("mode.txt", mode);
	}
}
