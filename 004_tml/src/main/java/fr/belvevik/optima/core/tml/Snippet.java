package fr.belvevik.optima.core.tml;

/**
 * Code snippets.
 *
 */
public class Snippet {
        
    
    /**
     * Entry point with an empty body; running it does nothing.
     */
    public static void main( String[] args ) {
    }
}
