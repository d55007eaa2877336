package com.alipay.mobile.nfc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Entry of NFC tags into the wallet (enabled by LaunchRouter). It keeps the intent that brought
 * the tag, which the H5 NFC API reads the tag from, and hands the intent's extras to the NFC app,
 * then closes at once.
 */
public class NFCEntry extends Activity {
    private static final String TAG = "NFC/Entry";

    /** The NFC app (NfcApp.NFC_APP_ID) that identifies the tag and routes it to a business. */
    private static final String NFC_APP_ID = "20000071";

    /** The latest intent that carried a tag here; null until the first tag. */
    public static Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(getIntent());
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        dispatch(newIntent);
    }

    /**
     * The extras hold the tag under NfcAdapter.EXTRA_TAG; an intent without extras only replaces
     * the kept intent.
     */
    private void dispatch(Intent nfcIntent) {
        LoggerFactory.getTraceLogger().info(TAG, "nfc intent: " + nfcIntent);
        intent = nfcIntent;
        Bundle param = nfcIntent == null ? null : nfcIntent.getExtras();
        if (param != null) {
            try {
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, NFC_APP_ID, param);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
        finish();
    }
}
