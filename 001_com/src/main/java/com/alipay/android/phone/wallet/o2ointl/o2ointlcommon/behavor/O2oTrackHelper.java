/*
 * Adds debug logging, optional empty-parameter checks and location-based param1 building on top of
 * the common behaviour builder. The seed id and param setters copy their values into fields of
 * this class. Each sending method logs the record, runs validate() against those copies, and drops
 * the event if a required param is empty. param1 can be filled with a string that joins the
 * current location's city code, a site id, latitude and longitude taken from O2oIntlLbsManager.
 * The static performanceExt sends a separate performance record to the monitor logger.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

/**
 *  行为监控埋点（ Tracker ）帮助类。
 *
 */
public class O2oTrackHelper<T extends O2oTrackHelper> extends O2oCommonTrackHelper<T> {
    /**
     * Copies of the values last set through this class's setters. validate() and its warnings read
     * these copies rather than the built record.
     */
    private String mSeedId;
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private String mUserCaseId;

    /**
     * Each flag makes the matching param required. All flags start false, so nothing is checked
     * until a caller turns one on.
     */
    private boolean mValidateParam1;
    private boolean mValidateParam2;
    private boolean mValidateParam3;

    /**
     * 定位结果的城市编码
     *
     * @param locationInfo
     * @return
     */
    private static String generateLBSSiteId(LBSLocation locationInfo) {
        if (locationInfo != null) {
            String cityCode = locationInfo.getCityCode();
            if (!TextUtils.isEmpty(cityCode)) {
                return cityCode;
            }
        }
        // Returns an empty string, never null, when there is no location or it has no city code.
        return "";
    }

    /**
     * 纬度
     *
     * @param locationInfo
     * @return
     */
    private static String generateLatitude(LBSLocation locationInfo) {
        // Uses String.valueOf on the double, so 1.29 gives "1.29". With no location the result is
        // an empty string.
        return (locationInfo != null) ? String.valueOf(locationInfo.getLatitude()) : "";
    }

    /**
     * 经度
     *
     * @param locationInfo
     * @return
     */
    private static String generateLongitude(LBSLocation locationInfo) {
        return (locationInfo != null) ? String.valueOf(locationInfo.getLongitude()) : "";
    }

    /**
     * 生成Param1取值规则：定位城市编码_站点ID_纬度_经度
     */
    private static String generateParam1WithSiteId(String siteId) {
        O2oLBSLocation locationResult = O2oIntlLbsManager.getInstance().getLbsLocation();
        StringBuilder builder = new StringBuilder();
        // Each part is trimmed and any null becomes empty. Example: city "852", site " 12 ",
        // latitude 22.3 and longitude 114.1 give "852_12_22.3_114.1". With no location the result
        // is "_12__".
        builder.append(normalizeSiteId(generateLBSSiteId(locationResult)))
                .append("_")
                .append(normalizeSiteId(siteId))
                .append("_")
                .append(normalizeSiteId(generateLatitude(locationResult)))
                .append("_")
                .append(normalizeSiteId(generateLongitude(locationResult)));

        return builder.toString();
    }

    /**
     * 取得当前城市编码
     *
     * @return
     */
    public static String getCurrentSiteId() {
        return O2oIntlLbsManager.getInstance().getCurrentCityCode();
    }

    /**
     * 创建helper类
     *
     * @return
     */
    public static O2oTrackHelper newInstance() {
        return new O2oTrackHelper(null);
    }

    /**
     * 创建helper类，并设定seedID
     *
     * @param seedID
     * @return
     */
    public static O2oTrackHelper newInstance(String seedID) {
        return newInstance(null, seedID);
    }

    /**
     * 创建helper类，并设定pageID和seedID
     *
     * @param pageID
     * @param seedID
     * @return
     */
    public static O2oTrackHelper newInstance(String pageID, String seedID) {
        return new O2oTrackHelper(pageID).setSeedID(seedID);
    }

    private static String normalizeSiteId(String siteId) {
        // Unlike normalizeString, this also trims surrounding whitespace.
        return siteId != null ? siteId.trim() : "";
    }

    /**
     * 异常情况，转化为空字符串。
     *
     * @param param
     * @return
     */
    public static String normalizeString(String param) {
        return param != null ? param : "";
    }

