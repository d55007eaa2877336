/*
 * Implements the point-picking service by launching one of three screens inside the current top
 * micro application: a list picker (PoiSelectActivity_), a map picker (SendLocationActivity) or a
 * detail view (LocationDetailActivity). Each picker method stores its listener in a field before
 * launching, and the getters return those fields to their callers. The detail view receives a
 * PoiExtExecutor stored in BeehiveService rather than passed through the Intent.
 */
package com.alipay.mobile.beehive.poiselect.service.Impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.PoiExtExecutor;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.poiselect.ui.LocationDetailActivity;
import com.alipay.mobile.beehive.poiselect.ui.PoiSelectActivity_;
import com.alipay.mobile.beehive.poiselect.ui.SendLocationActivity;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * 选择Poi服务，实现类。
 */
public class PoiSelectServiceImpl extends PoiSelectService {

    /**
     * Listener for the list picker. Each startPoiSelect call with a non-null listener replaces it,
     * so only the most recent caller is kept.
     */
    private OnPoiSelectedListener mPoilistener;

    /**
     * Listener for the map picker. It is set by startMapPoiSelect or setPoiWithMaplistener, and a
     * later call overwrites an earlier one.
     */
    private OnPoiSelectedListener mPoiWithMaplistener;

    private static final String TAG = "poiselect_PoiSelectService";

    private BeehiveService mBeehiveService;

    @Override
    public OnPoiSelectedListener getPoiWithMaoSelectListener() {
        return mPoiWithMaplistener;
    }

    @Override
    public OnPoiSelectedListener getPoiSelectListener() {
        return mPoilistener;
    }

    @Override
    public void setPoiWithMaplistener(OnPoiSelectedListener lis) {
        this.mPoiWithMaplistener = lis;
    }

    @Override
    public void setPoilistener(OnPoiSelectedListener lis) {
        this.mPoilistener = lis;
    }

    @Override
    public void startPoiSelect(Bundle bundle, OnPoiSelectedListener listener) {

        if (listener == null) {
            LoggerFactory.getTraceLogger().error(TAG, "listener must not be null.");
            return;
        }

        // The listener is stored before the top-application check, so it stays registered even
        // when no activity is launched.
        this.mPoilistener = listener;

        Context context = getMicroApplicationContext().getApplicationContext();
        Intent intent = new Intent(context, PoiSelectActivity_.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        ActivityApplication app = getMicroApplicationContext().getTopApplication();
        if (app == null) {
            LoggerFactory.getTraceLogger().error(TAG, "app == null");
            return;
        }

        getMicroApplicationContext().startActivity(app, intent);
    }

    @Override
    public void startMapPoiSelect(Bundle bundle, OnPoiSelectedListener listener) {
        if (listener == null) {
            LoggerFactory.getTraceLogger().error(TAG, "listener must not be null.");
            return;
        }

        this.mPoiWithMaplistener = listener;

        Context context = getMicroApplicationContext().getApplicationContext();
        Intent intent = new Intent(context, SendLocationActivity.class);
        // This flag is added before the caller's extras, so a bundle that carries start_by_service
        // overrides it.
        intent.putExtra("start_by_service",true);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        ActivityApplication app = getMicroApplicationContext().getTopApplication();
        if (app == null) {
            LoggerFactory.getTraceLogger().error(TAG, "app == null");
            return;
        }

        getMicroApplicationContext().startActivity(app, intent);
    }

    @Override
    public void startPoiDetail(Bundle bundle, PoiExtExecutor poiExtExecutor) {
        mBeehiveService = (BeehiveService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(BeehiveService.class.getName());
        // The executor goes through BeehiveService because LocationDetailActivity reads it back
        // from there in onCreate.
        mBeehiveService.setPoiExtExecutor(poiExtExecutor);
        Intent intent=new Intent(getMicroApplicationContext().getApplicationContext(), LocationDetailActivity.class);
        intent.putExtras(bundle);
        ActivityApplication app = getMicroApplicationContext().getTopApplication();
        getMicroApplicationContext().startActivity(app, intent);
    }
}
