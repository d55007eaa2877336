/*
 * Implements PoiSelectService by launching the picker and detail activities over the current top
 * application, and holds the picker's listener in one field. startMapPoiSelect fills map-picker
 * defaults into the options and delegates to startPoiSelect. startPoiSelect stores the listener
 * and starts PoiSelectActivity_, and getPoiSelectListener later hands that stored listener out.
 * Each start replaces the previously stored listener, so only the latest one is reachable.
 */
package com.alipay.mobile.beehive.poiselect.service.Impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.PoiExtExecutor;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.poiselect.ui.LocationDetailActivity;
import com.alipay.mobile.beehive.poiselect.ui.PoiSelectActivity_;
import com.alipay.mobile.beehive.util.BundleUtil;
import com.alipay.mobile.beehive.util.SpmUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;

public class PoiSelectServiceImpl extends PoiSelectService {
    private static final String TAG = "poiselect_PoiSelectService";
    private BeehiveService mBeehiveService;
    /**
     * This single slot is written by startPoiSelect (and so by startMapPoiSelect) and by
     * setPoilistener. Whichever wrote last is what getPoiSelectListener returns.
     */
    private OnPoiSelectedListener mPoilistener;

    @Override // com.alipay.mobile.beehive.poiselect.service.PoiSelectService
    public OnPoiSelectedListener getPoiSelectListener() {
        return this.mPoilistener;
    }

    @Override // com.alipay.mobile.beehive.poiselect.service.PoiSelectService
    public void setPoilistener(OnPoiSelectedListener mPoilistener2) {
        this.mPoilistener = mPoilistener2;
    }

    @Override // com.alipay.mobile.beehive.poiselect.service.PoiSelectService
    public void startMapPoiSelect(Bundle options, OnPoiSelectedListener listener) {
        // A null options Bundle is replaced with a new one, so the defaults below always have a
        // Bundle to write into.
        if (options == null) {
            options = new Bundle();
        }
        // mode is set to "default" only when it is absent, so a caller's own mode value is kept.
        if (!options.containsKey("mode")) {
            options.putString("mode", "default");
        }
        BundleUtil.setDefaultValueString(options, "mode", "default");
        // These are the map-picker defaults: an appKey, the hide-location option off, and the
        // confirm button and screenshot on. show_hide_location matches the key that
        // H5POIPickPlugin writes.
        BundleUtil.setDefaultValueString(options, "appKey", "android-sendPosition-poiSearch");
        BundleUtil.setDefaultValueBoolean(options, "show_hide_location", false);
        BundleUtil.setDefaultValueBoolean(options, "isShowConfirmSelectBtn", true);
        BundleUtil.setDefaultValueBoolean(options, "isNeedScreenShot", true);
        startPoiSelect(options, listener);
    }

    @Override // com.alipay.mobile.beehive.poiselect.service.PoiSelectService
    public void startPoiDetail(Bundle options, PoiExtExecutor poiExtExecutor) {
        // The executor is registered on BeehiveService, which is looked up on each call, before
        // LocationDetailActivity is launched with the options as its extras.
        this.mBeehiveService = (BeehiveService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(BeehiveService.class.getName());
        this.mBeehiveService.setPoiExtExecutor(poiExtExecutor);
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), LocationDetailActivity.class);
        intent.putExtras(options);
        getMicroApplicationContext().startActivity(getMicroApplicationContext().getTopApplication(), intent);
    }

    @Override // com.alipay.mobile.beehive.poiselect.service.PoiSelectService
    public void startPoiSelect(Bundle options, OnPoiSelectedListener listener) {
        // With no listener, the call is logged and no activity starts, and the stored listener is
        // left unchanged.
        if (listener == null) {
            LoggerFactory.getTraceLogger().error("poiselect_PoiSelectService", "listener must not be null.");
            return;
        }
        this.mPoilistener = listener;
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), PoiSelectActivity_.class);
        SpmUtils.addSourceAndBizTypeByTop(getMicroApplicationContext().findTopRunningApp(), getMicroApplicationContext().getTopActivity().get(), options);
        if (options != null) {
            intent.putExtras(options);
        }
        ActivityApplication app = getMicroApplicationContext().getTopApplication();
        // If there is no top application the activity is not started, but the listener set above
        // is already stored.
        if (app == null) {
            LoggerFactory.getTraceLogger().error("poiselect_PoiSelectService", "app == null");
            return;
        }
        getMicroApplicationContext().startActivity(app, intent);
    }
}
