/*
 * Sends one CDP query: the device data from TestManager plus the scene codes of the given models.
 * It then hands each returned key-value pair to the callback and stores it in the manager's shared
 * preferences, where an empty value removes the key. Any throwable is logged and ends the run.
 */
package com.alipay.mobile.android.security.smarttest.impl;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.android.security.smarttest.model.FetchCallBack;
import com.alipay.mobile.android.security.smarttest.model.RequestModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilesecurity.biz.gw.service.cdp.CdpQueryFacade;
import com.alipay.mobilesecurity.core.model.cdp.CdpQueryRequest;
import com.alipay.mobilesecurity.core.model.cdp.CdpQueryResult;
import com.alipay.mobilesecurity.core.model.cdp.EntryStringString;

import java.util.ArrayList;
import java.util.List;

public final class TestManager$1 implements Runnable {
	final String userId;
	final String source;
	final RequestModel[] models;
	final CdpQueryFacade facade;
	final FetchCallBack callBack;
	final TestManager outer;

	public TestManager$1(TestManager manager, String userId, String source, RequestModel[] models, CdpQueryFacade facade, FetchCallBack callBack) {
		outer = manager;
		this.userId = userId;
		this.source = source;
		this.models = models;
		this.facade = facade;
		this.callBack = callBack;
	}
	
	@Override
	public void run() {
		try {
			Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
			// 初始化数据请求
			final CdpQueryRequest request = outer.buildCdpRequest(application, userId, source);
			request.sceneCodes = new ArrayList<String>();
			// Null models are skipped. Each remaining model's scene code is always listed, and its
			// params go into externParam under that scene code only when non-empty.
			for (RequestModel model : models) {
				if (model == null) {
					continue;
				}
				request.sceneCodes.add(model.sceneCode);
				// 描述存在
				if (!TextUtils.isEmpty(model.params)) {
					EntryStringString entry = new EntryStringString();
					entry.key = model.sceneCode;
					entry.value = model.params;
					// Appends to the list that buildCdpRequest created, after the device entries
					// already placed there.
					request.externParam.entries.add(entry);
				}
			}

			// 查询
			final CdpQueryResult result = facade.query(request);
			// Entries are reported and stored only for a successful result that carries entries;
			// otherwise the callback is not called.
			if (result != null && application != null && result != null && result.success && result.externParam != null && result.externParam.entries != null) {
				// 更新结果SP
				SharedPreferences.Editor editor = outer.getPrefs(application).edit();
				for (EntryStringString entry : (List<EntryStringString>) result.externParam.entries) {
					// 通知结果
					callBack.onSuccess(entry.key, entry.value);
					if (TextUtils.isEmpty(entry.value)) {
						editor.remove(entry.key);
					} else {
						editor.putString(entry.key, entry.value);
					}
				}
				// commit writes synchronously, so all entries from this result land in one write.
				editor.commit();
			}
		} catch (Throwable e) {
		    LoggerFactory.getTraceLogger().error("SMT_manager", e);
		}
	}

}
