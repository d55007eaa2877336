/*
 * Exposes package-related bridge actions to web pages: reading an installed app's version,
 * checking whether a URL is downloading, downloading and installing APKs, and waiting for download
 * or install broadcasts. handleEvent sends each action to a private handler, and a missing
 * required parameter gets an INVALID_PARAM error. The watching handlers keep their
 * BroadcastReceivers in fields, replace any earlier one of the same kind, and onRelease
 * unregisters all of them. The plugin is also the DownloadCallback for installPP downloads:
 * onFinish sends a local BROADCAST_H5PP_DOWNLOADED and then opens the package installer. h5Page
 * comes from onInitialize and is used for toasts and page events, so onInitialize has to run
 * before those calls.
 */
package com.alipay.mobile.nebulabiz;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * pkg push and install
 */
public class H5PkgInfoPlugin extends H5SimplePlugin implements DownloadCallback{

    public static final String TAG = "H5PkgInfoPlugin";
    public static final String GET_PACKAGE_INFO = "getPackageInfo";
    public static final String IS_DOWNLOADED_PKG = "isDownloadedPkg";
    public static final String INSTALL_PKG = "installPkg";
    public static final String IS_INSTALLED_PKG = "isInstalledPkg";
    public static final String INSTALL_PP = "installPP";
    public static final String DOWNLOAD_APP = "downloadApp";
    public static final String IS_DOWNLOADING_PKG= "isDownloadingPkg";
    /**
     * Local broadcast action sent by onFinish once an APK download completes; receivers registered
     * by isDownloadedPkg and installPP through LocalBroadcastManager listen for it.
     */
    public static final String BROADCAST_H5PP_DOWNLOADED = "alipay.intent.action.H5PPDOWNLOADFINISHED";
    /**
     * Listened for by the isDownloadedPkg receiver through the application context rather than the
     * local manager, so it can come from outside this process.
     */
    public static final String BROADCAST_PP_DOWNLOADED = "alipay.intent.action.PPDOWNLOADFINISHED";
    /**
     * System broadcast for a newly installed app; the filters that use it also add the "package"
     * data scheme, because the system intent carries a package URI.
     */
    public static final String BROADCAST_PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
    /**
     * Null until onInitialize runs; the download callbacks and installPP pass it to toasts and
     * send page events on it.
     */
    H5Page h5Page = null;
    /**
     * Registered on the application context, paired with mLocalDownloadedPkgReceiver; each
     * receiver field holds at most one live registration.
     */
    private BroadcastReceiver mDownloadedPkgReceiver;
    private BroadcastReceiver mInstalledPkgReceiver;
    /**
     * Registered on the application context by installPP to watch for the package identified by
     * appid.
     */
    private BroadcastReceiver mInstalledPPReceiver;
    /**
     * Registered through LocalBroadcastManager, unlike the three fields above, so it must also be
     * unregistered there.
     */
    private BroadcastReceiver mDownloadedPPReceiver;
    private BroadcastReceiver mLocalDownloadedPkgReceiver;
    
    
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        // Returning true tells the container the event was consumed; an unrecognised action
        // returns false and stays available to other handlers.
        String action = event.getAction();
        if(GET_PACKAGE_INFO.equals(action)){
            getPackageInfo(event,bridgeContext);
            return true;
        }else if(IS_DOWNLOADED_PKG.equals(action)){
            isDownloadedPkg(event,bridgeContext);
            return true;
        }else if(INSTALL_PKG.equals(action)){
            installPkg(event,bridgeContext);
            return true;
        }else if(IS_INSTALLED_PKG.equals(action)){
            isInstalledPkg(event, bridgeContext);
            return true;
        }else if(INSTALL_PP.equals(action)){
            installPP(event, bridgeContext);
            return true;
        }else if(IS_DOWNLOADING_PKG.equals(action)){
        	getDownloadingStatus(event,bridgeContext);
            return true;
        }
        return false;
    }
    
	@Override
	public void onPrepare(H5EventFilter filter) {
        // Only actions added to the filter are delivered to this plugin's handleEvent.
        filter.addAction(GET_PACKAGE_INFO);
        filter.addAction(IS_INSTALLED_PKG);
        filter.addAction(INSTALL_PP);
        filter.addAction(INSTALL_PKG);
        filter.addAction(IS_DOWNLOADED_PKG);
        filter.addAction(DOWNLOAD_APP);
        filter.addAction(IS_DOWNLOADING_PKG);
	}
    
    @Override
    public void onInitialize(final H5CoreNode node) {
        // The cast assumes the plugin is always attached to a page node.
        h5Page = (H5Page) node;
    }
    
    @Override
    public boolean interceptEvent(final H5Event event, final H5BridgeContext bridgeContext) {
        return super.interceptEvent(event, bridgeContext);
    }

    @Override
    public void onRelease() {
        // Each receiver is unregistered through the same manager that registered it, either the
        // context or LocalBroadcastManager. Nulling the field makes a repeated release a no-op.
        if(mDownloadedPkgReceiver != null){
            NebulaBiz.getContext().unregisterReceiver(mDownloadedPkgReceiver);
            mDownloadedPkgReceiver = null;
        }
        if(mInstalledPkgReceiver != null){
            NebulaBiz.getContext().unregisterReceiver(mInstalledPkgReceiver);
            mInstalledPkgReceiver = null;
        }
        if(mInstalledPPReceiver != null){
            NebulaBiz.getContext().unregisterReceiver(mInstalledPPReceiver);
            mInstalledPPReceiver = null;
        }
        if(mDownloadedPPReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mDownloadedPPReceiver);
            mDownloadedPPReceiver = null;
        }
        if(mLocalDownloadedPkgReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mLocalDownloadedPkgReceiver);
            mLocalDownloadedPkgReceiver = null;
        }
    }

	/**
	 * Start and progress notifications are ignored; only cancel, failure and finish give the user
	 * feedback.
	 */
	@Override
	public void onPrepare(DownloadRequest request) {
	}

	@Override
	public void onProgress(DownloadRequest request, int progress) {
	}

	@Override
	public void onCancel(DownloadRequest request) {
		// The 0 passed with the text is handed on to NebulaBiz.showToast.
		NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.canceldownload),0, h5Page);
	}

	@Override
	public void onFailed(DownloadRequest request, int errorCode, String errorMessage) {
		NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloadfail),0, h5Page);
	}

	@Override
	public void onFinish(DownloadRequest request, String filePath) {
		NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloadsuccess),0, h5Page);
		// The path is trimmed and lower-cased before the suffix test, so "/sdcard/App.APK " passes
		// and "/sdcard/app.apk.tmp" does not. isEmpty runs first so trim is never called on null.
		if (!TextUtils.isEmpty(filePath) && filePath.trim().toLowerCase().endsWith(".apk")) {
			Intent intent = new Intent();
			// The broadcast carries both the saved file path and the original URL to the local
			// receivers registered for BROADCAST_H5PP_DOWNLOADED.
			intent.setAction(BROADCAST_H5PP_DOWNLOADED);
			intent.putExtra("downloadpath", filePath);
			intent.putExtra("downloadurl", request.getDownloadUrl());
			LocalBroadcastManager.getInstance(NebulaBiz.getContext()).sendBroadcast(intent);
			
			// start installation apk while file is downloaded
			JSONObject data = new JSONObject();
	        data.put("type","normal");
	        // The page is told about the completed download before the installer is launched.
	        h5Page.sendEvent("h5PageJumpPPDownloadSuccess",data);
			
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The file URI plus the APK MIME type let the system choose the package installer to
			// handle the intent.
			install.setDataAndType(H5UrlHelper.parseUrl("file://" + filePath), "application/vnd.android.package-archive");
			try {
		    	// The application context is not an Activity, so the intent needs
		    	// FLAG_ACTIVITY_NEW_TASK to start an activity from it.
		    	Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		    	context.startActivity(install);
		    } catch (ActivityNotFoundException anfe) {
		    	H5Log.e(TAG, "exception detail", anfe);
		    }
		}
	}
	
	/**
	 * Replies at once with {status: boolean}, taken from the download manager's isDownloading for
	 * the given URL.
	 */
	private void getDownloadingStatus(H5Event event, H5BridgeContext bridgeContext){
        JSONObject params = event.getParam();
        
        if (params == null) {
        	bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
             return;
        }
        
        H5Log.d(TAG, "getDownloadingStatus");
        
        String downloadPath = params.getString("downloadUrl");
        if (TextUtils.isEmpty(downloadPath)) {
        	bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        
        JSONObject result = new JSONObject();
        ExternalDownloadManager ed = (ExternalDownloadManager)NebulaBiz.getExtServiceByInterface(ExternalDownloadManager.class.getName()); 
        result.put("status", ed.isDownloading(downloadPath));
        bridgeContext.sendBridgeResult(result);
	}

    /**
     * Flags 0 ask PackageManager only for basic package data, which includes versionName and
     * versionCode.
     */
    private void getPackageInfo(H5Event event, H5BridgeContext bridgeContext){
        JSONObject params = event.getParam();
        if (params == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        
        String pkg = params.getString("packageName");
        if(TextUtils.isEmpty(pkg)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        H5Log.d(TAG, "GET_PACKAGE_INFO");
        
        Context context =  NebulaBiz.getContext();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            if(pi == null){
                return;
            }
            H5Log.d(TAG, "versionCode is "+ pi.versionCode+", versionName is "+pi.versionName);
            JSONObject result = new JSONObject();
            result.put("status",true);
            result.put("versionName", pi.versionName);
            result.put("versionCode", pi.versionCode);
            bridgeContext.sendBridgeResult(result);
        } catch (NameNotFoundException e) {
            H5Log.d(TAG, "getPackageInfo NameNotFoundException");
            JSONObject result = new JSONObject();
            result.put("status",false);
            result.put("versionName", "0");
            result.put("versionCode", 0);
            bridgeContext.sendBridgeResult(result);
        }    
    }
    
    /**
     * Sends no immediate reply; the bridgeContext is handed to the two new receivers, which answer
     * when a matching broadcast arrives.
     */
    private void isDownloadedPkg(H5Event event, H5BridgeContext bridgeContext){
        JSONObject params = event.getParam();
        if (params == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        
        String downloadUrl = params.getString("downloadUrl");
        if(TextUtils.isEmpty(downloadUrl)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        H5Log.d(TAG, "IS_DOWNLOADED_PKG");
        
        // Earlier receivers from a previous call are removed first, so repeated calls leave only
        // one pair registered, bound to the newest bridgeContext and URL.
        if(mDownloadedPkgReceiver != null){
            NebulaBiz.getContext().unregisterReceiver(mDownloadedPkgReceiver);
            mDownloadedPkgReceiver = null;
        }
        
        if(mLocalDownloadedPkgReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mLocalDownloadedPkgReceiver);
            mLocalDownloadedPkgReceiver = null;
        }
        
        mLocalDownloadedPkgReceiver = new H5PkgDownloadReceiver(this, downloadUrl, bridgeContext);
        mDownloadedPkgReceiver = new PpDownloadReceiver(this, bridgeContext);
        
        IntentFilter intentFilter = new IntentFilter();        
        intentFilter.addAction(BROADCAST_H5PP_DOWNLOADED);

        // The local receiver gets the H5 download-finished broadcast that onFinish sends inside
        // this process.
        LocalBroadcastManager.getInstance(NebulaBiz.getContext()).registerReceiver(mLocalDownloadedPkgReceiver, intentFilter);

        IntentFilter intentFilterPP = new IntentFilter();        
        intentFilterPP.addAction(BROADCAST_PP_DOWNLOADED);

        // The other receiver is registered on the application context for BROADCAST_PP_DOWNLOADED.
        NebulaBiz.getContext().registerReceiver(mDownloadedPkgReceiver, intentFilterPP);
        
        H5Log.d(TAG, "isDownloadedPkg registerReceiver");
        return ;
    }

    /**
     * A status of true only means the installer activity was started, not that installation
     * succeeded. A status of false means no activity could handle the APK intent.
     */
    private void installPkg(H5Event event, H5BridgeContext bridgeContext){
        JSONObject params = event.getParam();
        if (params == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        
        String downloadPath = params.getString("downloadPath");
        if(TextUtils.isEmpty(downloadPath)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        H5Log.d(TAG, "INSTALL_PKG");
        
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(H5UrlHelper.parseUrl("file://" + downloadPath), "application/vnd.android.package-archive");
        try {
        	Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        	context.startActivity(install);
        	JSONObject result = new JSONObject();
        	result.put("status", true);
        	bridgeContext.sendBridgeResult(result);
        } catch (ActivityNotFoundException anfe) {
        	H5Log.e(TAG, "exception detail", anfe);
        	JSONObject result = new JSONObject();
        	result.put("status", false);
        	bridgeContext.sendBridgeResult(result);
        }
    }

    /**
     * Sends no immediate reply; the receiver is keyed by packageName and holds the bridgeContext
     * for a later answer.
     */
    private void isInstalledPkg(H5Event event, H5BridgeContext bridgeContext){
        JSONObject params = event.getParam();
        if (params == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        
        String packageName = params.getString("packageName");
        if(TextUtils.isEmpty(packageName)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        H5Log.d(TAG, "IS_INSTALLED_PKG");
        
        // Any receiver left from an earlier call is replaced, so only the most recent packageName
        // is watched.
        if(mInstalledPkgReceiver != null){
            NebulaBiz.getContext().unregisterReceiver(mInstalledPkgReceiver);
            mInstalledPkgReceiver = null;
        }
        
        mInstalledPkgReceiver = new InstalledPkgReceiver(this, packageName, bridgeContext);
        
        
        IntentFilter intentFilter = new IntentFilter();        

        intentFilter.addAction(BROADCAST_PACKAGE_ADDED);

        // PACKAGE_ADDED intents carry a package: data URI, and a filter without a matching scheme
        // would not match intents that have data.
        intentFilter.addDataScheme("package");

        NebulaBiz.getContext().registerReceiver(this.mInstalledPkgReceiver, intentFilter);

        H5Log.d(TAG, "isInstalledPkg registerReceiver");
    }
    
    private void installPP(H5Event event, H5BridgeContext bridgeContext){
        JSONObject params = event.getParam();
        if (params == null) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        
        final String appid = params.getString("appid");
        String downloadUrl = params.getString("downloadUrl");
        String fileName = params.getString("fileName");
        // appid, downloadUrl and fileName are all required; any one missing rejects the call
        // before anything is shown or started.
        if(TextUtils.isEmpty(appid) ||TextUtils.isEmpty(downloadUrl)|| TextUtils.isEmpty(fileName)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM );
            return;
        }
        
        H5Log.d(TAG, "INSTALL_PP");
        
        ExternalDownloadManager dm = (ExternalDownloadManager)NebulaBiz.getExtServiceByInterface(ExternalDownloadManager.class.getName());

        // This toast appears even when the URL turns out to be already downloading.
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.ppdownload),0,h5Page);
        
        // A duplicate request shows a second toast and returns without replying, without starting
        // a download and without registering receivers.
        if (dm.isDownloading(downloadUrl)) {
        	NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloading),0,h5Page);
            H5Log.d(TAG, "file already downloading!");
            return;
        }
        
        // fileName is used as the description, the title and the saved file name. A running
        // notification stays visible during the download.
        DownloadRequest request = new DownloadRequest();
        request.setDescription(fileName);
        request.setDownloadUrl(downloadUrl);
        request.setFileName(fileName);
        request.setTitle(fileName);
        request.setShowRunningNotification(true);
        // Passing this as the callback routes cancel, failure and finish to the overrides above.
        dm.addDownload(request, this);
        
        JSONObject data = new JSONObject();
        data.put("type","normal");
        data.put("downloadUrl", downloadUrl);
        // The page is told the download started and given its URL, so it can link later broadcasts
        // to this request.
        h5Page.sendEvent("h5PageJumpPPDownload",data);

        if(mDownloadedPPReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mDownloadedPPReceiver);
            mDownloadedPPReceiver = null;
        }
        
        // The receiver for finished downloads is bound to this downloadUrl and bridgeContext,
        // replacing any earlier one.
        mDownloadedPPReceiver = new H5PPDownloadFinishedReceiver(this, downloadUrl, bridgeContext);
        
        IntentFilter intentFilterPP = new IntentFilter();        

        intentFilterPP.addAction(BROADCAST_H5PP_DOWNLOADED);

        LocalBroadcastManager.getInstance(NebulaBiz.getContext()).registerReceiver(mDownloadedPPReceiver, intentFilterPP);

        H5Log.d(TAG, "installPP registerDownloadReceiver");
        
        if(mInstalledPPReceiver != null){
            NebulaBiz.getContext().unregisterReceiver(mInstalledPPReceiver);
            mInstalledPPReceiver = null;
        }
        
        // The install receiver is bound to appid, so a later PACKAGE_ADDED broadcast can be
        // checked against the app that was requested.
        mInstalledPPReceiver = new PPInstalledReceiver(this, bridgeContext, appid);
        
        IntentFilter intentFilter = new IntentFilter();        

        intentFilter.addAction(BROADCAST_PACKAGE_ADDED);

        intentFilter.addDataScheme("package");

        NebulaBiz.getContext().registerReceiver(this.mInstalledPPReceiver, intentFilter);
        
        H5Log.d(TAG, "installPP registerInstallReceiver");
    }
}
