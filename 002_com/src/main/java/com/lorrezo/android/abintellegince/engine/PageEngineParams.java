/*
 * Holds two public string key constants: one for a start-for-result flag and one for its request
 * code.
 */
package com.lorrezo.android.abintellegince.engine;

public class PageEngineParams {

    public static final String START_FOR_RESULT = "startPageForResult";
    public static final String START_FOR_RESULT_REQUEST_CODE = "startPageForResultRequestCode";
}
