/*
 * Decides how an H5 page handles a download it starts. handleDownload picks a file name from
 * Content-Disposition or the URL path and treats the download as an APK by its ".apk" suffix. It
 * also reads the allow-list configs, the channel id, a touch-timing check and the h5_ppConfig
 * switch. It always sends "h5PageDownloadApk" first. After that, it may send a download event,
 * load an intercept page, open the URL in a browser, or do nothing. One trigger gate guards the
 * APK outcomes, both here and in doDownload.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5ChannelProvider;
import com.alipay.mobile.nebula.provider.H5UrlDownloadProvider;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.net.URLEncoder;

@SuppressWarnings("deprecation")
public class H5UrlDownloadProviderImpl implements H5UrlDownloadProvider {
	
	private static final String TAG = "H5UrlDownloadProviderImpl";
	
	/**
	 * The trigger gate passes when the user touched the page under a second before the load, or
	 * the URL is the page's own "url" param, or it is the redirect URL and no touch was recorded
	 * (getLastTouch() == 0). When it passes, jumpToPP picks "ppdownload" over "h5PageDownload";
	 * otherwise nothing is sent. url must be non-null here, since url.equals runs whenever
	 * userTriggerApk is false.
	 */
	private void doDownload(boolean jumpToPP, boolean userTriggerApk, String url, String fileName, String userAgent, String contentDisposition, String mimeType, long contentLength, H5Page h5Page){
		
		if (userTriggerApk || url.equals(H5Utils.getString(h5Page.getParams(), "url")) || (url.equals(h5Page.getRedirectUrl()) && h5Page.getLastTouch() == 0)) {
			if (!jumpToPP) {
				sendDownloadEvent(url, fileName, userAgent, contentDisposition, mimeType, contentLength, h5Page);
			} else {
				sendPPDownloadEvent(url, fileName, userAgent, contentDisposition, mimeType, contentLength, h5Page);
			}
		}
	}
	
	/**
	 * The fallback is the current millisecond count as a plain digit string with no extension, so
	 * it never ends with ".apk".
	 */
	private String getFileName(String url) {
        String filename = null;
		String path = H5UrlHelper.getPath(url);
		if(!TextUtils.isEmpty(path)){
			filename = H5FileUtil.fileName(path);
		}
		
		if (TextUtils.isEmpty(filename)) {
			filename = "" + System.currentTimeMillis();
		}
        
        return filename;
    }
	
	/**
	 * A missing or unparsable host gives false. An empty h5_ApkWhiteList config allows every host;
	 * otherwise the whole config value is one regex, matched against the host only.
	 */
	private boolean isApkWhiteList(String url){
		Uri uri = H5UrlHelper.parseUrl(url);
        boolean z = false;
        if (!(uri == null || TextUtils.isEmpty(uri.getHost()))) {
            String host = uri.getHost();
            String apkWhiteList = NebulaBiz.getConfig("h5_ApkWhiteList");
            if (TextUtils.isEmpty(apkWhiteList)){
            	z = true;
            }else{
            	z = H5PatternHelper.matchRegex(apkWhiteList, host);
            }
        }
        return z;
	}
	
	/**
	 * The host comes from the page's share URL, not the download URL, and is checked against each
	 * regex in the "aliWhiteList" array of the h5_competitiveList JSON. The first match returns
	 * true; an unparsable config, an empty host or a missing array give false.
	 */
	private boolean isInCompetitiveAliWhiteList(H5Page h5Page){
		String topUrl = H5UrlHelper.getHost(h5Page.getShareUrl());
		
		JSONObject configObj = H5Utils.parseObject(NebulaBiz.getConfig("h5_competitiveList"));
		if (configObj == null || TextUtils.isEmpty(topUrl)) {
			return false;
		}
        JSONArray competitiveAliWhiteListJsonArray = H5Utils.parseArray(configObj.getString("aliWhiteList"));
        if (competitiveAliWhiteListJsonArray != null) {
            String aliWhiteListItem = null;
            for (int i = 0; i < competitiveAliWhiteListJsonArray.size(); i++) {
            	aliWhiteListItem = competitiveAliWhiteListJsonArray.getString(i);
                if (H5PatternHelper.matchRegex(aliWhiteListItem, topUrl)) {
                    return true;
                }
            }
        }
       
        return false;
	}
	
	/**
	 * sendPPDownloadEvent builds the same payload under "ppdownload", so keys must change in both
	 * to keep the two events alike.
	 */
	private void sendDownloadEvent(String url, String fileName, String userAgent, String contentDisposition,
            String mimetype, long contentLength, H5Page h5Page){
		JSONObject param = new JSONObject();
		param.put("url", url);
		param.put("fileName", fileName);
		param.put("userAgent", userAgent);
		param.put("contentDisposition", contentDisposition);
		param.put("mimeType", mimetype);
		param.put("contentLength", contentLength);
		h5Page.sendEvent("h5PageDownload", param);
	}
	
	private void sendPPDownloadEvent(String url, String fileName, String userAgent, String contentDisposition,
            String mimetype, long contentLength, H5Page h5Page){
		JSONObject param = new JSONObject();
		param.put("url", url);
		param.put("fileName", fileName);
		param.put("userAgent", userAgent);
		param.put("contentDisposition", contentDisposition);
		param.put("mimeType", mimetype);
		param.put("contentLength", contentLength);
		h5Page.sendEvent("ppdownload", param);
	}

	/**
	 * Replaces the current page with a fixed security page, passing the blocked URL UTF-8
	 * percent-encoded as its url query parameter; any failure is only logged.
	 */
	private void showInterceptPage(String url, H5Page h5Page) {
		try{
			H5Log.d(TAG, "showInterceptPage loadUrl");
			h5Page.loadUrl("https://links.example/error/securityLink.htm?url="+ URLEncoder.encode(url, "utf-8"));
		}catch(Throwable e){
			H5Log.d(TAG, "Error: Unsupported encoding exception on " + url);
		}
	}

	@Override
	public void handleDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, H5Page h5Page) {
		if (h5Page == null || h5Page.getPageData() == null) {
			H5Log.d(TAG, "h5Page == null");
			return;
		}
		
		String value = null;
		String filename = null;
		// Only a header starting exactly with "attachment; filename=" is used: for attachment;
		// filename="a.apk" the prefix is removed and the quotes are stripped, giving a.apk. Any
		// other form falls back to the URL path.
		if (!TextUtils.isEmpty(contentDisposition)) {
            String prefix = "attachment; filename=";
            if (contentDisposition.startsWith(prefix)) {
            	value = contentDisposition.replace(prefix, "");
                if (value.endsWith("\"") && value.startsWith("\"")) {
                	value = value.substring(1, value.length() - 1);
                }
                filename = value;
            }
        }
		
		if (TextUtils.isEmpty(filename)) {
            filename = getFileName(url); 
        }
		
		// Both suffix checks are case-sensitive String.endsWith, so "x.APK" does not count as an
		// APK.
		boolean isApk = false;
		if ((!TextUtils.isEmpty(url) && url.endsWith(".apk")) 
				|| (!TextUtils.isEmpty(filename) && filename.endsWith(".apk"))) {
			isApk = true;
		}
		
		H5Log.d(TAG, "download filename is "+filename+", isapk "+isApk);
		
		boolean isInCompetitiveAliWhiteList = isInCompetitiveAliWhiteList(h5Page);
		H5Log.d(TAG, "isInCompetitiveAliWhiteList "+isInCompetitiveAliWhiteList);
		
		// Whatever a registered channel provider returns replaces "default", even null or empty.
		String channelId = "default";
		H5ChannelProvider channelProvider = (H5ChannelProvider) H5Utils.getProvider(H5ChannelProvider.class.getName());
		if (channelProvider != null) {
			channelId = channelProvider.getChannelId();
		}
		
		// Only an exact match with this fixed id selects the channel-specific branch below.
		boolean isGooglePlayChannel = "5136".equals(channelId);
		H5Log.d(TAG, "channelId is "+channelId+", isGooglePlayChannel "+isGooglePlayChannel);
		
		// Example: touch at 5000 and start at 5600 gives 600, so the download is user-triggered.
		// With no touch recorded (0), elapse is the whole start value, so it is almost never under
		// 1000. A touch after the start gives a negative elapse, which also counts.
		long elapse = h5Page.getPageData().getStart() - h5Page.getLastTouch();
		boolean userTriggerApk = false;
		if (elapse < 1000) {
			userTriggerApk = true;
		}
		H5Log.d(TAG, "user trigger apk "+userTriggerApk+" elapse "+elapse);
		
		// Defaults to true when h5_ppConfig is absent or unparsable; when it is present, only the
		// exact string "YES" enables it.
		boolean jumpToPP = true;
        JSONObject ppConfig = H5Utils.parseObject(NebulaBiz.getConfig("h5_ppConfig"));
        if (ppConfig != null) {
            jumpToPP = "YES".equals(H5Utils.getString(ppConfig, "jumpToPP"));
        }
        H5Log.d(TAG, "jumpToPP "+jumpToPP);
        
        boolean inApkWhiteList = isApkWhiteList(url);
        
		// Sent for every download, APK or not, before any decision is made.
		JSONObject param = new JSONObject();
		param.put("url", url);
		param.put("contentLength", contentLength);
		param.put("inApkWhiteList", inApkWhiteList);
		h5Page.sendEvent("h5PageDownloadApk", param);
		
		// On the matched channel, an allowed APK only ever gets "ppdownload", and only when
		// jumpToPP is on; otherwise it is dropped. A non-allowed APK gets the intercept page.
		if (isGooglePlayChannel && isApk) {
			H5Log.d(TAG, "isGooglePlayChannel && isApk");
			if (inApkWhiteList || isInCompetitiveAliWhiteList) {
				if (jumpToPP && (userTriggerApk || url.equals(H5Utils.getString(h5Page.getParams(), "url"))
						|| (url.equals(h5Page.getRedirectUrl()) && h5Page.getLastTouch() == 0))) {
					sendPPDownloadEvent(url, filename, userAgent, contentDisposition, mimeType, contentLength, h5Page);
				}
			} else {
				if (userTriggerApk || url.equals(H5Utils.getString(h5Page.getParams(), "url"))
						|| (url.equals(h5Page.getRedirectUrl()) && h5Page.getLastTouch() == 0)) {
					showInterceptPage(url, h5Page);
				}
			}
		} else {
			// The competitive check comes first, but both allowed paths call doDownload with the
			// same arguments.
			if (isApk) {
				if (isInCompetitiveAliWhiteList) {
					H5Log.d(TAG, "isApk && isInCompetitiveAliWhiteList");
					doDownload(jumpToPP, userTriggerApk, url, filename, userAgent, contentDisposition, mimeType, contentLength, h5Page);
				} else {
					H5Log.d(TAG, "isApk && !isInCompetitiveAliWhiteList");
					if (inApkWhiteList) {
						doDownload(jumpToPP, userTriggerApk, url, filename, userAgent, contentDisposition, mimeType, contentLength, h5Page);
					} else {
						if (userTriggerApk || url.equals(H5Utils.getString(h5Page.getParams(), "url"))
								|| (url.equals(h5Page.getRedirectUrl()) && h5Page.getLastTouch() == 0)) {
							showInterceptPage(url, h5Page);
						}
					}
				}
			} else {
				// Non-APK downloads skip the trigger gate. They open in the browser unless
				// h5_open_openInBrowser is exactly "no", which includes the case where the config
				// is missing.
				H5Log.d(TAG, "!isApk");
				if (!TextUtils.equals(NebulaBiz.getConfig("h5_open_openInBrowser"), "no")) {
					NebulaBiz.openInBrowser(h5Page, url, null);
				}else{
					sendDownloadEvent(url, filename, userAgent, contentDisposition, mimeType, contentLength, h5Page);
				}
			}
		}
	}

}
