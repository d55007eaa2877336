/*
 * Builds behaviour log records with a fixed app id and behaviour product, then reports them.
 * Callers chain setters and addExtParam calls, which return this class's type so the chain keeps
 * its own methods. They finish with event, exposure or click. Each report and each getter builds a
 * new Behavor from the builder's current state. The static seed id builders format a prefix and
 * numbers into the three seed id shapes that the setSeedID variants use.
 */
package com.alipay.android.phone.wallet.o2ointl.base.behavor;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class O2oCommonTrackHelper extends Behavor.Builder {
    protected static final String TAG = "O2oTrackHelper";
    /**
     * The constructor passes the same literals as OVERSEAS_APP_ID and BEHAVIOUR_PRO, so the
     * constants and the constructor must be changed together.
     */
    public static final String OVERSEAS_APP_ID = "20000870";
    public static final String UC_OVERSEAS = "UC-OVERSEAS";
    public static final String BEHAVIOUR_PRO = "GlobalO2O";

    /**
     * Joins the prefix and the number with a dot; for example ("a1", 3) gives "a1.3".
     */
    public static String buildSeedID__X$N(String format, int number) {
        return String.format("%s.%d", new Object[]{format, Integer.valueOf(number)});
    }

    /**
     * Puts the first index after an underscore and the second after a dot; for example ("a1", 2,
     * 5) gives "a1_2.5".
     */
    public static String buildSeedID__X_M$N(String format, int index1, int index2) {
        return String.format("%s_%d.%d", new Object[]{format, Integer.valueOf(index1), Integer.valueOf(index2)});
    }

    /**
     * Joins with an underscore; for example ("a1", 4) gives "a1_4".
     */
    public static String buildSeedID__X_N(String format, int number) {
        return String.format("%s_%d", new Object[]{format, Integer.valueOf(number)});
    }

    public O2oCommonTrackHelper(String seedId) {
        super(seedId);
        setAppID("20000870");
        setBehaviourPro("GlobalO2O");
    }

    /**
     * Turns the value into text with String.valueOf, so a null object becomes the text "null" and
     * is kept. The String overload, by contrast, drops null and empty values.
     */
    public O2oCommonTrackHelper addExtParam(String key, Object value) {
        return this.addExtParam(key, String.valueOf(value));
    }

    /**
     * Null or empty values are skipped and the builder is returned unchanged, so a key is never
     * added with an empty value.
     */
    public O2oCommonTrackHelper addExtParam(String key, String value) {
        O2oCommonTrackHelper helper = this;
        if(!TextUtils.isEmpty(value)) {
            helper = (O2oCommonTrackHelper)super.addExtParam(key, value);
        }
        return helper;
    }

    /**
     * Writes the text "null" in place of an empty or null value, so the key still shows in the
     * log.
     */
    public O2oCommonTrackHelper addExtParamOrNull(String key, String value) {
        if(TextUtils.isEmpty(value)) {
            value = "null";
        }
        return this.addExtParam(key, value);
    }

    /**
     * A null map adds nothing. Each entry goes through addExtParam(String, String), so entries
     * with empty values are dropped.
     */
    public O2oCommonTrackHelper addExtParams(Map<String, String> extParams) {
        if(extParams != null) {
            Iterator iterator = extParams.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry entry = (Entry)iterator.next();
                this.addExtParam((String)entry.getKey(), (String)entry.getValue());
            }
        }

        return this;
    }

    /**
     * Builds a Behavor from the current state and sends it to the behaviour logger under the given
     * type.
     */
    public void event(String type) {
        LoggerFactory.getBehavorLogger().event(type, this.build());
    }

    /**
     * Reports through event, so a subclass that overrides event also controls exposures.
     */
    public void exposure() {
        this.event("exposure");
    }

    /**
     * Reports an exposure, writing the behaviour to logcat first in debug builds.
     */
    public void exposure(Context context) {
        this.printLog("exposure");
        this.exposure();
    }

    /**
     * Reports a click, writing the behaviour to logcat first in debug builds.
     */
    public void click(Context context) {
        this.printLog("click");
        this.click();
    }

    /**
     * Each of these getters builds a new Behavor to read one field, so reading several fields
     * builds several times.
     */
    public Map<String, String> getExtParams() {
        return this.build().getExtParams();
    }

    public String getParam1() {
        return this.build().getParam1();
    }

    public String getParam2() {
        return this.build().getParam2();
    }

    public String getParam3() {
        return this.build().getParam3();
    }

    public String getSeedID() {
        return this.build().getSeedID();
    }

    /**
     * Subclasses override this to change the logcat tag that printLog uses.
     */
    protected String getTag() {
        return "O2oTrackHelper";
    }

    /**
     * Reads the debug setting through the application context and writes the toString summary to
     * logcat only in debug builds.
     */
    protected void printLog(String action) {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        if(ReadSettingServerUrl.isDebug(context)) {
            LogCatLog.d(this.getTag(), String.format("Behaviour-[%s]: %s", new Object[]{action, this.toString()}));
        }

    }

    public O2oCommonTrackHelper setPageId(String pageId) {
        return (O2oCommonTrackHelper)super.setPageId(pageId);
    }

    public O2oCommonTrackHelper setParam1(String param) {
        return (O2oCommonTrackHelper)super.setParam1(param);
    }

    public O2oCommonTrackHelper setParam2(String param) {
        return (O2oCommonTrackHelper)super.setParam2(param);
    }

    public O2oCommonTrackHelper setParam3(String param) {
        return (O2oCommonTrackHelper)super.setParam3(param);
    }

    public O2oCommonTrackHelper setParams(String param1, String param2, String param3) {
        this.setParam1(param1);
        this.setParam2(param2);
        this.setParam3(param3);
        return this;
    }

    public O2oCommonTrackHelper setSeedID(String seedID) {
        return (O2oCommonTrackHelper)super.setSeedID(seedID);
    }

    /**
     * These three setters combine a seed id builder with setSeedID; for example
     * setSeedID__X_M$N("a1", 2, 5) sets "a1_2.5".
     */
    public O2oCommonTrackHelper setSeedID__X$N(String format, int number) {
        return this.setSeedID(buildSeedID__X$N(format, number));
    }

    public O2oCommonTrackHelper setSeedID__X_M$N(String format, int index1, int index2) {
        return this.setSeedID(buildSeedID__X_M$N(format, index1, index2));
    }

    public O2oCommonTrackHelper setSeedID__X_N(String format, int number) {
        return this.setSeedID(buildSeedID__X_N(format, number));
    }

    /**
     * Always lists seedId; other fields appear only when not null. A sample result is
     * "seedId=a1.3, pageId=p, extParams={ k: v }".
     */
    public String toString() {
        Behavor behavor = this.build();
        // Falls back to Object's default text when build gives null.
        if(behavor == null) {
            return super.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("seedId=").append(behavor.getSeedID());
            if(behavor.getUserCaseID() != null) {
                sb.append(", userCaseId=").append(behavor.getUserCaseID());
            }

            if(behavor.getPageId() != null) {
                sb.append(", pageId=").append(behavor.getPageId());
            }

            if(behavor.getParam1() != null) {
                sb.append(", param1=").append(behavor.getParam1());
            }

            if(behavor.getParam2() != null) {
                sb.append(", param2=").append(behavor.getParam2());
            }

            if(behavor.getParam3() != null) {
                sb.append(", param3=").append(behavor.getParam3());
            }

            Map extParams = behavor.getExtParams();
            if(!extParams.isEmpty()) {
                sb.append(", extParams={ ");
                int index = 0;
                Iterator iterator = behavor.getExtParams().entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry param = (Entry)iterator.next();
                    sb.append((String)param.getKey()).append(": ").append((String)param.getValue());
                    // index counts the entries written, and no separator follows the last one, so
                    // two entries print as "a: 1, b: 2".
                    if(index < extParams.size() - 1) {
                        sb.append(", ");
                    }

                    ++index;
                }

                sb.append(" }");
            }

            return sb.toString();
        }
    }
}
