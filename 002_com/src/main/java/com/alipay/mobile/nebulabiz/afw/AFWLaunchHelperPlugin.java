/*
 * Exposes four H5 bridge actions for a silently pre-downloaded package: checking whether the
 * download has finished, opening the system installer on the downloaded file, discarding the
 * download task, and writing a jump uri to a private file. Each download action reads the task id
 * from the Nebula config key afw_silentTaskId and looks up ResourcePreDownloadService through the
 * micro application context. If the id is empty or the service is not found, the action does
 * nothing. onPrepare registers the four action names, which lets interceptEvent receive them and
 * dispatch to the private helpers.
 */
package com.alipay.mobile.nebulabiz.afw;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.android.resourcemanager.api.ResourcePreDownloadService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;
import java.io.FileOutputStream;

public class AFWLaunchHelperPlugin extends H5SimplePlugin {
    private static final String ACTION_CHECKDOWNLOAD = "afw.checkDownload";
    private static final String ACTION_INSTALL = "afw.installApp";
    private static final String ACTION_SAVE_CONFIG = "afw.saveConfig";
    private static final String ACTION_STOP_TASK = "afw.stopSilentTask";
    private static final String TAG = "AFWLaunchHelperPlugin";

    /**
     * Returns true only when a task id is configured, the service is found, and the first element
     * of the status pair is true. Every other case reports false.
     */
    private boolean checkDownLoad() {
        boolean downloaded = false;
        String taskId = getTaskId();
        if (TextUtils.isEmpty(taskId)) {
            return false;
        }
        ResourcePreDownloadService resourcePreDownloadService = (ResourcePreDownloadService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ResourcePreDownloadService.class.getName());
        if (resourcePreDownloadService != null) {
            downloaded = ((Boolean) resourcePreDownloadService.queryResourcePreDownloadStatus(taskId).first).booleanValue();
        }
        return downloaded;
    }

    private String getTaskId() {
        return NebulaBiz.getConfig("afw_silentTaskId");
    }

    /**
     * Starts the installer only when the first element of the status pair says the download is
     * complete; the second element is taken as the file path of the package.
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context, not from an activity.
     */
    private void install() {
        String taskId = getTaskId();
        if (!TextUtils.isEmpty(taskId)) {
            ResourcePreDownloadService resourcePreDownloadService = (ResourcePreDownloadService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ResourcePreDownloadService.class.getName());
            if (resourcePreDownloadService != null) {
                try {
                    Pair queryResourcePreDownloadStatus = resourcePreDownloadService.queryResourcePreDownloadStatus(taskId);
                    if (((Boolean) queryResourcePreDownloadStatus.first).booleanValue()) {
                        String apkPath = (String) queryResourcePreDownloadStatus.second;
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
                        LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
            }
        }
    }

    private void saveConfig(Context context, String uri) {
        saveFile(context, uri);
    }

    /**
     * The stream is opened without append, so each call replaces the file's earlier contents.
     * AFWSharedProvider reads this same afw_jumpUri file back. Failures are only logged, so the
     * caller never learns whether the write succeeded.
     */
    private void saveFile(Context context, String content) {
        try {
            File file = new File(context.getFilesDir(), "afw_jumpUri");
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(content.getBytes());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    /**
     * Asks the service to discard the task for the configured id. No result is passed back to the
     * page.
     */
    private void stopDownload() {
        String taskId = getTaskId();
        if (!TextUtils.isEmpty(taskId)) {
            ResourcePreDownloadService resourcePreDownloadService = (ResourcePreDownloadService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ResourcePreDownloadService.class.getName());
            if (resourcePreDownloadService != null) {
                resourcePreDownloadService.discardResourcePreDownloadTask(taskId);
            }
        }
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String action = h5Event.getAction();
        if (ACTION_CHECKDOWNLOAD.equals(action)) {
            if (checkDownLoad()) {
                h5BridgeContext.sendSuccess();
            } else {
                h5BridgeContext.sendError(h5Event, H5Event.Error.UNKNOWN_ERROR);
            }
        } else if (ACTION_SAVE_CONFIG.equals(action)) {
            saveConfig(h5Event.getActivity(), H5Utils.getString(h5Event.getParam(), "uri", null));
        } else if (ACTION_STOP_TASK.equals(action)) {
            stopDownload();
        } else if (ACTION_INSTALL.equals(action)) {
            install();
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction(ACTION_CHECKDOWNLOAD);
        h5EventFilter.addAction(ACTION_SAVE_CONFIG);
        h5EventFilter.addAction(ACTION_STOP_TASK);
        h5EventFilter.addAction(ACTION_INSTALL);
    }
}
