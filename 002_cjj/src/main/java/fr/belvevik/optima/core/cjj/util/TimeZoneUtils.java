package fr.belvevik.optima.core.cjj.util;

import fr.belvevik.optima.core.cjj.model.FlagValEnum;

import java.util.Date;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeZoneUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(TimeZoneUtils.class);

    /**
     * Permet de calculer le delta horaire en secondes entre l'heure locale et GMT (delta = H_local - H_GMT)
     *
     * @param date date à laquelle le delta est calculé
     * @param idTz identifiant du fuseau horaire
     * @param flagHeureEte N pour ne pas tenir compte de l'heure d'été
     * @return le delta en secondes, 0 si aucun fuseau n'est fourni
     */
    public static int getDeltaTZ(Date date, String idTz, FlagValEnum flagHeureEte) {
        // No time zone gives a delta of 0. An unknown ID makes TimeZone.getTimeZone fall back to
        // GMT, which also gives 0. A null date throws.
        int delta = 0;
        if (idTz != null) {
            TimeZone tz = TimeZone.getTimeZone(idTz);
            // getOffset is in milliseconds and already includes summer time. For example, Paris in
            // summer gives 7200 seconds.
            delta = tz.getOffset(date.getTime()) / 1000;
            if (tz.inDaylightTime(date)) {
                // With flag N the summer-time saving is removed. For example, Paris in summer
                // gives 7200 - 3600 = 3600.
                if (flagHeureEte == FlagValEnum.N) {
                    delta = delta - tz.getDSTSavings() / 1000;
                }
            }
        }
        return delta;
    }
}
