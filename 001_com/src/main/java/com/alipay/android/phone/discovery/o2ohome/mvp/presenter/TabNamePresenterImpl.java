/*
 * Keeps the tab's name, colours and icon in step with a remote config value, limiting re-parses by
 * elapsed uptime. onInitialize parses the model and stamps mLastUpdateTime. onRefresh re-parses
 * only once the interval has passed. On the first such pass it registers this object as a sync
 * listener and widens the interval. A sync push for the watched key re-parses on the main thread.
 * When the model is ready and reports newer data, the view gets the name, colour list and
 * drawable. Otherwise a view that is not in default style is reset.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.discovery.o2ohome.mvp.model.TabNameModelImpl;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public class TabNamePresenterImpl implements TabNameContract.Presenter, ConfigService.SyncReceiverListener {
	TabNameContract.Model tabModel;
	private TabNameContract.View tabView;
	long mLastUpdateTime = 0;
	/**
	 * Starts at 120000 ms (2 minutes) and is raised once to 900000 ms (15 minutes) inside
	 * onRefresh.
	 */
	private long mUpdateInterval = 120000L;

	public TabNamePresenterImpl(TabNameContract.View view) {
		tabView = view;
		tabModel = new TabNameModelImpl();
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 解除配置同步监听
	 */
	private void unRegisterSync() {
		ConfigService configService = AlipayUtils.getExtServiceByInterface(ConfigService.class);
		if (configService != null) {
			configService.unregisterSyncReceiverListener(this);
		}
	}

	/**
	 * Lists the one config key to listen for; it must match the key that onSyncReceiver filters
	 * on.
	 */
	public List<String> getKeys() {
		List<String> keys = new ArrayList<String>();
		keys.add("O2O_INLAND_TAB_CHANGE_IMG");
		LogCatLog.d("TabNameContract", "sync register: " + "O2O_INLAND_TAB_CHANGE_IMG");
		return keys;
	}

	@Override
	public void onDestroy() {
		unRegisterSync();
		tabView = null;
		tabModel = null;
	}

	@Override
	public void onInitialize() {
		mLastUpdateTime = SystemClock.uptimeMillis();
		tabModel.parseConfig();
		this.onRefresh();
	}

	@Override
	public void onRefresh() {
		// For example, with init at uptime 0 and a refresh at 130000: 130000 > 120000, so it
		// re-parses, registers and moves to 15 minutes. The next re-parse then needs uptime past
		// 1030000.
		if (SystemClock.uptimeMillis() - mLastUpdateTime > mUpdateInterval) {
			if (mUpdateInterval < 900000L) {
				registerSync();
				mUpdateInterval = 900000L;// 将频率降为15分钟更新一次
			}
			LogCatLog.d("TabNameContract", "Pressure background return");
			tabModel.parseConfig();
			mLastUpdateTime = SystemClock.uptimeMillis();
		}

		if (tabModel.isModelReady()) {
			//若数据有更新，重新设置数据
			if (tabModel.newerCompareAndSet(true, false)) {
				// The view is updated only when newerCompareAndSet(true, false) returns true, so
				// data that has not changed is not re-applied on every refresh.
				tabView.setIndicator(tabModel.getTabName(), tabModel.getColorStateList(),
						tabModel.getStateListDrawable());
			}
		} else {
			// Resets only a non-default view; the empty text and null arguments make setIndicator
			// fall back to its defaults.
			if (!tabView.isDefaultStyle()) {
				tabView.setIndicator("", null, null);
			}
		}
	}

	public void onSyncReceiver(String key, String value) {
		if (!"O2O_INLAND_TAB_CHANGE_IMG".equals(key)) {
			return;
		}
		// Posts to the main looper so parseConfig and the timestamp update run on the main thread.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				// onDestroy may null the model before the posted task runs.
				if (tabModel != null) {
					tabModel.parseConfig();
					mLastUpdateTime = SystemClock.uptimeMillis();
				}
			}
		});
	}

	@Override
	public void registerSync() {
		ConfigService configService = AlipayUtils.getExtServiceByInterface(ConfigService.class);
		// The isRegistered check makes repeated calls harmless; both onLorrezoInit and onRefresh
		// reach here.
		if (configService != null && !configService.isRegistered(this)) {
			configService.registerSyncReceiverListener(this);
			LogCatLog.d("TabNameContract", "configService register");
		}
	}
}
