/*
 * Keeps the tab's title, colors and icon in step with a remote config entry, acting as presenter
 * between a TabNameContract.View and a TabNameModelImpl. onInitialize stamps the time, parses
 * config and refreshes. Each later onRefresh reparses only once the refresh interval has passed,
 * then pushes the model's result to the view or, when the model is not ready, resets the view to
 * its default look. Sync pushes for the watched key reparse on the main thread and restart the
 * interval clock, and onDestroy unregisters the listener and drops view and model.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.model.TabNameModelImpl;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :tab文案控制类
 */
public class TabNamePresenterImpl implements TabNameContract.Presenter, ConfigService.SyncReceiverListener {

    /**
     * Starts at 2 minutes (120000 ms) and is widened to 15 minutes (900000 ms) the first time it
     * elapses in onRefresh.
     */
    private long refreshInterval = 2 * 60 * 1000;
    /**
     * Uptime of the last parse; uptimeMillis does not count deep sleep, so time asleep does not
     * use up the interval.
     */
    long lastRefreshTime = 0;

    private TabNameContract.View view;
    TabNameContract.Model model;

    public TabNamePresenterImpl(TabNameContract.View view) {
        this.view = view;
        model = new TabNameModelImpl();
    }

    @Override
    public List getKeys() {
        // Only this one key is delivered to onSyncReceiver.
        List keys = new ArrayList();
        keys.add("O2O_INLAND_TAB_CHANGE_IMG");
        O2OLog.getInstance().debug("TabNameContract","sync register: O2O_INLAND_TAB_CHANGE_IMG");
        return keys;
    }

    @Override
    public void onDestroy() {
        ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
        if(configService != null){
            configService.unregisterSyncReceiverListener(this);
        }
        view = null;
        model = null;
    }

    @Override
    public void onInitialize() {
        //初始化时候时间
        lastRefreshTime = SystemClock.uptimeMillis();
        model.parseConfig();
        onRefresh();
    }

    @Override
    public void onRefresh() {

        // Example: initialized at 0 ms, refreshed at 130000 ms; 130000 > 120000, so sync is
        // registered, the interval becomes 900000 and config is reparsed, while a refresh at
        // 500000 ms skips the reparse.
        if((SystemClock.uptimeMillis() - lastRefreshTime) > refreshInterval){
            // Once widened, the interval is no longer below 900000, so registration and widening
            // happen on the first elapsed interval only.
            if(refreshInterval < 15*60*1000){
                registerSync();
                refreshInterval = 15*60*1000;
            }

            O2OLog.getInstance().debug("TabNameContract","Pressure background return");
            model.parseConfig();
            lastRefreshTime = SystemClock.uptimeMillis();
        }

        if(model.isModelReady()){
            if(model.newerCompareAndSet(true,false)){
                // Title, color list and icon are pushed together; setIndicator substitutes
                // defaults for any null part.
                view.setIndicator(model.getTabName(), model.getColorStateList(), model.getStateListDrawable());
            }
        }else if(!view.isDefaultStyle()){
            view.setIndicator("", null, null);
        }
    }

    @Override
    public void onSyncReceiver(String s, final String s1) {
        if ("O2O_INLAND_TAB_CHANGE_IMG".equals(s)) {

            // Posting to the main looper makes the reparse run on the UI thread whatever thread
            // delivers the sync callback.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The model is null after onDestroy, so a post that runs late does nothing.
                    if (null != model){
                        model.parseConfig();
                        lastRefreshTime = SystemClock.uptimeMillis();
                    }
                }
            });
        }
    }

    /**
     * 注册配置同步监听
     */
    public void registerSync() {
        ConfigService configService = (ConfigService) AlipayUtils.getExtServiceByInterface(ConfigService.class);
        if (configService != null) {
            boolean isRegistered = configService
                    .isRegistered(this);
            // Skipping an already registered listener lets both onRefresh and the view's init call
            // this without adding a second listener.
            if (!isRegistered) {
                configService.registerSyncReceiverListener(this);
                try {
                    // The debug log is written only if the log class can be loaded; any failure is
                    // swallowed so the registration stands.
                    Class.forName("com.lorrezo.android.o2oadapter.api.log.O2OLog");
                    O2OLog.getInstance().debug("TabNameContract","configService register");
                } catch (Throwable e) {
                }
            }
        }
    }
}
