/*
 * Wraps the shared tracking helper so that each behavior call (page open, click, long click,
 * slide, submit, named event) first logs itself and reaches the parent only when the enabled
 * parameter checks pass. The setters for seed id and the three params keep a local copy of what
 * they pass up, with null turned into an empty string, so validateParams can test those copies.
 * Param1 can instead be filled with a key built from the current location and site id, which
 * switches its check off. A static helper sends a performance record straight to the monitor
 * logger.
 */
package com.alipay.android.phone.wallet.o2ointl.base.behavor;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

public class O2oTrackHelper extends O2oCommonTrackHelper
{
    /**
     * Each flag starts false, so a param is required only after its setValidateParamN(true) call;
     * validateParams reads these flags.
     */
    private boolean validateParam1;
    private boolean validateParam2;
    private boolean validateParam3;
    /**
     * Copies of the values handed to the parent, kept so validateParams and its warnings can read
     * them; each stays null until its setter runs.
     */
    private String seedId;
    private String param1;
    private String param2;
    private String param3;

    protected O2oTrackHelper()
    {
        this(null);
    }

    protected O2oTrackHelper(String tag)
    {
        super(tag);
    }

    // Builds "cityAdcode_siteId_latitude_longitude" from the current location.
    private static String buildSiteLocationKey(String siteId)
    {
        // A missing part becomes empty but keeps its underscore: city "A1", site "S1", latitude
        // 1.5 and longitude 2.5 give "A1_S1_1.5_2.5", and with no location the result is "_S1__".
        LBSLocation lbsLocation = O2oIntlLbsManager.getInstance().getLbsLocation();
        StringBuilder builder = new StringBuilder();
        String cityAdcode;
        if ((lbsLocation == null) || (TextUtils.isEmpty(cityAdcode = lbsLocation.getCityAdcode())))
            cityAdcode = "";
        builder.append(trimOrEmpty(cityAdcode)).append("_").append(trimOrEmpty(siteId)).append("_");
        String latitude;
        if (lbsLocation != null)
            latitude = String.valueOf(lbsLocation.getLatitude());
        else
            latitude = "";
        builder.append(trimOrEmpty(latitude)).append("_");
        String longitude;
        if (lbsLocation != null)
            longitude = String.valueOf(lbsLocation.getLongitude());
        else
            longitude = "";
        return builder.append(trimOrEmpty(longitude)).toString();
    }

    /**
     * Checks param1, param2 and param3 in that order and stops at the first enabled one that is
     * null or empty, logging which one failed along with the seed id; returns true when none fail.
     */
    private boolean validateParams()
    {
        if ((this.validateParam1) && (TextUtils.isEmpty(this.param1)))
        {
            LogCatLog.w(getTag(), "Failed to track '" + this.seedId + "', param1 is empty!");
            return false;
        }
        if ((this.validateParam2) && (TextUtils.isEmpty(this.param2)))
        {
            LogCatLog.w(getTag(), "Failed to track '" + this.seedId + "', param2 is empty!");
            return false;
        }
        if ((this.validateParam3) && (TextUtils.isEmpty(this.param3)))
        {
            LogCatLog.w(getTag(), "Failed to track '" + this.seedId + "', param3 is empty!");
            return false;
        }
        return true;
    }

    private static String trimOrEmpty(String value)
    {
        if (value != null)
            return value.trim();
        return "";
    }

    public static String getCurrentSiteId()
    {
        return O2oIntlLbsManager.getInstance().getCurrentCityCode();
    }

    public static O2oTrackHelper newInstance()
    {
        return new O2oTrackHelper(null);
    }

    public static O2oTrackHelper newInstance(String seedId)
    {
        return newInstance(null, seedId);
    }

    public static O2oTrackHelper newInstance(String tag, String seedId)
    {
        return new O2oTrackHelper(tag).setSeedID(seedId);
    }

    /**
     * Only null is replaced; empty and whitespace-only strings pass through unchanged.
     */
    public static String normalizeString(String value)
    {
        if (value == null)
            value = "";
        return value;
    }

