/*
 * Runs a DaoExcutor against the shared AppDbHelper, logs any exception under the AppDAO tag, and
 * returns null instead of rethrowing it.
 */
package com.alipay.mobile.framework.service.ext.openplatform.persist;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class DaoTemplate {

    private static final String TAG = "AppDAO";

    /*package*/ <T> T excute(DaoExcutor<T> excutor) {
        AppDbHelper dbHelper = AppDbHelper.getDbHelper();

        try {
            return excutor.excute(dbHelper);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e.getLocalizedMessage(),e);
        }
        return null;
    }
}