    /**
     * 上报性能监控到服务器
     *
     * @param operationType
     * @param appId
     * @param param1
     * @param extName
     * @param extValue
     */
    public static void performanceExt(String operationType, String appId, String param1, String extName, String extValue) {
        // Nothing is sent unless both an operation type and an app id are present.
        if (TextUtils.isEmpty(operationType) || TextUtils.isEmpty(appId)) {
            return;
        }

        final Performance performance = new Performance();
        performance.setSubType("O2O_Intl");
        performance.setParam1(operationType);
        performance.setParam2(appId);
        performance.setParam3(param1);

        // The extra pair is added only when both name and value are non-empty; otherwise the
        // record goes out with just the three params.
        if (!TextUtils.isEmpty(extName)
                && !TextUtils.isEmpty(extValue)) {
            performance.addExtParam(extName, extValue);
        }

        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }

    protected O2oTrackHelper() {
        this(null);
    }

    protected O2oTrackHelper(String seedID) {
        super(seedID);

    }

    private boolean validate() {
        // Checks run in the order param1, param2, param3 and stop at the first required param that
        // is empty. Empty includes the "" that null values are normalised to.
        if (mValidateParam1 && TextUtils.isEmpty(mParam1)) {
            LogCatLog.w(getTag(), "Failed to track '" + mSeedId + "', param1 is empty!");
            return false;
        }
        if (mValidateParam2 && TextUtils.isEmpty(mParam2)) {
            LogCatLog.w(getTag(), "Failed to track '" + mSeedId + "', param2 is empty!");
            return false;
        }
        if (mValidateParam3 && TextUtils.isEmpty(mParam3)) {
            LogCatLog.w(getTag(), "Failed to track '" + mSeedId + "', param3 is empty!");
            return false;
        }

        return true;
    }

    public T addExtParam(String key, String value) {
        // Null values become "" before they reach the builder. This also covers addExtParam(key,
        // Object) and addExtParams, which both dispatch here.
        return super.addExtParam(key, normalizeString(value));
    }

    /**
     * 自动打开页面。对应Tracker事件标识：autoOpenPage。
     */
    @Override
    public void autoOpenPage() {
        // printLog runs before validation, so in debug builds a dropped event is still logged,
        // followed by the warning from validate().
        printLog("autoOpenPage");
        if (!validate()) return;
        super.autoOpenPage();
    }

    /**
     * 单击。对应Tracker事件标识：click。
     */
    @Override
    public void click() {
        printLog("click");
        if (!validate()) return;
        super.click();
    }

    /**
     * 自定义事件埋点
     *
     * @param tag 事件标识
     */
    @Override
    public void event(String tag) {
        printLog(String.format("event - [%s]", tag));
        if (!validate()) return;
        super.event(tag);
    }

    /**
     * 长按监控。
     */
    @Override
    public void longClick() {
        printLog("longClick");
        if (!validate()) return;
        super.longClick();
    }

    /**
     * 打开页面。对应Tracker事件标识：openPage。
     */
    @Override
    public void openPage() {
        printLog("openPage");
        if (!validate()) return;
        super.openPage();
    }


    @Override
    public T setParam1(String param1) {
        // The copy used by validate() is stored already normalised, so a null param counts as
        // empty.
        mParam1 = normalizeString(param1);
        return super.setParam1(mParam1);
    }

    public T setParam1AsSiteId() {
        this.setParam1(generateParam1WithSiteId(getCurrentSiteId()));
        // Validation is turned off for param1 because the generated value always contains three
        // underscores and so is never empty.
        return setValidateParam1(false);
    }

    public T setParam1AsSiteId(String siteId) {
        // An empty or null site id falls back to the current city code from O2oIntlLbsManager.
        if (TextUtils.isEmpty(siteId)) {
            siteId = getCurrentSiteId();
        }

        this.setParam1(generateParam1WithSiteId(siteId));
        return setValidateParam1(false);
    }

    @Override
    public T setParam2(String param2) {
        mParam2 = normalizeString(param2);
        return super.setParam2(mParam2);
    }

    @Override
    public T setParam3(String param3) {
        mParam3 = normalizeString(param3);
        return super.setParam3(mParam3);
    }

    @Override
    public T setSeedID(String mSeedID) {
        // Kept so that validation warnings can name the seed id whose event was dropped.
        mSeedId = mSeedID;
        return super.setSeedID(mSeedID);
    }

    public T setValidateParam1(boolean validate) {
        this.mValidateParam1 = validate;
        return (T) this;
    }

    public T setValidateParam2(boolean validate) {
        this.mValidateParam2 = validate;
        return (T) this;
    }

    public T setValidateParam3(boolean validate) {
        this.mValidateParam3 = validate;
        return (T) this;
    }

    /**
     * 滑动。对应Tracker事件标识：slide。
     */
    @Override
    public void slide() {
        printLog("slide");
        if (!validate()) return;
        super.slide();
    }

    /**
     * 提交。对应Tracker事件标识：submit。
     */
    @Override
    public void submit() {
        printLog("submit");
        if (!validate()) return;
        super.submit();
    }
}
