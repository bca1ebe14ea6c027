package fr.belvevik.optima.core.cjj.model;

import java.io.Serializable;
import java.util.Date;

/**
 * La classe de l'entite des evenements personnels.
 */
public class EvtPers implements Serializable {

	/**
	 * EvtPers is serializable; changing this value makes objects serialized before the change
	 * unreadable.
	 */
	private static final long serialVersionUID = -6497530690451107285L;

	/**
	 * Id
	 */
    private Integer id;

    /**
     * PK
     */
    private EvtPersPk pk;
	
	/**
	 * Date de fin de l'évènement personnels
	 */	
    private Date dateFinPers;
	
	/**
	 * Date de calcul de l'évènement de personnels
	 */	
	private Date dateCale;
	
	/**
	 * Personnel pour lequel l'évènement de personnels est déclaré
	 */	
	private Personnel pers;

	/**
	 * Statut du personnel : Présent ou Absent
	 */	
	private EtatPersonnel etatPers;

	/**
	 * Opération de l'OF associée à l'évènement de personnels
	 */	
	private OfOperation ofOper;
	
	/**
	 * Machine associée à l'évènement de personnels
	 */	
	private Machine mach;
	
	/**
	 * L'équipe de travail à laquelle le personnel sur l'événement est associé
	 */
	private Equipe equi;
	
	/**
	 * Code numérique d'un atelier, le plus récent en cours d'utilisation par l'activité à laquelle le personnels est déclaré sur l'évènement personnels.
	 */
	private String maxCodeAtel;

	/**
	 * Code numérique d'une section de géogroupe, le plus récent en cours d'utilisation par l'activité à laquelle le personnel est déclaré sur l'évènement personnels.
	 */
	private String maxCodeSectGeog;
	
	/**
	 * Le temps passé par un agent sur une activité
	 */	
	private Float tempsPers;
	
	/**
	 * La somme des quantités bonnes sur l'évènement personnels
	 */
	private Float sumQuanBonn;
	
	/**
	 * La somme des quantités rebuts sur l'évènement personnels
	 */
	private Float sumQuanRebu;
	
	/**
	 * Le site auquel le personnel est associé
	 */
	private Site site;
	

	/**
	 * La différence en heure entre l'heure de la déclaration et l'heure UTC de référence.
	 */
	private Float deltHeurUtc;	
	
	/**
	 * Flag de correction de l'évènement
	 */
	private FlagValEnum flagCorr = FlagValEnum.N;
	
	/**
	 * Constructeur
	 */
	public EvtPers()
    {}
	
