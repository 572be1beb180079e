/*
 * Holds a variable's value and whether it may no longer exist; toString prints "NULL" for null and
 * adds a warning line above the value when existence is uncertain.
 */
package main;

class VariableLocale {
	Object valeur;
	boolean isExistanceInconnue = false;
	VariableLocale(Object valeur) {
		this.valeur = valeur;
	}
	VariableLocale(Object valeur, boolean isExistanceInconnue) {
		this.valeur = valeur;
		this.isExistanceInconnue = isExistanceInconnue;
	}
	
	public String toString() {
		if (valeur == null) {
			return "NULL";
		}
		if (isExistanceInconnue) {
			return "! LAST_VALUE_REPORTED_BUT_MAY_NOT_EXIST_ANYMORE !\n" + valeur.toString();
		}
		return valeur.toString();
	}
	
}
