/*
 * Holds one production event: a key built from machine, order-operation, article and task codes,
 * plus the linked machine, team, state, task and site, time fields and summed quantities. The two
 * long constructors copy codes into a new EvtProdPK. They replace a null OfOperation with a
 * placeholder chain whose codes and labels all read "-". They also turn null time and quantity
 * totals into zero and a null correction flag into N. Equality and hashCode depend only on the
 * key, so two events with the same codes are equal whatever their quantities or dates. The
 * three-argument constructor sets only the production start, end and UTC offset.
 */
package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

public class EvtProd implements Serializable {

	private static final long serialVersionUID = 9115420406440249280L;

	/**
	 * Separate from pk and not used by equals or hashCode, so two events with different ids but
	 * the same key codes compare equal.
	 */
	private Integer id;

	private EvtProdPK pk;

	// Constructeurs

	public EvtProd() {

	}

	// Constructeur
	public EvtProd(Date dateCale, Equipe equi, Machine mach, OfOperation ofOper, EtatMachine etatMach, Tache tach,
			Float cadeTheo, Float nombEmprReel, Site site, Float tempsProd, Float tempsProdBrut, Float sumQuanTheo,
			Float sumQuanProd, Float sumQuanBonn, Float sumQuanRebu, Long sumNombEtat, Float deltHeurUtc,
			FlagValEnum flagCorr) {
		// A fresh key starts with every string code at "-", so any code not copied below keeps
		// "-"; for example a null mach leaves codeMach as "-".
		this.pk = new EvtProdPK();
		if (mach != null) {
			this.pk.setCodeMach(mach.getCodeMach());
		}
		
		if (ofOper != null) {
			// When ofOper is given, its pk is read without a null check, so an OfOperation without
			// a pk fails here with a NullPointerException.
			this.pk.setCodeOf(ofOper.getPk().getCodeOf());
			this.pk.setCodeOper(ofOper.getPk().getCodeOper());
			
			// The article code is copied only when both the OfListe and its Article exist;
			// otherwise codeArti keeps its "-" default.
			if (ofOper.getOfListe() != null) {
				Article arti = ofOper.getOfListe().getArticle();
				if (arti != null) {
					this.pk.setCodeArti(arti.getCodeArti());	
				}
			}
			
		}
		
		if (tach != null) {
			this.pk.setCodeTach(tach.getCodeTach());
		}

		this.dateCale = dateCale;
		this.equi = equi;
		this.mach = mach;
		// With no order-operation, a placeholder OfOperation, OfListe and Article are built so the
		// chain from ofOper down to the article is never null after construction; its codes match
		// the "-" already left in the key.
		if (ofOper == null) {
			this.ofOper = new OfOperation();
			OfOperationPK ofOperPK = new OfOperationPK();
			ofOperPK.setCodeOf("-");
			ofOperPK.setCodeOper("-");
			this.ofOper.setPk(ofOperPK);
			this.ofOper.setDesiOper("-");
			OfListe ofListe = new OfListe();
			ofListe.setCodeOf("-");
			ofListe.setCodeOfSite("-");
			ofListe.setDesiOf("-");
			Article arti = new Article();
			arti.setCodeArti("-");
			arti.setDesiArti("-");
			ofListe.setArticle(arti);
			this.ofOper.setOfListe(ofListe);
		} else {
			this.ofOper = ofOper;
		}
		this.etatMach = etatMach;
		this.tach = tach;
		this.cadeTheo = cadeTheo;
		this.nombEmprReel = nombEmprReel;
		this.site = site;
		// Null time and quantity totals become zero, so their getters return non-null values right
		// after this constructor; cadeTheo, nombEmprReel and nombEmprTheo get no such default.
		if (tempsProd == null) {
			this.tempsProd = 0f;
		} else {
			this.tempsProd = tempsProd;
		}
		if (tempsProdBrut == null) {
			this.tempsProdBrut = 0f;
		} else {
			this.tempsProdBrut = tempsProdBrut;
		}
		if (sumQuanTheo == null) {
			this.sumQuanTheo = 0f;
		} else {
			this.sumQuanTheo = sumQuanTheo;
		}
		if (sumQuanProd == null) {
			this.sumQuanProd = 0f;
		} else {
			this.sumQuanProd = sumQuanProd;
		}
		if (sumQuanBonn == null) {
			this.sumQuanBonn = 0f;
		} else {
			this.sumQuanBonn = sumQuanBonn;
		}
		if (sumQuanRebu == null) {
			this.sumQuanRebu = 0f;
		} else {
			this.sumQuanRebu = sumQuanRebu;
		}
		if (sumNombEtat == null) {
			this.sumNombEtat = 0L;
		} else {
			this.sumNombEtat = sumNombEtat;
		}

		// Unlike the totals, a null UTC offset is not replaced and the field stays null.
		if (deltHeurUtc != null) {
			this.deltHeurUtc = deltHeurUtc;
		}

		// A null flag falls back to N, the same value the field initializer gives.
		if (flagCorr == null) {
			this.flagCorr = FlagValEnum.N;
		} else {
			this.flagCorr = flagCorr;
		}

	}

