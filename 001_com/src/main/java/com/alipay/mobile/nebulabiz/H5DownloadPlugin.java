/*
 * Downloads a file a page asks for and opens the system installer once an APK is on disk.
 * handleEvent saves the bridge context and sends h5PageDownload and downloadApp to handleDownload.
 * handleDownload checks the file name and stores the url, params and page in fields. It then
 * reports a running download, installs an already downloaded APK whose MD5 matches, or asks
 * through a dialog before startDownload queues a DownloadRequest. The plugin is itself the
 * DownloadCallback, so onFinish, onCancel and onFailed read those fields to report back. The
 * fields hold one request at a time, and each handleDownload call that passes its checks replaces
 * them.
 */
package com.alipay.mobile.nebulabiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.framework.service.ext.download.ExternalDownloadManager;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5NetworkUtil;
import com.alipay.mobile.nebula.util.H5NetworkUtil.Network;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;
import java.io.IOException;

public class H5DownloadPlugin extends H5SimplePlugin implements DownloadCallback {

    public static final String TAG = "H5DownloadPlugin";

    public static final String DOWNLOAD_APP = "downloadApp";

    /**
     * Updated by interceptEvent on every h5PageShouldLoadUrl: true when the page reports a history
     * size of 0, false otherwise.
     */
    boolean             ifExit       = false;

    /** 通过此url进行下载 **/
    private String      url;

    /**
     * The page's own request parameters. handleDownload adds status "fileDownload" to this object,
     * and onCancel later adds "cancel" to the same object.
     */
    private JSONObject  params;

    /**
     * Page that receives toasts and result events; it is set in handleDownload and read by the
     * download callbacks.
     */
    private H5Page      mH5Page;

    /**
     * Overwritten on every event handleEvent receives, so download results go to the most recent
     * bridge context.
     */
    private H5BridgeContext mBridgeContext;

    /** 安装确认弹框，InstallConfirmListener / InstallCancelListener 关闭它 **/
    AUNoticeDialog installDialog;

    /**
     * The path is rebuilt from the application context on every call rather than cached.
     */
    private String getDownloadDir() {
      ZExternalFile file = new ZExternalFile(LauncherApplicationAgent.getInstance().getApplicationContext(), "com.alipay.android.phone.openplatform", "downloads");
      H5Log.d(TAG, "getDownloadDir " + file.getAbsolutePath());
      return file.getAbsolutePath();
    }

    /**
     * Canonical paths resolve ".." and links before comparing. For example, "a.apk" becomes
     * base/a.apk and passes, while "../a.apk" resolves outside and fails. The separator is
     * appended so a sibling such as "downloads2" does not match the prefix "downloads". An
     * IOException counts as outside.
     */
    private boolean isInsideDownloadDir(String fileName) {
      try {
          String base = new File(getDownloadDir()).getCanonicalPath();
          String target = new File(base, fileName).getCanonicalPath();
          return target.startsWith(base + File.separator);
      } catch (IOException e) {
          H5Log.e(TAG, "exception detail", e);
          return false;
      }
    }

    /**
     * 判断该apk是否已经下载且md5一致
     */
    private boolean isApkAvailable(String fileName, String md5) {

      // True only when the file exists and its MD5 string equals the given one exactly, so case
      // differences count as a mismatch.
      boolean ifAvailable = false;
      File f = new File(getDownloadDir(), fileName);
      if (f.exists()) {
          String md5File = H5FileUtil.getFileMD5(f.getAbsolutePath());
          if (TextUtils.equals(md5, md5File)) {
              ifAvailable = true;
          }
      }

      return ifAvailable;
    }

