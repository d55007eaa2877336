/*
 * Concrete tracker tied to an optional IntlSpmHandler, which also serves as the repeat-exposure
 * filter in the parent. The constructor adds city parameters, then the handler's parameter maps,
 * then lets the handler process any biz data. setSeedID rewrites the b segment (from the handler)
 * and the c segment (from spmIdReplaceC) before storing the seed. The order of calls matters,
 * because the rewrite uses whatever values are set when setSeedID runs.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.LogCatLog;

public class IntlSpmTracker extends BaseDynamicSpmTracker {

    /**
     * Biz-data key that IntlResolverHolder.newSpmTracker reads for extra parameters.
     */
    public static final String  _spmExtras                               = "_spmExtras";
    /**
     * Biz-data key for the c segment replacement.
     */
    public static final String  _spmIdReplace_c                          = "_spmIdReplace_c";

    /**
     * Only affects seeds set after it; an id that was already stored is not rewritten.
     */
    private String              spmIdReplaceC;

    private IntlSpmHandler spmHandler;

    public IntlSpmTracker(IntlSpmHandler spmHandler) {
        this(spmHandler, null);
    }

    public IntlSpmTracker(IntlSpmHandler spmHandler, Object bizData) {
        super();

        this.spmHandler = spmHandler;

        String currentCityCode = getCurrentCityCode();
        String lbsCityCode = getLbsCityCode();

        // cityid falls back to the LBS city code when the current city code is empty.
        addExtParam("cityid", TextUtils.isEmpty(currentCityCode) ? lbsCityCode : currentCityCode);
        addExtParam("lbscityid", lbsCityCode);

        // Handler parameters are added after the city parameters.
        if (this.spmHandler != null) {
            this.spmHandler.addExtParamsForTracker(this);
        }

        // A null bizData is ignored.
        handleBizData(bizData);
    }

    public static IntlSpmTracker newInstance(IntlSpmHandler spmHandler) {
        return new IntlSpmTracker(spmHandler);
    }

    public static IntlSpmTracker newInstance(IntlSpmHandler spmHandler, String spmID) {
        // Here spmIdReplaceC is still null, so only the handler's b replacement applies.
        return new IntlSpmTracker(spmHandler).setSeedID(spmID);
    }

    @Override
    protected IntlSpmHandler getStaticSpmHandlerInstance() {
        return this.spmHandler;
    }

    @Override
    protected String getTag() {
        return "IntlSpmTracker";
    }

    public IntlSpmTracker handleBizData(JSONObject bizData) {
        if (this.spmHandler != null && bizData != null) {
            this.spmHandler.handleBizDataForTracker(this, bizData);
        }
        return this;
    }

    public IntlSpmTracker handleBizData(Object bizData) {
        // A JSONObject is routed to the typed overload, so the handler's JSONObject hook runs.
        if (bizData instanceof JSONObject) {
            return handleBizData((JSONObject) bizData);
        } else if (this.spmHandler != null && bizData != null) {
            this.spmHandler.handleBizDataForTracker(this, bizData);
        }
        return this;
    }

    @Override
    public IntlSpmTracker setSeedID(String seedID) {
        String spmIdReplace_b = null;
        if (this.spmHandler != null) {
            spmIdReplace_b = this.spmHandler.getSpmIdReplace_b();
        }

        String replaceSeedId = IntlSpmHandler.replaceSeedId_b_c(seedID, spmIdReplace_b, this.spmIdReplaceC);

        // The before-and-after logging happens only in debug builds.
        if (CommonUtils.isDebug) {
            if (!TextUtils.equals(seedID, replaceSeedId)) {
                LogCatLog.i(
                    getTag(),
                    String.format("Replace SeedId: %s -> %s. spm_b = %s, spm_c = %s.", seedID,
                        replaceSeedId, spmIdReplace_b, this.spmIdReplaceC));
            } else {
                LogCatLog.d(getTag(), String.format("SeedId NOT Replaced! %s", seedID));
            }
        }

        return (IntlSpmTracker) super.setSeedID(replaceSeedId);
    }

    @Override
    public IntlSpmTracker addExtParam(String key, String value) {
        // Overridden to return IntlSpmTracker so calls can be chained.
        return (IntlSpmTracker) super.addExtParam(key, value);
    }

    public IntlSpmTracker setSpmIdReplace_c(String seedC) {
        this.spmIdReplaceC = seedC;
        return this;
    }
}
