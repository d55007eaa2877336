package com.alipay.mobile.onsitepay.utils;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Index模糊补丁
 *
 */
public final class IndexPatch {
    /**
     * 查询设备信息
     *
     * @return 设备信息
     */
    private static MspDeviceInfoBean queryDeviceInfo() {
        // Any failure in the service lookup or query yields null, so callers must accept a null
        // result.
        MspDeviceInfoBean deviceInfo = null;

        try {
            DeviceService deviceService = (DeviceService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(DeviceService.class.getName());

            deviceInfo = deviceService.queryCertification();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("IndexPatch", e);
        }
        return deviceInfo;
    }

    /**
     * Get the index for face pay from store.
     *
     * @param uid Pid of the target user.
     * @param applicationContext Context information.
     * @return Index.
     */
    public static String getFacePayIndex(String uid, Context applicationContext) {
        String index = null;

        // check args validation
        if (null == uid) {
            return null;
        }

        // generate the index
        String userIdentify = null;
        MspDeviceInfoBean deviceInfo = queryDeviceInfo();
        // Missing device info still builds a key, e.g. uid "123" gives "123+null". Such an index
        // is looked up under that key.
        userIdentify = uid + "+" + ((null != deviceInfo) ? deviceInfo.getTid() : null);

        // check if local store already has the index.
        String storedIndex = PrefCache.getString4(applicationContext, userIdentify, "newFacePayOtpSharedDataStore");
        // An empty stored value counts as absent and null is returned.
        if ((null != storedIndex) && !"".equals(storedIndex)) {
            index = storedIndex;
        }
        return index;
    }

    /**
     * Begin the index check task.
     *
     * @param context Context of parent.
     */
    public static void startIndexCheck(final MicroApplicationContext context) {
        // Runs on a background thread; this call returns at once.
        BackgroundExecutor.execute(new IndexCheckTask(context));
    }
}