    /**
     * 安装apk
     */
    final void processInstallApk(String path) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the installer is started from the application
        // context, not an Activity. If no app can open it, the error is only logged.
        H5Log.d(TAG, "apk path " + path);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(H5UrlHelper.parseUrl("file://" + path), "application/vnd.android.package-archive");
        try {
            LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(install);
        } catch (ActivityNotFoundException e) {
            H5Log.e(TAG, "exception detail", e);
        }
    }

    private void showAlertDialog(H5Page h5Page, Activity activity, final String fileName,
                                final ExternalDownloadManager downloadManager, final boolean ifExit, boolean preventAlert) {
        //弹框确认下载，WIFI情况下preventAlert可跳过弹框
        H5NetworkUtil network = H5NetworkUtil.getInstance();
        // On WiFi, preventAlert skips the dialog and downloads at once. Without it, the dialog
        // uses the whetherdownload text. Off WiFi a dialog always appears with the wifidownload
        // text, and preventAlert is ignored.
        if (network.getNetworkType() == Network.NETWORK_WIFI) {
            if (preventAlert) {
                H5Log.d(TAG, "preventAlert true");
                startDownload(fileName, downloadManager);
            } else {
                showRealDownloadDialog(h5Page, activity, fileName, downloadManager, NebulaBiz.getResources().getString(R.string.whetherdownload) + fileName + "?", ifExit);
            }
        } else {
            showRealDownloadDialog(h5Page, activity, fileName, downloadManager, NebulaBiz.getResources().getString(R.string.wifidownload) + fileName + "?", ifExit);
        }
    }

    private void showRealDownloadDialog(H5Page h5Page, Activity activity, final String fileName, final ExternalDownloadManager downloadManager, String alert, final boolean ifExit) {
        final AUNoticeDialog downloadDialog = new AUNoticeDialog(
            activity, NebulaBiz.getResources().getString(R.string.download),
            alert,
            NebulaBiz.getResources().getString(R.string.ok),
            NebulaBiz.getResources().getString(R.string.cancel),
            false);
        // Each listener is built with this plugin, so a dialog button can reach startDownload,
        // which is package-visible.
        downloadDialog.setOnDismissListener(new DownloadDismissListener(this, ifExit, h5Page));
        downloadDialog.setNegativeListener(new DownloadCancelListener(this, downloadDialog));
        downloadDialog.setPositiveListener(new DownloadConfirmListener(this, fileName, downloadManager, downloadDialog));
        downloadDialog.show();
    }

    final void startDownload(String fileName, ExternalDownloadManager downloadManager) {

        // The download URL comes from the url field, so this must run after handleDownload has set
        // it. The plugin itself is registered as the callback for the request.
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.startdownload), 0, mH5Page);

        DownloadRequest request = new DownloadRequest();
        request.setDescription(fileName);
        request.setDownloadUrl(url);
        request.setFileName(fileName);
        request.setTitle(fileName);
        request.setShowRunningNotification(true);
        downloadManager.addDownload(request, this);
    }

    /**
     * 处理下载
     */
    public void handleDownload(H5Event event, boolean ifUrlJump) {

        // h5PageDownload reads the URL from "url", while downloadApp reads "downloadUrl" instead;
        // an empty result ends the call silently.
        JSONObject params = event.getParam();
        boolean preventAlert = H5Utils.getBoolean(params, "preventAlert", false);
        String downloadUrl = H5Utils.getString(params, "url");
        if (ifUrlJump) {
            downloadUrl = H5Utils.getString(params, "downloadUrl");
        }
        String fileName = H5Utils.getString(params, "fileName");
        String md5 = H5Utils.getString(params, "md5");

        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        // An empty file name skips the directory check; a non-empty name that resolves outside the
        // download directory stops the request.
        if (!TextUtils.isEmpty(fileName) && !isInsideDownloadDir(fileName)) {
            H5Log.w(TAG, "invalid fileName " + fileName);
            return;
        }

        // The fields are written only after the URL and name checks pass, so a rejected request
        // leaves the previous request's state in place.
        url = downloadUrl;
        this.params = params;
        H5Log.d(TAG, "onDownloadStart url " + downloadUrl + " fileName " + fileName);

        ExternalDownloadManager downloadManager = (ExternalDownloadManager) NebulaBiz
            .getExtServiceByInterface(ExternalDownloadManager.class.getName());
        mH5Page = (H5Page) event.getTarget();

        // 如果已经开始下载，该文件没下载完成
        if (downloadManager.isDownloading(downloadUrl)) {

            // A URL that is already downloading only gets a toast, with nothing sent to the
            // bridge.
            NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloading), 0, mH5Page);

            H5Log.d(TAG, "file already downloading!");
            return;
        }

        // 如果已经下载了该apk，直接安装，不用重复下载
        if (isApkAvailable(fileName, md5)) {
            // A matching APK is installed from the download directory without downloading again,
            // and no result goes to the bridge or page.
            H5Log.d(TAG, "file already exist! install directly");

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(H5UrlHelper.parseUrl("file://" + getDownloadDir() + "/" + fileName),
                "application/vnd.android.package-archive");
            try {
                LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                H5Log.e(TAG, "exception detail", e);
            }
            return;
        }

        // A dialog needs a live Activity, so a missing or finishing one ends the request before
        // anything is shown.
        Activity activity = event.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog's exit flag is ifUrlJump, so it is true only for downloadApp.
        showAlertDialog(mH5Page, activity, fileName, downloadManager, ifUrlJump, preventAlert);
        // The "fileDownload" event is sent once the dialog is shown or the download has started,
        // before the user answers.
        params.put("status", "fileDownload");
        mH5Page.sendEvent("H5_FILE_DOWNLOAD", params);
    }

    /**
     * The bridge context is saved before the action is checked, so even an unmatched event
     * replaces it.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {

      mBridgeContext = bridgeContext;
        String action = event.getAction();

        if ("h5PageDownload".equals(action)) {
            //如果是直接下载，走下载分支
            handleDownload(event, false);
            return true;
        } else if (DOWNLOAD_APP.equals(action)) {
            //如果是根据url跳转，通过该url进行下载
            handleDownload(event, true);
            return true;
        }

        return false;
    }

    /**
     * Only observes page loads to keep ifExit current, and returns false for every event.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if ("h5PageShouldLoadUrl".equals(action)) {
            int historySize = H5Utils.getInt(event.getParam(), "historySize");
            if (historySize == 0) {
                ifExit = true;
            } else {
                ifExit = false;
            }
            H5Log.d(TAG, "historySize " + historySize + " ifExit " + ifExit);
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("h5PageDownload");
        filter.addAction(DOWNLOAD_APP);
    }

    @Override
    public void onPrepare(DownloadRequest downloadRequest) {

    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, int total) {

    }

    /**
     * The success toast appears for any finished file, but only a path ending in ".apk" after
     * trimming and lower-casing goes on. For example, "App.APK " passes.
     */
    @Override
    public void onFinish(DownloadRequest downloadRequest, String filePath) {

        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloadsuccess), 0, mH5Page);

        if (TextUtils.isEmpty(filePath)
            || !filePath.trim().toLowerCase().endsWith(".apk")) {
            return;
        }

        if (mH5Page != null) {
            JSONObject params = new JSONObject();
            params.put("url", url);
            // apkSize is sent as a string, built by appending "" to the size.
            params.put("apkSize", H5FileUtil.size(filePath) + "");
            params.put("status", "success");
            if (mBridgeContext != null) {
              mBridgeContext.sendBridgeResult(params);
            }
            mH5Page.sendEvent("H5_DOWNLOAD_APK_RESULT", params);
        }

        H5Log.d(TAG, "onFinish path " + filePath);
        //打开安装程序
        processInstallApk(filePath);
    }

    /**
     * Reuses the stored request params, so the page sees its own fields plus status "cancel".
     */
    @Override
    public void onCancel(DownloadRequest downloadRequest) {

        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.canceldownload), 0, mH5Page);

        if (mH5Page != null) {
            params.put("status", "cancel");
            if (mBridgeContext != null) {
              mBridgeContext.sendBridgeResult(params);
            }
            mH5Page.sendEvent("H5_FILE_DOWNLOAD", params);
        }
    }

    /**
     * Sends a new object with only errorMsg and status "failed"; errCode is not passed to the
     * page.
     */
    @Override
    public void onFailed(DownloadRequest downloadRequest, int errCode, String errStr) {

        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloadfail), 0, mH5Page);

        if (mH5Page != null) {
            JSONObject params = new JSONObject();
            params.put("errorMsg", errStr);
            params.put("status", "failed");
            if (mBridgeContext != null) {
              mBridgeContext.sendBridgeResult(params);
            }
            mH5Page.sendEvent("H5_DOWNLOAD_APK_RESULT", params);
        }

    }
}
