package fr.belvevik.optima.core.cjj.dao.hibernate;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.function.StandardSQLFunction;

/**
 * Dialecte H2 de la base CJJ : déclare en plus la fonction isnull(valeur, défaut) des requêtes HQL des évènements,
 * pour que Hibernate la rende comme une fonction (et non mot à mot) à l'intérieur d'un cast.
 */
public class CjjH2Dialect extends H2Dialect {

	/**
	 * Constructeur par défaut.
	 */
	public CjjH2Dialect() {
		super();
		// The HQL name and the SQL name are the same, so the call reaches H2 as isnull(...).
		registerFunction("isnull", new StandardSQLFunction("isnull"));
	}
}
