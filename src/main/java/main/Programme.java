package main;

/**
 * A scheduled launcher: the launcher, the link and options it runs with, and its cron4j pattern.
 */
class Programme {

	String lienConnexion;
	String options;
	Lanceur lanceur;
	/** A cron4j scheduling pattern, such as "0 3 * * *". */
	String programmation;

	Programme(String lienConnexion, String options, Lanceur lanceur) {
		this.lienConnexion = lienConnexion;
		this.options = options;
		this.lanceur = lanceur;
	}
}
