// Small working replacement for the maker's library com.sollario.utilities (not served): its debug flag.
package com.sollario.utilities;

/**
 * Settings shared by the maker's libraries.
 */
public class Consts {

    /**
     * Turns on the libraries' debug logging; off unless an app sets it.
     */
    public static boolean isDebug;
}
