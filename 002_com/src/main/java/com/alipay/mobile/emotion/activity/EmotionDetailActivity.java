/*
 * Shows the detail screen of one emotion package and drives its download, exchange and install.
 * init reads a package id and/or a brief VO from the intent and fills the views from a cached
 * detail response first. It then fetches fresh detail by RPC, which redraws the views and rewrites
 * the cache. For a package with a positive score that is not yet exchanged, the download button
 * first asks for confirmation and runs a score-deducting RPC; otherwise it downloads directly.
 * Progress, install, cancel and error are broadcast as HandlerMessages, and the handlers
 * registered here switch the button area through changeDownLoadBtnStatus.
 */
package com.alipay.mobile.emotion.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.handle.msg.HandlerAdapter;
import com.alipay.mobile.emotion.handle.msg.HandlerFactory;
import com.alipay.mobile.emotion.handle.msg.HandlerMessage;
import com.alipay.mobile.emotion.handle.msg.MessageUtil;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.model.PanelInfo;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmoiDownloadStatusMgr;
import com.alipay.mobile.emotion.util.EmoiDownloader;
import com.alipay.mobile.emotion.util.EmotionMakerHelper;
import com.alipay.mobile.emotion.util.EmotionPackageDownloadHelper;
import com.alipay.mobile.emotion.util.EmotionRpcServiceBiz;
import com.alipay.mobile.emotion.util.ExchangeHelper;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.util.StorageHelper;
import com.alipay.mobile.emotion.view.ChartletEmotionPanel;
import com.alipay.mobile.emotion.view.NoAutoScrollView;
import com.alipay.mobile.emotion.widget.AddPackageCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobilechat.biz.emotion.rpc.pb.resp.DecScoreEmotionPackageRespPB;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailVO;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmotionDetailActivity extends BaseActivity {
    protected APTitleBar mAPTitleBar;
    protected NoAutoScrollView mNoAutoScrollView;
    /**
     * 大图部分
     */
    protected APImageView                mBigIconIV;
    protected APTextView                 mPackageNameTV;
    protected APTextView                 mUseFeeTV;
    protected APTextView                 mUseLimitTV;
    protected APTextView                 mDesciptionTV;
    protected APTextView                 mCopyrightTV;
    protected APTextView                 mDeclareServiceTV;
    /**
     * Holds the sticker grid that initGridView rebuilds whenever an emotion list is available.
     */
    protected APFrameLayout              thumbnailLayout;
    /**
     * These five views form the button area; changeDownLoadBtnStatus hides all of them and then
     * shows only the subset for the requested state.
     */
    protected APButton                   mDownloadBtn;
    protected APButton                   mForwordBtn;
    protected APLinearLayout             emoiDownloadProgressInfo;
    protected APProgressBar              mAPProgressBar;
    protected APImageView                emoiDownloadCancel;

    /**
     * Resolved in initService; used to start downloads and to find running tasks by cloud id when
     * cancelling.
     */
    private MultimediaFileService        fileService;
    /**
     * Read from the "toEmotionDetailID" extra; may be null when only a packageId was passed. Its
     * state 0 selects the sold-out button.
     */
    EmotionPackageBriefVO                mEmotionPackageBriefVO;

    /**
     * Detail of the package from the latest cache or RPC result; null until one arrives, and every
     * click handler that needs it checks for null first.
     */
    EmotionPackageDetailVO               mResult;

    // 表情包数据list
    private List                         mEmotionDetailModelVO;

    /**
     * True when the brief VO's id starts with "EmjMaker_". Then the RPC asks for
     * EmotionMakerHelper.getRemotePackageId(packageId), the local packageId drives button state
     * and the emotion list, and the share button is hidden.
     */
    private boolean                      hasPrefix;
    private MultimediaImageService       imageService;

    /**
     * Key for the detail cache, for the download-status lookups and for filtering every incoming
     * download message.
     */
    String						   packageId;

    SocialSdkChatService mSocialSdkChatService;

    /**
     * Order matters: initService must run before updateListView, which loads the banner through
     * imageService, and the cached detail is drawn before the RPC result replaces it.
     */
    protected void init() {
        initParam();
        // With neither an id nor a brief VO there is nothing to load, so the screen closes at
        // once.
        if(StringUtils.isEmpty(packageId) && mEmotionPackageBriefVO == null) {
            finish();
            return;
        }
        // The brief VO's id only fills packageId when the intent carried none; an explicit
        // packageId is kept at this point.
        if (mEmotionPackageBriefVO != null) {
            String id = mEmotionPackageBriefVO.getPackageId();
            if (id != null && id.startsWith("EmjMaker_")) {
                hasPrefix = true;
            }
            if (StringUtils.isEmpty(packageId)) {
                packageId = id;
            }
        }
        initContent();
        initService();
        updateListView(loadCache());
        // Without a cached detail, the brief VO draws a first version of the screen, and packageId
        // is then set to the brief's id even if the intent passed a different one.
        if(mResult == null && mEmotionPackageBriefVO != null) {
            updateListViewByBriefVO(mEmotionPackageBriefVO);
            packageId = mEmotionPackageBriefVO.getPackageId();
        }

        // For prefixed packages the remote id is requested while packageId keeps the local id, so
        // the cache key and the message filters still use the local one.
        if (hasPrefix) {
            runRpc(EmotionMakerHelper.getRemotePackageId(packageId));
        } else {
            runRpc(packageId);
        }

        // The mHandlerFactory null check in initMessageHandler keeps the handlers from being
        // registered twice.
        initMessageHandler();

    }

    /**
     * Looks up the file, chat and image services from the micro-application context; all three are
     * used later by clicks, downloads and updateListView.
     */
    private void initService() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        fileService = (MultimediaFileService) agent.getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaFileService.class.getName());

        mSocialSdkChatService = (SocialSdkChatService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(SocialSdkChatService.class.getName());
        imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     * The two extras are read independently; either may be missing, and init decides what to do
     * with the combination.
     */
    private void initParam(){
        packageId = getIntent().getStringExtra("packageId");
        mEmotionPackageBriefVO = (EmotionPackageBriefVO) getIntent().getSerializableExtra("toEmotionDetailID");
    }

    /**
     * The title uses the brief VO's name when there is one and the generic detail title otherwise.
     * It then wires the download, forward, cancel, share and declare clicks, and sets the share
     * button's visibility.
     */
    private void initContent() {
        if(mEmotionPackageBriefVO != null){
            mAPTitleBar.setTitleText(mEmotionPackageBriefVO.getName());
        } else {
            mAPTitleBar.setTitleText(getString(R.string.detail_title));
        }
        mDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before any detail has loaded do nothing.
                if(mResult != null) {
                    // The score path is taken only when score > 0 and ExchangeHelper has not
                    // recorded this package; a recorded exchange downloads again without charging.
                    if (hasScore(mResult)&&!ExchangeHelper.getInstence().isExchanged(mResult.packageId)) {
                        // The confirmation text is the score_download_confirm string formatted
                        // with the package's score.
                        AUNoticeDialog dialog = new AUNoticeDialog(EmotionDetailActivity.this, null, String.format(getString(R.string.score_download_confirm), mResult.score), getString(R.string.comfirm), getString(R.string.cancel), true);
                        dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick() {
                            // Switching to the progress state before the RPC removes the download
                            // button, so a second tap cannot start another exchange.
                            changeDownLoadBtnStatus(1);
                                RpcExcutor<DecScoreEmotionPackageRespPB> excutor = new RpcExcutor<DecScoreEmotionPackageRespPB>() {
                                    @Override
                                    public DecScoreEmotionPackageRespPB excute(Object... objects) {
                                        return EmotionRpcServiceBiz.getInstance().decScoreEmotionPackage(mResult.packageId);
                                    }

                                    @Override
                                    public void onRpcFinish(final DecScoreEmotionPackageRespPB pb, Object... objects) {
                                        // Both a successful response and the result code
                                        // "DUPRECATE_EXCHANGE_ORDER" count as exchanged. For that
                                        // code the server's resultDesc is shown as a toast, then
                                        // the package is recorded and downloaded as usual.
                                        if (pb != null && (pb.success || "DUPRECATE_EXCHANGE_ORDER".equals(pb.resultCode))) {
                                            if ("DUPRECATE_EXCHANGE_ORDER".equals(pb.resultCode)) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SimpleToast.makeToast(EmotionDetailActivity.this, 0, pb.resultDesc, 1).show();

                                                    }
                                                });
                                            }
                                            // Recording the exchange makes later taps and the
                                            // state-0 label treat the package as already paid for.
                                            ExchangeHelper.getInstence().add(mResult.packageId);
                                            downloadFile(mResult);
                                        } else {
                                            // A failed response shows its resultDesc and restores
                                            // the button; a null response only restores the
                                            // button.
                                            if (pb != null) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SimpleToast.makeToast(EmotionDetailActivity.this, 0, pb.resultDesc, 1).show();
                                                        changeDownLoadBtnStatus(0);
                                                    }
                                                });

                                            } else {
                                                resetDownloadBtn();
                                            }
                                        }
                                    }

                                    // Runs changeDownLoadBtnStatus(0) through runOnUiThread, as
                                    // every view change in these RPC callbacks does.
                                    public void resetDownloadBtn() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                changeDownLoadBtnStatus(0);
                                            }
                                        });
                                    }

                                    // Each error path calls the base handling first and then puts
                                    // the download button back, so the screen never stays stuck in
                                    // the progress state.
                                    @Override
                                    public void onException(Exception e, Object... objects) {
                                        super.onException(e, objects);
                                        resetDownloadBtn();
                                    }

                                    @Override
                                    public void onNetworkError(RpcException e, Object... objects) {
                                        super.onNetworkError(e, objects);
                                        resetDownloadBtn();
                                    }

                                    @Override
                                    public void onRpcException(RpcException e, Object... objects) {
                                        super.onRpcException(e, objects);
                                        resetDownloadBtn();
                                    }
                                };
                                excutor.setShowProgressDialog(false);
                                excutor.setShowNetworkErrorView(false);
                                excutor.start();
                            }
                        });

                        dialog.show();
                    } else {
                        changeDownLoadBtnStatus(1);
                        downloadFile(mResult);
                    }

                }
            }
        });

        // Sends a chat share for this package with shareType 256 and act "emotion"; the null
        // arguments go to shareMessage unchanged.
        mForwordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putInt("shareType", 256);
                bundle.putString("act", "emotion");
                bundle.putString("packageId",packageId);
                mSocialSdkChatService.shareMessage(bundle, null, null);
            }
        });

        emoiDownloadCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog();
            }
        });
        // The title bar's generic button is the share entry; its content description is set for
        // accessibility.
        mAPTitleBar.getGenericButton().setContentDescription(getString(R.string.share));
        mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing waits for the detail, because title, thumbnail, description and the
                // deep-link packageId all come from mResult.
                if (mResult != null) {

                    SocialSdkChatService serv = (SocialSdkChatService) mApp.getMicroApplicationContext()
                            .getExtServiceByInterface(SocialSdkChatService.class.getName());
                    ShareModel shareModel = new ShareModel();
                    shareModel.setTitle(mResult.name);
                    shareModel.setThumb(mResult.iconFid);
                    shareModel.setType(3);
                    shareModel.setTemplateCode(1001);
                    shareModel.setDescription(mResult.fullDesc);
                    shareModel.setBizMemo(getString(R.string.share_title) + mResult.name);

                    // The deep link carries mResult.packageId, which for prefixed packages is the
                    // remote id, not the local packageId.
                    String url = "alipays://platformapi/startapp?appId=20000999&path=detail&launchMode=present&packageId=" + mResult.packageId;
                    shareModel.setUrl(url);

                    serv.shareMessage(shareModel, true, null, null);
                }
            }
        });

        mAPTitleBar.setGenericButtonIconResource(R.drawable.icon_share_selector);
        // Packages with the "EmjMaker_" prefix cannot be shared, so the button is hidden for them.
        boolean visiable = true;
        if(hasPrefix){
            visiable =  false;
        }
        mAPTitleBar.setGenericButtonVisiable(visiable);



        // The declaration text opens declareUrl only after the detail has loaded and only when the
        // URL is non-empty.
        mDeclareServiceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mResult != null){
                    if (!StringUtils.isEmpty(mResult.declareUrl)) {
                        JumpUtil.startH5OrActivty(mResult.declareUrl);
                    }
                }
            }
        });
    }

    /**
     * States: 0 shows the download or exchange button, 1 the progress bar with cancel, 2 the
     * forward button only, 3 a disabled sold-out button, and 4 a toast followed by the download
     * button. Any other value leaves every view hidden.
     */
    final void changeDownLoadBtnStatus(int type) {
        mForwordBtn.setVisibility(View.GONE);
        mDownloadBtn.setVisibility(View.GONE);
        emoiDownloadProgressInfo.setVisibility(View.GONE);
        emoiDownloadCancel.setVisibility(View.GONE);
        mAPProgressBar.setVisibility(View.GONE);
        switch (type) {
            case 0:
                // The label logic matches the click handler's test, so "exchange" appears exactly
                // when a tap would lead to the score dialog.
                if (hasScore(mResult)&&!ExchangeHelper.getInstence().isExchanged(mResult.packageId)) {
                    mDownloadBtn.setText(getResources().getString(R.string.exchange));
                } else {
                    mDownloadBtn.setText(getResources().getString(R.string.download));
                }
                mDownloadBtn.setClickable(true);
                mDownloadBtn.setEnabled(true);
                mDownloadBtn.setVisibility(View.VISIBLE);
                break;
            case 1:
                emoiDownloadProgressInfo.setVisibility(View.VISIBLE);
                emoiDownloadCancel.setVisibility(View.VISIBLE);
                mAPProgressBar.setVisibility(View.VISIBLE);
                mAPProgressBar.setMax(100);
                // The progress restarts from the value stored for packageId, so reopening the
                // screen mid-download shows the current percentage rather than zero.
                mAPProgressBar.setProgress(EmoiDownloadStatusMgr.getInstance().getEmoiDownloader(packageId));
                break;
            case 2:
                mForwordBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDownloadBtn.setText(getResources().getString(R.string.saleout));
                mDownloadBtn.setClickable(false);
                mDownloadBtn.setEnabled(false);
                mDownloadBtn.setVisibility(View.VISIBLE);
                break;
            case 4:
                // State 4 always labels the button "download", even for a score package, because
                // the exchange has already been recorded by then.
                Toast.makeText(this, getResources().getString(R.string.download_error_tips), Toast.LENGTH_SHORT).show();
                mDownloadBtn.setText(getResources().getString(R.string.download));
                mDownloadBtn.setClickable(true);
                mDownloadBtn.setEnabled(true);
                mDownloadBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Without a brief VO the loaded detail is used, and without either this does nothing. The
     * running task is found by the package's cloud file id, not by packageId.
     */
    final void cancelAddPackage() {
        EmotionPackageBriefVO vo = mEmotionPackageBriefVO != null ? mEmotionPackageBriefVO : mResult;
        if(vo != null) {
            APMultimediaTaskModel task = fileService.getLoadTaskStatusByCloudId(vo.getPackageFid());
            if(task != null) {
                fileService.cancelLoad(task.getTaskId());
            }
            // After the task is cancelled, the status entry is dropped and a Cancel message is
            // broadcast, which the cancel handler turns back into the download or sold-out button.
            EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(packageId);
            notifyDownloadStatus(packageId, EmoiDownloader.DownloadStatus.Cancel);
        }
    }

    /**
     * Null-safe: a missing detail, a null score or a score of 0 all count as "no score", which
     * selects the plain download and price display.
     */
    final boolean hasScore(EmotionPackageDetailVO mResult) {
        return mResult != null && mResult.score != null && mResult.score > 0;
    }

    /**
     * The zip is fetched by the package's cloud file id and saved as <root folder for
     * vo.packageId>/<vo.packageId>.zip. Status entries are keyed by this screen's packageId, while
     * messages carry vo.packageId.
     */
    final void downloadFile(final EmotionPackageBriefVO vo) {
        APFileReq pReq = new APFileReq();
        pReq.setCloudId(vo.packageFid);
        pReq.setSavePath(MagicZipFileReader.getEmotionRootFolderPath(vo.packageId)+ File.separator+vo.packageId+".zip");
        // One map is shared by the progress and error callbacks and overwritten on each call
        // rather than copied.
        final Map<String, Object> data = new HashMap<String, Object>();
        fileService.downLoad(pReq, new APFileDownCallback() {
                    @Override
                    public void onDownloadStart(APMultimediaTaskModel taskModel) {
                        // A 0% entry at start lets renderDownLoadBtn and changeDownLoadBtnStatus
                        // see the download as running.
                        EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(packageId, 0);
                    }

                    @Override
                    public void onDownloadBatchProgress(APMultimediaTaskModel taskModel,
                                                        int index, int complete, long increment,
                                                        long total) {

                    }

                    @Override
                    public void onDownloadProgress(APMultimediaTaskModel taskModel, int progress,
                                                   long increment, long total) {
                        data.put("packageId", vo.packageId);
                        data.put("progress", progress);
                        // The stored percentage serves screens opened later, and the message
                        // updates the bar on this screen through the progress handler.
                        EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(packageId, progress);
                        MessageUtil.sendMessage(new HandlerMessage("dwd:progressupdate", data));
                    }

                    @Override
                    public void onDownloadFinished(APMultimediaTaskModel taskModel,
                                                   APFileDownloadRsp rsp) {
                        // Installation goes through AddEmotionAsyncTask, which adds the downloaded
                        // package via EmotionDataManager.
                        new AddEmotionAsyncTask().execute(vo);
                    }

                    @Override
                    public void onDownloadError(APMultimediaTaskModel taskModel, APFileDownloadRsp rsp) {
                        // The error message leads to state 4 in the error handler, and the status
                        // entry is removed so a reopened screen offers the download again.
                        data.put("packageId", vo.packageId);
                        MessageUtil.sendMessage(new HandlerMessage("emotion:download:error", data));
                        EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(packageId);
                    }
                }, "social_emotion"
        );
    }

    /**
     * Only doInBackground does work. The empty hooks mean the outcome is delivered through the
     * AddPackageCallback, not through onPostExecute.
     */
    class AddEmotionAsyncTask extends AsyncTask<EmotionPackageBriefVO, Integer, EmotionPackageBriefVO> {

        AddEmotionAsyncTask() {
            super();
        }

        @Override
        protected void onPostExecute(EmotionPackageBriefVO vo) {

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected EmotionPackageBriefVO doInBackground(final EmotionPackageBriefVO... params) {
            final EmotionPackageBriefVO vo = params[0];
            // On success, the UI thread starts PurchaseEmotionPackageTask with the package id,
            // clears the download status, sets KEY_BUILD_IN_FLAG for one specific package id and
            // broadcasts Success, which the install handler turns into state 2.
            EmotionDataManager.getInstence().addEmotionPackage(vo, new AddPackageCallback() {
                @Override
                public void onSuccess() {
                EmotionDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PurchaseEmotionPackageTask task = new PurchaseEmotionPackageTask();
                        task.execute(vo.getPackageId());
                        EmoiDownloadStatusMgr.getInstance()
                                .removeEmoiDownloader(packageId);
                        //内置
                        if ("1788303168490637619".equals(packageId)) {
                            StorageHelper.setString("KEY_BUILD_IN_FLAG", "true");
                        }
                            EmotionDetailActivity.this.notifyDownloadStatus(vo.getPackageId(), EmoiDownloader.DownloadStatus.Success);
                        }
                });

                }

                @Override
                public void onFail(final String msg) {
                EmotionDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EmotionDetailActivity.this.cancelAddPackage();
                        Toast.makeText(EmotionDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                });
                }
            });

            // The returned VO reaches onPostExecute, which ignores it.
            return params[0];
        }

    }

    /**
     * The panel is rebuilt from scratch, because updateListView can run twice, first from the
     * cache and then from the RPC. Cells are square at 85dp; at a density of 2.0 that is about
     * 170px each, in 4 columns.
     */
    private void initGridView(){
        thumbnailLayout.removeAllViews();
        PanelInfo panelInfo = new PanelInfo();
        panelInfo.mGridViewColumnHeight = DensityUtil.dip2px(this, 85f);
        panelInfo.mGridViewColumnWidth = panelInfo.mGridViewColumnHeight;
        panelInfo.mGridViewNumColumns = 4;
        ChartletEmotionPanel emotionPanel = new ChartletEmotionPanel(this);
        // Passing the scroll view to the panel lets the panel take touch handling from it, a view
        // that does not scroll on its own.
        emotionPanel.setInterceptableView(mNoAutoScrollView);
        emotionPanel.setEmotionItems(mEmotionDetailModelVO);
        emotionPanel.setShowShortCut(false);
        emotionPanel.initEmotionPanel(panelInfo);
        thumbnailLayout.addView(emotionPanel);
    }

    /**
     * Placeholder rendering used only when no detail is cached yet: name, the no-time-limit text
     * and a button state computed from the brief's id.
     */
    protected void updateListViewByBriefVO(EmotionPackageBriefVO vo) {
        mPackageNameTV.setText(vo.name);
        mUseLimitTV.setText(getString(R.string.no_live_time));
        renderDownLoadBtn(vo.packageId);
    }


    /**
     * A null response or one without a detail VO leaves the screen untouched; otherwise mResult is
     * replaced and every field is redrawn.
     */
    protected void updateListView(EmotionPackageDetailResp _result) {
        if (_result != null&&_result.emotionPackageDetailVOs != null) {
            mResult = _result.emotionPackageDetailVOs;
            mPackageNameTV.setText(mResult.name);
            String price;
            // For score packages the fee shows the formatted score_download text, with its last
            // two characters shrunk to 0.58 of the normal size.
            if (hasScore(_result.emotionPackageDetailVOs)) {
                String str = String.format(getResources().getString(R.string.score_download),_result.emotionPackageDetailVOs.score);
                SpannableString spanText = new SpannableString(str);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan((float)0.58);
                spanText.setSpan(sizeSpan,spanText.length()-2,spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mUseFeeTV.setText(spanText);
            } else {
                // A price of exactly "0.00" shows the free label; any other string, including "0"
                // or "0.0", is shown as given.
                if ("0.00".equals(mResult.price)) {
                    price = getString(R.string.free);
                } else {
                    price = mResult.price;
                }
                mUseFeeTV.setText(price);
            }
            mDesciptionTV.setText(mResult.fullDesc);
            mUseLimitTV.setText(getString(R.string.live_time) + " " + mResult.timeLimit);
            mCopyrightTV.setText(Html
                    .fromHtml(mResult.copyright + "&nbsp;&copy;&nbsp;"
                            + mResult.author));

            mDeclareServiceTV.setText(mResult.declare);
            // Prefixed packages are installed under the local id, so the button state is checked
            // with packageId rather than the server's id.
            String id = mResult.packageId;
            if(hasPrefix){
                id = packageId;
            }
            renderDownLoadBtn(id);

            // The banner is requested at 360 by 180dp, converted to pixels for this screen.
            imageService.loadImage(mResult.bannerFid, mBigIconIV, DensityUtil.dip2px(this, 360), DensityUtil.dip2px(this, 180),
                    "social_emotion");

            // Prefixed packages list their stickers from local data for the local id; others use
            // the emotions sent in the detail.
            if(hasPrefix){
                mEmotionDetailModelVO = EmotionDataManager.getInstence().getEmoiDetailModelList(id);
            } else if (_result != null && _result.emotionPackageDetailVOs != null) {
                mEmotionDetailModelVO = _result.emotionPackageDetailVOs.emotions;
            }
            if (mEmotionDetailModelVO != null) {
                initGridView();
            }

            // A GIF package with a score gets the combined icon, GIF alone the GIF icon and score
            // alone the VIP icon. With neither, no drawable is set, so any earlier one stays.
            if (isGif()&&hasScore(_result.emotionPackageDetailVOs)) {
                mPackageNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_emoji_all), null);
            } else if (isGif()) {
                mPackageNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_gif), null);
            } else if (hasScore(_result.emotionPackageDetailVOs)) {
                mPackageNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_emoji_vip), null);
            }
            mPackageNameTV.setCompoundDrawablePadding(DensityUtil.dip2px(this, 6f));
        }
    }

    /**
     * Only Success and Cancel are broadcast; any other status is ignored.
     */
    final void notifyDownloadStatus(String packageId, EmoiDownloader.DownloadStatus status) {
        Map<String, Object> data = new HashMap<String, Object>();
        StringBuilder sb = new StringBuilder("notifyDownloadStatus,status:").append(status)
                .append(",packageId:").append(packageId);

        switch (status) {
            case Success:
                data.put("packageId", packageId);
                MessageUtil.sendMessage(new HandlerMessage("com.alipay.emotion.message.install", data));
                break;
            case Cancel:
                data.put("packageId", packageId);
                MessageUtil.sendMessage(new HandlerMessage("com.alipay.emotion.message.cancel.download", data));
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in priority order: installed, then downloading, then sold out (brief state
     * 0), then downloadable. An installed package therefore never shows as sold out.
     */
    private void renderDownLoadBtn(final String id) {
        if (EmotionDataManager.getInstence().hasEmotionPackage(id)) {
            changeDownLoadBtnStatus(2);
        } else if (EmoiDownloadStatusMgr.getInstance().isContainEmoiDownload(id)) {
            changeDownLoadBtnStatus(1);
        } else if (mEmotionPackageBriefVO != null &&  mEmotionPackageBriefVO.getState() == 0) {
            changeDownLoadBtnStatus(3);
        } else {
            changeDownLoadBtnStatus(0);
        }
    }

    /**
     * The executor is bound to this screen and its title bar and shows a progress dialog. A
     * successful result redraws the screen and refreshes the cache, a failed one shows resultDesc,
     * and a null result is ignored.
     */
    private void runRpc(final String _packageId) {
        RpcExcutor<EmotionPackageDetailResp> excutor = new RpcExcutor<EmotionPackageDetailResp>(EmotionDetailActivity.this, mAPTitleBar) {

            @Override
            public EmotionPackageDetailResp excute(Object... params) {
                return EmotionRpcServiceBiz.getInstance().getEmotionPackageDetail(_packageId,false);
            }

            @Override
            public void onRpcFinish(EmotionPackageDetailResp result, Object... params) {
                if(result != null && result.success) {
                    updateListView(result);
                    saveCache(result);
                } else if(result != null){
                    toast(result.resultDesc, 0);
                }
            }

        };
        excutor.setShowProgressDialog(true);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }

    /**
     * The key is "cache_emotion_detail" plus the local packageId, and the whole response is stored
     * as fastjson text; loadCache reads the same key.
     */
    final void saveCache(EmotionPackageDetailResp result) {
        CacheHelper.setString("cache_emotion_detail" + packageId, JSONObject.toJSONString(result));
    }

    /**
     * Only the confirm button cancels the download; the cancel button has no listener and just
     * closes the dialog.
     */
    final void showAlertDialog() {
        alert("", getString(R.string.cancel_download), getString(R.string.cancel), null, getString(R.string.comfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelAddPackage();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handlers were registered under the class name as category, so this removes every
        // handler registered under that name.
        unregisterMessageHandler();
    }

    /**
     * Registers four handlers, and each acts only when the message's packageId equals this
     * screen's packageId: progress moves the bar, install shows state 2, cancel restores state 3
     * or 0, and an error shows state 4.
     */
    private void initMessageHandler() {
        if(mHandlerFactory == null)
        {
            mHandlerFactory = HandlerFactory.getInstance();
            final String category = this.getClass().getName();
            mHandlerFactory.regist("dwd:progressupdate", new HandlerAdapter(category) {
                @Override
                public void onMessage(Map<String, Object> data, Bundle bizExt) {
                    String messagePackageId = (String)data.get("packageId");
                    // Progress messages from downloadFile always put an Integer here, which is
                    // unboxed directly.
                    int progress = (Integer)data.get("progress");
                    if(packageId.equals(messagePackageId)) {
                        mAPProgressBar.setMax(100);
                        mAPProgressBar.setProgress(progress);
                    }
                }
            });

            mHandlerFactory.regist("com.alipay.emotion.message.install", new HandlerAdapter(category) {
                @Override
                public void onMessage(Map<String, Object> data, Bundle bizExt) {
                    String messagePackageId = (String)data.get("packageId");
                    if(packageId.equals(messagePackageId)) {
                        changeDownLoadBtnStatus(2);
                    }
                }
            });

            mHandlerFactory.regist("com.alipay.emotion.message.cancel.download", new HandlerAdapter(category) {
                @Override
                public void onMessage(Map<String, Object> data, Bundle bizExt) {
                    String messagePackageId = (String)data.get("packageId");
                    if(packageId.equals(messagePackageId)) {
                        // A cancelled download returns to the same sold-out or download state that
                        // renderDownLoadBtn would pick from the brief VO.
                        if(mEmotionPackageBriefVO != null && mEmotionPackageBriefVO.getState() == 0) {
                            changeDownLoadBtnStatus(3);
                        }else{
                            changeDownLoadBtnStatus(0);
                        }

                    }
                }
            });

            mHandlerFactory.regist("emotion:download:error", new HandlerAdapter(category) {
                @Override
                public void onMessage(Map<String, Object> data, Bundle bizExt) {
                    String messagePackageId = (String)data.get("packageId");
                    if(packageId.equals(messagePackageId)) {
                        changeDownLoadBtnStatus(4);
                    }
                }
            });
        }
    }

    private void unregisterMessageHandler()
    {
        if(mHandlerFactory != null)
        {
            mHandlerFactory.unregistByCategory(this.getClass().getName());
        }
    }

    /**
     * Falls back to the brief VO's id when packageId is empty. init has already ensured one of the
     * two is present. Unparsable content is logged and yields null, so the screen waits for the
     * RPC.
     */
    private EmotionPackageDetailResp loadCache() {
        String content = CacheHelper.getString("cache_emotion_detail"
                + (StringUtils.isEmpty(packageId) ? mEmotionPackageBriefVO.packageId : packageId));
        if(!StringUtils.isEmpty(content)) {
            try {
                return JSON.parseObject(content, new TypeReference<EmotionPackageDetailResp>(){});
            }catch (Exception e) {
                LogCatLog.w(this.getClass().getName(),e);
            }
        }
        return null;
    }

    /**
     * Set once in initMessageHandler; while it is null there is nothing to unregister.
     */
    private HandlerFactory mHandlerFactory;

    /**
     * Only the first emotion is checked; an empty or missing list counts as not GIF.
     */
    private boolean isGif() {
        if (mEmotionDetailModelVO != null
                && !mEmotionDetailModelVO.isEmpty()
                && ((EmotionModelVO)mEmotionDetailModelVO.get(0)).hasGif) {
            return true;
        }

        return false;
    }
}
