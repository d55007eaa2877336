/*
 * Contract for O2O H5 bridge plugins: shared action names, plus callbacks to register actions with
 * a filter, answer supportAction, handle an event and reply through its bridge context, and
 * release.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

public interface O2OJSPlugin {
    Class sInjector = selectInjectorClass();

    static Class selectInjectorClass() {
        return Boolean.TRUE ? String.class : ClassVerifier.class;
    }

    /**
     * These names are compared against H5Event.getAction(); LocationKitPlugin handles only the
     * three location actions.
     */
    String ACTION_GET_LOCATION = "getKBLocation";
    String ACTION_CONTROL_LOCATION_BAR = "controlKBLocationBar";
    String ACTION_UPLOAD_TO_DJANGO = "uploadToDjango";
    String ACTION_OPEN_LOCATION_SETTING = "openKBLocationSetting";
    String ACTION_GET_TITLE_STATUS_HEIGHT = "getTitleAndStatusbarHeight";
    String ACTION_DO_REWARD_FLAG = "rewardComment";
    String ACTION_OPEN_CITY_SELECT_PAGE = "openCitySelectPage";
    boolean supportAction(String actionType);
    boolean handleEvent(H5Event event, H5BridgeContext bridgeContext);
    void onRelease();
    void register(H5EventFilter filter);
    
}
