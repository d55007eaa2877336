/*
 * Exposes app package and download operations to H5 pages through the bridge. These are reading an
 * installed app's version, checking whether a URL is still downloading, opening the system
 * installer for an APK path, and starting an APK download. handleEvent routes each action name to
 * one private handler. getPackageInfo, installPkg and getDownloadingStatus reply at once.
 * isDownloadedPkg and isInstalledPkg only register local broadcast receivers that hold the bridge
 * context, so any reply is left to those receivers; installPP does the same after starting a
 * download. The plugin is also the DownloadCallback for downloads it starts, and onFinish
 * rebroadcasts a finished APK as BROADCAST_H5PP_DOWNLOADED. The receivers set up by installPP and
 * isDownloadedPkg listen for that broadcast.
 */
package com.alipay.mobile.nebulabiz;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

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
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * Implementing DownloadCallback lets installPP pass this plugin to addDownload, so that download's
 * progress, finish, failure and cancel come back to the methods at the end of this class.
 */
public class H5PkgInfoPlugin extends H5SimplePlugin implements DownloadCallback{
    public static final String TAG = "H5PkgInfoPlugin";
    public static final String GET_PACKAGE_INFO = "getPackageInfo";
    public final static String INSTALL_PKG = "installPkg";
    public final static String INSTALL_PP = "installPP";
    public final static String IS_DOWNLOADED_PKG = "isDownloadedPkg";
    public final static String IS_INSTALLED_PKG = "isInstalledPkg";
    public final static String DOWNLOAD_APP = "downloadApp";
    public final static String IS_DOWNLOADING_PKG = "isDownloadingPkg";

