/*
 * Creates a new Site that copies the source's code, designation, summer-time flag and indicator.
 * It also gets a fresh TimeZone holding the same four values, so the duplicate and the source
 * never share a zone object.
 */
package fr.belvevik.optima.core.cjj.manager.model;

import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.TimeZone;

public class SiteManager {
  public static Site duplicateSite(Site siteInit) {
    Site siteDuplicate = new Site();
    siteDuplicate.setCodeSite(siteInit.getCodeSite());
    siteDuplicate.setDesiSite(siteInit.getDesiSite());
    siteDuplicate.setFlagHeureEte(siteInit.getFlagHeureEte());
    siteDuplicate.setIndiSite(siteInit.getIndiSite());

    // A null source zone leaves the duplicate's zone unset. A null siteInit fails earlier, with a
    // NullPointerException at the first getter.
    TimeZone tzInit = siteInit.getZoneUtc();
    if (tzInit != null) {
      TimeZone tz = new TimeZone();
      tz.setCodeTimeZone(tzInit.getCodeTimeZone());
      tz.setDesiTimeZone(tzInit.getDesiTimeZone());
      tz.setUtcTimeZone(tzInit.getUtcTimeZone());
      tz.setCodeTimeZoneJava(tzInit.getCodeTimeZoneJava());
      siteDuplicate.setZoneUtc(tz);
    }
    return siteDuplicate;
  }
}
