/*
 * Handles H5 page requests to download a file or app package. handleDownload checks the file name,
 * then either reports a download already in progress, installs a package already on disk whose MD5
 * matches, or asks the user before downloading through H5ProcessUtil with this plugin as the
 * callback. The URL, parameters, page, bridge context, activity and domain flag of the latest
 * request are kept in fields that the download callbacks and dialog listeners read later, so a
 * newer request replaces what an earlier download reports against. Finished .apk paths are
 * recorded per page and deleted in the background when that page closes.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.file.ZExternalFile;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.download.DownloadCallback;
import com.alipay.mobile.framework.service.ext.download.DownloadRequest;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5NetworkUtil;
import com.alipay.mobile.nebula.util.H5SecurityUtil;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.handler.H5ProcessUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5DownloadPlugin extends H5SimplePlugin implements DownloadCallback {
    public static final String TAG = "H5DownloadPlugin";
    public static final String DOWNLOAD_APP = "downloadApp";
    private Activity activity;
    private H5Page mH5Page;
    /**
     * Parameters of the latest accepted request; onCancel adds a status to this same object and
     * sends it back, so it is only set once a request with a non-empty URL arrives.
     */
    private JSONObject params;
    private H5BridgeContext mBridgeContext;
    /**
     * Download URL of the latest accepted request; startDownload downloads it and onFinish echoes
     * it in the success result.
     */
    private String url;
    AUNoticeDialog downloadDialog, installDialog;
    /**
     * Set only when the config provider, page and page URL are all present, so otherwise it keeps
     * the previous request's value (false at first); it decides whether warnings are skipped and
     * whether a package installs without confirmation.
     */
    private boolean isAliDomains;

    /**
     * Keys are a page's hashCode as a decimal string, values are lists of .apk paths finished
     * while that page was current; onFinish and interceptEvent must build the key the same way.
     */
    private Map downloadApkUrlMap = new ConcurrentHashMap();

    /**
     * 下载文件的目录
     */
    private String getDownloadDir() {
        // isApkAvailable and the direct-install path in handleDownload both resolve files against
        // this directory, so the two stay consistent.
        ZExternalFile downloadTmpDir = new ZExternalFile(
                LauncherApplicationAgent.getInstance().getApplicationContext(),
                "com.alipay.android.phone.openplatform", "downloads");
        H5Log.d(TAG, "getDownloadDir " + downloadTmpDir.getAbsolutePath());
        return downloadTmpDir.getAbsolutePath();
    }

    /**
     * 检测apk是否已下载，根据md5值来验证
     */
    private boolean isApkAvailable(String fileName, String md5) {
        // A missing file gives false without hashing; an existing file counts only if its MD5
        // equals the given md5.
        boolean available = false;
        String path = getDownloadDir();
        File apkFile = new File(path, fileName);
        if (apkFile.exists()) {
            String apkMd5 = H5FileUtil.getFileMD5(apkFile.getAbsolutePath());
            if (TextUtils.equals(md5, apkMd5)) {
                available = true;
            }
        }
        return available;
    }

    /**
     * 安装apk
     */
    final void processInstallApk(String path) {
        H5Log.d(TAG, "apk path " + path);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(H5UrlHelper.parseUrl("file://" + path), "application/vnd.android.package-archive");
        try {
            LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(i);
        } catch (ActivityNotFoundException e) {
            H5Log.e(TAG, "exception detail", e);
        }
    }

    /**
     * 显示提示弹框，根据当前网络环境显示不同的提示信息
     *
     * @param isDownloadApp 是否来源于downloadApp接口调用
     */
    private void showAlertDialog(H5Page h5page, Activity activity, String fileName, boolean isDownloadApp, boolean preventAlert) {
        String msg;
        boolean isWIfi = H5NetworkUtil.getInstance().getNetworkType() == H5NetworkUtil.Network.NETWORK_WIFI;
        if (isWIfi) {
            // The dialog is skipped only when all three hold: Wi-Fi, an allowlisted page domain
            // and preventAlert; for example, preventAlert true on mobile data still shows the
            // dialog.
            if (isAliDomains && preventAlert) {
                H5Log.d(TAG, "preventAlert true");
                //触发下载
                startDownload(fileName);
                return;
            } else {
                msg = NebulaBiz.getResources().getString(R.string.whetherdownload) + fileName + "?";
            }

        } else {
            msg = NebulaBiz.getResources().getString(R.string.wifidownload) + fileName + "?";
            isWIfi = false;
        }
        showRealDownloadDialog(h5page, activity, fileName, msg, isDownloadApp, isWIfi);
    }

    private void showRealDownloadDialog(final H5Page h5page, Activity activity, final String fileName,
                                        String msg, final boolean isDownloadApp, boolean isWIfi) {
        String title = NebulaBiz.getResources().getString(R.string.download);
        //非阿里域名使用风险提示标题和文案
        if (!isAliDomains) {
            title = NebulaBiz.getResources().getString(R.string.h5_download_warn_title);
            if (isWIfi) {
                msg = NebulaBiz.getResources().getString(R.string.h5_download_warn, fileName);
            } else {
                msg = NebulaBiz.getResources().getString(R.string.h5_download_warn_not_wifi) + NebulaBiz.getResources().getString(R.string.h5_download_warn, fileName);
            }
        }

        final String ok = NebulaBiz.getResources().getString(R.string.ok);
        final String cancel = NebulaBiz.getResources().getString(R.string.cancel);

        // Kept in a field so onRelease can cancel it; showing a new dialog replaces the reference
        // to any earlier one.
        downloadDialog = new AUNoticeDialog(activity, title, msg, ok, cancel, false);

        // Each listener receives this plugin; the confirm listener also gets the file name, and
        // the dismiss listener gets the page and whether the request came from downloadApp.
        downloadDialog.setOnDismissListener(new DownloadDialogDismissListener(this, isDownloadApp, h5page));
        downloadDialog.setNegativeListener(new DownloadCancelListener(this));
        downloadDialog.setPositiveListener(new DownloadConfirmListener(this, fileName));
        downloadDialog.show();
    }

    /**
     * 触发下载
     */
    final void startDownload(String fileName) {
        // Reads mH5Page and url, so handleDownload must have set them first; the page's appId is
        // passed to the download along with this plugin as its callback.
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.startdownload),
                Toast.LENGTH_SHORT, mH5Page);
        String appId = H5Utils.getString(mH5Page.getParams(), "appId");
        H5ProcessUtil.download(fileName, url, this, appId);
    }

    /**
     * 统一处理下载事件
     */
    public void handleDownload(H5Event event, boolean isDownloadApp) {
        final JSONObject param = event.getParam();
        boolean preventAlert = H5Utils.getBoolean(param, "preventAlert", false);
        String fileUrl = H5Utils.getString(param, "url");
        // The downloadApp action takes its URL from downloadUrl instead of url.
        if (isDownloadApp) {
            fileUrl = H5Utils.getString(param, "downloadUrl");
        }
        final String fileName = H5Utils.getString(param, "fileName");
        // The file name is checked before it is joined to the download directory; a rejected name
        // is reported only if a bridge context has been stored.
        if (H5SecurityUtil.pathSecurityCheck(fileName)) {
            final String md5 = H5Utils.getString(param, "md5");
            // An empty URL ends the request with no bridge result and no field changes.
            if (!TextUtils.isEmpty(fileUrl)) {
                url = fileUrl;
                params = param;
                mH5Page = (H5Page) event.getTarget();
                H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
                if (configProvider != null && mH5Page != null && !TextUtils.isEmpty(mH5Page.getUrl())) {
                    isAliDomains = configProvider.isAliDomains(mH5Page.getUrl());
                }
                activity = event.getActivity();
                // A missing or finishing activity also ends the request silently, after the fields
                // above were already updated.
                if (activity != null && !activity.isFinishing() && mH5Page != null) {
                    H5Log.d(TAG, "handleDownload fileurl " + fileUrl + " pageUrl" + mH5Page.getUrl()
                            + " fileName " + fileName + " isAliDomains " + isAliDomains);
                    // Order matters: a running download wins, then a verified file on an
                    // allowlisted page installs at once with no dialog, and only otherwise is the
                    // user prompted.
                    if (H5ProcessUtil.isDownloading(fileUrl)) {
                        NebulaBiz.showToast(
                                NebulaBiz.getResources().getString(R.string.downloading),
                                Toast.LENGTH_SHORT, mH5Page);
                        H5Log.d(TAG, "file downloading!");
                    } else if (isAliDomains && isApkAvailable(fileName, md5)) {
                        H5Log.d(TAG, "file already downloaded!");
                        processInstallApk(getDownloadDir() + "/" + fileName);
                    } else {
                        showAlertDialog(mH5Page, activity, fileName, isDownloadApp, preventAlert);
                        // The event is sent right after the prompt is shown or the download
                        // starts, and it adds its status to the caller's object, which is also the
                        // one held in params.
                        param.put("status", "fileDownload");
                        mH5Page.sendEvent("H5_FILE_DOWNLOAD", param);
                    }
                }
            }
        } else {
            // 包路径校验失败返回错误
            if (mBridgeContext != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("errorMsg", "fileName is illegal");
                jsonObject.put("status", "failed");
                mBridgeContext.sendBridgeResult(jsonObject);
            }
        }
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Stored on every routed event so later callbacks and the rejected-name path can answer
        // this request.
        mBridgeContext = context;
        String action = event.getAction();
        boolean bRet = true;
        if ("h5PageDownload".equals(action)) {
            handleDownload(event, false);
        } else if (DOWNLOAD_APP.equals(action)) {
            // bRet is still true here, so the downloadApp flag is passed as true.
            handleDownload(event, bRet);
        } else {
            bRet = false;
        }
        return bRet;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        if ("h5PageClose".equals(event.getAction())) {
            if (event.getTarget() instanceof H5Page) {
                H5Page h5Page = ((H5Page) event.getTarget());
                // Uses the same hashCode string key that onFinish writes.
                List<String> downloadedApkPaths = (List<String>) downloadApkUrlMap.get(h5Page.hashCode() + "");
                if (downloadedApkPaths != null && !downloadedApkPaths.isEmpty()) {
                    for (String path : downloadedApkPaths) {
                        H5Log.d(TAG, "delete " + path);
                        // Each recorded file is deleted by its own task on the IO executor.
                        H5Utils.getExecutor("IO").execute(new DeleteFileTask(this, path));
                    }
                }
                // The page's entry is removed even when it had no paths.
                downloadApkUrlMap.remove(h5Page.hashCode() + "");
            }
        }
        // Returns false for every event, so close events are only observed here.
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageDownload");
        filter.addAction(DOWNLOAD_APP);
        // Close events are registered so interceptEvent can clean up downloaded packages.
        filter.addAction("h5PageClose");
    }

    @Override
    public void onPrepare(DownloadRequest downloadRequest) {

    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, int i) {

    }

    @Override
    public void onFailed(DownloadRequest request, int code, String msg) {
        // The failure message goes back both as a bridge result and as a page event, but only
        // while a page is recorded.
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloadfail), Toast.LENGTH_SHORT, mH5Page);
        if (mH5Page != null) {
            JSONObject result = new JSONObject();
            result.put("errorMsg", msg);
            result.put("status", "failed");
            if (mBridgeContext != null) {
                mBridgeContext.sendBridgeResult(result);
            }
            mH5Page.sendEvent("H5_DOWNLOAD_APK_RESULT", result);
        }
    }

    @Override
    public void onFinish(DownloadRequest downloadRequest, final String filePath) {
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.downloadsuccess), Toast.LENGTH_SHORT, mH5Page);
        // Only paths ending in .apk, after trimming and ignoring case, get a result, an install
        // step and cleanup tracking; other files only get the toast.
        if (!TextUtils.isEmpty(filePath) && filePath.trim().toLowerCase().endsWith(".apk")) {
            // 统一返回 apk 大小
            if (mH5Page != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", url);
                // The size is sent as a string.
                jsonObject.put("apkSize", H5FileUtil.size(filePath) + "");
                jsonObject.put("status", "success");
                if (mBridgeContext != null) {
                    mBridgeContext.sendBridgeResult(jsonObject);
                }
                mH5Page.sendEvent("H5_DOWNLOAD_APK_RESULT", jsonObject);
            }
            // Allowlisted pages install right away; other pages must confirm in a warning dialog
            // first.
            if (isAliDomains) {
                processInstallApk(filePath);
            } else {
                final String title = NebulaBiz.getResources().getString(R.string.install);
                final String msg = NebulaBiz.getResources().getString(R.string.h5_install_warn);

                final String ok = NebulaBiz.getResources().getString(R.string.ok);
                final String cancel = NebulaBiz.getResources().getString(R.string.cancel);

                // Built on the activity of the latest request, which may differ from the one that
                // started this download.
                installDialog = new AUNoticeDialog(activity, title, msg, ok, cancel, false);

                installDialog.setOnDismissListener(new DownloadDismissListener(this));
                installDialog.setNegativeListener(new InstallCancelListener(this));
                installDialog.setPositiveListener(new InstallConfirmListener(this, filePath));
                installDialog.show();
            }
            if (mH5Page != null) {
                List<String> downloadedApkPaths = (List<String>) downloadApkUrlMap.get(mH5Page.hashCode() + "");
                if (downloadedApkPaths == null) {
                    // The list is created on the first .apk for a page and put back into the map.
                    downloadedApkPaths = new ArrayList<>();
                }
                downloadedApkPaths.add(filePath);
                downloadApkUrlMap.put(mH5Page.hashCode() + "", downloadedApkPaths);
            }
        }
    }

    @Override
    public void onCancel(DownloadRequest downloadRequest) {
        NebulaBiz.showToast(NebulaBiz.getResources().getString(R.string.canceldownload), Toast.LENGTH_SHORT, mH5Page);
        if (mH5Page != null) {
            // Reuses the stored request parameters with status set to cancel, so callers see their
            // own fields echoed back.
            params.put("status", "cancel");
            if (mBridgeContext != null) {
                mBridgeContext.sendBridgeResult(params);
            }
            mH5Page.sendEvent("H5_FILE_DOWNLOAD", params);
        }

    }

    @Override
    public void onRelease() {
        // Cancels only dialogs still showing; a plain null check would not be enough since a
        // dismissed dialog stays referenced.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.cancel();
        }
        if (installDialog != null && installDialog.isShowing()) {
            installDialog.cancel();
        }
    }
}
