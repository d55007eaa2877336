/*
 * Main-thread step after the cache clear: shows a success toast on the page, then asks the page to
 * reload through an h5PageReload event with loadType 2.
 */
package com.alipay.mobile.nebulabiz;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class ReloadAfterCacheClearTask implements Runnable {
	ReloadAfterCacheClearTask(HttpCacheClearTask task) {
		this.task = task;
	}

	private final HttpCacheClearTask task;

	public final void run() {
		// Nothing happens if either the activity or the page is null.
		if (task.activity != null && task.page != null) {
			String message = NebulaBiz.getResources().getString(R.string.h5_error_page_clear_cache_success);
			NebulaBiz.showToast(message, Toast.LENGTH_SHORT, task.page);
			JSONObject obj = new JSONObject();
			obj.put("loadType", 2);
			task.page.sendEvent("h5PageReload", obj);
		}
	}
}
