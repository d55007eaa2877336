/*
 * Wraps the logging library's behaviour builder so that every builder starts with the overseas app
 * id and the GlobalO2O behaviour tag, and its setters return the subclass type T for chaining.
 * Seed ids are composed from a base id and numeric indexes. Fields are read back by calling
 * build() on the current builder state, and event() hands a freshly built record to the behaviour
 * logger. In debug builds printLog writes the record's toString form to logcat under whatever tag
 * a subclass supplies through getTag.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor;

import android.annotation.SuppressLint;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Map;

/**
 * 行为监控埋点（Tracker）帮助类。
 *
 */
public class O2oCommonTrackHelper<T extends O2oCommonTrackHelper> extends Behavor.Builder {
    /**
     * Default logcat tag. Subclasses change it by overriding getTag rather than this constant,
     * because printLog reads the tag through getTag.
     */
    protected static final String TAG = "O2oTrackHelper";

    /**
     * 海外O2O的appId
     */
    public static final String OVERSEAS_APP_ID = "20000870";

    /**
     * 日志埋点东南亚顶头
     */
    public static final String UC_OVERSEAS = "UC-OVERSEAS";

    /**
     * 行为埋点BP取值规则：全局O2O
     */
    public static final String BEHAVIOUR_PRO = "GlobalO2O";

    /**
     * 生成SeedID，格式：seedID.N
     *
     * @param seedID        基本seedID
     * @param extSeedIDIndex 扩展级别
     *
     * @return String seedID
     */
    @SuppressLint("DefaultLocale")
    public static String buildSeedID_N(String seedID, int extSeedIDIndex) {
        // Example: seedID "a1" with index 2 gives "a1.2". A null seedID is formatted as the text
        // "null".
        return String.format("%s.%d", seedID, extSeedIDIndex);
    }

    /**
     * 生成SeedID，格式：seedID_N.N
     *
     * @param seedID        基本seedID
     * @param seedIDIndex    模块区域级别
     * @param extSeedIDIndex 按钮或控件或动作级别
     *
     * @return String seedID
     */
    @SuppressLint("DefaultLocale")
    public static String buildSeedID_N_N(String seedID, int seedIDIndex, int extSeedIDIndex) {
        // Example: ("a1", 3, 2) gives "a1_3.2", with the module index after the underscore and the
        // control index after the dot.
        return String.format("%s_%d.%d", seedID, seedIDIndex, extSeedIDIndex);
    }

    public O2oCommonTrackHelper(String seedID) {
        super(seedID);

        // Both values are set at construction, so any record built from this builder carries them
        // unless a caller overwrites them later.
        setAppID(OVERSEAS_APP_ID);
        setBehaviourPro(BEHAVIOUR_PRO);
    }

    public T addExtParam(String key, Object value) {
        // String.valueOf turns a null object into the text "null". The call dispatches to the
        // String overload, so a subclass override of that overload also sees this value.
        return addExtParam(key, String.valueOf(value));
    }

    @Override
    public T addExtParam(String key, String value) {
        // The unchecked cast to T lets chained calls keep the subclass type. It holds only when a
        // subclass passes itself as T, as O2oPerformanceTrackHelper does.
        return (T) super.addExtParam(key, value);
    }

    /**
     * 设置多个扩展参数。
     *
     * @param extParams 扩展参数列表
     */
    public T addExtParams(Map<String, String> extParams) {
        // A null map is ignored and the builder is returned unchanged. Entries go through
        // addExtParam one at a time, so subclass normalisation applies to each value.
        if (extParams != null) {
            for (Map.Entry<String, String> entry : extParams.entrySet()) {
                addExtParam(entry.getKey(), entry.getValue());
            }
        }
        return (T) this;
    }

    /**
     * 自定义事件埋点
     *
     * @param actionId 事件标识
     */
    public void event(String actionId) {
        // build() is called at send time, so the record reflects every setter applied before this
        // call.
        LoggerFactory.getBehavorLogger().event(actionId, build());
    }

    /**
     * 曝光。对应Tracker事件标识：exposure。
     */
    public void exposure() {
        // Goes through event(), so a subclass override of event (validation or an on/off switch)
        // also governs exposure.
        event("exposure");
    }

