/*
 * Adds once-only exposure to O2oSpmHelper. exposure asks the subclass's IntlSpmHandler whether
 * this seed id was already exposed, and forceExposure skips that check. The class also offers
 * static lookups of the current and the location-based city codes.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.manager;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oSpmHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;

public abstract class BaseDynamicSpmTracker<T extends O2oSpmHelper> extends O2oSpmHelper<T> {
    public BaseDynamicSpmTracker() {
        // Uses "UC-OVERSEAS" as the seed id when none is given.
        this("UC-OVERSEAS");
    }

    public BaseDynamicSpmTracker(String seedID) {
        super(seedID);
    }

    public void forceExposure(Object extra) {
        super.exposure(extra);
    }

    @Override
    public void exposure(Object extra) {
        IntlSpmHandler handler = getStaticSpmHandlerInstance();
        // With no handler every call is reported; with a handler only the first call for a seed id
        // is.
        if (null == handler) {
            super.exposure(extra);
        } else if (handler.exposure(getSeedID())) {
            super.exposure(extra);
        }
    }

    public static String getCurrentCityCode() {
        return O2oIntlLbsManager.getInstance().getCurrentCityCode();
    }

    public static String getLbsCityCode() {
        O2oLBSLocation l = O2oIntlLbsManager.getInstance().getLbsLocation();
        if (null != l) {
            return l.getCityCode();
        }
        // Returns null when the manager has no location.
        return null;
    }

    protected abstract IntlSpmHandler getStaticSpmHandlerInstance();
}
