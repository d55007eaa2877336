/*
 * Contract for the bridge plugins in this package, plus the action names they answer. A plugin
 * registers its actions on an H5EventFilter, reports through supportAction whether it takes an
 * action, and handles matching events in handleEvent, where LocationKitPlugin returns true when it
 * took the event. onRelease is called for cleanup.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

public interface O2OJSPlugin {
    public static final String ACTION_GET_KB_CITY_INFO = "getKBCityInfo"; //获取口碑城市
    public static final String ACTION_OPEN_CITY_SELECT_PAGE = "openCitySelectPage"; //打开城市选择页
    public static final String ACTION_WRITE_REDDOT_SYNC_DATA = "writeRedDotSyncData"; //写入红点信息
    public static final String ACTION_GET_REDDOT_SYNC_DATA = "getRedDotSyncData"; //获取红点信息
    public static final String ACTION_UPLOAD_TO_DJANGO = "uploadToDjango"; //上传到Django
    public static final String ACTION_DO_REWARD_FLAG = "rewardComment";
    public static final String ACTION_GET_O2O_DEVICE_TOKEN = "getO2ODeviceToken"; //获取O2O设备Token
    /**
     * These three location actions are the ones LocationKitPlugin registers and handles.
     */
    public static final String ACTION_GET_LOCATION = "getKBLocation";
    public static final String ACTION_CONTROL_LOCATION_BAR = "controlKBLocationBar";
    public final static String ACTION_OPEN_LOCATION_SETTING = "openKBLocationSetting"; //跳转到系统定位权限设置页

    public static final String ACTION_GET_TITLE_STATUS_HEIGHT = "getTitleAndStatusbarHeight"; //标题+状态栏高度

    void register(H5EventFilter filter);

    /**
     * Answers go back through the bridge context, either before returning or later from a
     * callback.
     */
    boolean handleEvent(H5Event event, H5BridgeContext context);

    boolean supportAction(String action);

    void onRelease();
}
