/*
 * Holds a serializable record identified by the string codeOuti, with a second text field, a
 * site-level code, a FlagValEnum flagSupp that starts at N and a link to a Site. equals and
 * hashCode read codeOuti alone, so records sharing that code compare equal even when their other
 * fields differ. toString prints the four scalar fields and leaves the Site link out.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class Outil implements Serializable {

        /**
         * The serial version UID of this class. Needed for serialization.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Length limits for the three string fields, offered to callers; the constructors and
         * setters do not check them.
         */
        public static final int CODE_OUTI_ATTR_MAX_LENGTH = 23;
        public static final int DESI_OUTI_ATTR_MAX_LENGTH = 79;
        public static final int CODE_OUTI_SITE_ATTR_MAX_LENGTH = 20;
        /**
         * The identity field; changing it while the object is in a hash set or is a map key leaves
         * the entry under its old hash.
         */
        private String codeOuti;
        private String desiOuti;
        private String codeOutiSite;
        /**
         * The N default holds for the default and minimal constructors only; the full constructor
         * and setFlagSupp store any value, null included.
         */
        private FlagValEnum flagSupp = FlagValEnum.N;
        private Site site;

        /** default constructor */
        public Outil() {
        }

        /** minimal constructor */
        public Outil(String codeOuti) {
                // Leaves flagSupp at N and every other field null.
                this.codeOuti = codeOuti;
        }

        /** full constructor */
        public Outil(String codeOuti, String desiOuti, String codeOutiSite,
                FlagValEnum flagSupp, Site site) {
                this.codeOuti = codeOuti;
                this.desiOuti = desiOuti;
                this.codeOutiSite = codeOutiSite;
                this.flagSupp = flagSupp;
                this.site = site;
        }

        public String getCodeOuti() {
                return this.codeOuti;
        }

        public void setCodeOuti(String codeOuti) {
                this.codeOuti = codeOuti;
        }

        public String getDesiOuti() {
                return this.desiOuti;
        }

        public void setDesiOuti(String desiOuti) {
                this.desiOuti = desiOuti;
        }

        public String getCodeOutiSite() {
                return this.codeOutiSite;
        }

        public void setCodeOutiSite(String codeOutiSite) {
                this.codeOutiSite = codeOutiSite;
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
                // The hex part comes from the overridden hashCode, so it follows codeOuti rather
                // than object identity.
                buffer.append(getClass().getName()).append("@").append(
                        Integer.toHexString(hashCode())).append(" [");
                buffer.append("codeOuti").append("='").append(getCodeOuti())
                        .append("' ");
                buffer.append("desiOuti").append("='").append(getDesiOuti())
                        .append("' ");
                buffer.append("codeOutiSite").append("='").append(
                        getCodeOutiSite()).append("' ");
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
                } else if (!(other instanceof Outil)) {
                        result = false;
                } else {
                        Outil castOther = (Outil) other;
                        // Compares without dereferencing null: two Outil with null codeOuti are
                        // equal, a null never matches a set code, otherwise String.equals decides.
                        result = (getCodeOuti() == castOther.getCodeOuti())
                                || (getCodeOuti() != null
                                        && castOther.getCodeOuti() != null && getCodeOuti()
                                        .equals(castOther.getCodeOuti()));
                }
                return result;
        }

        public int hashCode() {
                int result = 17;
                // A null code adds 0, giving 17*37 = 629; otherwise 629 plus the string's hash,
                // wrapping on int overflow.
                result = 37 * result
                        + (getCodeOuti() == null ? 0 : getCodeOuti()
                                .hashCode());
                return result;
        }

}
