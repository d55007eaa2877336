/*
 * Process-wide registry of H5DownloadCallback lists keyed by download URL, together with a
 * BroadcastReceiver that passes status intents on to them. Each intent carries "downloadUrl",
 * "downloadRequest" and "status", plus extras that depend on the status. "prepare" and
 * "downloading" keep the registration. "finish", "fail" and "cancel" notify every callback and
 * then drop the URL's callbacks and its H5TaskUtil Future. unRegisterCancelCallbacks serves
 * deferred downloads: it removes the callbacks and calls onCancel(null) on each one.
 */
package com.alipay.mobile.nebulaappproxy.api.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.nebula.appcenter.download.H5DownloadCallback;
import com.alipay.mobile.nebula.appcenter.download.H5DownloadRequest;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5ExternalDownloadStatusReceiver extends BroadcastReceiver {
	/**
	 * Download URL to a list of H5DownloadCallback.
	 */
	private static Map callbacks = new ConcurrentHashMap();

	public static boolean isDownloadTaskExists(String url) {
		if (url == null) {
			return false;
		}
		List list = (List) callbacks.get(url);
		if (list == null || list.size() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * Class-level synchronization keeps two concurrent registrations for one URL on the same list.
	 * Null arguments are ignored, and a callback already in the list by equals is not added again.
	 */
	public static synchronized void registerCallback(String downloadUrl, H5DownloadCallback callback) {
		if (downloadUrl == null || callback == null) {
            return;
        }
		List list;
		if (callbacks.containsKey(downloadUrl)) {
			// An existing list is reused, and the put below writes it back unchanged.
			list = callbacks.get(downloadUrl) == null ? new ArrayList() : (List) callbacks.get(downloadUrl);
		} else {
			// onReceive locks the list while iterating, which a synchronizedList needs for
			// iteration.
			list = Collections.synchronizedList(new ArrayList());
		}
		callbacks.put(downloadUrl, list);
		if (!list.contains(callback)) {
            list.add(callback);
        }
	}

	/**
	 * Drops registrations and the tracked Future without notifying anyone.
	 */
	public static void unRegisterCallbacks(String downloadUrl) {
		callbacks.remove(downloadUrl);
		//清除任务
		H5TaskUtil.removeTask(downloadUrl);
	}

	public static void unRegisterCancelCallbacks(String downloadUrl) {
		List list = (List) callbacks.remove(downloadUrl);
		if (list != null) {
			H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
			// A null provider counts as enabled. With "no", the callbacks are removed silently.
			boolean unRegisterCancelCallbacks = h5ConfigProvider == null || !"no".equalsIgnoreCase(h5ConfigProvider.getConfigWithProcessCache("h5_unRegisterCancelCallbacks"));

			if (unRegisterCancelCallbacks) {
				Iterator it = list.iterator();
				while (it.hasNext()) {
					H5DownloadCallback h5DownloadCallback = (H5DownloadCallback) it.next();
					if (h5DownloadCallback != null) {
						H5Log.d("H5ExternalDownloadStatusReceiver", "unRegisterCancelCallbacks " + h5DownloadCallback);
						// The request argument is null here, unlike the broadcast path.
						h5DownloadCallback.onCancel(null);
					}
				}
			}
		}
        H5TaskUtil.removeTask(downloadUrl);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
            return;
        }

		try {
			String downloadUrl = intent.getStringExtra("downloadUrl");
			List list;
			// A URL with no registered callbacks is ignored, as is any unknown status, and the
			// registration stays.
			if (downloadUrl != null && callbacks != null) {
				list = (List) callbacks.get(downloadUrl);
			} else{
				list = null;
			}
			if (list != null) {
				H5DownloadRequest downloadRequest = (H5DownloadRequest) intent.getParcelableExtra("downloadRequest");
				String status = intent.getStringExtra("status");
				if ("prepare".equals(status)) {
					synchronized (list) {

						for (Object o : list) {
							H5DownloadCallback h5DownloadCallback = (H5DownloadCallback) o;
							if (h5DownloadCallback != null) {
								h5DownloadCallback.onPrepare(downloadRequest);
							}
						}

					}
				} else if("downloading".equals(status)){
					// A missing progress extra reads as 0.
					int progress = intent.getIntExtra("progress", 0);

					synchronized (list) {

						for (Object o : list) {
							H5DownloadCallback h5DownloadCallback = (H5DownloadCallback) o;
							if (h5DownloadCallback != null) {
								h5DownloadCallback.onProgress(downloadRequest, progress);
							}
						}
					}
				} else if ("finish".equals(status)) {
					H5Log.d("H5ExternalDownloadStatusReceiver", " receive downloaded finish : " + downloadUrl);

					String filePath = intent.getStringExtra("filePath");
					synchronized (list) {

						for (Object o : list) {
							H5DownloadCallback h5DownloadCallback = (H5DownloadCallback) o;
							if (h5DownloadCallback != null) {
								h5DownloadCallback.onFinish(downloadRequest, filePath);
							}
						}

					}
					// Callbacks run before the registration and Future are dropped. Later
					// broadcasts for this URL find nothing until someone registers again.
					unRegisterCallbacks(downloadUrl);
				} else if ("fail".equals(status)) {
					H5Log.d("H5ExternalDownloadStatusReceiver", "receive downloaded FAIL : " + downloadUrl);

					String errorMsg = intent.getStringExtra("errorMsg");
					// The service's early-fail broadcasts set no errorCode, so they arrive here as
					// 0.
					int errorCode = intent.getIntExtra("errorCode", 0);
					synchronized (list) {

						for (Object o : list) {
							H5DownloadCallback h5DownloadCallback = (H5DownloadCallback) o;
							if (h5DownloadCallback != null) {
								h5DownloadCallback.onFailed(downloadRequest, errorCode, errorMsg);
							}
						}

					}
					unRegisterCallbacks(downloadUrl);
				} else if ("cancel".equals(status)) {
					H5Log.d("H5ExternalDownloadStatusReceiver", "receive downloaded CANCEL : " + downloadUrl);

					synchronized (list) {

						for (Object o : list) {
							H5DownloadCallback h5DownloadCallback = (H5DownloadCallback) o;
							if (h5DownloadCallback != null) {
								h5DownloadCallback.onCancel(downloadRequest);
							}
						}

					}
					unRegisterCallbacks(downloadUrl);
				}
			}
		} catch (Throwable th) {
			// A throwing callback ends the fan-out. The remaining callbacks and the unregister
			// step for that status are skipped.
			H5Log.e("H5ExternalDownloadStatusReceiver", th);
		}
	}

}
