/*
 * Holds the two-part key of an OfOperation, codeOf and codeOper, as a serializable value object.
 * Both parts feed equals and hashCode, so two keys match only when each part matches, and calling
 * a setter changes the key's hash in place.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class OfOperationPK implements Serializable {

        /**
         * The serial version UID of this class. Needed for serialization.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Length limits for the two parts, offered to callers; neither the constructor nor the
         * setters check them.
         */
        public static final int CODE_OF_ATTR_MAX_LENGTH = 23;
        public static final int CODE_OPER_ATTR_MAX_LENGTH = 10;
        private String codeOf;
        private String codeOper;

        /** default constructor */
        public OfOperationPK() {
        }

        /** full constructor */
        public OfOperationPK(String codeOf, String codeOper) {
                // Either part may be null; equals and hashCode treat null as an ordinary value
                // rather than failing.
                this.codeOf = codeOf;
                this.codeOper = codeOper;
        }

        public String getCodeOf() {
                return this.codeOf;
        }

        public void setCodeOf(String codeOf) {
                this.codeOf = codeOf;
        }

        public String getCodeOper() {
                return this.codeOper;
        }

        public void setCodeOper(String codeOper) {
                this.codeOper = codeOper;
        }

        public String toString() {
                StringBuffer buffer = new StringBuffer();
                buffer.append(getClass().getName()).append("@").append(
                        Integer.toHexString(hashCode())).append(" [");
                buffer.append("codeOf").append("='").append(getCodeOf())
                        .append("' ");
                buffer.append("codeOper").append("='").append(getCodeOper())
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
                } else if (!(other instanceof OfOperationPK)) {
                        result = false;
                } else {
                        OfOperationPK castOther = (OfOperationPK) other;
                        // Each part is compared without dereferencing null: two nulls match, a
                        // null never matches a non-null, otherwise String.equals decides, and both
                        // parts must match. Example: ("A", null) equals ("A", null) but not ("A",
                        // "B").
                        result = ((getCodeOf() == castOther.getCodeOf()) || (getCodeOf() != null
                                && castOther.getCodeOf() != null && getCodeOf()
                                .equals(castOther.getCodeOf())))
                                && ((getCodeOper() == castOther.getCodeOper()) || (getCodeOper() != null
                                        && castOther.getCodeOper() != null && getCodeOper()
                                        .equals(castOther.getCodeOper())));
                }
                return result;
        }

        public int hashCode() {
                int result = 17;
                // Folds the parts in order as (17*37 + h(codeOf))*37 + h(codeOper), counting null
                // as 0; with both null the result is 629*37 = 23273, and swapping the two strings
                // usually changes the hash.
                result = 37 * result
                        + (getCodeOf() == null ? 0 : getCodeOf().hashCode());
                result = 37
                        * result
                        + (getCodeOper() == null ? 0 : getCodeOper()
                                .hashCode());
                return result;
        }

}
