/*
 * Holds the views of one grid cell and applies install status changes to them.
 * ChatStageView.update calls installStatusUpdate with an observed app's InstallStatus; the method
 * reads the app and its installed state at once and posts the view changes to the main thread
 * through a Handler made on first use. For an installed app only the new badge is refreshed;
 * otherwise the status code decides what the progress bar shows, and the status 5 branch fills the
 * bar, then hides it and refreshes the badge 500 ms later.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.service.ext.openplatform.InstallStatus;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

public class ChatStageViewHolder {
    /**
     * Filled in by the grid adapter when the cell is inflated; every field is expected to be set
     * before an update arrives.
     */
    public View root;
    public View appItemView;
    public APTextView appName;
    public APImageView appIcon;
    public APProgressBar progressBar;
    public APImageView appNotEnableIv;
    public APImageView appNewIv;
    public APTextView appInstallTv;

    /**
     * Bound to the main looper, so posted runnables touch the views on the UI thread whichever
     * thread calls installStatusUpdate.
     */
    Handler handler;

    public void installStatusUpdate(final InstallStatus installStatus, Context context) {
        LoggerFactory.getTraceLogger().debug("PP_ChatStageViewHolder",
            "installStatusUpdate, installStatus:" + installStatus.getStatus());
        final App app = installStatus.getApp();
        // Read before posting, so the runnable acts on the installed state at call time, not when
        // it runs.
        final boolean installed = (app != null) && app.isInstalled();
        if ((app != null) && (app.getAppId() != null) && (!app.getAppId().equals(""))) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (installed) {
                        // "SelectPanel" is the same stage code the grid adapter uses from
                        // ChatStageView.getCurrentStageCode.
                        if (app.isNeedShowNewFlag("SelectPanel")) {
                            appNewIv.setVisibility(View.VISIBLE);
                        } else {
                            appNewIv.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Status 2 shows the bar empty.
                        if ((installStatus.getStatus() == 2) && (!installed)) {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(0);
                        }
                        if ((installStatus.getStatus() == 3) && (!installed)) {
                            progressBar.setVisibility(View.VISIBLE);
                            // Status 3 shows the download progress that the status reports.
                            progressBar.setProgress(installStatus.getDownLoadProgress());
                        }
                        if (installStatus.getStatus() == 4) {
                            progressBar.setVisibility(View.GONE);
                            if (installed) {
                                updateNewFlag(app);
                            }

                        }
                        if (installStatus.getStatus() == 5) {
                            LoggerFactory.getTraceLogger().debug("PP_ChatStageViewHolder", "STATUS_DOWNLOAD_SUCCESS");
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(100);
                            // The delay leaves the full bar on screen briefly; the same
                            // main-thread handler then hides the bar and refreshes the badge.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    updateNewFlag(app);
                                }
                            }, 500);
                        }
                        if (installStatus.getStatus() == 7) {
                            progressBar.setVisibility(View.GONE);
                            if (installed) {
                                updateNewFlag(app);
                            }

                        }
                        // Status 8 hides the bar at once and refreshes the badge.
                        if (installStatus.getStatus() == 8) {
                            LoggerFactory.getTraceLogger().debug("PP_ChatStageViewHolder", "STATUS_INSTALL_SUCCESS");
                            progressBar.setVisibility(View.INVISIBLE);
                            updateNewFlag(app);
                        }
                    }
                }
            });
        }
    }

    private void updateNewFlag(App app) {
        // A null app leaves the badge unchanged.
        if (app != null) {
            if (app.isNeedShowNewFlag("SelectPanel")) {
                appNewIv.setVisibility(View.VISIBLE);
            } else {
                appNewIv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
