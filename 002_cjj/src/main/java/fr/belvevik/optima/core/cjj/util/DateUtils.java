package fr.belvevik.optima.core.cjj.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Converti une date en format string, ou l'inverse.
 */
public class DateUtils {
	/**
	 * A null date gives null rather than an exception.
	 */
	public static String getDateString(Date date, SimpleDateFormat simpleDateFormat) {
		if (date != null) {
			String strDate = simpleDateFormat.format(date);
			return strDate;
		}
		return null;
	}

	/**
	 * Lenient parsing is switched off on the caller's formatter, and that change stays on the
	 * formatter. Null or unparsable input gives null.
	 */
	public static Date getDate(String date, SimpleDateFormat simpleDateFormat) {
		if (date == null) {
			return null;
		}
		try {
			simpleDateFormat.setLenient(false);
			return simpleDateFormat.parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * @param d1 date courante
	 * @return La semaine de l'année
	 */
	public static int weekOfYear(Date d1) {
		// Uses the JVM default locale and time zone, so the week number depends on them.
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		return date.get(Calendar.WEEK_OF_YEAR);
	}

	public static int getSecond(Date d1) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		return date.get(Calendar.SECOND);
	}

	/**
	 * Retourne le jour de la semaine (dimanche=1, lundi=2, ...).
	 *
	 * @param d1 date courante
	 * @return le jour de la semaine
	 */
	public static int getDayOfWeek(Date d1) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		return date.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * @param d1 date courante
	 * @return L'année
	 */
	public static int getYear(Date d1) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		return date.get(Calendar.YEAR);
	}

	/**
	 * @param d1 date courante
	 * @return Le mois sur deux chiffres. Janvier=01, ...
	 */
	public static String getMonth(Date d1) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);

		// Calendar.MONTH is zero-based, hence the +1. For example, January gives 0 + 1, which is
		// formatted as "01".
		String month = String.valueOf(date.get(Calendar.MONTH) + 1);
		return month.length() == 1 ? "0" + month : month;
	}

	/**
	 * @param d1 date courante
	 * @return Le jour du mois sur deux chiffres
	 */
	public static String getDay(Date d1) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		String day = String.valueOf(date.get(Calendar.DAY_OF_MONTH));
		return day.length() == 1 ? "0" + day : day;
	}

	/**
	 *
	 * @param d1 date courante
	 * @return Le nombre de jour dans le mois de la date passée en paramètre
	 */
	public int getNumberOfDayInMonth(Date d1) {
		Calendar dateInit = new GregorianCalendar();
		Calendar dateReturn = new GregorianCalendar();
		dateInit.setTime(d1);

		dateReturn.set(Calendar.YEAR, dateInit.get(Calendar.YEAR));
		// Moving to the first day of the next month and then back one day gives the last day of
		// the current month. December (month 11) becomes month 12, which rolls over to January of
		// the next year. February 2024 gives 29.
		dateReturn.set(Calendar.MONTH, dateInit.get(Calendar.MONTH) + 1);
		dateReturn.set(Calendar.DAY_OF_MONTH, 1);
		dateReturn.add(Calendar.DAY_OF_MONTH, -1);

		return dateReturn.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Ajoute des secondes à une date.
	 *
	 * @param d1 date de départ
	 * @param nbSeconde nombre de secondes à ajouter
	 * @return date augmentée du nombre de secondes
	 */
	public static Date incrementeSeconde(Date d1, int nbSeconde) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		date.add(Calendar.SECOND, nbSeconde);
		return date.getTime();
	}

	/**
	 * Ajoute des jour à une date.
	 *
	 * @param d1 date de départ
	 * @param nbJour nombre de jours à ajouter
	 * @return date augmentée du nombre de jours
	 */
	public static Date incrementeDay(Date d1, int nbJour) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		date.add(Calendar.DAY_OF_YEAR, nbJour);
		return date.getTime();
	}

        /**
	 * Ajoute des nbMonth à une date.
	 *
	 * @param d1 date de départ
	 * @param nbMonth nombre de mois à ajouter
	 * @return date augmentée du nombre de mois
	 */
	public static Date incrementeMonth(Date d1, int nbMonth) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		// Calendar clamps the day of month. For example, 31 January plus one month gives the last
		// day of February.
		date.add(Calendar.MONTH, nbMonth);
		return date.getTime();
	}

                /**
	 * Ajoute des nbYear à une date.
	 *
	 * @param d1 date de départ
	 * @param nbYear nombre d'années à ajouter
	 * @return date augmentée du nombre d'années
	 */
	public static Date incrementeYear(Date d1, int nbYear) {
		Calendar date = new GregorianCalendar();
		date.setTime(d1);
		date.add(Calendar.YEAR, nbYear);
		return date.getTime();
	}
}
