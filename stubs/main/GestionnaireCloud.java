package main;

/**
 * Stand-in for the cloud service behind "Code Cloud": there is no cloud connection here, so
 * gestionnaireCloud stays null.
 */
class GestionnaireCloud {

	static GestionnaireCloud gestionnaireCloud;
}
