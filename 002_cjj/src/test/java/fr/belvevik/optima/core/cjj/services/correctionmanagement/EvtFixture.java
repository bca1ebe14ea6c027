package fr.belvevik.optima.core.cjj.services.correctionmanagement;

import static fr.belvevik.optima.core.cjj.CjjTestContext.bean;
import static fr.belvevik.optima.core.cjj.CjjTestContext.code;

import fr.belvevik.optima.core.cjj.dao.EvtPersonnelHistoDao;
import fr.belvevik.optima.core.cjj.dao.EvtProductionHistoDao;
import fr.belvevik.optima.core.cjj.model.Article;
import fr.belvevik.optima.core.cjj.model.Atelier;
import fr.belvevik.optima.core.cjj.model.Constantes;
import fr.belvevik.optima.core.cjj.model.ConstantesPK;
import fr.belvevik.optima.core.cjj.model.Equipe;
import fr.belvevik.optima.core.cjj.model.EtatMachine;
import fr.belvevik.optima.core.cjj.model.EtatPersonnel;
import fr.belvevik.optima.core.cjj.model.EventCorrPers;
import fr.belvevik.optima.core.cjj.model.EventCriteriaRestore;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHistoPK;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;
import fr.belvevik.optima.core.cjj.model.EvtProductionHistoPK;
import fr.belvevik.optima.core.cjj.model.FlagValEnum;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverture;
import fr.belvevik.optima.core.cjj.model.HoraireMachOuverturePK;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverture;
import fr.belvevik.optima.core.cjj.model.HorairePersOuverturePK;
import fr.belvevik.optima.core.cjj.model.Machine;
import fr.belvevik.optima.core.cjj.model.OfListe;
import fr.belvevik.optima.core.cjj.model.OfOperation;
import fr.belvevik.optima.core.cjj.model.OfOperationPK;
import fr.belvevik.optima.core.cjj.model.Outil;
import fr.belvevik.optima.core.cjj.model.Personnel;
import fr.belvevik.optima.core.cjj.model.SectionAna;
import fr.belvevik.optima.core.cjj.model.SectionGeo;
import fr.belvevik.optima.core.cjj.model.Site;
import fr.belvevik.optima.core.cjj.model.Terminal;
import fr.belvevik.optima.core.cjj.model.TimeZone;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.util.GestionId;
import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Rows of one test: a site (Paris time), its terminal, machine, operator, two machine states, two personnel states,
 * two teams and one order, and the events, opening hours and date-change hour the test asks for. Dates are taken in
 * the JVM calendar, January 2024.
 */
final class EvtFixture {

	static final User USER = new User("tester");

	/**
	 * Terminal codes come from this counter, which is shared by every fixture in the JVM: the
	 * first fixture gets 101, the next 102. It is atomic, so fixtures built at the same time never
	 * get the same code.
	 */
	private static final AtomicInteger TERM = new AtomicInteger(100);

	final Site site;
	final Terminal term;
	final Machine mach;
	final Personnel pers;
	final String etat1 = code("EM");
	final String etat2 = code("EM");
	final String etatPers1 = code("EP");
	final String etatPers2 = code("EP");
	final Equipe equi1;
	final Equipe equi2;
	final String of = code("OF");
	final String oper = "10";
	final String arti = code("ART");

	EvtFixture() {
		// The "-" rows must exist before the rows below and the events that point to them are
		// stored.
		placeholders();
		TimeZone tz = new TimeZone(code("TZ"), "Paris", "UTC+1", "Europe/Paris");
		create(tz);
		site = create(new Site(code("S"), "Usine", tz, FlagValEnum.O, 1));
		create(new Equipe(GestionId.createCodeId("-", site.getCodeSite())));
		equi1 = create(new Equipe(code("EQ")));
		equi2 = create(new Equipe(code("EQ")));
		term = create(new Terminal(TERM.incrementAndGet(), "Poste", FlagValEnum.N, site));
		mach = new Machine(code("M"));
		mach.setDesiMach("Presse");
		mach.setSite(site);
		mach.setTerm(term);
		create(mach);
		pers = new Personnel(code("P"));
		pers.setNom("Martin");
		pers.setSite(site);
		create(pers);
		for (String etat : new String[] { etat1, etat2 }) {
			create(new EtatMachine(etat));
		}
		for (String etat : new String[] { etatPers1, etatPers2 }) {
			create(new EtatPersonnel(etat));
		}
		create(new Article(arti));
		OfListe ofListe = new OfListe(of);
		// Only the code is set on this article; the row itself was stored just above.
		ofListe.setArticle(new Article(arti));
		create(ofListe);
		create(new OfOperation(new OfOperationPK(of, oper)));
	}