    public Map<String, String> getExtParams() {
        // Each getter builds a record from the current state and reads one field back; nothing is
        // cached between calls.
        return build().getExtParams();
    }

    public String getParam1() {
        return build().getParam1();
    }

    public String getParam2() {
        return build().getParam2();
    }

    public String getParam3() {
        return build().getParam3();
    }

    public String getSeedID() {
        return build().getSeedID();
    }

    protected String getTag() {
        return TAG;
    }

    /**
     * 调试模式下打印对应的行为埋点日志
     *
     * @param tag 行为标识
     */
    protected void printLog(String tag) {
        // Logging runs only when ReadSettingServerUrl.isDebug returns true for the application
        // context, so toString is not built otherwise.
        if (ReadSettingServerUrl.isDebug(AlipayApplication.getInstance().getApplicationContext())) {
            LogCatLog.d(getTag(), String.format("Behaviour-[%s]: %s", tag, toString()));
        }
    }

    @Override
    public T setPageId(String pageId) {
        return (T) super.setPageId(pageId);
    }

    @Override
    public T setParam1(String param1) {
        return (T) super.setParam1(param1);
    }

    @Override
    public T setParam2(String param2) {
        return (T) super.setParam2(param2);
    }

    @Override
    public T setParam3(String param3) {
        return (T) super.setParam3(param3);
    }

    /**
     * Each value goes through the overridable single setters, so subclass normalisation and
     * bookkeeping apply here too.
     */
    public T setParams(String param1, String param2, String param3) {
        setParam1(param1);
        setParam2(param2);
        setParam3(param3);
        return (T) this;
    }

    @Override
    public T setSeedID(String mSeedID) {
        return (T) super.setSeedID(mSeedID);
    }

    public T setSeedID_N(String seedID, int extSeedIDIndex) {
        String finalSeedID = buildSeedID_N(seedID, extSeedIDIndex);
        // Routing through setSeedID keeps a subclass that stores its own copy of the seed id, such
        // as O2oTrackHelper, in sync.
        return setSeedID(finalSeedID);
    }

    public T setSeedID_N_N(String seedID, int seedIDIndex, int extSeedIDIndex) {
        String finalSeedID = buildSeedID_N_N(seedID, seedIDIndex, extSeedIDIndex);
        return setSeedID(finalSeedID);
    }

    @Override
    public String toString() {
        Behavor behavor = build();
        // Falls back to the default Object text if the builder produces no record.
        if (behavor == null) {
            return super.toString();
        }

        StringBuilder builder = new StringBuilder("seedId=")
                .append(behavor.getSeedID());
        // Only non-null optional fields are printed. The seed id is always printed, appearing as
        // "seedId=null" when unset.
        if (behavor.getUserCaseID() != null) {
            builder.append(", userCaseId=")
                    .append(behavor.getUserCaseID());
        }
        if (behavor.getPageId() != null) {
            builder.append(", pageId=")
                    .append(behavor.getPageId());
        }
        if (behavor.getParam1() != null) {
            builder.append(", param1=")
                    .append(behavor.getParam1());
        }
        if (behavor.getParam2() != null) {
            builder.append(", param2=")
                    .append(behavor.getParam2());
        }
        if (behavor.getParam3() != null) {
            builder.append(", param3=")
                    .append(behavor.getParam3());
        }
        Map<String, String> extParams = behavor.getExtParams();
        // Example output: "seedId=a1.2, param1=x, extParams={ k1: v1, k2: v2 }".
        if (!extParams.isEmpty()) {
            builder.append(", extParams={ ");
            int index = 0;
            for (Map.Entry<String, String> entry : behavor.getExtParams().entrySet()) {
                builder.append(entry.getKey())
                        .append(": ")
                        .append(entry.getValue());
                // The separator is written after every entry except the last, by comparing index
                // against the map size.
                if (index < (extParams.size() - 1)) {
                    builder.append(", ");
                }
                index++;
            }
            builder.append(" }");
        }
        return builder.toString();
    }
}