	/**
	 * Runs the same steps as the previous constructor: key codes, placeholder order-operation when
	 * ofOper is null, zeroed totals and default flag.
	 */
	public EvtProd(Date dateCale, Equipe equi, Machine mach, String desiMach, OfOperation ofOper, EtatMachine etatMach,
			Tache tach, Float cadeTheo, Float nombEmprReel, Site site, Float tempsProd, Float tempsProdBrut,
			Float sumQuanTheo, Float sumQuanProd, Float sumQuanBonn, Float sumQuanRebu, Long sumNombEtat, Float deltHeurUtc,
			FlagValEnum flagCorr) {
		this.pk = new EvtProdPK();
		if (mach != null) {
			this.pk.setCodeMach(mach.getCodeMach());
		}
		if (ofOper != null) {
			this.pk.setCodeOf(ofOper.getPk().getCodeOf());
			this.pk.setCodeOper(ofOper.getPk().getCodeOper());
			
			if (ofOper.getOfListe() != null) {
				Article arti = ofOper.getOfListe().getArticle();
				if (arti != null) {
					this.pk.setCodeArti(arti.getCodeArti());	
				}
			}
		}	
		if (tach != null) {
			this.pk.setCodeTach(tach.getCodeTach());
		}

		this.dateCale = dateCale;
		this.equi = equi;
		this.mach = mach;
		if (ofOper == null) {
			this.ofOper = new OfOperation();
			OfOperationPK ofOperPK = new OfOperationPK();
			ofOperPK.setCodeOf("-");
			ofOperPK.setCodeOper("-");
			this.ofOper.setPk(ofOperPK);
			this.ofOper.setDesiOper("-");
			OfListe ofListe = new OfListe();
			ofListe.setCodeOf("-");
			ofListe.setCodeOfSite("-");
			ofListe.setDesiOf("-");
			Article arti = new Article();
			arti.setCodeArti("-");
			arti.setDesiArti("-");
			ofListe.setArticle(arti);
			this.ofOper.setOfListe(ofListe);
		} else {
			this.ofOper = ofOper;
		}
		this.etatMach = etatMach;
		this.tach = tach;
		this.cadeTheo = cadeTheo;
		this.nombEmprReel = nombEmprReel;
		this.site = site;
		if (tempsProd == null) {
			this.tempsProd = 0f;
		} else {
			this.tempsProd = tempsProd;
		}
		if (tempsProdBrut == null) {
			this.tempsProdBrut = 0f;
		} else {
			this.tempsProdBrut = tempsProdBrut;
		}
		if (sumQuanTheo == null) {
			this.sumQuanTheo = 0f;
		} else {
			this.sumQuanTheo = sumQuanTheo;
		}
		if (sumQuanProd == null) {
			this.sumQuanProd = 0f;
		} else {
			this.sumQuanProd = sumQuanProd;
		}
		if (sumQuanBonn == null) {
			this.sumQuanBonn = 0f;
		} else {
			this.sumQuanBonn = sumQuanBonn;
		}
		if (sumQuanRebu == null) {
			this.sumQuanRebu = 0f;
		} else {
			this.sumQuanRebu = sumQuanRebu;
		}
		if (sumNombEtat == null) {
			this.sumNombEtat = 0L;
		} else {
			this.sumNombEtat = sumNombEtat;
		}

		if (deltHeurUtc != null) {
			this.deltHeurUtc = deltHeurUtc;
		}

		if (flagCorr == null) {
			this.flagCorr = FlagValEnum.N;
		} else {
			this.flagCorr = flagCorr;
		}

	}

