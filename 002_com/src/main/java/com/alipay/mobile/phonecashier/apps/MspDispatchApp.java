/*
 * Bridges an external pay request to the dispatch activity and sends the result back to the
 * calling package. onCreate keeps the launch bundle; onStart parses its payload string, registers
 * a local receiver for two actions derived from the payload session, and launches
 * MspDispatchActivity with the payload URL plus the session as notify name. onDestroy calls
 * returnResult, which unregisters the receiver and, when the payload has extras and a package
 * name, starts that package's result activity with the extras and session. canRestart always
 * returns false.
 */
package com.alipay.mobile.phonecashier.apps;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.app.statistic.StatisticManager;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.phonecashier.activity.MspDispatchActivity;
import com.alipay.mobile.phonecashier.service.PhoneCashierPayLoad;

public class MspDispatchApp extends ActivityApplication {
    private static final String MQP_CALLBACK_NOW = "mqpCallbackNow";

    private Bundle mExtInfo = null;

    /**
     * Null until onStart parses the payload; returnResult checks it before reading any field.
     */
    PhoneCashierPayLoad mPayLoad = null;
    private BroadcastReceiver mReceiver = null;
    private IntentFilter mFilter = null;
    private Context mAppCtx = null;

    /*
     * (non-Javadoc)
     * 
     * @see com.alipay.mobile.framework.app.ActivityApplication#onCreate(android.os.Bundle
     * )
     */
    @Override
    protected void onCreate(Bundle params) {

        mExtInfo = params;
        mAppCtx = getMicroApplicationContext().getApplicationContext();
    };

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onStart()
     */
    @Override
    protected void onStart() {
        try {
            // A missing or unparsable payload records createPayLoadFailed and destroys the app
            // before any receiver is registered.
            mPayLoad = PhoneCashierPayLoad.parse(mExtInfo.getString("payload"));
        } catch (Exception e) {
            abort("createPayLoadFailed", e);

            return;
        }

        // The receiver listens for the session string itself and for NEBULANOTIFY_ plus the
        // session; for session s1 the actions are s1 and NEBULANOTIFY_s1.
        mFilter = new IntentFilter(mPayLoad.session);
        mFilter.addAction("NEBULANOTIFY_" + mPayLoad.session);

        mReceiver = new MspDispatchReceiver(this);

        LocalBroadcastManager.getInstance(mAppCtx).registerReceiver(mReceiver,
                mFilter);

        // The launched URL is mqpUrl followed by &mqpNotifyName=<session>&appClearTop=false, so
        // the session links the activity's notifications to the receiver above.
        MspDispatchActivity
                .launch(
                        this,
                        String.format("%s&mqpNotifyName=%s&appClearTop=false",
                                mPayLoad.mqpUrl, mPayLoad.session));
    };

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onStop()
     */
    @Override
    protected void onStop() {

    };

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onRestart(android.os.Bundle
     * )
     */
    @Override
    protected void onRestart(Bundle extras) {

    };

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#onDestroy(android.os
     * .Bundle)
     */
    @Override
    protected void onDestroy(Bundle extras) {
        returnResult();
    };

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.alipay.mobile.framework.app.ActivityApplication#getEntryClassName()
     */
    @Override
    public String getEntryClassName() {

        return null;
    };

    @Override
    public boolean canRestart(Bundle extras) {

        return false;
    }

    /**
     * Records the error under category ex with the given point, then destroys the app, which in
     * turn reaches returnResult through onDestroy.
     */
    private void abort(String point, Throwable e) {
        StatisticManager statisticManager = new StatisticManager();

        if (statisticManager != null) {
            statisticManager.recordError("ex", point, e);
        }

        destroy(null);
    }

    final void returnResult() {
        LocalBroadcastManager.getInstance(mAppCtx)
                .unregisterReceiver(mReceiver);

        // Nothing is sent back unless the payload parsed and carries both extras and a non-empty
        // package name.
        if (mPayLoad != null && mPayLoad.extras != null
                && !TextUtils.isEmpty(mPayLoad.packageName)) {
            Intent intent = new Intent();
            intent.putExtra("result", mPayLoad.extras);
            intent.putExtra("session", mPayLoad.session);

            intent.setPackage(mPayLoad.packageName);
            // The explicit component targets AlipayResultActivity inside the caller's package;
            // NEW_TASK is added because the start comes from an application context.
            intent.setComponent(new ComponentName(mPayLoad.packageName,
                    "com.alipay.sdk.app.AlipayResultActivity"));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                mAppCtx.startActivity(intent);
            } catch (Throwable e) {
                StatisticManager statisticManager = new StatisticManager();

                if (statisticManager != null) {
                    statisticManager.recordError("ex", "resultSendErr", e);
                }
            }
        }
    }
}
