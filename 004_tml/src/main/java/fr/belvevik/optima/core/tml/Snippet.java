/*
 * Runs a small end-to-end example against the TML Spring context. It saves a scenario, a terminal,
 * one menu linking the two and one terminal input, then reads them back by terminal code and
 * prints them. It then saves one translation and looks it up by its key. Every bean comes from the
 * context, so the context stays open until the end; the where helper builds the one-criterion
 * filters for the two list queries.
 */
package fr.belvevik.optima.core.tml;

import fr.belvevik.optima.core.common.util.Criterion;
import fr.belvevik.optima.core.common.util.Criterion.FieldTypeEnum;
import fr.belvevik.optima.core.tml.dao.ScenarioDao;
import fr.belvevik.optima.core.tml.model.Scenario;
import fr.belvevik.optima.core.tml.model.Terminal;
import fr.belvevik.optima.core.tml.model.TerminalEntree;
import fr.belvevik.optima.core.tml.model.TerminalEntreePK;
import fr.belvevik.optima.core.tml.model.TerminalMenu;
import fr.belvevik.optima.core.tml.model.TerminalMenuPK;
import fr.belvevik.optima.core.tml.model.Traduction;
import fr.belvevik.optima.core.tml.model.TraductionPK;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalEntreeServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalMenuServices;
import fr.belvevik.optima.core.tml.services.terminalmanagement.TerminalServices;
import fr.belvevik.optima.core.tml.services.traductionmanagement.TraductionServices;
import fr.belvevik.optima.core.tml.util.CommonConst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Code snippets.
 *
 */
public class Snippet {
        
    
    /**
     * Loads the TML context, saves a terminal with a menu and an input and reads them back by
     * terminal, then saves a translation and finds it by its key.
     */
    public static void main( String[] args ) throws Exception {
        // The context is built from the file named in CommonConst and is the only source of the
        // DAO and service beans used below.
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext( CommonConst.SPRING_CONTEXT_FILE );
        try {
            // The scenario and the terminal are saved before the menu and the input, whose keys
            // hold references to them.
            Scenario scenario = new Scenario( "BADGE" );
            scenario.setDesiScen( "Badge reading" );
            context.getBean( ScenarioDao.class ).create( scenario );
            Terminal terminal = new Terminal( 1 );
            terminal.setDesiTerm( "Press line 1" );
            TerminalServices terminalServices = context.getBean( TerminalServices.class );
            terminalServices.saveTerminal( terminal );
            ArrayList< TerminalMenu > menus = new ArrayList< TerminalMenu >();
            // The menu key pairs the terminal with the scenario; the two integers are printed
            // below as the menu number and the function number.
            menus.add( new TerminalMenu( new TerminalMenuPK( terminal, scenario ), 1, 1 ) );
            TerminalMenuServices menuServices = context.getBean( TerminalMenuServices.class );
            menuServices.saveTerminalMenu( menus );
            ArrayList< TerminalEntree > inputs = new ArrayList< TerminalEntree >();
            inputs.add( new TerminalEntree( new TerminalEntreePK( terminal, 1 ) ) );
            TerminalEntreeServices inputServices = context.getBean( TerminalEntreeServices.class );
            inputServices.saveTerminalEntree( inputs );

            // Code 1 is the code given to the terminal above, so these reads find the rows just
            // saved.
            Terminal found = terminalServices.getTerminal( 1 );
            System.out.println( "terminal " + found.getCodeTerm() + ": " + found.getDesiTerm() );
            for ( TerminalMenu menu : menuServices.findAllTerminalMenuByCodeTerm( 1 ) ) {
                System.out.println( "  menu " + menu.getNumeMenu() + ", function " + menu.getNumeFonc() + ": scenario "
                        + menu.getPk().getScen().getCodeScen() + " (" + menu.getPk().getScen().getDesiScen() + ")" );
            }
            // The inputs are filtered on the key path pk.term with the terminal just read back,
            // and getResult unwraps the matching rows.
            for ( TerminalEntree input : inputServices.findAllTerminalEntree( null, where( "pk.term", found ), null, null ).getResult() ) {
                System.out.println( "  input " + input.getPk().getNumeEntr() + " of terminal " + input.getPk().getTerm().getCodeTerm() );
            }

            ArrayList< Traduction > traductions = new ArrayList< Traduction >();
            // The key is the pair of translation key and locale, here "menu.badge" and "fr"; the
            // lookup below matches on the pk.cle part.
            traductions.add( new Traduction( new TraductionPK( "menu.badge", "fr" ), null, "Lecture badge", "menu" ) );
            TraductionServices traductionServices = context.getBean( TraductionServices.class );
            traductionServices.saveTraduction( traductions );
            for ( Traduction traduction : traductionServices.getTraduction( null, where( "pk.cle", "menu.badge" ), null, null ).getResult() ) {
                System.out.println( "translation " + traduction.getPk().getCle() + " [" + traduction.getPk().getLoca() + "]: "
                        + traduction.getCleValue() );
            }
        } finally {
            // Closing in finally releases the context even when a save or a read throws.
            context.close();
        }
    }

    /**
     * @return the criteria "path = value", through the composite key pk
     */
    private static List< Criterion > where( String path, Object value ) {
        // For example, where("pk.cle", "menu.badge") gives a one-element list: a criterion on path
        // pk.cle whose value list holds only "menu.badge", typed as a composite-key field.
        return Collections.singletonList( new Criterion( path, Collections.singletonList( value ), null, FieldTypeEnum.COMPOSITE_KEY, null ) );
    }
}
