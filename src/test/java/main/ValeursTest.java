/*
 * Checks the text and the numeric equality of two value classes.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValeursTest {

	@Test
	public void valeurSelectCompareLesNombres() {
		ValeurSelectChampTexteNombre valeur = new ValeurSelectChampTexteNombre();
		// With no value, the text is NULL and nothing equals it.
		assertEquals("NULL", valeur.toString());
		assertFalse(valeur.equals("5"));
		valeur.valeur = 2.5;
		assertEquals("2.5", valeur.toString());
		// Equality is numeric: "2.50" matches 2.5, while a word or null does not.
		assertTrue(valeur.equals("2.50"));
		assertFalse(valeur.equals("2.6"));
		assertFalse(valeur.equals("deux"));
		assertFalse(valeur.equals(null));
		valeur.valeur = "5";
		valeur.label = "Cinq";
		// Once a label is set, it is shown instead of the value.
		assertEquals("Cinq", valeur.toString());
		assertTrue(valeur.equals(5));
	}

	@Test
	public void variableLocaleTexte() {
		assertEquals("NULL", new VariableLocale(null, true).toString());
		assertEquals("7", new VariableLocale(7).toString());
		// The true flag puts the warning line before the value.
		assertEquals("! LAST_VALUE_REPORTED_BUT_MAY_NOT_EXIST_ANYMORE !\n7", new VariableLocale(7, true).toString());
	}
}