	/**
	 * @param id
	 * @param pk
	 * @param dateCale
	 * @param pers
	 * @param etatPers
	 * @param ofOper
	 * @param mach
	 * @param equi
	 * @param maxCodeAtel
	 * @param maxCodeSectGeog
	 * @param tempsPers
	 * @param sumQuanBonn
	 * @param sumQuanRebu
	 * @param site
	 * @param flagCorr
	 */
	public EvtPers(Integer id, EvtPersPk pk, Date dateCale, Personnel pers,
			EtatPersonnel etatPers, OfOperation ofOper,
			Machine mach, Equipe equi, String maxCodeAtel, String maxCodeSectGeog,
			Float tempsPers, Float sumQuanBonn, Float sumQuanRebu, Site site,
			FlagValEnum flagCorr) {
		super();
		this.id = id;
		// The key is always rebuilt here and the pk argument is never read; only machine, OF and
		// operation codes are copied, so codeArti, codeTach, codeTerm and both start dates keep
		// their defaults.
		this.pk = new EvtPersPk();
		if(mach!=null) {
			// The key setter turns a null or empty machine code into "-", so a machine without a
			// code still yields a valid key part.
			this.pk.setCodeMach(mach.getCodeMach());
		}
		if(ofOper!=null) {
			// Both codes come from the operation's own key, so ofOper.getPk() must be non-null
			// when an operation is given.
			this.pk.setCodeOf(ofOper.getPk().getCodeOf());
			this.pk.setCodeOper(ofOper.getPk().getCodeOper());
		}
		this.dateCale = dateCale;
		
		if(pers!=null) {
			this.pers = pers;
		}

		if(etatPers!=null) {
			this.etatPers = etatPers;
		}
		
		// Sans opération, une opération par défaut "-" est créée
		if (ofOper == null) {
			this.ofOper = new OfOperation();
			OfOperationPK ofOperPK = new OfOperationPK();
			ofOperPK.setCodeOf("-");
			ofOperPK.setCodeOper("-");
			this.ofOper.setPk(ofOperPK);
			this.ofOper.setDesiOper("-");
			// The OF list and article are filled too, so callers that walk ofOper to the OF or
			// article get "-" instead of a null.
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
		
		if(mach!=null) {
			this.mach = mach;
		}
		
		this.equi = equi;
		this.maxCodeAtel = maxCodeAtel;
		this.maxCodeSectGeog = maxCodeSectGeog;
		// Null time and quantities become 0, so sums over events need no null check; the setters
		// below do not apply this rule.
		if(tempsPers==null) {
			this.tempsPers = (float) 0;
		} else {
			this.tempsPers = tempsPers;
		}

		if(sumQuanBonn==null) {
			this.sumQuanBonn = (float) 0;
		} else {
			this.sumQuanBonn = sumQuanBonn;
		}
		
		if(sumQuanRebu==null) {
			this.sumQuanRebu = (float) 0;
		} else {
			this.sumQuanRebu = sumQuanRebu;
		}

		
		this.site = site;
		
		// A null flag falls back to N, the same value the field starts with.
		if(flagCorr==null) {
			this.flagCorr = FlagValEnum.N;
		}else {
			this.flagCorr = flagCorr;
		}
		
	}
		
	
	/**
	 * @param dateCale
	 * @param ofOperation
	 * @param equi
	 * @param maxCodeAtel
	 * @param maxCodeGeog
	 * @param tempsPers
	 * @param pers
	 * @param etatPers
	 * @param sumQuanBonn
	 * @param sumQuanRebu
	 * @param site
	 * @param flagCorr
	 */
	public EvtPers(Date dateCale, 
			OfOperation ofOperation, Equipe equi, 
			String maxCodeAtel, String maxCodeGeog, Float tempsPers, 
			Personnel pers, EtatPersonnel etatPers,
			Float sumQuanBonn, Float sumQuanRebu, Site site, 
			FlagValEnum flagCorr) {
		// Unlike the constructor above, this one never creates a key or sets a machine, so getPk()
		// and getMach() return null on such an object.
		super();
		this.dateCale = dateCale;
		this.pers = pers;
		this.etatPers = etatPers;
		this.equi = equi;
		this.site = site;
		this.maxCodeAtel = maxCodeAtel;
		this.maxCodeSectGeog = maxCodeGeog;
		if(ofOperation==null) {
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
			this.ofOper = ofOperation;
		}
		
		if(tempsPers==null) {
			this.tempsPers = (float) 0;
		} else {
			this.tempsPers = tempsPers;
		}

		if(sumQuanBonn==null) {
			this.sumQuanBonn = (float) 0;
		} else {
			this.sumQuanBonn = sumQuanBonn;
		}
		
		if(sumQuanRebu==null) {
			this.sumQuanRebu = (float) 0;
		} else {
			this.sumQuanRebu = sumQuanRebu;
		}
	
		if(flagCorr==null) {
			this.flagCorr = FlagValEnum.N;
		}else {
			this.flagCorr = flagCorr;
		}
		
	}
	
	/**
	 * @param dateEnd
	 * @param dateStart
	 * @param deltHeurUtc
	 */
	public EvtPers(Date dateEnd, Date dateStart, 
			Float deltHeurUtc) {
		
		// pk is always null at this point in a constructor; the check only ensures a key exists
		// before the start date is stored in it.
		if(this.pk==null) {
			this.pk = new EvtPersPk();
		}
		// The start date lives in the key, where it takes part in equals and hashCode; the end
		// date is a plain field.
		this.pk.setDateDebuPers(dateStart);
		this.dateFinPers = dateEnd;
		
		this.deltHeurUtc = deltHeurUtc;
		
	}

	/**
	 * getId()
	 * @return
	 */
	public Integer getId() {
		return id;
	}


	/**
	 * setId()
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	
	/**
	 * getPk()
	 * @return
	 */
	public EvtPersPk getPk() {
		return pk;
	}


	/**
	 * setPk()
	 */
	public void setPk(EvtPersPk pk) {
		this.pk = pk;
	}


	/**
	 * getDateFinPers()
	 * @return
	 */
	public Date getDateFinPers() {
		return dateFinPers;
	}


	/**
	 * setDateFinPers()
	 * @param dateFinPers
	 */
	public void setDateFinPers(Date dateFinPers) {
		this.dateFinPers = dateFinPers;
	}


	/**
	 * getDateCale()
	 * @return
	 */
	public Date getDateCale() {
		return dateCale;
	}


	/**
	 * setDateCale
	 * @param dateCale
	 */
	public void setDateCale(Date dateCale) {
		this.dateCale = dateCale;
	}


	/**
	 * getPers()
	 * @return
	 */
	public Personnel getPers() {
		return pers;
	}


	/**
	 * setPers()
	 * @param pers
	 */
	public void setPers(Personnel pers) {
		this.pers = pers;
	}


	/**
	 * getEtatPers()
	 * @return
	 */
	public EtatPersonnel getEtatPers() {
		return etatPers;
	}


	/**
	 * setEtatPers
	 * @param etatPers
	 */
	public void setEtatPers(EtatPersonnel etatPers) {
		this.etatPers = etatPers;
	}
	
	
	/**
	 * getMach()
	 * @return
	 */
	public Machine getMach() {
		return mach;
	}


	/**
	 * setMach()
	 * @param mach
	 */
	public void setMach(Machine mach) {
		this.mach = mach;
	}


	/**
	 * getOfOper()
	 * @return
	 */
	public OfOperation getOfOper() {
		return ofOper;
	}


	/**
	 * setOfOper()
	 * @param ofOper
	 */
	public void setOfOper(OfOperation ofOper) {
		this.ofOper = ofOper;
	}


	/**
	 * getEqui()
	 * @return
	 */
	public Equipe getEqui() {
		return equi;
	}


	/**
	 * setEqui()
	 * @param equi
	 */
	public void setEqui(Equipe equi) {
		this.equi = equi;
	}


	/**
	 * getSite()
	 * @return
	 */
	public Site getSite() {
		return site;
	}


	/**
	 * setSite()
	 * @param site
	 */
	public void setSite(Site site) {
		this.site = site;
	}


	/**
	 * getTempsPers()
	 * @return
	 */
	public Float getTempsPers() {
		return tempsPers;
	}


	/**
	 * setTempsPers()
	 * @param tempsPers
	 */
	public void setTempsPers(Float tempsPers) {
		this.tempsPers = tempsPers;
	}


	/**
	 * getSumQuanBonn()
	 * @return
	 */
	public Float getSumQuanBonn() {
		return sumQuanBonn;
	}


	/**
	 * setSumQuanBonn()
	 * @param sumQuanBonn
	 */
	public void setSumQuanBonn(Float sumQuanBonn) {
		this.sumQuanBonn = sumQuanBonn;
	}


	/**
	 * getSumQuanRebu()
	 * @return
	 */
	public Float getSumQuanRebu() {
		return sumQuanRebu;
	}


	/**
	 * setSumQuanRebu()
	 * @param sumQuanRebu
	 */
	public void setSumQuanRebu(Float sumQuanRebu) {
		this.sumQuanRebu = sumQuanRebu;
	}


	/**
	 * getDeltHeurUtc()
	 * @return
	 */
	public Float getDeltHeurUtc() {
		return deltHeurUtc;
	}


	/**
	 * setDeltHeurUtc()
	 * @param deltHeurUtc
	 */
	public void setDeltHeurUtc(Float deltHeurUtc) {
		this.deltHeurUtc = deltHeurUtc;
	}


	/**
	 * getFlagCorr()
	 * @return
	 */
	public FlagValEnum getFlagCorr() {
		return flagCorr;
	}


	/**
	 * setFlagCorr()
	 * @param flagCorr
	 */
	public void setFlagCorr(FlagValEnum flagCorr) {
		this.flagCorr = flagCorr;
	}


	/**
	 * getMaxCodeAtel()
	 * @return
	 */
	public String getMaxCodeAtel() {
		return maxCodeAtel;
	}


	/**
	 * setMaxCodeAtel()
	 * @param maxCodeAtel
	 */
	public void setMaxCodeAtel(String maxCodeAtel) {
		this.maxCodeAtel = maxCodeAtel;
	}


	/**
	 * getMaxCodeSectGeog()
	 * @return
	 */
	public String getMaxCodeSectGeog() {
		return maxCodeSectGeog;
	}


	/**
	 * setMaxCodeSectGeog()
	 * @param maxCodeSectGeog
	 */
	public void setMaxCodeSectGeog(String maxCodeSectGeog) {
		this.maxCodeSectGeog = maxCodeSectGeog;
	}
}
