/*
 * Static helpers that format and parse dates with a SimpleDateFormat supplied by the caller. The
 * other methods read or shift calendar fields through a new GregorianCalendar in the default time
 * zone and locale. Each of these builds a fresh calendar from the given Date, so the input Date is
 * left unchanged.
 */
package fr.belvevik.optima.core.tml.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Classe DateUtils.
 *
 */
public class DateUtils {

	
	
		
	
	/**
	 * Méthode getDateString : converti la date en String. 
	 *
	 * @param simpleDateFormat DateFormat
	 * @param date Date
	 * @return String
	 */
	public static String getDateString(Date date,SimpleDateFormat simpleDateFormat) {
		
	
		if (date != null) {			
				String strDate = simpleDateFormat.format(date);
				return strDate;
				}
			
		
		return null;

	}
	
	public static Date getDate(String date, SimpleDateFormat simpleDateFormat) {

		if (date == null) {
			return null;
		}
		try {
			// Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
			// over. The formatter passed in stays non-lenient afterwards.
			simpleDateFormat.setLenient(false);
			return simpleDateFormat.parse(date);
		} catch (ParseException e) {
			// Unparseable text yields null, the same as null input, so callers cannot tell the two
			// cases apart.
			return null;
		}
	}
	
	
	
	public static int weekOfYear(Date d1) {
		GregorianCalendar date = new GregorianCalendar();

		date.setTime(d1);

		int week = date.get(Calendar.WEEK_OF_YEAR);
		return week;
	}
	
	public static int getSecond(Date d1) {
		GregorianCalendar date = new GregorianCalendar();

		date.setTime(d1);

		int second = date.get(Calendar.SECOND);
		return second;
	}
	
	public static int getDayOfWeek(Date d1) {
		GregorianCalendar date = new GregorianCalendar();

		date.setTime(d1);
		// Returns Calendar constants, from 1 for Sunday through 7 for Saturday.
		int day = date.get(Calendar.DAY_OF_WEEK);
		return day;
	}

	public static int getYear(Date d1) {
		GregorianCalendar date = new GregorianCalendar();

		date.setTime(d1);
		int year = date.get(Calendar.YEAR);
		return year;
	}

	public static String getMonth(Date d1) {
		GregorianCalendar date = new GregorianCalendar();
		String month;

		date.setTime(d1);
		// Calendar months are zero-based, so 1 is added. For example, January gives "01" after
		// padding.
		month = String.valueOf(date.get(Calendar.MONTH)+1);

		return month.length()==1?"0"+month:month;
	}

	public static String getDay(Date d1) {
		GregorianCalendar date = new GregorianCalendar();
		String day;

		date.setTime(d1);
		day = String.valueOf(date.get(Calendar.DAY_OF_MONTH));

		return day.length()==1?"0"+day:day;
	}
	public int getNumberOfDayInMonth(Date d1) {
		GregorianCalendar dateInit = new GregorianCalendar();
		GregorianCalendar dateReturn = new GregorianCalendar();

		dateInit.setTime(d1);
		// Sets the first day of the following month, then steps back one day. For example, a date
		// in February 2024 gives March 1, then February 29, so the result is 29. For December,
		// month value 12 rolls into January of the next year.
		dateReturn.set(Calendar.YEAR,dateInit.get(Calendar.YEAR));
		dateReturn.set(Calendar.MONTH,(dateInit.get(Calendar.MONTH)+1));
		dateReturn.set(Calendar.DAY_OF_MONTH,1);
		dateReturn.add(Calendar.DAY_OF_MONTH, -1);

		return dateReturn.get(Calendar.DAY_OF_MONTH);
	}

	public static Date incrementeSeconde(Date d1,int nbSeconde) {
		GregorianCalendar date = new GregorianCalendar();
		date.setTime(d1);
		date.add(Calendar.SECOND, nbSeconde);
		return date.getTime();
	}

	public static Date incrementeDay(Date d1,int nbJour) {
		GregorianCalendar date = new GregorianCalendar();
		date.setTime(d1);
		date.add(Calendar.DAY_OF_YEAR, nbJour);
		return date.getTime();
	}

	public static Date incrementeMonth(Date d1,int nbMonth) {
		GregorianCalendar date = new GregorianCalendar();
		date.setTime(d1);
		// When the target month is shorter, the day is clamped. For example, January 31 plus one
		// month gives the last day of February.
		date.add(Calendar.MONTH, nbMonth);
		return date.getTime();
	}

	public static Date incrementeYear(Date d1,int nbYear) {
		GregorianCalendar date = new GregorianCalendar();
		date.setTime(d1);
		date.add(Calendar.YEAR, nbYear);
		return date.getTime();
	}
}
