/*
 * Drives a full-screen flow that downloads and installs a set of dynamic bundles before the caller
 * carries on. startPage keeps the caller's config in a static map under a timestamp id and
 * launches the activity, which reads the config back in onCreate. A STATE machine drives the UI.
 * Button taps (OnClickListener) and download events (DRCallBack, registered through
 * DynamicReleaseApi.requireBundle) all go through setState, which applies each transition on the
 * handler thread. Results reach the caller's BundleDownloadPageCallback on AsyncTaskExecutor
 * threads, and each outcome is logged by reportResult with a code from 0 (success) to 5.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DrawableIds;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.dynamicrelease.LayoutIds;
import com.alipay.android.phone.mobilecommon.dynamicrelease.StringIds;
import com.alipay.android.phone.mobilecommon.dynamicrelease.ViewIds;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseListener;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.load.AULineProgressBar;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首次加载Bundle时候展示的Activity
 */
public class BundleDownloadPage extends BaseActivity {

    public static final String TAG = "BundleDownloadPage";

    public static final String CONFIG_ID = "CONFIG_ID";

    /**
     * Maps a launch id (a boxed Long taken from System.currentTimeMillis) to the config object
     * that startPage built, so onCreate can look it up from the id carried in the Intent.
     */
    private static Map configs = new HashMap();

    private AUImageView image;
    private AUTextView title;
    private AUTextView subTitle;
    private AULineProgressBar progressBar;
    private AUTextView downloadInfo;
    private AUButton mainButton;
    private AUButton skipButton;
    private TextView cancelButton;
    private AUNoticeDialog noticeDialog;

    /**
     * Created with no looper argument, so it posts to the thread that constructs the activity,
     * which is the main thread. Every UI change in setState runs through it.
     */
    Handler handler = new Handler();

    private BundleDownloadPageConfig config;

    /**
     * Total download size and its unit, scaled by DRCallBack.onStart. Progress updates read them,
     * so before onStart arrives they show 0.00MB.
     */
    float size = 0;
    String unit = "MB";

    /**
     * Holds the page strongly. It is only reachable from this page's own views.
     */
    private OnClickListener clickListener = new OnClickListener(this);

    /**
     * Download listener passed to requireBundle. It reaches the page only through a weak
     * reference, and exitWithError clears that reference so later download events are dropped.
     */
    private DRCallBack callBack = new DRCallBack(this);

    /**
     * Normal path: NO_DOWNLOAD, then DOWNLOADING, INSTALLING, FINISH. SKIPING, CANCELING and the
     * two FAILED states each show a dialog that either returns to the flow or ends in ERR_EXIT.
     * Once ERR_EXIT is set, it blocks all later setState calls.
     */
    enum STATE {
        NO_DOWNLOAD,
        DOWNLOADING,
        CANCELING,
        INSTALLING,
        FINISH,
        SKIPING,
        INSTALL_FAILED,
        DOWNLOAD_FAILED,
        ERR_EXIT;
    }

    STATE state = STATE.NO_DOWNLOAD;

