/*
 * Holds one serializable record keyed by a composite OfOperationPK, with two string fields and
 * links to an OfListe, an OfOperationStatut and a Site. Instances are built empty, from the key
 * alone or from every field, then filled through getters and setters that store exactly what they
 * are given. Identity rests on the key alone: equals and hashCode read only pk, so two objects
 * with equal keys compare and hash the same whatever their other fields hold.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class OfOperation implements Serializable {

        /**
         * The serial version UID of this class. Needed for serialization.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Upper bound on the length of desiOper, for callers to check; the constructors and setter
         * store longer values unchanged.
         */
        public static final int DESI_OPER_ATTR_MAX_LENGTH = 79;
        public static final int COUL_PLAN_HEX_ATTR_MAX_LENGTH = 12;
        /**
         * The only field equals and hashCode read; changing it while the object sits in a hash set
         * or serves as a map key leaves that entry under its old hash.
         */
        private OfOperationPK pk;
        private String desiOper;
        private OfListe ofListe;
        private OfOperationStatut ofOperationStatut;
        private Site site;
        private String coulPlanHex;

        /** default constructor */
        public OfOperation() {
        }

        /** minimal constructor */
        public OfOperation(OfOperationPK pk) {
                this.pk = pk;
        }

        /** full constructor */
        public OfOperation(OfOperationPK pk, String desiOper, OfListe ofListe,
                OfOperationStatut ofOperationStatut, Site site,
                String coulPlanHex) {
                this.pk = pk;
                this.desiOper = desiOper;
                this.ofListe = ofListe;
                this.ofOperationStatut = ofOperationStatut;
                this.site = site;
                this.coulPlanHex = coulPlanHex;
        }

        public OfOperationPK getPk() {
                return this.pk;
        }

        public void setPk(OfOperationPK pk) {
                this.pk = pk;
        }

        public String getDesiOper() {
                return this.desiOper;
        }

        public void setDesiOper(String desiOper) {
                this.desiOper = desiOper;
        }

        public OfListe getOfListe() {
                return this.ofListe;
        }

        public void setOfListe(OfListe ofListe) {
                this.ofListe = ofListe;
        }

        public OfOperationStatut getOfOperationStatut() {
                return this.ofOperationStatut;
        }

        public void setOfOperationStatut(OfOperationStatut ofOperationStatut) {
                this.ofOperationStatut = ofOperationStatut;
        }

        public Site getSite() {
                return this.site;
        }

        public void setSite(Site site) {
                this.site = site;
        }

        public String getCoulPlanHex() {
                return this.coulPlanHex;
        }

        public void setCoulPlanHex(String coulPlanHex) {
                this.coulPlanHex = coulPlanHex;
        }

        public String toString() {
                StringBuffer buffer = new StringBuffer();
                // The hex part comes from the overridden hashCode, so it follows the key rather
                // than the object identity.
                buffer.append(getClass().getName()).append("@").append(
                        Integer.toHexString(hashCode())).append(" [");
                // Linked objects are left out, so printing a record never calls into OfListe, the
                // status or Site; pk prints through OfOperationPK.toString.
                buffer.append("pk").append("='").append(getPk()).append("' ");
                buffer.append("desiOper").append("='").append(getDesiOper())
                        .append("' ");
                buffer.append("coulPlanHex").append("='").append(
                        getCoulPlanHex()).append("' ");
                buffer.append("]");
                return buffer.toString();
        }

        public boolean equals(Object other) {
                boolean result;
                if (this == other) {
                        result = true;
                } else if (other == null) {
                        result = false;
                } else if (!(other instanceof OfOperation)) {
                        result = false;
                } else {
                        OfOperation castOther = (OfOperation) other;
                        // Equal when both keys are the same reference, both null included, or both
                        // non-null and OfOperationPK.equals agrees; a null key matches only
                        // another null key.
                        result = (getPk() == castOther.getPk())
                                || (getPk() != null
                                        && castOther.getPk() != null && getPk()
                                        .equals(castOther.getPk()));
                }
                return result;
        }

        public int hashCode() {
                int result = 17;
                // A null key adds 0, so a keyless object hashes to 17*37 = 629; otherwise 629 plus
                // the key's hash, wrapping silently on int overflow.
                result = 37 * result
                        + (getPk() == null ? 0 : getPk().hashCode());
                return result;
        }

}
