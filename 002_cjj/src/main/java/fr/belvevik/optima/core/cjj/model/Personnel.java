/*
 * Holds a serializable record keyed by the string matr, with four more strings and links to
 * Equipe, Atelier, SectionGeo, Site and Service objects. equals and hashCode use matr alone, so
 * two records with the same matr match even if their other strings or links differ. toString
 * prints the five strings and none of the links, so it never calls into the linked objects.
 * Constructors and setters store values as given, with no length or null checks.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;

public class Personnel implements Serializable {

        /**
         * The serial version UID of this class. Needed for serialization.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Length limits for the five string fields, offered to callers; nothing in this class
         * enforces them.
         */
        public static final int MATR_ATTR_MAX_LENGTH = 13;
        public static final int TITR_ATTR_MAX_LENGTH = 5;
        public static final int NOM_ATTR_MAX_LENGTH = 40;
        public static final int PREN_ATTR_MAX_LENGTH = 40;
        public static final int MATR_SITE_ATTR_MAX_LENGTH = 10;
        /**
         * The identity field; changing it while the object is in a hash set or is a map key leaves
         * the entry under its old hash.
         */
        private String matr;
        private String titr;
        private String nom;
        private String pren;
        private String matrSite;
        /**
         * The five links are stored as passed and none of them takes part in equality, hashing or
         * toString.
         */
        private Equipe equi;
        private Atelier atel;
        /**
         * SectionGeo has its own equality on codeSectGeog, but comparing two Personnel never
         * reaches it because only matr is read.
         */
        private SectionGeo sectGeog;
        private Site site;
        private Service serv;

        /** default constructor */
        public Personnel() {
        }

        /** minimal constructor */
        public Personnel(String matr) {
                // Leaves every other string and every link null.
                this.matr = matr;
        }

        /** full constructor */
        public Personnel(String matr, String titr, String nom, String pren,
                String matrSite, Equipe equi, Atelier atel,
                SectionGeo sectGeog, Site site, Service serv) {
                this.matr = matr;
                this.titr = titr;
                this.nom = nom;
                this.pren = pren;
                this.matrSite = matrSite;
                this.equi = equi;
                this.atel = atel;
                this.sectGeog = sectGeog;
                this.site = site;
                this.serv = serv;
        }

        public String getMatr() {
                return this.matr;
        }

        public void setMatr(String matr) {
                this.matr = matr;
        }

        public String getTitr() {
                return this.titr;
        }

        public void setTitr(String titr) {
                this.titr = titr;
        }

        public String getNom() {
                return this.nom;
        }

        public void setNom(String nom) {
                this.nom = nom;
        }

        public String getPren() {
                return this.pren;
        }

        public void setPren(String pren) {
                this.pren = pren;
        }

        public String getMatrSite() {
                return this.matrSite;
        }

        public void setMatrSite(String matrSite) {
                this.matrSite = matrSite;
        }

        public Equipe getEqui() {
                return this.equi;
        }

        public void setEqui(Equipe equi) {
                this.equi = equi;
        }

        public Atelier getAtel() {
                return this.atel;
        }

        public void setAtel(Atelier atel) {
                this.atel = atel;
        }

        public SectionGeo getSectGeog() {
                return this.sectGeog;
        }

        public void setSectGeog(SectionGeo sectGeog) {
                this.sectGeog = sectGeog;
        }

        public Site getSite() {
                return this.site;
        }

        public void setSite(Site site) {
                this.site = site;
        }

        public Service getServ() {
                return this.serv;
        }

        public void setServ(Service serv) {
                this.serv = serv;
        }

        public String toString() {
                StringBuffer buffer = new StringBuffer();
                // The hex part comes from the overridden hashCode, so it follows matr rather than
                // object identity.
                buffer.append(getClass().getName()).append("@").append(
                        Integer.toHexString(hashCode())).append(" [");
                buffer.append("matr").append("='").append(getMatr())
                        .append("' ");
                buffer.append("titr").append("='").append(getTitr())
                        .append("' ");
                // Strings are appended through StringBuffer, which prints a null field as 'null'
                // rather than failing.
                buffer.append("nom").append("='").append(getNom()).append("' ");
                buffer.append("pren").append("='").append(getPren()).append(
                        "' ");
                buffer.append("matrSite").append("='").append(getMatrSite())
                        .append("' ");
                // The closing bracket follows the last string field; the links stay out of the
                // output.
                buffer.append("]");
                return buffer.toString();
        }

        public boolean equals(Object other) {
                boolean result;
                if (this == other) {
                        result = true;
                } else if (other == null) {
                        result = false;
                } else if (!(other instanceof Personnel)) {
                        result = false;
                } else {
                        Personnel castOther = (Personnel) other;
                        // Compares without dereferencing null: two records with null matr are
                        // equal, a null never matches a set value, otherwise String.equals
                        // decides.
                        result = (getMatr() == castOther.getMatr())
                                || (getMatr() != null
                                        && castOther.getMatr() != null && getMatr()
                                        .equals(castOther.getMatr()));
                }
                return result;
        }

        public int hashCode() {
                int result = 17;
                // A null matr adds 0, giving 17*37 = 629; otherwise 629 plus the string's hash,
                // wrapping on int overflow.
                result = 37 * result
                        + (getMatr() == null ? 0 : getMatr().hashCode());
                return result;
        }

}