	/**
	 * The end date comes first and the start date second. pk stays null here, so every event built
	 * this way has hashCode 31 (31 * 1 + 0) and equals any other event whose pk is null. The
	 * totals also stay null, while flagCorr still gets N from its initializer.
	 */
	public EvtProd(Date dateEnd, Date dateStart, Float deltHeurUtc) {
		this.dateDebuProd = dateStart;
		this.dateFinProd = dateEnd;
		this.deltHeurUtc = deltHeurUtc;
	}

	// Getters et setters

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The key drives equals and hashCode, so replacing it through setPk changes how this event
	 * compares and hashes.
	 */
	public EvtProdPK getPk() {
		return pk;
	}

	public void setPk(EvtProdPK pk) {
		this.pk = pk;
	}

	private Machine mach;

	public Machine getMach() {
		return mach;
	}

	public void setMach(Machine mach) {
		this.mach = mach;
	}

	private Date dateCale;

	public Date getDateCale() {
		return dateCale;
	}

	public void setDateCale(Date dateCale) {
		this.dateCale = dateCale;
	}
	
	private Date dateDebuProd;
	
	public Date getDateDebuProd() {
		return dateDebuProd;
	}

	public void setDateDebuProd(Date dateDebuProd) {
		this.dateDebuProd = dateDebuProd;
	}

	private Date dateFinProd;

	public Date getDateFinProd() {
		return dateFinProd;
	}

	public void setDateFinProd(Date dateFinProd) {
		this.dateFinProd = dateFinProd;
	}

	private Equipe equi;

	public Equipe getEqui() {
		return equi;
	}

	public void setEqui(Equipe equi) {
		this.equi = equi;
	}

	private OfOperation ofOper;

	public OfOperation getOfOper() {
		return ofOper;
	}

	public void setOfOper(OfOperation ofOper) {
		this.ofOper = ofOper;
	}

	private EtatMachine etatMach;

	public EtatMachine getEtatMach() {
		return etatMach;
	}

	public void setEtatMach(EtatMachine etatMach) {
		this.etatMach = etatMach;
	}

	private Tache tach;

	public Tache getTach() {
		return tach;
	}

	public void setTach(Tache tach) {
		this.tach = tach;
	}

	private Float cadeTheo;

	public Float getCadeTheo() {
		return cadeTheo;
	}

	public void setCadeTheo(Float cadeTheo) {
		this.cadeTheo = cadeTheo;
	}

	private Float nombEmprTheo;

	public Float getNombEmprTheo() {
		return nombEmprTheo;
	}

	public void setNombEmprTheo(Float nombEmprTheo) {
		this.nombEmprTheo = nombEmprTheo;
	}

	private Float nombEmprReel;

	public Float getNombEmprReel() {
		return nombEmprReel;
	}

	public void setNombEmprReel(Float nombEmprReel) {
		this.nombEmprReel = nombEmprReel;
	}

	private Site site;

	public Site getSite() {
		return site;
	}

	public void setSite(Site site) {
		this.site = site;
	}

	private Float tempsProd;