    /**
     * Returns silently without launching if context, the callback or a non-empty bundle list is
     * missing. A null config is replaced by a default one. The bundle names and callback are
     * written into the config object the caller passed.
     */
    public static void startPage(Context context, List bundleNames, BundleDownloadPageConfig config, BundleDownloadPageCallback callback) {
        if (context == null ||
                bundleNames == null ||
                bundleNames.isEmpty() ||
                callback == null) {
            return;
        }

        if (config == null) {
            config = new BundleDownloadPageConfig();
        }
        config.bundleNames = bundleNames;
        config.callback = callback;

        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The id is only as unique as the clock. For example, two launches in the same millisecond
        // would store under the same key.
        long id = System.currentTimeMillis();
        configs.put(id, config);

        Intent intent = new Intent();
        intent.setClass(microContext.getApplicationContext(), BundleDownloadPage.class);
        // Needed because the Intent is built against the application context rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CONFIG_ID, id);
        microContext.startActivity(microContext.getTopApplication(), intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which matches no stored config. In that case config stays null,
        // no layout is set, and initView is skipped.
        long id = getIntent().getLongExtra(CONFIG_ID, 0);
        config = (BundleDownloadPageConfig) configs.get(id);
        if (config != null) {
            setContentView(LayoutIds.activity_bundle_download);
            initView();
        }
    }

    private void initView() {
        image = (AUImageView) findViewById(ViewIds.img);
        title = (AUTextView) findViewById(ViewIds.title);
        progressBar = (AULineProgressBar) findViewById(ViewIds.progress);
        subTitle = (AUTextView) findViewById(ViewIds.subTitle);
        mainButton = (AUButton) findViewById(ViewIds.mainButton);
        skipButton = (AUButton) findViewById(ViewIds.skipButton);
        cancelButton = (AUButton) findViewById(ViewIds.cancelButton);
        downloadInfo = (AUTextView) findViewById(ViewIds.downloadInfo);

        mainButton.setOnClickListener(clickListener);
        skipButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        image.setOnClickListener(clickListener);

        // The skip button is shown only when the config allows skipping. The skip choice itself
        // only acts in NO_DOWNLOAD, as the click handler enforces.
        if (config.canSkip) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(config.title)) {
            title.setText(config.title);
        }

        if(!TextUtils.isEmpty(config.subTitle)){
            subTitle.setText(config.subTitle);
        }

        // Progress is kept as a whole percent from 0 to 100. Progress updates map totalPercent
        // onto this range, and INSTALLING sets it to 100.
        progressBar.setProgress(0);
        progressBar.setMax(100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any destroy before FINISH counts as a failure with code 3, including the back key. Paths
        // that already called exitWithError are in ERR_EXIT and are not reported twice.
        if (state != STATE.FINISH && state != STATE.ERR_EXIT) {
            //not success
            exitWithError(3, "user back");
        }
    }

    /**
     * 手动取消，进入取消态
     *
     */
    final void showCancelDialog() {
        synchronized (this) {
            // The cancel dialog is built once and reused on later cancel taps. INSTALLING and
            // FINISH dismiss it if it is still showing.
            if (noticeDialog == null) {
                String cancelInfo = getString(StringIds.cancel_info);
                String cancelPositiveInfo = getString(StringIds.goon_download);
                String cancelNegitiveInfo = getString(StringIds.cancel_confirm);
                AUNoticeDialog dialog = new AUNoticeDialog(this, "", cancelInfo, cancelPositiveInfo, cancelNegitiveInfo, false);
                dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick() {
                        // Choosing to continue sets DOWNLOADING from CANCELING. That state is not
                        // a starting state for a new request in setState, so the running download
                        // simply continues and only the state changes.
                        AsyncTaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                setState(STATE.DOWNLOADING);
                            }
                        }, BundleDownloadPageCallback.class.getSimpleName());
                    }
                });

                dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                    @Override
                    public void onClick() {
                        // Code 2 marks a user cancel. finish() then destroys the page, but state
                        // is already ERR_EXIT, so onDestroy does not report again.
                        exitWithError(2, "user cancel");
                        finish();
                    }
                });
                dialog.show();
                noticeDialog = dialog;
            } else {
                noticeDialog.show();
            }
        }
    }

    /**
     * Sets ERR_EXIT at once, under the page lock, instead of through the handler. This makes any
     * setState call that runs later return early.
     */
    final void exitWithError(final int errCode, final String errMsg) {
        synchronized (this) {
            LoggerFactory.getTraceLogger().warn(TAG, "errExit errCode = " + errCode + " errMsg = " + errMsg);
            state = STATE.ERR_EXIT;
            if (callBack != null) {
                // Detaches the listener before cancelling the download. The cancel event then
                // finds no page and cannot move the state to DOWNLOAD_FAILED after exit.
                callBack.setRef(null);
                callBack.cancelDownload();
            }
            // The caller's onFailed runs on an AsyncTaskExecutor thread, not the UI thread.
            // reportResult logs the same code right away.
            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    config.callback.onFailed(errCode, errMsg);
                }
            }, BundleDownloadPageCallback.class.getSimpleName());
            reportResult(errCode, errMsg);
        }
    }

    final void setState(final STATE newState) {
        synchronized (this) {
            // The ERR_EXIT check happens at call time, under the lock. The transition itself is
            // deferred to the handler thread, so state reads elsewhere may lag a call to setState.
            if (state == STATE.ERR_EXIT) {
                LoggerFactory.getTraceLogger().warn(TAG, "setState but already err exit " + newState);
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The state is read and written only inside the posted runnable. Transitions
                    // are therefore applied one at a time, in posting order, on the handler
                    // thread.
                    final STATE fromState = state;
                    state = newState;
                    // A repeat of the current state is logged and ignored. For example, a second
                    // onFinish from the download listener does not start a second install.
                    if (fromState == newState) {
                        //状态没有变化
                        LoggerFactory.getTraceLogger().warn(TAG, "setState fromState == state " + fromState + config.bundleNames);
                        return;
                    } else {
                        LoggerFactory.getTraceLogger().debug(TAG, "setState from " + fromState + " to " + newState + " " + config.bundleNames);
                        switch (newState) {
                            case NO_DOWNLOAD:
                                break;
                            case DOWNLOADING:
                                // A new download is requested only from these three states.
                                // DOWNLOADING set from CANCELING changes nothing on screen.
                                if (fromState == STATE.NO_DOWNLOAD ||
                                        fromState == STATE.SKIPING ||
                                        fromState == STATE.DOWNLOAD_FAILED) {
                                    // If every bundle is already present, the download step is
                                    // skipped and the page moves straight to INSTALLING. That
                                    // transition is posted again, so state is briefly DOWNLOADING
                                    // first.
                                    if (DynamicReleaseApi.getInstance(getApplicationContext()).isBundleExist(config.bundleNames)) {
                                        // bundle已经存在了
                                        setState(STATE.INSTALLING);
                                    } else {
                                        // Starts the download with callBack as listener. Its
                                        // onStart, progress, finish and error events drive the
                                        // rest of the flow.
                                        DynamicReleaseApi.getInstance(getApplicationContext()).requireBundle(config.bundleNames, callBack);
                                        image.setBackgroundResource(DrawableIds.downloading);
                                        mainButton.setVisibility(View.GONE);
                                        skipButton.setVisibility(View.GONE);
                                        cancelButton.setVisibility(View.VISIBLE);
                                        cancelButton.setEnabled(true);
                                        subTitle.setVisibility(View.GONE);
                                        progressBar.setVisibility(View.VISIBLE);
                                        downloadInfo.setVisibility(View.VISIBLE);
                                        title.setText(getString(StringIds.downloading) + "（0%）");
                                    }
                                }
                                break;
                            case SKIPING:
                                // Uses the config's skipContent when it is set, and the default
                                // skip text otherwise. Confirming exits with code 1, and declining
                                // starts the download.
                                String skipInfo;
                                if (TextUtils.isEmpty(config.skipContent)) {
                                    skipInfo = getString(StringIds.skip_info);
                                } else {
                                    skipInfo = config.skipContent;
                                }
                                String skipPositiveInfo = getString(StringIds.skip_confirm);
                                String skipNegitiveInfo = getString(StringIds.no_skip);
                                AUNoticeDialog dialog = new AUNoticeDialog(BundleDownloadPage.this, "", skipInfo, skipPositiveInfo, skipNegitiveInfo, false);
                                dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick() {
                                        exitWithError(1, "user skip");
                                        finish();
                                    }
                                });

                                dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                                    @Override
                                    public void onClick() {
                                        setState(STATE.DOWNLOADING);
                                    }
                                });
                                dialog.show();
                                break;
                            case CANCELING:
                                showCancelDialog();
                                break;
                            // Cancelling is disabled while installing, and the bar is pinned at
                            // 100.
                            case INSTALLING:
                                title.setText(getString(StringIds.installing));
                                downloadInfo.setText(getString(StringIds.installing_info));
                                subTitle.setVisibility(View.GONE);
                                cancelButton.setVisibility(View.VISIBLE);
                                cancelButton.setEnabled(false);
                                mainButton.setVisibility(View.GONE);
                                skipButton.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                                progressBar.setProgress(100);
                                if (noticeDialog != null) {
                                    noticeDialog.dismiss();
                                }
                                // The caller's onInstall runs off the UI thread. Its boolean
                                // result picks FINISH or INSTALL_FAILED, and both are posted back
                                // through setState.
                                AsyncTaskExecutor.getInstance().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (config.callback.onInstall()) {
                                            setState(STATE.FINISH);
                                        } else {
                                            setState(STATE.INSTALL_FAILED);
                                        }
                                    }
                                }, BundleDownloadPageCallback.class.getSimpleName());
                                break;
                            // The main button now reads as finish. Tapping it calls the caller's
                            // onFinish, while success is reported here with code 0.
                            case FINISH:
                                image.setBackgroundResource(DrawableIds.finish);
                                title.setText(getString(StringIds.finish_info));
                                mainButton.setText(getString(StringIds.finish));
                                mainButton.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                subTitle.setVisibility(View.GONE);
                                downloadInfo.setVisibility(View.GONE);
                                cancelButton.setVisibility(View.GONE);
                                skipButton.setVisibility(View.GONE);
                                if (noticeDialog != null) {
                                    noticeDialog.dismiss();
                                }
                                reportResult(0, "success");
                                break;
                            // Retry runs INSTALLING again, which calls onInstall again. Exit ends
                            // with code 5.
                            case INSTALL_FAILED:
                                String failedInfo = getString(StringIds.install_failed);
                                String failedSubInfo = getString(StringIds.install_failed_info);
                                String failedPositiveInfo = getString(StringIds.install_retry);
                                String failedNegitiveInfo = getString(StringIds.exit);
                                AUNoticeDialog failedDialog = new AUNoticeDialog(BundleDownloadPage.this, failedInfo, failedSubInfo, failedPositiveInfo, failedNegitiveInfo, false);
                                failedDialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick() {
                                        setState(STATE.INSTALLING);
                                    }
                                });

                                failedDialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                                    @Override
                                    public void onClick() {
                                        exitWithError(5, "install failed");
                                        finish();
                                    }
                                });
                                failedDialog.show();
                                break;
                            // Reached from download errors, failures and cancellations. Retry
                            // calls requireBundle again, since DOWNLOAD_FAILED is a valid starting
                            // state, and exit ends with code 4.
                            case DOWNLOAD_FAILED:
                                String downloadFailedInfo = getString(StringIds.download_failed);
                                String downloadFailedSubInfo = getString(StringIds.download_failed_info);
                                String downloadFailedPositiveInfo = getString(StringIds.download_retry);
                                String downloadFailedNegativeInfo = getString(StringIds.exit);
                                AUNoticeDialog downloadFailedDialog = new AUNoticeDialog(BundleDownloadPage.this, downloadFailedInfo, downloadFailedSubInfo, downloadFailedPositiveInfo, downloadFailedNegativeInfo, false);
                                downloadFailedDialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick() {
                                        setState(STATE.DOWNLOADING);
                                    }
                                });
                                downloadFailedDialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                                    @Override
                                    public void onClick() {
                                        exitWithError(4, "download failed");
                                        finish();
                                    }
                                });
                                downloadFailedDialog.show();
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 上报结果.
     */
    final void reportResult(int errCode, String errMsg) {
        // Nothing is logged while no config was found, for example when onCreate found no entry.
        if (config == null || config.bundleNames == null) {
            return;
        }
        // The behaviour event carries the bundle list in param1, the result code in param2 and the
        // message in param3. Codes: 0 success, 1 skip, 2 cancel, 3 destroyed early, 4 download
        // failed, 5 install failed.
        Behavor behavor = new Behavor();
        behavor.setAppID(TAG);
        behavor.setBehaviourPro("BundleDownloadPage");
        behavor.setParam1(config.bundleNames.toString());
        behavor.setParam2(String.valueOf(errCode));
        behavor.setParam3(errMsg);
        LoggerFactory.getBehavorLogger().event(null, behavor);
        LoggerFactory.getTraceLogger().debug(TAG, "report bundleNames = " + config.bundleNames.toString() + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    static class OnClickListener implements View.OnClickListener {

        final BundleDownloadPage page;

        OnClickListener(BundleDownloadPage bundleDownloadPage) {
            page = bundleDownloadPage;
        }

        @Override
        public void onClick(View view) {
            // Each tap is checked against the current state, so a tap in any other state is
            // ignored. The main button starts the download in NO_DOWNLOAD and hands off to the
            // caller in FINISH.
            if (view.getId() == ViewIds.mainButton) {
                if (page.state == STATE.NO_DOWNLOAD) {
                    page.setState(STATE.DOWNLOADING);
                } else if (page.state == STATE.FINISH) {
                    LoggerFactory.getTraceLogger().debug(TAG, "onFinishClick " + page.config.bundleNames);
                    // The caller's onFinish runs on an AsyncTaskExecutor thread. The page does not
                    // close itself here.
                    AsyncTaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            page.config.callback.onFinish();
                        }
                    }, BundleDownloadPageCallback.class.getSimpleName());
                }
            } else if (view.getId() == ViewIds.skipButton) {
                if (page.state == STATE.NO_DOWNLOAD) {
                    page.setState(STATE.SKIPING);
                }
            } else if (view.getId() == ViewIds.cancelButton) {
                // Cancel only opens the confirm dialog while downloading. During install the
                // button is disabled as well.
                if (page.state == STATE.DOWNLOADING) {
                    page.setState(STATE.CANCELING);
                }
            } else if(view.getId() == ViewIds.img) {
                // Calls cancelDownload on the listener in any state.
                page.callBack.cancelDownload();
            }
        }
    }

    /**
     * Translates download events into setState calls. Every handler first fetches the page from
     * the weak reference and drops the event if the page is gone or detached.
     */
    static class DRCallBack extends DynamicReleaseListener {
        WeakReference<BundleDownloadPage> pageWeakReference;

        public DRCallBack(BundleDownloadPage page) {
            setRef(page);
        }

        /**
         * Replaces the reference rather than clearing it. Passing null, as exitWithError does,
         * leaves an empty reference whose get() returns null.
         */
        public void setRef(BundleDownloadPage page) {
            pageWeakReference = new WeakReference<BundleDownloadPage>(page);
        }

        @Override
        public void onDownloadCancelled(String srcessId) {
            super.onDownloadCancelled(srcessId);
            // A download cancelled while the page still listens, as by a tap on the image, ends
            // in DOWNLOAD_FAILED too, so the page offers retry or exit.
            BundleDownloadPage page = pageWeakReference.get();
            if (page != null) {
                page.setState(STATE.DOWNLOAD_FAILED);
            }
        }

        @Override
        public void onDownloadFailed(String srcessId, int errorCode, String errorMsg) {
            // Delegates to onError, so a reported failure and an error both end in
            // DOWNLOAD_FAILED.
            super.onDownloadFailed(srcessId, errorCode, errorMsg);
            LoggerFactory.getTraceLogger().warn(TAG, "onDownloadFailed errorCode = " + errorCode + " errorMsg = " + errorMsg);
            onError(errorCode, errorMsg);
        }

        @Override
        public void onDownloadProgressUpdate(String srcessId, final double progress, final double totalPercent) {
            super.onDownloadProgressUpdate(srcessId, progress, totalPercent);
            final BundleDownloadPage page = pageWeakReference.get();
            // The state is checked on the calling thread before posting. Updates that arrive after
            // a move to CANCELING or another state are dropped.
            if (page != null && page.state == STATE.DOWNLOADING) {
                page.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DecimalFormat dftNo2 = new DecimalFormat("0.00");
                        // totalPercent is a fraction and is truncated to whole percent. For
                        // example, 0.457 gives 45 on the bar and "（45%）" in the title.
                        int progressint = (int) (totalPercent * 100);
                        page.progressBar.setProgress(progressint);
                        page.title.setText(page.getString(StringIds.downloading) + "（" + progressint + "%）");
                        // Shows the total and the downloaded amount in the unit chosen by onStart,
                        // with two decimals. For example, with size 12.5 MB and totalPercent 0.4
                        // it shows 12.50MB total and 5.00MB done.
                        page.downloadInfo.setText(page.getString(StringIds.plugin_total_size) + dftNo2.format(page.size) + page.unit + "，"
                                + page.getString(StringIds.plugin_already_download) + dftNo2.format(page.size * totalPercent) + page.unit);
                    }
                });
            }
        }

        @Override
        public void onError(int error, String String) {
            super.onError(error, String);
            LoggerFactory.getTraceLogger().warn(TAG, "onError errorCode = " + error + " errorMsg = " + String);
            BundleDownloadPage page = pageWeakReference.get();
            if (page != null) {
                page.setState(STATE.DOWNLOAD_FAILED);
            }
        }

        /**
         * The whole bundle set is done, so the page installs next. needReboot is only logged.
         */
        @Override
        public void onFinish(boolean needReboot) {
            super.onFinish(needReboot);
            LoggerFactory.getTraceLogger().warn(TAG, "onFinish needRestart = " + needReboot);
            BundleDownloadPage page = pageWeakReference.get();
            if (page != null) {
                page.setState(STATE.INSTALLING);
            }
        }

        @Override
        public void onStart(int count, long totalSize) {
            super.onStart(count, totalSize);
            BundleDownloadPage page = pageWeakReference.get();
            if (page != null) {
                // Scales the byte count by dividing by 1024 until it is below 1024, capped at GB.
                // The assignments inside the conditions carry the divided value forward. For
                // example, 3145728 bytes becomes 3072 KB, then 3.0 MB, and 2147483648 bytes
                // reaches 2048 MB and falls through to 2.0 GB.
                float size = 1f * totalSize;
                if (size < 1024) {
                    page.unit = "B";
                    page.size = size;
                } else if ((size = size / 1024) < 1024) {
                    page.unit = "KB";
                    page.size = size;
                } else if ((size = size / 1024) < 1024) {
                    page.unit = "MB";
                    page.size = size;
                } else {
                    page.unit = "GB";
                    page.size = size / 1024;
                }
            }
        }
    }
}
