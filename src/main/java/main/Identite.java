package main;

/**
 * The program's identity: the window icon under /img/.
 */
class Identite {

	private static final Identite identite = new Identite();

	String logo = "logo.png";

	static Identite get() {
		return identite;
	}
}