	public Float getTempsProd() {
		return tempsProd;
	}

	public void setTempsProd(Float tempsProd) {
		this.tempsProd = tempsProd;
	}

	private Float tempsProdBrut;

	public Float getTempsProdBrut() {
		return tempsProdBrut;
	}

	public void setTempsProdBrut(Float tempsProdBrut) {
		this.tempsProdBrut = tempsProdBrut;
	}

	private Float sumQuanTheo;

	public Float getSumQuanTheo() {
		return sumQuanTheo;
	}

	public void setSumQuanTheo(Float sumQuanTheo) {
		this.sumQuanTheo = sumQuanTheo;
	}

	private Float sumQuanProd;

	public Float getSumQuanProd() {
		return sumQuanProd;
	}

	public void setSumQuanProd(Float sumQuanProd) {
		this.sumQuanProd = sumQuanProd;
	}

	private Float sumQuanBonn;

	public Float getSumQuanBonn() {
		return sumQuanBonn;
	}

	public void setSumQuanBonn(Float sumQuanBonn) {
		this.sumQuanBonn = sumQuanBonn;
	}

	private Float sumQuanRebu;

	public Float getSumQuanRebu() {
		return sumQuanRebu;
	}

	public void setSumQuanRebu(Float sumQuanRebu) {
		this.sumQuanRebu = sumQuanRebu;
	}

	private Long sumNombEtat;

	public Long getSumNombEtat() {
		return sumNombEtat;
	}

	public void setSumNombEtat(Long sumNombEtat) {
		this.sumNombEtat = sumNombEtat;
	}

	private Float deltHeurUtc;

	public Float getDeltHeurUtc() {
		return deltHeurUtc;
	}

	public void setDeltHeurUtc(Float deltHeurUtc) {
		this.deltHeurUtc = deltHeurUtc;
	}

	/**
	 * The initializer runs for every constructor, so even the no-argument and three-argument
	 * constructors start with N.
	 */
	private FlagValEnum flagCorr = FlagValEnum.N;

	public FlagValEnum getFlagCorr() {
		return flagCorr;
	}

	public void setFlagCorr(FlagValEnum flagCorr) {
		this.flagCorr = flagCorr;
	}

	/**
	 * Returns the remove image for a null flag or a flag whose getValue() is false; only a
	 * non-null flag whose getValue() is true gives the valid image.
	 */
	public String getImage() {
		String nomImg = "button_remove.png";
		if ((flagCorr != null) && flagCorr.getValue()) {
			nomImg = "button_valid.png";
		}

		return nomImg;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only pk feeds the hash, matching equals; with a null pk the result is 31 * 1 + 0 = 31.
		result = prime * result + ((pk == null) ? 0 : pk.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EvtProd other = (EvtProd) obj;
		// A null key matches only another null key; otherwise the comparison is delegated to
		// EvtProdPK.equals.
		if (pk == null) {
			if (other.pk != null)
				return false;
		} else if (!pk.equals(other.pk))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// id, dateDebuProd, dateFinProd and deltHeurUtc are left out of this text.
		return "EvtProd [pk=" + pk + ", mach=" + mach + ", dateCale=" + dateCale + ", equi=" + equi + ", ofOper="
				+ ofOper + ", etatMach=" + etatMach + ", tach=" + tach + ", cadeTheo=" + cadeTheo + ", nombEmprTheo="
				+ nombEmprTheo + ", nombEmprReel=" + nombEmprReel + ", site=" + site + ", tempsProd=" + tempsProd
				+ ", tempsProdBrut=" + tempsProdBrut + ", sumQuanTheo=" + sumQuanTheo + ", sumQuanProd=" + sumQuanProd
				+ ", sumQuanBonn=" + sumQuanBonn + ", sumQuanRebu=" + sumQuanRebu + ", sumNombEtat=" + sumNombEtat
				+ ", flagCorr=" + flagCorr + "]";
	}

}
