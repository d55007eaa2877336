package com.alipay.android.app.helper;

/**
 * The cashier's settings: the format of a trade's result string, with its code and memo
 * (resultStatus={code};memo={memo};result={result}, as PayEntrance answers it).
 */
public class MspConfig {
    private static final String RESULT_FORMAT = "resultStatus={%s};memo={%s};result={}";

    private static MspConfig instance;

    public static synchronized MspConfig getInstance() {
        if (instance == null) {
            instance = new MspConfig();
        }
        return instance;
    }

    public String getResultFormat() {
        return RESULT_FORMAT;
    }
}
