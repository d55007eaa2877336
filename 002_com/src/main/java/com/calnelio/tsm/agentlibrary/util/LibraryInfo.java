package com.calnelio.tsm.agentlibrary.util;

/**
 * The version is a literal string returned as is.
 */
public class LibraryInfo {

    /**
     * Return the version of library
     *
     * @return String
     */
    public static String getVersion() {
        return "0.0.3-RELEASE";
    }
}