	/** The rows coded "-" the events point to when they have no team, tool, operator, state or section. */
	private static synchronized void placeholders() {
		for (Object row : new Object[] { new Outil("-"), new Equipe("-"), new Personnel("-"), new EtatPersonnel("-"),
				new SectionAna("-"), new SectionGeo("-"), new Atelier("-") }) {
			Session session = bean("sessionFactory", SessionFactory.class).openSession();
			try {
				// Only missing rows are created, so later fixtures reuse the ones already stored.
				if (session.get(row.getClass(), "-") == null) {
					create(row);
				}
			} finally {
				session.close();
			}
		}
	}

	/** @return the day of January 2024 at this hour and minute */
	static Date d(int day, int hour, int minute) {
		// The month is January (Calendar months start at 0) and the time is in the JVM default
		// zone; d(2, 5, 30) is 2 January 2024 at 05:30.
		return new GregorianCalendar(2024, Calendar.JANUARY, day, hour, minute).getTime();
	}

	/** A production event of the machine on its terminal, with the order or with "-" for order, operation and article. */
	EvtProductionHisto prod(Date begin, Date end, String etat, boolean withOrder) {
		// Without the order, the order, the operation and the article are all "-" together.
		EvtProductionHistoPK pk = new EvtProductionHistoPK(term.getCodeTerm(), mach.getCodeMach(), withOrder ? of : "-",
				withOrder ? oper : "-", withOrder ? arti : "-", "PROD", begin);
		EvtProductionHisto evt = new EvtProductionHisto(pk);
		evt.setDateFinProd(end);
		evt.setEtatMach(new EtatMachine(etat));
		evt.setSite(site);
		evt.setEqui(equi1);
		// The calendar day is the start date at midnight, taken without the date-change hour.
		evt.setDateCale(day(begin));
		// 3600 s is one hour, the Paris offset from UTC in January.
		evt.setDeltHeurUtc(3600);
		evt.setDeltHeurUtcDebuProd(3600);
		evt.setDeltHeurUtcFinProd(3600);
		// 10 good parts out of 10 produced, coefficient 1.
		evt.setQuanBonn(10f);
		evt.setQuanProd(10f);
		evt.setCoef(1f);
		return evt;
	}

	/** A personnel event of the operator on the machine, with or without the order. */
	EvtPersonnelHisto pers(Date begin, Date end, String etat, boolean withOrder) {
		EvtPersonnelHistoPK pk = new EvtPersonnelHistoPK();
		pk.setMatr(pers.getMatr());
		pk.setCodeTerm(term.getCodeTerm());
		pk.setCodeMach(mach.getCodeMach());
		pk.setCodeOf(withOrder ? of : "-");
		pk.setCodeOper(withOrder ? oper : "-");
		pk.setCodeArti(withOrder ? arti : "-");
		pk.setCodeTach("PROD");
		// The personnel event starts together with the production event that has the same start.
		pk.setDateDebuPers(begin);
		pk.setDateDebuProd(begin);
		EvtPersonnelHisto evt = new EvtPersonnelHisto(pk);
		evt.setDateFinPers(end);
		evt.setEtatPers(new EtatPersonnel(etat));
		evt.setSite(site);
		evt.setEqui(equi1);
		// The calendar day and the operation's calendar day are both the start date at midnight.
		evt.setDateCale(day(begin));
		evt.setDateCaleOper(day(begin));
		evt.setDeltHeurUtc(3600);
		evt.setDeltHeurUtcDebuPers(3600);
		evt.setDeltHeurUtcDebuProd(3600);
		evt.setDeltHeurUtcFinPers(3600);
		evt.setQuanBonn(4f);
		evt.setCoef(1f);
		return evt;
	}

