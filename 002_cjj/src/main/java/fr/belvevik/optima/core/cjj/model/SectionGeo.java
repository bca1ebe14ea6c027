/*
 * Holds a serializable record identified by the string codeSectGeog, with a second text field, a
 * site-level code, two FlagValEnum flags, flagSupp and flagLotMati, that both start at N, and a
 * link to a Site. equals and hashCode read codeSectGeog alone, so records sharing that code
 * compare equal even when their flags or text differ. toString prints the five scalar fields and
 * leaves the Site link out. Values are stored through constructors and setters without checks.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class SectionGeo implements Serializable {

        /**
         * The serial version UID of this class. Needed for serialization.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Length limits for the three string fields, offered to callers; the constructors and
         * setters do not check them.
         */
        public static final int CODE_SECT_GEOG_ATTR_MAX_LENGTH = 18;
        public static final int DESI_SECT_GEOG_ATTR_MAX_LENGTH = 79;
        public static final int CODE_SECT_GEOG_SITE_ATTR_MAX_LENGTH = 15;
        /**
         * The identity field; changing it while the object is in a hash set or is a map key leaves
         * the entry under its old hash.
         */
        private String codeSectGeog;
        private String desiSectGeog;
        private String codeSectGeogSite;
        /**
         * Both flag defaults hold for the default and minimal constructors only; the full
         * constructor and the setters store any value, null included.
         */
        private FlagValEnum flagSupp = FlagValEnum.N;
        private FlagValEnum flagLotMati = FlagValEnum.N;
        private Site site;

        /** default constructor */
        public SectionGeo() {
        }

        /** minimal constructor */
        public SectionGeo(String codeSectGeog) {
                // Leaves both flags at N and every other field null.
                this.codeSectGeog = codeSectGeog;
        }

        /** full constructor */
        public SectionGeo(String codeSectGeog, String desiSectGeog,
                String codeSectGeogSite, FlagValEnum flagSupp,
                FlagValEnum flagLotMati, Site site) {
                this.codeSectGeog = codeSectGeog;
                this.desiSectGeog = desiSectGeog;
                this.codeSectGeogSite = codeSectGeogSite;
                this.flagSupp = flagSupp;
                // Overwrites the N default, so callers wanting that value must pass it explicitly.
                this.flagLotMati = flagLotMati;
                this.site = site;
        }

        public String getCodeSectGeog() {
                return this.codeSectGeog;
        }

        public void setCodeSectGeog(String codeSectGeog) {
                this.codeSectGeog = codeSectGeog;
        }

        public String getDesiSectGeog() {
                return this.desiSectGeog;
        }

        public void setDesiSectGeog(String desiSectGeog) {
                this.desiSectGeog = desiSectGeog;
        }

        public String getCodeSectGeogSite() {
                return this.codeSectGeogSite;
        }

        public void setCodeSectGeogSite(String codeSectGeogSite) {
                this.codeSectGeogSite = codeSectGeogSite;
        }

        public FlagValEnum getFlagSupp() {
                return this.flagSupp;
        }

        public void setFlagSupp(FlagValEnum flagSupp) {
                this.flagSupp = flagSupp;
        }

        public FlagValEnum getFlagLotMati() {
                return this.flagLotMati;
        }

        public void setFlagLotMati(FlagValEnum flagLotMati) {
                this.flagLotMati = flagLotMati;
        }

        public Site getSite() {
                return this.site;
        }

        public void setSite(Site site) {
                this.site = site;
        }

        public String toString() {
                StringBuffer buffer = new StringBuffer();
                // The hex part comes from the overridden hashCode, so it follows codeSectGeog
                // rather than object identity.
                buffer.append(getClass().getName()).append("@").append(
                        Integer.toHexString(hashCode())).append(" [");
                buffer.append("codeSectGeog").append("='").append(
                        getCodeSectGeog()).append("' ");
                buffer.append("desiSectGeog").append("='").append(
                        getDesiSectGeog()).append("' ");
                buffer.append("codeSectGeogSite").append("='").append(
                        getCodeSectGeogSite()).append("' ");
                buffer.append("flagSupp").append("='").append(getFlagSupp())
                        .append("' ");
                // Both flags print through the enum's toString; the Site link is left out, so
                // printing never calls into it.
                buffer.append("flagLotMati").append("='").append(
                        getFlagLotMati()).append("' ");
                buffer.append("]");
                return buffer.toString();
        }

        public boolean equals(Object other) {
                boolean result;
                if (this == other) {
                        result = true;
                } else if (other == null) {
                        result = false;
                } else if (!(other instanceof SectionGeo)) {
                        result = false;
                } else {
                        SectionGeo castOther = (SectionGeo) other;
                        // Compares without dereferencing null: two null codes are equal, a null
                        // never matches a set code, otherwise String.equals decides; flags and
                        // text play no part.
                        result = (getCodeSectGeog() == castOther
                                .getCodeSectGeog())
                                || (getCodeSectGeog() != null
                                        && castOther.getCodeSectGeog() != null && getCodeSectGeog()
                                        .equals(castOther.getCodeSectGeog()));
                }
                return result;
        }

        public int hashCode() {
                int result = 17;
                // A null code adds 0, giving 17*37 = 629; otherwise 629 plus the string's hash,
                // wrapping on int overflow.
                result = 37
                        * result
                        + (getCodeSectGeog() == null ? 0 : getCodeSectGeog()
                                .hashCode());
                return result;
        }

}
