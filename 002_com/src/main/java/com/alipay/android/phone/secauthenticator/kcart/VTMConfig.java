/*
 * Holds shared switches that decide when a certificate check result is sent as a behavior log
 * event. init parses a JSON string into a set of page ids and two flags. uploadInBackground and
 * uploadWhenPageOpen read those flags and, when allowed, call uploadData. uploadData runs
 * VTMCertCheck.checkVTMCert on the application context and sends its string result. The single
 * shared instance keeps this state in a concurrent map and atomic booleans, so init should run
 * before the upload methods, which otherwise see both flags false and do nothing.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class VTMConfig {
    public static final String CERT_SYNC_CONFIG = "CERT_CFG";
    private static final String TAG = "KcartVTMConfig";
    private static final VTMConfig instance = new VTMConfig();
    private Map pageConfig;
    private AtomicBoolean runInBackground;
    private AtomicBoolean runInForeground;

    private VTMConfig() {
        this.runInBackground = new AtomicBoolean();
        this.runInForeground = new AtomicBoolean();
        this.pageConfig = new ConcurrentHashMap();
        if (Boolean.FALSE.booleanValue()) {
            ClassVerifier.class.toString();
        }
    }

    public static VTMConfig getInstance() {
        return instance;
    }

    private void uploadData() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-FFC-150204-01");
        behavor.setSeedID("decay");
        behavor.setParam1("vtmcert");
        String checkVTMCert = VTMCertCheck.checkVTMCert(AlipayApplication.getInstance().getApplicationContext());
        LoggerFactory.getTraceLogger().debug(TAG, checkVTMCert);
        behavor.setParam2(checkVTMCert);
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }

    /**
     * A null config returns false and leaves all state untouched. Otherwise it returns true only
     * when the JSON parses and has an integer "switch". The page map is cleared first, so a
     * failure after the pages loop leaves the new pages stored while both flags keep their earlier
     * values.
     */
    public boolean init(String config) {
        boolean success = false;
        int i = 0;
        if (config != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "config content: " + config);
            this.pageConfig.clear();
            try {
                JSONObject json = new JSONObject(config);
                JSONArray pages = json.optJSONArray("pages");
                if (pages != null) {
                    int i2 = 0;
                    while (true) {
                        i = i2;
                        if (i >= pages.length()) {
                            break;
                        }
                        this.pageConfig.put(Integer.valueOf(pages.getInt(i)), Boolean.valueOf(true));
                        i2 = i + 1;
                    }
                }
                // bit 0 enables background upload, bit 1 enables upload on page open
                i = json.getInt("switch");
                // For example, switch 2 gives 2 & 1 = 0, so background upload is off, and 2 & 2 =
                // 2, so page-open upload is on.
                this.runInBackground.set((i & 1) == 1);
                this.runInForeground.set((i & 2) == 2);
                success = true;
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().debug(TAG, "VTMConfig.init(): " + e.getMessage());
            }
        }
        return success;
    }

    public void uploadInBackground() {
        if (this.runInBackground.get()) {
            uploadData();
        }
    }

    public void uploadWhenPageOpen(int i) {
        if (this.runInForeground.get()) {
            // Ids absent from the last "pages" array give null here and skip the upload.
            Boolean bool = (Boolean) this.pageConfig.get(Integer.valueOf(i));
            if (bool != null && bool.booleanValue()) {
                uploadData();
            }
        }
    }
}
