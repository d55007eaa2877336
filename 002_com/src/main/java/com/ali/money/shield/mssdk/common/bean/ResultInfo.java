/*
 * Result flags for one check, plus short string key constants such as result, safe and ver.
 */
package com.ali.money.shield.mssdk.common.bean;

public class ResultInfo {
    public static final String RESULT = "result";
    public static final String EXTENSION = "ext";
    public static final String MESSAGE = "message";
    public static final String SAFE = "safe";
    public static final String APPS = "apps";
    public static final String CTU = "ctu";
    public static final String MS_INSTALLED = "ms";
    public static final String CLIENT_TYPE = "ctype";
    public static final String MS_VERSION = "ver";
    public static final String URL_PARAM_KEY = "param";

    /**
     * All fields start at false or 0, so an unset instance reports not safe with result 0.
     */
    public boolean isCTU;
    public boolean isMSInstalled;
    public boolean isSafe;
    public int result;
    public int msVersion;
}