	/** A team change of the machine: from dateChanEqui on, the team works for the calendar day dateCale. */
	void horaireMach(Date dateCale, Date dateChanEqui, Equipe equi) {
		HoraireMachOuverture horaire = new HoraireMachOuverture();
		horaire.setPk(new HoraireMachOuverturePK(mach.getCodeMach(), dateCale, dateChanEqui));
		horaire.setEqui(equi);
		horaire.setSite(site);
		horaire.setDeltHeurUtc(3600);
		create(horaire);
	}

	/** A shift of the operator, from arrival to departure, counted on the calendar day dateCale. */
	void horairePers(Date dateCale, Date arrivee, Date depart, Equipe equi) {
		HorairePersOuverture horaire = new HorairePersOuverture();
		horaire.setPk(new HorairePersOuverturePK(pers.getMatr(), dateCale, arrivee));
		horaire.setDateDepaTheo(depart);
		horaire.setEqui(equi);
		horaire.setSite(site);
		horaire.setDeltHeurUtc(3600);
		create(horaire);
	}

	/** The site's date-change hour (HH:mm:ss, local time). */
	void heureChangementDate(String heure) {
		create(new Constantes(new ConstantesPK("HeureChangementDate", site.getCodeSite()), site, "Heure", heure));
	}

	/**
	 * Drops the time of day in the JVM calendar: 2 January at 04:59 gives 2 January at 00:00, even
	 * when that is before the site's date-change hour.
	 */
	static Date day(Date date) {
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		return new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).getTime();
	}

	/** Stores a row through its own session (some referentials, such as the terminal, have no DAO). */
	static <T> T create(T entity) {
		// Each row is saved in its own session and committed at once, so the services under test
		// can read it through their own sessions.
		Session session = bean("sessionFactory", SessionFactory.class).openSession();
		try {
			Transaction tx = session.beginTransaction();
			session.save(entity);
			tx.commit();
		} finally {
			session.close();
		}
		return entity;
	}

	/** @return the machine's production events, by start */
	List<EvtProductionHisto> prods() throws Exception {
		// The window runs from 1 January at 00:00 to 31 January at 00:00.
		return bean("evtProductionHistoDao", EvtProductionHistoDao.class)
				.getEvtProdGantt(d(1, 0, 0), d(31, 0, 0), mach.getCodeMach(), site.getCodeSite());
	}

	/** @return the operator's personnel events, by start */
	List<EvtPersonnelHisto> perss() throws Exception {
		return bean("evtPersonnelHistoDao", EvtPersonnelHistoDao.class)
				.getEvtPersGantt(d(1, 0, 0), d(31, 0, 0), null, site.getCodeSite(), pers.getMatr());
	}

	/** @return one criterion on a field of the composite key, e.g. pk.codeMach */
	static List<Criterion> key(String fieldPath, Object value) {
		List<Criterion> criteria = new ArrayList<Criterion>();
		// The single value is wrapped in a modifiable list, the form the criterion takes its
		// values in.
		criteria.add(new Criterion(fieldPath, new ArrayList<Object>(Arrays.asList(value)), null, FieldTypeEnum.COMPOSITE_KEY, null));
		return criteria;
	}

	/** @return the period of the operator on the machine, as the save services take it */
	EventCorrPers period(Date begin, Date end) {
		EventCorrPers period = new EventCorrPers();
		period.setMatr(pers.getMatr());
		period.setCodeMach(mach.getCodeMach());
		period.setCodeSite(site.getCodeSite());
		period.setDateBegin(begin);
		period.setDateEnd(end);
		return period;
	}

	/** @return the restore criteria of the machine and operator over this period */
	EventCriteriaRestore restore(Date begin, Date end, String type) {
		EventCriteriaRestore restore = new EventCriteriaRestore();
		restore.setCodeMach(mach.getCodeMach());
		restore.setMatr(pers.getMatr());
		restore.setCodeSite(site.getCodeSite());
		restore.setDateBegin(begin);
		restore.setDateEnd(end);
		restore.setType(type);
		return restore;
	}
}