    public static final String BROADCAST_PP_DOWNLOADED = "alipay.intent.action.PPDOWNLOADFINISHED";
    /**
     * Holds the platform's package-added action string, but this class registers it only with
     * LocalBroadcastManager, so it matches intents sent through that manager within this process.
     */
    public static final String BROADCAST_PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
    public static final String BROADCAST_H5PP_DOWNLOADED = "alipay.intent.action.H5PPDOWNLOADFINISHED";
    /**
     * Each receiver field holds at most one registration. Its handler unregisters the previous
     * receiver before registering a new one, and onRelease unregisters whatever is still set.
     */
    private BroadcastReceiver mDownloadedPkgReceiver;
    private BroadcastReceiver mInstalledPkgReceiver;
    private BroadcastReceiver mInstalledPPReceiver;
    private BroadcastReceiver mDownloadedPPReceiver;
    private BroadcastReceiver mLocalDownloadedPkgReceiver;
    /**
     * Set in onInitialize and null before it. installPP and the download callbacks use it to show
     * toasts and send page events.
     */
    H5Page h5Page = null;
    @Override
    public boolean handleEvent(final H5Event event,final H5BridgeContext bridgeContext) {
        // Stays true for every matched action; any other action makes the method return false,
        // meaning this plugin did not handle it.
        boolean ret = true;
        String action = event.getAction();
        if(GET_PACKAGE_INFO.equals(action)){
            getPackageInfo(event, bridgeContext);
        }else if(IS_DOWNLOADED_PKG.equals(action)){
            isDownloadedPkg(event, bridgeContext);
        }else if(INSTALL_PKG.equals(action)){
            installPkg(event, bridgeContext);
        }else if(IS_INSTALLED_PKG.equals(action)){
            isInstalledPkg(event, bridgeContext);
        }else if(INSTALL_PP.equals(action)){
            installPP(event, bridgeContext);
        }else if(IS_DOWNLOADING_PKG.equals(action)){
            getDownloadingStatus(event, bridgeContext);
        }else{
            ret = false;
        }
        return ret;
    }
    /**
     * An installed package yields status true with its versionName and versionCode. An unknown
     * package is not an error: it yields status false with versionName "0" and versionCode 0.
     */
    private void getPackageInfo(final H5Event event,final H5BridgeContext bridgeContext){
        JSONObject param = event.getParam();
        if(param == null){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        String packagename = param.getString("packageName");
        if(TextUtils.isEmpty(packagename)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        H5Log.d(TAG, "GET_PACKAGE_INFO");
        PackageManager pm = NebulaBiz.getContext().getPackageManager();
        PackageInfo packageinfo = null;
        try{
            // Flag 0 requests only the basic PackageInfo, which is enough for the two version
            // fields.
            packageinfo = pm.getPackageInfo(packagename, 0);
            if(null != packageinfo){
                H5Log.d(TAG, "versionCode is " + packageinfo.versionCode + ", versionName is " + packageinfo.versionName);
                JSONObject result = new JSONObject();
                result.put("status", true);
                result.put("versionName", packageinfo.versionName);
                result.put("versionCode", packageinfo.versionCode);
                bridgeContext.sendBridgeResult(result);
                return;
            }
        }catch(NameNotFoundException exception){
            H5Log.d(TAG, "getPackageInfo NameNotFoundException");
            JSONObject result = new JSONObject();
            result.put("status", false);
            result.put("versionName", "0");
            result.put("versionCode", 0);
            bridgeContext.sendBridgeResult(result);
        }
    }
    private void isDownloadedPkg(final H5Event event, final H5BridgeContext bridgeContext){
        JSONObject param = event.getParam();
        if(param == null){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        String downloadUrl = param.getString("downloadUrl");
        if(TextUtils.isEmpty(downloadUrl)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        H5Log.d(TAG, "IS_DOWNLOADED_PKG");
        // Both old receivers are dropped before new ones are made, so calling this twice leaves
        // one pair registered, not two.
        if(mDownloadedPkgReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mDownloadedPkgReceiver);
            mDownloadedPkgReceiver = null;
        }
        if(mLocalDownloadedPkgReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mLocalDownloadedPkgReceiver);
            mLocalDownloadedPkgReceiver = null;
        }
        // The H5PP receiver is given the requested URL, while the PP receiver gets only the bridge
        // context. Each listens on its own action below.
        mLocalDownloadedPkgReceiver = new PkgDownloadUrlReceiver(this, downloadUrl, bridgeContext);
        mDownloadedPkgReceiver = new PpDownloadReceiver(this, bridgeContext);
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(BROADCAST_H5PP_DOWNLOADED);// 注册广播
        LocalBroadcastManager.getInstance(NebulaBiz.getContext()).registerReceiver(mLocalDownloadedPkgReceiver, mIntentFilter);
        IntentFilter mIntentFilter2 = new IntentFilter();
        mIntentFilter2.addAction(BROADCAST_PP_DOWNLOADED);
        LocalBroadcastManager.getInstance(NebulaBiz.getContext()).registerReceiver(mDownloadedPkgReceiver, mIntentFilter2);
        H5Log.d(TAG, "isDownloadedPkg registerReceiver");
    }
    private void installPkg(final H5Event event, final H5BridgeContext bridgeContext){
        JSONObject param = event.getParam();
        if(param == null){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        String downloadPath = param.getString("downloadPath");
        if(TextUtils.isEmpty(downloadPath)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        H5Log.d(TAG, "INSTALL_PKG");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is started from the application context, not from an Activity, and Android
        // requires NEW_TASK for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(H5UrlHelper.parseUrl("file://" + downloadPath), "application/vnd.android.package-archive");
        try {
            // Status true only means an activity accepted the intent, not that the install
            // finished. If no app handles the APK type, the catch reports status false.
            LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(intent);
            JSONObject result = new JSONObject();
            result.put("status", true);
            bridgeContext.sendBridgeResult(result);
        } catch (ActivityNotFoundException e) {
            H5Log.e(TAG, "exception detail", e);
            JSONObject result = new JSONObject();
            result.put("status", false);
            bridgeContext.sendBridgeResult(result);
        }
    }
    private void isInstalledPkg(final H5Event event, final H5BridgeContext bridgeContext){
        JSONObject param = event.getParam();
        if(param == null){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        String packageName = param.getString("packageName");
        if(TextUtils.isEmpty(packageName)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        H5Log.d(TAG, "IS_INSTALLED_PKG");
        // Replaces any earlier receiver, so only the most recent packageName is watched.
        if(mInstalledPkgReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mInstalledPkgReceiver);
            mInstalledPkgReceiver = null;
        }
        mInstalledPkgReceiver = new PkgInstalledReceiver(this, packageName, bridgeContext);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_PACKAGE_ADDED);
        // An IntentFilter with a data scheme only matches intents whose data has that scheme, such
        // as "package:com.example.app". Without it, the filter would match only intents with no
        // data at all.
        filter.addDataScheme("package");
        LocalBroadcastManager.getInstance(NebulaBiz.getContext()).registerReceiver(mInstalledPkgReceiver, filter);
        H5Log.d(TAG, "isInstalledPkg registerReceiver");
    }
    private void installPP(final H5Event event, final H5BridgeContext bridgeContext){
        JSONObject param = event.getParam();
        if(param == null){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        String appid = param.getString("appid");
        String downloadUrl = param.getString("downloadUrl");
        String fileName = param.getString("fileName");
        // All three of appid, downloadUrl and fileName are required; any one missing gives
        // INVALID_PARAM.
        if(TextUtils.isEmpty(appid) || TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(fileName)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        // fileName becomes the downloaded file's name, so it is checked by pathSecurityCheck
        // first. A rejected name is answered as a normal result whose status is the string
        // "failed", not an error.
        if (!H5SecurityUtil.pathSecurityCheck(fileName)) {
            JSONObject result = new JSONObject();
            result.put("errorMsg", "fileName is illegal");
            result.put("status", "failed");
            bridgeContext.sendBridgeResult(result);
            return;
        }
        H5Log.d(TAG, "INSTALL_PP");
        ExternalDownloadManager downloadManager = (ExternalDownloadManager) NebulaBiz.getExtServiceByInterface(ExternalDownloadManager.class.getName());
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.ppdownload), Toast.LENGTH_SHORT, h5Page);
        // If the URL is already downloading, the method returns after a toast. It sends no bridge
        // reply and registers no receivers for this call.
        if (downloadManager.isDownloading(downloadUrl)) {
            NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT, h5Page);
            H5Log.d(TAG, "file already downloading!");
            return;
        }
        DownloadRequest downloadRequest = new DownloadRequest();
        downloadRequest.setDescription(fileName);
        downloadRequest.setDownloadUrl(downloadUrl);
        downloadRequest.setFileName(fileName);
        downloadRequest.setTitle(fileName);
        downloadRequest.setShowRunningNotification(true);
        // Passing this as callback routes the download's completion to onFinish, which broadcasts
        // the action the receiver below waits for.
        downloadManager.addDownload(downloadRequest, this);
        JSONObject jspp = new JSONObject();
        jspp.put("type", "normal");
        jspp.put("downloadUrl", downloadUrl);
        // Tells the page that a download started for this URL.
        h5Page.sendEvent("h5PageJumpPPDownload", jspp);
        if(mDownloadedPPReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mDownloadedPPReceiver);
            mDownloadedPPReceiver = null;
        }
        // The receiver gets downloadUrl, and onFinish puts the finished download's URL in the
        // "downloadurl" extra.
        mDownloadedPPReceiver = new PpInstallDownloadReceiver(this, downloadUrl, bridgeContext);
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(BROADCAST_H5PP_DOWNLOADED);// 注册广播
        LocalBroadcastManager.getInstance(NebulaBiz.getContext()).registerReceiver(mDownloadedPPReceiver, mIntentFilter);
        H5Log.d(TAG, "installPP registerDownloadReceiver");
        if(mInstalledPPReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mInstalledPPReceiver);
            mInstalledPPReceiver = null;
        }
        // A second receiver waits for package-added intents and is given the appid.
        mInstalledPPReceiver = new PpInstallReceiver(this, bridgeContext, appid);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_PACKAGE_ADDED);
        filter.addDataScheme("package");
        LocalBroadcastManager.getInstance(NebulaBiz.getContext()).registerReceiver(mInstalledPPReceiver, filter);
        H5Log.d(TAG, "installPP registerInstallReceiver");
    }
    /**
     *
     * 获取某个apk的下载情况
     *
     * @param event
     * @param bridgeContext
     */
    private void getDownloadingStatus(final H5Event event, final H5BridgeContext bridgeContext) {
        // Unlike the receiver-based handlers, this answers at once with the download manager's
        // current isDownloading value for the URL.
        JSONObject param = event.getParam();
        if(param == null){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        H5Log.d(TAG, "getDownloadingStatus");
        String url = param.getString("downloadUrl");
        if(TextUtils.isEmpty(url)){
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        JSONObject result = new JSONObject();
        ExternalDownloadManager downloadManager = (ExternalDownloadManager) NebulaBiz.getExtServiceByInterface(ExternalDownloadManager.class.getName());
        boolean isDownloading = downloadManager.isDownloading(url);
        result.put("status", isDownloading);
        bridgeContext.sendBridgeResult(result);
    }
    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        return super.interceptEvent(event, bridgeContext);
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        h5Page = (H5Page) node;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(GET_PACKAGE_INFO);
        filter.addAction(IS_INSTALLED_PKG);
        filter.addAction(INSTALL_PP);
        filter.addAction(INSTALL_PKG);
        filter.addAction(IS_DOWNLOADED_PKG);
        filter.addAction(DOWNLOAD_APP);
        filter.addAction(IS_DOWNLOADING_PKG);
    }
    @Override
    public void onRelease() {
        if(mDownloadedPkgReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mDownloadedPkgReceiver);
            mDownloadedPkgReceiver = null;
        }
        if(mInstalledPkgReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mInstalledPkgReceiver);
            mInstalledPkgReceiver = null;
        }
        if(mInstalledPPReceiver != null){
            LocalBroadcastManager.getInstance(NebulaBiz.getContext()).unregisterReceiver(mInstalledPPReceiver);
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

    @Override
    public void onPrepare(DownloadRequest downloadRequest) {

    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, int bytesWritten) {

    }

    @Override
    public void onFinish(DownloadRequest downloadRequest, String path) {
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloadsuccess), Toast.LENGTH_SHORT, h5Page);
        if (!TextUtils.isEmpty(path)) {
            if(path.trim().toLowerCase().endsWith(".apk")){
                Intent intent = new Intent();
                // Carries the local path and source URL under lowercase keys "downloadpath" and
                // "downloadurl".
                intent.setAction(BROADCAST_H5PP_DOWNLOADED);
                intent.putExtra("downloadpath", path);
                intent.putExtra("downloadurl", downloadRequest.getDownloadUrl());
                LocalBroadcastManager.getInstance(NebulaBiz.getContext()).sendBroadcast(intent);// 发送广播

                JSONObject jspp = new JSONObject();
                jspp.put("type", "normal");
                h5Page.sendEvent("h5PageJumpPPDownloadSuccess", jspp);
                // Uses the same file URI and APK MIME type as installPkg. A missing installer
                // activity is only logged, because no bridge call is waiting here.
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setDataAndType(H5UrlHelper.parseUrl("file://"
                        + path), "application/vnd.android.package-archive");
                try {
                    LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    H5Log.e(TAG, "exception detail", e);
                }
            }
        }
    }

    @Override
    public void onFailed(DownloadRequest downloadRequest, int errCode, String reason) {
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloadfail), Toast.LENGTH_SHORT, h5Page);
    }

    @Override
    public void onCancel(DownloadRequest downloadRequest) {
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.canceldownload), Toast.LENGTH_SHORT, h5Page);
    }
}
