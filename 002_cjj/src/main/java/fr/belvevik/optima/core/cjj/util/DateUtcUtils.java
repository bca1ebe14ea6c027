package fr.belvevik.optima.core.cjj.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Passage des dates des évènements entre la base UTC et l'heure locale du site, et date de calage.
 * <p>
 * Les dates des évènements sont stockées en UTC avec un delta UTC en secondes (deltHeurUtc*,
 * delta = H_local - H_UTC, comme {@link TimeZoneUtils#getDeltaTZ} et le DATEADD(ss, ...) des requêtes) :
 * heure locale = date UTC + delta. Les jours et heures sont lus dans le calendrier de la JVM, comme
 * {@link DateUtils} et les dates lues en base.
 */
public class DateUtcUtils {

	/**
	 * Passe une date UTC à l'heure locale.
	 *
	 * @param date date UTC
	 * @param delta delta UTC en secondes, null vaut 0
	 * @return date + delta, null si la date est nulle
	 */
	public static Date getDateHeure(Date date, Integer delta) {
		// A null delta counts as 0, so the date is returned unshifted.
		return getDateHeure(date, delta == null ? 0 : delta.intValue());
	}

	/**
	 * Passe une date UTC à l'heure locale.
	 *
	 * @param date date UTC
	 * @param delta delta UTC en secondes
	 * @return date + delta, null si la date est nulle
	 */
	public static Date getDateHeure(Date date, int delta) {
		// Example: 08:00 UTC with delta 7200 gives 10:00 local time.
		return date == null ? null : DateUtils.incrementeSeconde(date, delta);
	}

	/**
	 * Passe une date locale en UTC (inverse de {@link #getDateHeure(Date, int)}).
	 *
	 * @param date date à l'heure locale
	 * @param delta delta UTC en secondes
	 * @return date - delta, null si la date est nulle
	 */
	public static Date getDateHeureUTC(Date date, int delta) {
		// Example: 10:00 local time with delta 7200 gives 08:00 UTC.
		return getDateHeure(date, -delta);
	}

	/**
	 * @param date date et heure
	 * @return le jour de la date, à 00:00:00.000, null si la date est nulle
	 */
	public static Date getDateUTC(Date date) {
		if (date == null) {
			return null;
		}
		// Midnight is taken in the JVM default time zone, like the other dates handled here.
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Point de changement de date (de calage) du jour d'une date.
	 *
	 * @param date date et heure locale de l'évènement
	 * @param heure heure de changement de date (seule l'heure compte, par exemple lue au format HH:mm:ss)
	 * @return le jour de date à l'heure de changement de date
	 */
	public static Date getDateCale(Date date, Date heure) {
		// Neither argument may be null: setTime throws on a null date; only the time fields of
		// heure are used.
		Calendar calHeure = new GregorianCalendar();
		calHeure.setTime(heure);
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		// Example: an event at 14:30 with heure 06:00:00 gives 06:00:00.000 on the event's own
		// day.
		cal.set(Calendar.HOUR_OF_DAY, calHeure.get(Calendar.HOUR_OF_DAY));
		cal.set(Calendar.MINUTE, calHeure.get(Calendar.MINUTE));
		cal.set(Calendar.SECOND, calHeure.get(Calendar.SECOND));
		cal.set(Calendar.MILLISECOND, calHeure.get(Calendar.MILLISECOND));
		return cal.getTime();
	}

	/**
	 * Ajoute des jours à une date et n'en garde que le jour.
	 *
	 * @param date date de départ
	 * @param nbJour nombre de jours à ajouter
	 * @return le jour obtenu, à 00:00:00.000
	 */
	public static Date addDayDateUTC(Date date, int nbJour) {
		// Days are added before truncating: 23:00 plus 1 day gives the following day at 00:00.
		return getDateUTC(DateUtils.incrementeDay(date, nbJour));
	}

	/**
	 * Ajoute des jours à une date en gardant son heure.
	 *
	 * @param date date de départ
	 * @param nbJour nombre de jours à ajouter
	 * @return date augmentée du nombre de jours
	 */
	public static Date addDayDateHourUTC(Date date, int nbJour) {
		return DateUtils.incrementeDay(date, nbJour);
	}
}
