/*
 * Fetches badge configuration for the discovery tab from the advertisement service and hands the
 * chosen badge to a callback supplied by the caller. fetchTabIconConfig delays the query by 1500
 * ms through the task scheduler. The query maps the first configured object's content string to a
 * BadgeStyle and posts the result to the main looper. Once the icon is shown, notifyTabIconShown
 * reports feedback for that object to the same space. The callback given to the constructor is
 * invoked only after a successful query that returns a non-empty list.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;

import java.util.concurrent.TimeUnit;

public class IntlTabIconPresenter {
    IntlTabIconCallback callback;
    public IntlTabIconPresenter(IntlTabIconCallback callback){
        this.callback = callback;
    }

    private static final String TAG = "IntlTabIconPresenter";

    private static AdvertisementService getAdvertisementService(){
        return (AdvertisementService) AlipayUtils.getExtServiceByInterface(AdvertisementService.class);
    }

    /**
     * Does not query at once: the work runs 1500 ms later as a task named for the delay, so the
     * caller returns immediately.
     */
    public void fetchTabIconConfig(){
        TaskScheduleService mTaskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        mTaskScheduleService.schedule(new Runnable() {
            @Override
            public void run() {
                fetchTabIconConfigInternal();
            }
        }, "intl_tab_icon_cdp_delay", 1500, TimeUnit.MILLISECONDS);
    }

    public void fetchTabIconConfigInternal(){
        getAdvertisementService().getSpaceInfoByCode("discovery_tab", new AdvertisementService.IAdGetSingleSpaceInfoCallBack() {
            @Override
            public void onSuccess(SpaceInfo space) {
                LogCatLog.i(TAG, "Query Intl tab icon config SUCCESS!");
                // A null space or an empty list ends the query with only a log line, and the
                // callback is not called.
                if(space == null || space.spaceObjectList == null || space.spaceObjectList.isEmpty()){
                    LogCatLog.i(TAG, "But config spaceObjectList is EMPTY!");
                    return;
                }
                // Only the first object is used; any further entries in the list are ignored.
                final SpaceObjectInfo firstSpaceObject = space.spaceObjectList.get(0);

                // Starts at NONE, so empty content, or a string matching none of the TabIconType
                // keys, still reaches the callback as BadgeStyle.NONE. Matching is exact and
                // case-sensitive, so "Redpoint" stays NONE.
                BadgeStyle tempStyle = BadgeStyle.NONE;
                if(!TextUtils.isEmpty(firstSpaceObject.content)){
                    if(TabIconType.RED_POINT.equals(firstSpaceObject.content)){
                        tempStyle = BadgeStyle.POINT;
                    } else if(TabIconType.NEW.equals(firstSpaceObject.content)){
                        tempStyle = BadgeStyle.NEW;
                    } else if(TabIconType.DISCOUNT.equals(firstSpaceObject.content)){
                        tempStyle = BadgeStyle.HUI;
                    } else if(TabIconType.XIN.equals(firstSpaceObject.content)){
                        tempStyle = BadgeStyle.XIN;
                    }
                }
                LogCatLog.i(TAG, String.format("Will show Tab icon. Content: %s, IconStyle: %s!", firstSpaceObject.content, tempStyle.toString()));

                final BadgeStyle iconStyle = tempStyle;
                // Posting to the main looper makes showTabIcon run on the main thread, whichever
                // thread delivers onSuccess. Both values are final so the runnable can capture
                // them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.showTabIcon(iconStyle, firstSpaceObject);
                    }
                });
            }

            @Override
            public void onFail() {
                LogCatLog.e(TAG, "Query Intl tab icon config FAILED!");
            }
        });
    }

    /**
     * Null input is ignored. Feedback goes to the discovery_tab space, the same code queried in
     * fetchTabIconConfigInternal, and uses the objectId of the object passed in.
     */
    public void notifyTabIconShown(SpaceObjectInfo spaceObjectInfo) {

        if (spaceObjectInfo != null) {
            LogCatLog.i(TAG,"notifyTabIconShown: objectId: "+spaceObjectInfo.objectId);

            // Report both a show and a click feedback for the tab icon
            AdvertisementService advertisementService = getAdvertisementService();
            advertisementService.userFeedback("discovery_tab", spaceObjectInfo.objectId, AdvertisementService.Behavior.SHOW);
            advertisementService.userFeedback("discovery_tab", spaceObjectInfo.objectId, AdvertisementService.Behavior.CLICK);
        }
    }

    /**
     * Content strings the configuration may carry; each one maps to a single BadgeStyle in the
     * query callback.
     */
    static class TabIconType {
        public static final String RED_POINT = "redpoint";
        public static final String NEW = "new";
        public static final String DISCOUNT = "discount";
        public static final String XIN = "xin";

        private TabIconType() {}
    }

    /**
     * Receives the badge style and the source object, which notifyTabIconShown accepts for
     * reporting feedback after display.
     */
    public interface IntlTabIconCallback{
        public void showTabIcon(BadgeStyle mBadgeStyle, SpaceObjectInfo spaceObjectInfo);
    }
}
