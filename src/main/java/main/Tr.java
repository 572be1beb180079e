package main;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Translation of the French texts: /en.json holds the English text of each.
 */
class Tr {

	static String langueCourante = "fr";
	private static Map<String, String> anglais;

	/** Reads the language from langue.txt in the working folder; "fr" when there is none. */
	static void charger() {
		String langue = Fc.lire(jParametres.cheminTravail() + "langue.txt");
		langueCourante = langue == null ? "fr" : langue.trim();
	}

	static String t(String texte) {
		if (!langueCourante.equals("en")) {
			return texte;
		}
		if (anglais == null) {
			anglais = new Gson().fromJson(new InputStreamReader(Tr.class.getResourceAsStream("/en.json"), StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
		}
		return anglais.getOrDefault(texte, texte);
	}
}
