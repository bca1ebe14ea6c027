/*
 * Describes an operation status through an OfOperationStatutCodeEnum code, a text field and a
 * FlagValEnum flag that starts at N. Only the enum code defines identity: equals and hashCode read
 * it alone, while toString also prints the text and the flag. Objects are filled through
 * constructors and setters that store values without checks.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class OfOperationStatut implements Serializable {

        /**
         * The serial version UID of this class. Needed for serialization.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Upper bound on the length of desiEtatAvan, for callers; nothing in this class enforces
         * it.
         */
        public static final int DESI_ETAT_AVAN_ATTR_MAX_LENGTH = 40;
        /**
         * The identity field; enum constants compare by reference, so equality comes down to
         * holding the same constant.
         */
        private OfOperationStatutCodeEnum codeEtatAvan;
        private String desiEtatAvan;
        /**
         * The N default holds only for the default and minimal constructors; the full constructor
         * and the setter store whatever is passed, null included.
         */
        private FlagValEnum flagEtaAvanBloq = FlagValEnum.N;

        /** default constructor */
        public OfOperationStatut() {
        }

        /** minimal constructor */
        public OfOperationStatut(OfOperationStatutCodeEnum codeEtatAvan) {
                this.codeEtatAvan = codeEtatAvan;
        }

        /** full constructor */
        public OfOperationStatut(OfOperationStatutCodeEnum codeEtatAvan,
                String desiEtatAvan, FlagValEnum flagEtaAvanBloq) {
                this.codeEtatAvan = codeEtatAvan;
                this.desiEtatAvan = desiEtatAvan;
                // Overwrites the N default, so callers wanting that value must pass it explicitly.
                this.flagEtaAvanBloq = flagEtaAvanBloq;
        }

        public OfOperationStatutCodeEnum getCodeEtatAvan() {
                return this.codeEtatAvan;
        }

        public void setCodeEtatAvan(OfOperationStatutCodeEnum codeEtatAvan) {
                this.codeEtatAvan = codeEtatAvan;
        }

        public String getDesiEtatAvan() {
                return this.desiEtatAvan;
        }

        public void setDesiEtatAvan(String desiEtatAvan) {
                this.desiEtatAvan = desiEtatAvan;
        }

        public FlagValEnum getFlagEtaAvanBloq() {
                return this.flagEtaAvanBloq;
        }

        public void setFlagEtaAvanBloq(FlagValEnum flagEtaAvanBloq) {
                this.flagEtaAvanBloq = flagEtaAvanBloq;
        }

        public String toString() {
                StringBuffer buffer = new StringBuffer();
                // The hex part comes from hashCode, so two statuses with the same code print the
                // same prefix.
                buffer.append(getClass().getName()).append("@").append(
                        Integer.toHexString(hashCode())).append(" [");
                buffer.append("codeEtatAvan").append("='").append(
                        getCodeEtatAvan()).append("' ");
                buffer.append("desiEtatAvan").append("='").append(
                        getDesiEtatAvan()).append("' ");
                buffer.append("flagEtaAvanBloq").append("='").append(
                        getFlagEtaAvanBloq()).append("' ");
                buffer.append("]");
                return buffer.toString();
        }

        public boolean equals(Object other) {
                boolean result;
                if (this == other) {
                        result = true;
                } else if (other == null) {
                        result = false;
                } else if (!(other instanceof OfOperationStatut)) {
                        result = false;
                } else {
                        OfOperationStatut castOther = (OfOperationStatut) other;
                        // Two null codes count as equal, a null never matches a set code,
                        // otherwise the constants are compared.
                        result = (getCodeEtatAvan() == castOther
                                .getCodeEtatAvan())
                                || (getCodeEtatAvan() != null
                                        && castOther.getCodeEtatAvan() != null && getCodeEtatAvan()
                                        .equals(castOther.getCodeEtatAvan()));
                }
                return result;
        }

        public int hashCode() {
                int result = 17;
                // Enum hashCode is identity-based, so this value (629 plus the constant's hash, or
                // 629 when the code is null) stays stable within one JVM run but can differ
                // between runs; it should not be stored.
                result = 37 * result
                        + (getCodeEtatAvan() == null ? 0 : getCodeEtatAvan()
                                .hashCode());
                return result;
        }

}