    /**
     * Sends nothing unless param1 and param2 are both non-empty; param3 may be empty, and the
     * single ext pair is attached only when both key and value are non-empty.
     */
    public static void performanceExt(String param1, String param2, String param3, String extKey, String extValue)
    {
        if ((!TextUtils.isEmpty(param1)) && (!TextUtils.isEmpty(param2)))
        {
            Performance performance = new Performance();
            performance.setSubType("O2O_Intl");
            performance.setParam1(param1);
            performance.setParam2(param2);
            performance.setParam3(param3);
            if ((!TextUtils.isEmpty(extKey)) && (!TextUtils.isEmpty(extValue)))
                performance.addExtParam(extKey, extValue);
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
        }
    }

    /**
     * String.valueOf turns a null object into the text "null", whereas the String overload turns
     * null into an empty string.
     */
    @Override
    public O2oTrackHelper addExtParam(String key, Object value)
    {
        return addExtParam(key, String.valueOf(value));
    }

    @Override
    public O2oTrackHelper addExtParam(String key, String value)
    {
        return (O2oTrackHelper)super.addExtParam(key, normalizeString(value));
    }

    /**
     * The tracking actions from here on follow one pattern: log the action name, then call the
     * parent only if validateParams passes, so a failed check drops the event with only a warning.
     */
    @Override
    public void autoOpenPage()
    {
        printLog("autoOpenPage");
        if (validateParams())
            super.autoOpenPage();
    }

    @Override
    public void click()
    {
        printLog("click");
        if (validateParams())
            super.click();
    }

    @Override
    public void event(String eventName)
    {
        printLog(String.format("event - [%s]", new Object[] { eventName }));
        if (validateParams())
            super.event(eventName);
    }

    @Override
    public void longClick()
    {
        printLog("longClick");
        if (validateParams())
            super.longClick();
    }

    @Override
    public void openPage()
    {
        printLog("openPage");
        if (validateParams())
            super.openPage();
    }

    @Override
    public O2oTrackHelper setParam1(String value)
    {
        this.param1 = normalizeString(value);
        return (O2oTrackHelper)super.setParam1(this.param1);
    }

    /**
     * The built key always contains its underscores, so it is never empty, and the param1 check is
     * switched off.
     */
    public O2oTrackHelper setParam1AsSiteId()
    {
        setParam1(buildSiteLocationKey(getCurrentSiteId()));
        return setValidateParam1(false);
    }

    /**
     * A null or empty siteId falls back to the current city code, as in the no-argument form.
     */
    public O2oTrackHelper setParam1AsSiteId(String siteId)
    {
        String str = siteId;
        if (TextUtils.isEmpty(siteId))
            str = getCurrentSiteId();
        setParam1(buildSiteLocationKey(str));
        return setValidateParam1(false);
    }

    @Override
    public O2oTrackHelper setParam2(String value)
    {
        this.param2 = normalizeString(value);
        return (O2oTrackHelper)super.setParam2(this.param2);
    }

    @Override
    public O2oTrackHelper setParam3(String value)
    {
        this.param3 = normalizeString(value);
        return (O2oTrackHelper)super.setParam3(this.param3);
    }

    /**
     * Kept locally so validation warnings can name the event being dropped.
     */
    @Override
    public O2oTrackHelper setSeedID(String seedId)
    {
        this.seedId = seedId;
        return (O2oTrackHelper)super.setSeedID(seedId);
    }

    public O2oTrackHelper setValidateParam1(boolean validate)
    {
        this.validateParam1 = validate;
        return this;
    }

    public O2oTrackHelper setValidateParam2(boolean validate)
    {
        this.validateParam2 = validate;
        return this;
    }

    public O2oTrackHelper setValidateParam3(boolean validate)
    {
        this.validateParam3 = validate;
        return this;
    }

    @Override
    public void slide()
    {
        printLog("slide");
        if (validateParams())
            super.slide();
    }

    @Override
    public void submit()
    {
        printLog("submit");
        if (validateParams())
            super.submit();
    }
}
