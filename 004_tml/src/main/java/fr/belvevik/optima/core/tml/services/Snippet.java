/*
 * Holds an entry point whose main method returns at once without doing anything.
 */
package fr.belvevik.optima.core.tml.services;

public class Snippet {

    public static void main(String[] args) {

    }

}
