/*
 * Loads stored settings from SecureDataStore into the shared StandaloneConfig singleton, cancels a
 * pending ProcessTerminator message, then routes on the launch URI's appId. For appId 20000056 it
 * shows BarcodePayFragment only when shouldRollBack is false, the auto-login state is 1, the "f"
 * switch is "Y" and an OTP can be generated. Otherwise it hands off to the main launcher alias
 * through rollBackToWallet. Other appIds just finish. onResume repeats the login and switch check
 * and runs SecCheckTask. onDestroy posts message 1048576 to ProcessTerminator's handler 60 seconds
 * later, the same message onCreate removes; most rollback reasons are tracked with a numeric code.
 */
package com.eg.android.AlipayGphone;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alipay.android.phone.wallet.SecureDataStore;
import com.alipay.android.phone.wallet.standalone.BarcodePayFragment;
import com.alipay.android.phone.wallet.standalone.ProcessTerminator;
import com.alipay.android.phone.wallet.standalone.StandaloneConfig;
import com.alipay.android.phone.wallet.standalone.core.OtpGenerator;
import com.alipay.android.phone.wallet.standalone.core.TickTimer;
import com.alipay.android.phone.wallet.standalone.util.StandAloneLogger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FastStartActivity extends FragmentActivity {

    private static final String MD5_ALGORITHM = "md5";
    private static final String TAG = "StandAlone_Activity";
    /**
     * Passed as the second argument of every rollback trackEvent call in this class, next to
     * KEY_KINGKONG_ROLL_BACK, a reason code and 2.
     */
    private static final String SEED = "UC_SSS_1611031736_00";
    private static final String KEY_KINGKONG_ROLL_BACK = "SEED_OSP_SSS_ROLL_BACK";
    private static final String KEY_SSS = "f";
    private static final String KEY_GESTURE_STATUS = "AlipayGestureStatus";
    private static final String SERVICE_ID_SS = "20000056";
    private static final String TAG_INIT = "FAST_ACTIVITY_INIT";
    /**
     * Starts as SERVICE_ID_SS in onCreate so a rollback before the URI is parsed targets that
     * service; afterwards it holds the URI's appId query value, which is null when the parameter
     * is absent.
     */
    public String appId;


    /**
     * Rejects null or blank input with an uncaught IllegalArgumentException, hashes the UTF-8
     * bytes and returns lowercase hex with two characters per byte, or null when the algorithm or
     * encoding is unavailable.
     */
    private static String md5Hex(String input) {
        String result = null;
        String hex;
        if ((input == null) || ("".equals(input.trim()))) {
            throw new IllegalArgumentException("input is null");
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(MD5_ALGORITHM);
            digest.update(input.getBytes("UTF8"));
            byte[] bytes = digest.digest();

            StringBuilder builder = new StringBuilder();

            int i = bytes.length;
            for (int j = 0; j < i; j++) {
                // Masking with 0xFF maps the signed byte to 0..255, and a single digit is
                // zero-padded; for example byte 0x0A gives "a", which becomes "0a".
                hex = Integer.toHexString(bytes[j] & 0xFF);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                builder.append(hex);
            }
            String hexString = builder.toString();
            result = hexString;
        } catch (NoSuchAlgorithmException e) {
            StandAloneLogger.getInstance().logError("md5", "md5", e);
            result = null;
        } catch (UnsupportedEncodingException e) {
            StandAloneLogger.getInstance().logError("md5", "md5", e);
            result = null;
        }
        return result;
    }


    /**
     * Gesture status "opened" wins over "h" being "Y" when both hold, so only code 7 is tracked
     * then. Any exception while reading the store also returns true, forcing a rollback.
     */
    private boolean shouldRollBack() {
        try {
            SecureDataStore secureDataStore = new SecureDataStore(getApplication());

            String ss = secureDataStore.readString(KEY_GESTURE_STATUS);
            String bright = secureDataStore.readString("h");

            if (KEY_OPENED.equals(ss)) {
                StandAloneLogger.getInstance().trackEvent(KEY_KINGKONG_ROLL_BACK, SEED, "7", 2);
                return true;
            } else if ("Y".equals(bright)) {
                StandAloneLogger.getInstance().trackEvent(KEY_KINGKONG_ROLL_BACK, SEED, "2", 2);
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            StandAloneLogger.getInstance().logError(TAG, "", t);
            return true;
        }
    }

    private static final String KEY_ALIPAY_TOKEN_DATA_STORE = "com.alipay.android.phone.wallet.accountauth";
    private static final String KEY_OPENED = "opened";
    private final static String LOGIN_KEY = "e";

    /**
     * Only the exact value "Y" counts, so null or any other string turns the switch off and tracks
     * code 5; exceptions from SecureDataStore are not caught here and reach the caller.
     */
    private boolean isOspSwitchOn() {
        String sss = new SecureDataStore(getApplication()).readString(KEY_SSS);

        StandAloneLogger.getInstance().logDebug(TAG, "get osp switch " + sss);
        boolean opsOn = "Y".equals(sss);

        if (!opsOn) {
            StandAloneLogger.getInstance().trackEvent(KEY_KINGKONG_ROLL_BACK, SEED, "5", 2);
        }

        return opsOn;
    }

    /**
     * Reads the stored uid under "e" and looks up an int in the KEY_ALIPAY_TOKEN_DATA_STORE
     * preferences under md5Hex(uid + "UserAutoLogin"); for uid "123" that key is the hash of
     * "123UserAutoLogin". Only a stored 1 enables auto-login. An empty uid, a missing key or an
     * exception leaves -1, which tracks code 4 and returns false.
     */
    private boolean isAutoLoginEnabled() {
        int autoLoginState = -1;
        try {

            String uid = new SecureDataStore(getApplication()).readString(LOGIN_KEY);

            SharedPreferences sharedPreferences = null;
            String key = null;
            sharedPreferences = getSharedPreferences(KEY_ALIPAY_TOKEN_DATA_STORE, 0);
            if (sharedPreferences != null && !TextUtils.isEmpty(uid)) {
                key = md5Hex(uid + "UserAutoLogin");
                // md5Hex returns null when hashing fails, and that skips the lookup.
                if (!TextUtils.isEmpty(key)) {
                    if (sharedPreferences.contains(key)) {
                        autoLoginState = sharedPreferences.getInt(key, -1);
                    }

                    StandAloneLogger.getInstance().logDebug(TAG, String.format("getCurrentAutoLoginState = %s", autoLoginState));

                }
            }
        } catch (Exception e) {
            StandAloneLogger.getInstance().logError(TAG, "getCurrentAutoLoginState", e);
        }

        boolean autoLogin = (autoLoginState == 1);

        if (!autoLogin) {
            StandAloneLogger.getInstance().trackEvent(KEY_KINGKONG_ROLL_BACK, SEED, "4", 2);
        }
        return autoLogin;
    }

    /**
     * Passing 0 for both animations suppresses the exit transition, matching the entry call in
     * onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appId = SERVICE_ID_SS;

        try {

            TickTimer.start(TAG_INIT);
            overridePendingTransition(0, 0);
            // The logger needs the application context before any of the reads below log errors.
            StandAloneLogger.getInstance().context = getApplication();
            StandaloneConfig standaloneConfig = StandaloneConfig.getInstance();
            Application app = getApplication();
            SecureDataStore dar = new SecureDataStore(app);
            // Each flag is true only for an exact "Y" or "true" string, so a missing value reads
            // as false.
            standaloneConfig.autoBrightness = "Y".equals(dar.readString("h"));

            standaloneConfig.debugEnabled = KEY_OPENED.equals(dar.readString(KEY_GESTURE_STATUS));

            standaloneConfig.sourceCode = dar.readString("i");

            standaloneConfig.codeReady = "true".equals(dar.readString("p"));

            // Dependent fields are read only when their flag is set; otherwise they keep whatever
            // the singleton already held.
            if (standaloneConfig.codeReady) {
                standaloneConfig.sessionKey = dar.readString("s");
                standaloneConfig.userId = dar.readString("q");
                standaloneConfig.appName = dar.readString("r");
            }
            standaloneConfig.cardOpen = "true".equals(dar.readString("m"));

            if (standaloneConfig.cardOpen) {
                standaloneConfig.bankName = dar.readString("n");
                standaloneConfig.cardNo = dar.readString("o");
            }


            standaloneConfig.visible = "true".equals(dar.readString("t"));

            if (standaloneConfig.visible) {
                standaloneConfig.token = dar.readString("u");
            }

            standaloneConfig.secure = "true".equals(dar.readString("v"));

            String.format("get pay channel %s %s %s idx:%s, shortcut %s %s %s, tip %s %s, show bus %s", standaloneConfig.codeReady, standaloneConfig.userId, standaloneConfig.appName, standaloneConfig.sessionKey,
                    standaloneConfig.cardOpen, standaloneConfig.bankName, standaloneConfig.cardNo,
                    standaloneConfig.visible, standaloneConfig.token, standaloneConfig.secure);

            try {


                // An empty value keeps the existing cycleSeconds. A non-numeric value throws
                // NumberFormatException, which the inner catch absorbs, so setup continues with
                // the old value. For example, "30" sets 30.
                String cycle = dar.readString("k");

                long cycleValue = 0;

                if (TextUtils.isEmpty(cycle)) {

                    cycleValue = standaloneConfig.cycleSeconds;
                } else {
                    cycleValue = Long.parseLong(cycle);

                }
                standaloneConfig.cycleSeconds = cycleValue;
            } catch (Throwable t) {
                StandAloneLogger.getInstance().logError("Standalone_cfg", "", t);
            }
            // Cancel a pending process termination
            ProcessTerminator.getInstance().handler.removeMessages(1048576);
            // The translucent status flag exists from API 19 (KITKAT) on, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // The timer covers only the configuration section, not routing.
            TickTimer.stop(TAG_INIT);
            Intent intent = getIntent();

            // A missing intent (code 0) or missing data URI (code 1) rolls back with the default
            // appId.
            if (intent == null) {
                StandAloneLogger.getInstance().trackEvent(KEY_KINGKONG_ROLL_BACK, SEED, "0", 2);
                rollBackToWallet(appId);
                return;
            }
            Uri uri = intent.getData();

            if (uri == null) {
                StandAloneLogger.getInstance().trackEvent(KEY_KINGKONG_ROLL_BACK, SEED, "1", 2);
                rollBackToWallet(appId);
                return;
            }
            String source = uri.getQueryParameter("source");

            // Stored statically so later logger calls can attribute events to this launch source.
            StandAloneLogger.trackSource = source;

            appId = uri.getQueryParameter("appId");

            // Checked before routing on appId, so any appId rolls back when these stored flags are
            // set.
            if(shouldRollBack()){
                rollBackToWallet(appId);
                return;
            }

            StandAloneLogger.getInstance().logDebug(TAG, String.format("start app %s from %s", appId, source));

            if (SERVICE_ID_SS.equals(appId)) {
                // The && short-circuits: when auto-login fails, isOspSwitchOn is not called, so
                // only code 4 is tracked.
                if (isAutoLoginEnabled() && isOspSwitchOn()) {

                    // The OTP value itself is discarded; a non-empty result is what counts as
                    // passing.
                    boolean passOtpCheck = !TextUtils.isEmpty(OtpGenerator.getInstance().generateOtp(getApplication(), null));
                    StandAloneLogger.getInstance().logDebug(TAG, "pass otp check " + passOtpCheck);

                    if (!passOtpCheck) {
                        StandAloneLogger.getInstance().trackEvent(KEY_KINGKONG_ROLL_BACK, SEED, "6", 2);
                    }
                    if (passOtpCheck) {
                        // FLAG_SECURE is set before the fragment is added, so the barcode screen
                        // is never shown without screenshot protection.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(android.R.id.content, new BarcodePayFragment());
                        transaction.commit();
                        // Returning here keeps the success path from falling through to the
                        // rollback below.
                        return;
                    }
                }

                StandAloneLogger.getInstance().logDebug(TAG, "route: Login check failed. back to wallet");

                rollBackToWallet(appId);
            } else if ("10000007".equals(appId)) {
                StandAloneLogger.getInstance().logDebug(TAG, String.format("SCAN IS NOT SUPPORTED %s %s", appId, source));
                finish();
            }else
            {
                StandAloneLogger.getInstance().logDebug(TAG, String.format("NOT SUPPORT THIS APP %s %s", appId, source));
                finish();
            }

        } catch (Throwable t) {
            // Any Throwable in setup or routing tracks code 3 and rolls back with appId as it
            // stood: the default, or the URI value if parsing got that far.
            StandAloneLogger.getInstance().logError(TAG, "", t);

            StandAloneLogger.getInstance().trackEvent(KEY_KINGKONG_ROLL_BACK, SEED, "3", 2);
            rollBackToWallet(appId);
        }


    }

    /**
     * Posts a delayed message (60,000 ms) to the shared ProcessTerminator handler; reopening
     * within that time runs onCreate, which removes the message.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ProcessTerminator terminator = ProcessTerminator.getInstance();

        StandAloneLogger.getInstance().logDebug("Standalone_AT", "schedualTerminate in 60");

        terminator.handler.sendEmptyMessageDelayed(1048576, 60 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * The check runs on every resume, so after onCreate it runs a second time and may track codes
     * 4 or 5 again. A rollback here does not return, so SecCheckTask still executes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        StandAloneLogger.getInstance().logDebug(TAG, "-------onRessume");

        if (!(isAutoLoginEnabled() && isOspSwitchOn())) {

            StandAloneLogger.getInstance().logDebug(TAG, "onRessume: Login check failed. back to wallet");
            rollBackToWallet(appId);
        }

        SecCheckTask task = new SecCheckTask(this);

        task.execute();


    }

    /**
     * Builds an explicit VIEW intent to the launcher alias in this package, with a startapp URI
     * carrying the URL-encoded service id (for "20000056" it ends in "?appId=20000056") and the
     * directly and fromDesktop extras, then finishes this activity.
     */
    public void rollBackToWallet(String serviceId) {

        ComponentName componentName = new ComponentName(getPackageName(), "com.alipay.mobile.quinox.LauncherActivity.alias");
        Intent i = new Intent(Intent.ACTION_VIEW).setComponent(componentName);
        i.setData(Uri.parse("alipays://platformapi/startapp" + "?appId=" + Uri.encode(serviceId)));
        i.putExtra("directly", true);
        i.putExtra("fromDesktop", true);
        startActivity(i);
        finish();
    }

}
