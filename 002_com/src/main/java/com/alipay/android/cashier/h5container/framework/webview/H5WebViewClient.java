/*
 * Adapts web view callbacks for an IH5WebView. Every resource request goes through resolveOffline
 * to the OfflineService, which is fetched from H5ServiceManager once at construction. Each of the
 * three kinds of load error is wrapped in an H5WebViewException and passed to the view's action
 * handler, but only when one is set. Page start is broadcast to the view's receivers as a JSON
 * message, and page start and finish also mark timing points through StatHepler.
 */
package com.alipay.android.cashier.h5container.framework.webview;

import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alipay.android.cashier.h5container.framework.helpler.StatHepler;
import com.alipay.android.cashier.h5container.framework.jsbridge.JsBridgeImpl;
import com.alipay.android.cashier.h5container.framework.offline.OfflineService;
import com.alipay.android.cashier.h5container.framework.service.H5ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

final class H5WebViewClient implements IWebViewClient {

	private IH5WebView webView;
	private OfflineService offlineService;
	private JsBridgeImpl bridge;

	public H5WebViewClient(IH5WebView webView,
			JsBridgeImpl bridge) {
		this.webView = webView;
		this.bridge = bridge;
		// The service is looked up only here, so it must be registered before this client is
		// built, since resolveOffline calls it for every non-empty URL.
		this.offlineService = ((OfflineService) H5ServiceManager.getInstance().getService(OfflineService.class));
	}

	/**
	 * Returns null for a null or empty URL without touching the offline service. Otherwise it asks
	 * the service for a response, passing both the requested URL and the view's original URL, with
	 * elapsed-time logging around the lookup.
	 */
	private WebResourceResponse resolveOffline(String originalUrl) {
		WebResourceResponse webResourceResponse = null;
		if (TextUtils.isEmpty(originalUrl)) {
			webResourceResponse = null;
		} else {
			StatHepler.logElapsed("interceptRequest url=" + originalUrl);
			String currentUrl = this.webView.getOriginalUrl();
			webResourceResponse = offlineService.shouldInterceptRequest(originalUrl,currentUrl);
			StatHepler.logSplit("interceptRequest");
		}

		return webResourceResponse;
	}

	public final WebResourceResponse shouldInterceptRequest(IWebResourceRequest view) {
		String url;
		// A request with no Uri yields a null url, which resolveOffline turns into a null
		// response.
		Uri urlStr = view.getUrl();
		if(urlStr != null){
			url = urlStr.toString();
		}else{
			url = null;
		}
		view.getMethod();
		return resolveOffline(url);
	}

	public final void onPageFinished() {
		StatHepler.logSplit("onPageFinished");
	}

	public final void onReceivedError(int errorCode, String description,
			String failingUrl) {
		H5ActionHandler actionHandler = this.webView
				.getActionHandler();
		if (actionHandler != null) {
			actionHandler
					.handleError(new H5WebViewException(
							"onReceivedError errorCode=" + errorCode
									+ ",description=" + description
									+ ",failingUrl=" + failingUrl));
		}
	}

	public final void onReceivedSslError(SslError error) {
		H5ActionHandler actionHandler = this.webView
				.getActionHandler();
		if (actionHandler != null) {
			actionHandler
					.handleError(new H5WebViewException(
							"onReceivedSslError error=" + error));
		}
	}

	public final void onReceivedHttpError(IWebResourceRequest request,
			WebResourceResponse errorResponse) {
		H5ActionHandler actionHandler = this.webView
				.getActionHandler();
		if (actionHandler != null) {
			// These defaults cover a null errorResponse, so the report then reads
			// "errorCode=-1,description=" followed by the request URL.
			int statusCode = -1;
			String reasonPhrase = "";
			if (errorResponse != null) {
				statusCode = errorResponse.getStatusCode();
				reasonPhrase = errorResponse.getReasonPhrase();
			}
			Uri url = request.getUrl();
			actionHandler.handleError(new H5WebViewException(
					"onReceivedHttpError errorCode=" + statusCode
							+ ",description=" + reasonPhrase + ",url="
							+ url));
		}
	}

	public final boolean isBridgeUrl(String url) {
		// Only URLs that begin with this exact prefix count as bridge URLs, and a null URL returns
		// false.
		return (url != null)
				&& (url.startsWith("http://alipay.mqpbridge.message"));
	}

	public final WebResourceResponse interceptRequest(String url) {
		return resolveOffline(url);
	}

	public final void onPageStarted() {
		StatHepler.logElapsed("onPageStarted");
		try {
			// The page-start notice is {"msgType":"PAGE_START"}, handed to dispatchMessage so that
			// every registered receiver sees it.
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("msgType", "PAGE_START");
			this.webView.dispatchMessage(jsonObject.toString());
		} catch (JSONException e) {
		}
	}
}
