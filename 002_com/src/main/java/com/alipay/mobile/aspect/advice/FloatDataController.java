/*
 * One shared instance holds the parsed float-button whitelist config and the activity list last
 * picked from it. FloatSchemeAdvice reads and writes both fields directly.
 */
package com.alipay.mobile.aspect.advice;

import java.util.List;
import java.util.Map;

public class FloatDataController {
    private static FloatDataController instance;
    Map config;
    String tag = "FloatDataController";
    List pageActivities;

    private FloatDataController() {
    }

    public static FloatDataController getInstance() {
        if (instance == null) {
            synchronized (FloatDataController.class) {
                if (instance == null) {
                    instance = new FloatDataController();
                }
            }
        }
        return instance;
    }
}
