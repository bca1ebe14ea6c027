package fr.belvevik.optima.core.cjj.model;

/**
 * Code du statut d'un utilisateur : actif s'il figure dans le dernier fichier utilisateurs importé, inactif sinon.
 */
public enum UserStatutCodeEnum {
	/**
	 * There are only two statuses: a user who is not ACTIF is INACTIF.
	 */
	ACTIF,
	INACTIF
}
