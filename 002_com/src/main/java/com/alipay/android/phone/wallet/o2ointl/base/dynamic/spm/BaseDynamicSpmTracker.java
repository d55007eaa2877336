/*
 * Extends O2oSpmHelper so that an exposure fires at most once per key. The subclass supplies an
 * IntlSpmHandler, and its key set decides whether an exposure goes through. forceExposure bypasses
 * that check. The static helpers read the current and LBS city codes from the LBS manager. The
 * default biz type is "UC-OVERSEAS".
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm;

import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oSpmHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;

/**
 * Dynamic template SPM 追踪封装
 */
public abstract class BaseDynamicSpmTracker extends O2oSpmHelper {

    /**
     * Explicit repeat-detection key; while null, the seed id is used instead.
     */
    protected Object mExposureKey;

    public BaseDynamicSpmTracker() {
        this("UC-OVERSEAS");
    }

    public BaseDynamicSpmTracker(String bizType) {
        super(bizType);
    }

    public static String getCurrentCityCode() {
        return O2oIntlLbsManager.getInstance().getCurrentCityCode();
    }

    public static String getLbsCityCode() {
        O2oLBSLocation loc = O2oIntlLbsManager.getInstance().getLbsLocation();
        // Null when no location is known.
        return loc != null ? loc.getCityAdcode() : null;
    }

    @Override
    public void exposure(Object key) {
        IntlSpmHandler spmHandler = this.getStaticSpmHandlerInstance();
        // With no handler there is no repeat detection, so every call exposes.
        if (spmHandler == null) {
            super.exposure(key);
        } else {
            // The handler records the key on its first call and refuses it afterwards. The same
            // seed therefore exposes once per handler until its key list is cleared.
            if (spmHandler.exposure(this.getExposureKeyInternal())) {
                super.exposure(key);
            }
        }
    }

    /**
     * 强制曝光,不走重复检测.
     */
    public void forceExposure(Object key) {
        super.exposure(key);
    }

    /**
     * 获取曝光key
     */
    public Object getExposureKey() {
        return this.mExposureKey;
    }

    protected Object getExposureKeyInternal() {
        return mExposureKey != null ? mExposureKey : getSeedID();
    }

    protected abstract IntlSpmHandler getStaticSpmHandlerInstance();

    public O2oSpmHelper setExposureKey(Object key) {
        this.mExposureKey = key;
        return this;
    }
}
