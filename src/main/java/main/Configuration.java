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

	private static String fichier() {
		return jParametres.cheminTravail() + "configuration.json";
	}

	/** Loads Developpeur.conf (a new one when there is no file) and Developpeur.cronTab. */
	static void charger() {
		String texte = Fc.lire(fichier());
		JsonObject json = texte == null ? new JsonObject() : JsonParser.parseString(texte).getAsJsonObject();
		Configuration conf = GSON.fromJson(json.get("conf"), Configuration.class);
		Developpeur.conf = conf == null ? new Configuration() : conf;
		Developpeur.cronTab = GSON.fromJson(json.get("cronTab"), CronTab.class);
	}

	void enregitrer() {
		JsonObject json = new JsonObject();
		json.add("conf", GSON.toJsonTree(this));
		json.add("cronTab", GSON.toJsonTree(Developpeur.cronTab));
		Fc.creerDossier(jParametres.cheminTravail());
		Fc.ecrire(fichier(), GSON.toJson(json), Developpeur.developpeur);
	}

	/** The display mode, "SIMPLE" or "DEVELOPPEUR", kept in mode.txt beside langue.txt. */
	static String getMode() {
		String mode = Fc.lire(jParametres.cheminTravail() + "mode.txt");
		return mode == null ? "SIMPLE" : mode.trim();
	}

	static void setMode(String mode) {
		Fc.creerDossier(jParametres.cheminTravail());
		Fc.ecrire(jParametres.cheminTravail() + "mode.txt", mode, Developpeur.developpeur);
	}
}
