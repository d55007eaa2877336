/*
 * An activity application that, on create and on restart, reads four launch values from the bundle
 * and passes them to the shared fortune data processor; start, stop and destroy do nothing.
 */
package com.alipay.android.widget.fortune;

import android.os.Bundle;

import com.alipay.android.widget.fh.service.FortuneDataProcessor;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * Fortune home app; forwards the launch params to the data processor
 */
public class FortuneHomeApp extends ActivityApplication {
	
    @Override
    protected void onCreate(Bundle bundle) {
        dispatch(bundle);
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    protected void onRestart(Bundle bundle) {
        dispatch(bundle);
    }

    @Override
    public String getEntryClassName() {
        // No entry class name is given for this application.
        return null;
    }

    public void dispatch(Bundle bundle) {
        // A null bundle forwards nothing; missing keys come back from getString as null and are
        // passed on as null.
        if(bundle != null){
            FortuneDebugLogger.debug6("FortuneHomeApp","dispatch params ");
            String update_type_value = bundle.getString("type");
            String cardTypeId = bundle.getString("cardTypeId");
            String toast = bundle.getString("toast");
            String source = bundle.getString("source");
            FortuneDataProcessor.getInstance().notifyProcess(update_type_value,cardTypeId,toast,source);
        }
    }
}
