/*
 * Pairs a shown label with a value: toString prefers the label, and equals matches the value
 * directly or through Fc.equalsNombre.
 */
package main;

class ValeurSelectChampTexteNombre {

	Object label, valeur;
	
	public String toString() {
		if (label == null) {
			if (valeur == null) {
				return "NULL";
			}
			return valeur.toString();
		}
		return label.toString();
	}
	public boolean equals(Object o) {
		if (valeur == o ||  (o != null && (o.equals(valeur) || Fc.equalsNombre(o, valeur)))) {
			return true;
		}
		return false;
	}
}
