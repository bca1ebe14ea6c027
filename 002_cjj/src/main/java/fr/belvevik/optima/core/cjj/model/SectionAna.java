/*
 * Holds a serializable record identified by the string codeSectAnal, with a second text field, a
 * site-level code, a FlagValEnum flagSupp that starts at N and a link to a Site. equals and
 * hashCode read codeSectAnal alone, so records sharing that code compare equal whatever their
 * other fields hold. toString prints the four scalar fields and leaves the Site link out. Values
 * are stored through constructors and setters without checks.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class SectionAna implements Serializable {

        /**
         * The serial version UID of this class. Needed for serialization.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Length limits for the three string fields, offered to callers; the constructors and
         * setters do not check them.
         */
        public static final int CODE_SECT_ANAL_ATTR_MAX_LENGTH = 18;
        public static final int DESI_SECT_ANAL_ATTR_MAX_LENGTH = 79;
        public static final int CODE_SECT_ANAL_SITE_ATTR_MAX_LENGTH = 15;
        /**
         * The identity field; changing it while the object is in a hash set or is a map key leaves
         * the entry under its old hash.
         */
        private String codeSectAnal;
        private String desiSectAnal;
        private String codeSectAnalSite;
        /**
         * The N default holds for the default and minimal constructors only; the full constructor
         * and setFlagSupp store any value, null included.
         */
        private FlagValEnum flagSupp = FlagValEnum.N;
        private Site site;

        /** default constructor */
        public SectionAna() {
        }

        /** minimal constructor */
        public SectionAna(String codeSectAnal) {
                // Leaves flagSupp at N and every other field null.
                this.codeSectAnal = codeSectAnal;
        }

        /** full constructor */
        public SectionAna(String codeSectAnal, String desiSectAnal,
                String codeSectAnalSite, FlagValEnum flagSupp, Site site) {
                this.codeSectAnal = codeSectAnal;
                this.desiSectAnal = desiSectAnal;
                this.codeSectAnalSite = codeSectAnalSite;
                this.flagSupp = flagSupp;
                this.site = site;
        }

        public String getCodeSectAnal() {
                return this.codeSectAnal;
        }

        public void setCodeSectAnal(String codeSectAnal) {
                this.codeSectAnal = codeSectAnal;
        }

        public String getDesiSectAnal() {
                return this.desiSectAnal;
        }

        public void setDesiSectAnal(String desiSectAnal) {
                this.desiSectAnal = desiSectAnal;
        }

        public String getCodeSectAnalSite() {
                return this.codeSectAnalSite;
        }

        public void setCodeSectAnalSite(String codeSectAnalSite) {
                this.codeSectAnalSite = codeSectAnalSite;
        }

        public FlagValEnum getFlagSupp() {
                return this.flagSupp;
        }

        public void setFlagSupp(FlagValEnum flagSupp) {
                this.flagSupp = flagSupp;
        }

        public Site getSite() {
                return this.site;
        }

        public void setSite(Site site) {
                this.site = site;
        }

        public String toString() {
                StringBuffer buffer = new StringBuffer();
                // The hex part comes from the overridden hashCode, so it follows codeSectAnal
                // rather than object identity.
                buffer.append(getClass().getName()).append("@").append(
                        Integer.toHexString(hashCode())).append(" [");
                buffer.append("codeSectAnal").append("='").append(
                        getCodeSectAnal()).append("' ");
                buffer.append("desiSectAnal").append("='").append(
                        getDesiSectAnal()).append("' ");
                buffer.append("codeSectAnalSite").append("='").append(
                        getCodeSectAnalSite()).append("' ");
                // The Site link is left out, so printing never calls into the linked object.
                buffer.append("flagSupp").append("='").append(getFlagSupp())
                        .append("' ");
                buffer.append("]");
                return buffer.toString();
        }

        public boolean equals(Object other) {
                boolean result;
                if (this == other) {
                        result = true;
                } else if (other == null) {
                        result = false;
                } else if (!(other instanceof SectionAna)) {
                        result = false;
                } else {
                        SectionAna castOther = (SectionAna) other;
                        // Compares without dereferencing null: two null codes are equal, a null
                        // never matches a set code, otherwise String.equals decides.
                        result = (getCodeSectAnal() == castOther
                                .getCodeSectAnal())
                                || (getCodeSectAnal() != null
                                        && castOther.getCodeSectAnal() != null && getCodeSectAnal()
                                        .equals(castOther.getCodeSectAnal()));
                }
                return result;
        }

        public int hashCode() {
                int result = 17;
                // A null code adds 0, giving 17*37 = 629; otherwise 629 plus the string's hash,
                // wrapping on int overflow.
                result = 37
                        * result
                        + (getCodeSectAnal() == null ? 0 : getCodeSectAnal()
                                .hashCode());
                return result;
        }

}
