/*
 * Shows the detail page of one emotion package and drives its exchange, download, install and
 * cancel flow. init reads a package id or brief VO from the intent, paints cached or brief data
 * first, then fetches details by RPC; the result repaints the page through updateListView and is
 * cached as JSON. The download button may first spend score through a second RPC, then
 * downloadFile saves the package zip. Its callbacks post messages through MessageUtil, and the
 * handlers registered in initMessageHandler turn those messages into button states via
 * changeDownLoadBtnStatus. Progress is also kept in EmoiDownloadStatusMgr, so a reopened page can
 * show a running download, and the handlers are removed in onDestroy.
 */
package com.alipay.mobile.emotion.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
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
import com.alipay.mobile.emotion.util.EmoiDownloader.DownloadStatus;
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
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * emotion detail screen:
 * 1, view find by id.
 * 2, listen button click event.
 *
 */
@EActivity(resName="emotion_detail_activity")
public class EmotionDetailActivity extends BaseActivity {

    @ViewById(resName = "titleBar")
    protected APTitleBar         mAPTitleBar;

    @ViewById(resName = "emtion_detail_big_icon")
    protected APImageView        mBigIconIV;

    @ViewById(resName = "emotion_detail_name")
    protected APTextView         mPackageNameTV;

    @ViewById(resName = "emotion_detail_use_fee")
    protected APTextView         mUseFeeTV;

    @ViewById(resName = "emotion_detail_desciption")
    protected APTextView         mDesciptionTV;

    @ViewById(resName = "emotion_detail_use_limit")
    protected APTextView         mUseLimitTV;

    @ViewById(resName = "emotion_detail_copyright")
    protected APTextView         mCopyrightTV;

    /**
     * Visible in states 0, 3 and 4 of changeDownLoadBtnStatus; its text switches between the
     * exchange, download and sale-out strings.
     */
    @ViewById(resName = "emotion_detail_submit_button")
    protected APButton           mDownloadBtn;

    /**
     * Visible only in state 2, after the package is installed.
     */
    @ViewById(resName = "emotion_detail_forword_button")
    protected APButton           mForwordBtn;

    @ViewById(resName = "scroll_view")
    protected NoAutoScrollView   mNoAutoScrollView;

    @ViewById(resName = "emotion_detail_thumbnail")
    protected APFrameLayout      thumbnailLayout;

    @ViewById(resName = "declare_service")
    protected APTextView         mDeclareServiceTV;

    @ViewById(resName = "emoi_download_progress")
    protected APProgressBar      mAPProgressBar;

    @ViewById(resName = "emoi_download_cancel")
    protected APImageView        emoiDownloadCancel;

    /**
     * Shown only in state 1, together with the progress bar and the cancel icon.
     */
    @ViewById(resName = "emoi_download_progress_info")
    protected APLinearLayout     emoiDownloadProgressInfo;

    /**
     * Looked up in initService and used by the forward button.
     */
    SocialSdkChatService         mSocialSdkChatService;

    private MultimediaImageService imageService;
    private MultimediaFileService fileService;

    /**
     * Filled in updateListView, either from the server response or, for packages with the maker
     * prefix, from EmotionDataManager; isGif reads only its first item.
     */
    private List<EmotionModelVO> mEmotionDetailModelVO; // EmotionModelVO是表情详情页返回的表情列表

    EmotionPackageBriefVO        mEmotionPackageBriefVO; // 表情列表默认传进来的封面VO

    /**
     * Non-null once the handlers are registered; this stops a second registration and tells
     * unregisterMessageHandler whether there is anything to remove.
     */
    private HandlerFactory       mHandlerFactory;

    /**
     * Id this page answers to: every message handler ignores messages for other ids, and it is the
     * suffix of the cache key. It comes from the intent, else from the brief VO.
     */
    String                       packageId;

    /**
     * Null until cache or RPC data arrives; the download, share and declaration click handlers do
     * nothing while it is null.
     */
    EmotionPackageDetailVO       mResult;

    /**
     * True when the brief VO's id starts with "EmjMaker_". The RPC then uses the remote id from
     * EmotionMakerHelper, local lookups keep this.packageId, and the share button is hidden.
     */
    private boolean hasPrefix;

    /**
     * Runs once the views are bound. The order matters: hasPrefix must be known before initContent
     * sets the share button's visibility, and initService must run before updateListView, which
     * loads the banner through imageService.
     */
    @AfterViews
    protected void init() {
        initParam();

        // With neither an id nor a brief VO there is nothing to request, so the page closes.
        if (StringUtils.isEmpty(this.packageId) && mEmotionPackageBriefVO == null) {
            finish();
            return;
        }
        
        if(mEmotionPackageBriefVO != null) {
        	String briefPackageId = mEmotionPackageBriefVO.getPackageId();
            hasPrefix = briefPackageId != null && briefPackageId.startsWith("EmjMaker_");
        }

        initContent();
        initService();

        // packageId must be set here, before loadCache builds its key and before the handlers
        // compare against it.
        if (StringUtils.isEmpty(this.packageId)) {
            this.packageId = mEmotionPackageBriefVO.getPackageId();
        }

        // The cached response is shown first. loadCache returns null when nothing is stored or
        // parsing fails, and updateListView then returns early, leaving mResult null.
        updateListView(loadCache());
        // With no cache, only the brief's name, a no-time-limit text and the button state are
        // shown until the RPC answers.
        if (mResult == null && mEmotionPackageBriefVO != null) {
            updateListViewByBriefVO(mEmotionPackageBriefVO);
            this.packageId = mEmotionPackageBriefVO.getPackageId();
        }

        // The RPC runs even after a cache hit, so cached content is refreshed.
        if(hasPrefix){
            String remoteId = EmotionMakerHelper.getRemotePackageId(this.packageId);
            runRpc(remoteId);
        } else {
            runRpc(this.packageId);
        }

        initMessageHandler();
    }

    /**
     * 请求详情页的时候，有2种情况 1，从我的表情管理页面跳转过来，这种情况下，只需要拿到packageId 去拉取详情页的内容即可 2，列表页跳转过来，除了packageId
     * 意外还要有一份BriefVO，这样可以先简单显示基本信息
     */
    private void initParam() {
        packageId = getIntent().getStringExtra("packageId");
        mEmotionPackageBriefVO = (EmotionPackageBriefVO) getIntent().getSerializableExtra(
            "toEmotionDetailID");
    }

    /**
     * True only when the list is non-null, non-empty and its first item has a GIF; the other items
     * are not checked.
     */
    private boolean isGif() {

        return !(mEmotionDetailModelVO == null || mEmotionDetailModelVO.isEmpty())
               && mEmotionDetailModelVO.get(0).hasGif;
    }

    /**
     * Wires every click listener once. The handlers read mResult at click time, so they act on
     * whichever data arrived last.
     */
    private void initContent() {
        if (mEmotionPackageBriefVO != null) {
            mAPTitleBar.setTitleText(mEmotionPackageBriefVO.getName());
        } else {
            mAPTitleBar.setTitleText(getString(R.string.detail_title));
        }

        mDownloadBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Details not loaded yet, so there is neither a package file nor a score to act
                // on.
                if (mResult == null) {
                    return;
                }

                //收费表情只能购买一次，所以要判断是否购买过，已经购买过就不需要再兑换。否则要进行兑换
                if (!hasScore(mResult) || ExchangeHelper.getInstence().isExchanged(mResult.packageId)) {
                    // State 1 hides the button and shows the progress bar before the download
                    // starts.
                    changeDownLoadBtnStatus(1);
                    downloadFile(mResult);
                } else {
                    // A score package not yet exchanged: the user must confirm spending
                    // mResult.score before any RPC runs.
                    AUNoticeDialog dialog = new AUNoticeDialog(EmotionDetailActivity.this, null,
                        String.format(getString(R.string.score_download_confirm), mResult.score),
                        getString(R.string.comfirm), getString(R.string.cancel), true);
                    dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                        @Override
                        public void onClick() {
                            // The download button is hidden while the exchange runs, so it cannot
                            // be tapped again.
                            changeDownLoadBtnStatus(1);
                            RpcExcutor<DecScoreEmotionPackageRespPB> excutor = new RpcExcutor<DecScoreEmotionPackageRespPB>() {

                                @Override
                                public DecScoreEmotionPackageRespPB excute(Object... params) {
                                    return EmotionRpcServiceBiz.getInstance().decScoreEmotionPackage(
                                        mResult.packageId);
                                }

                                @Override
                                public void onException(Exception e, Object... params) {
                                    super.onException(e, params);
                                    resetDownloadBtn();
                                }

                                @Override
                                public void onNetworkError(RpcException e, Object... params) {
                                    super.onNetworkError(e, params);
                                    resetDownloadBtn();
                                }

                                @Override
                                public void onRpcException(RpcException e, Object... params) {
                                    super.onRpcException(e, params);
                                    resetDownloadBtn();
                                }

                                @Override
                                public void onRpcFinish(final DecScoreEmotionPackageRespPB result,
                                                        Object... params) {

                                    // A duplicate exchange order counts as success: the package is
                                    // recorded as exchanged and downloaded, and the server's text
                                    // is shown as a toast.
                                    if (result != null && (result.success
                                                           || "DUPRECATE_EXCHANGE_ORDER"
                                                               .equals(result.resultCode))) {
                                        if ("DUPRECATE_EXCHANGE_ORDER".equals(result.resultCode)) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SimpleToast.makeToast(
                                                        EmotionDetailActivity.this,
                                                        0,
                                                        result.resultDesc,
                                                        1).show();
                                                }
                                            });
                                        }
                                        // Recording the exchange makes later taps skip the confirm
                                        // dialog and makes state 0 show the download text instead
                                        // of the exchange text.
                                        ExchangeHelper.getInstence().add(mResult.packageId);
                                        downloadFile(mResult);
                                    } else if (result != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                SimpleToast.makeToast(EmotionDetailActivity.this,
                                                    0, result.resultDesc,
                                                    1).show();
                                                changeDownLoadBtnStatus(0);
                                            }
                                        });
                                    } else {
                                        // A null result carries no message, so only the button is
                                        // reset.
                                        resetDownloadBtn();
                                    }
                                }

                                // Every failure path ends here; the view change is posted with
                                // runOnUiThread so it happens on the main thread.
                                public void resetDownloadBtn() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            changeDownLoadBtnStatus(0);
                                        }
                                    });
                                }
                            };
                            excutor.setShowProgressDialog(false);
                            excutor.setShowNetworkErrorView(false);
                            excutor.start();
                        }
                    });
                    dialog.show();
                }
            }

        });
        // Shares by packageId only, through the chat service.
        mForwordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("shareType", 256);
                bundle.putString("act", "emotion");
                bundle.putString("packageId", packageId);
                mSocialSdkChatService.shareMessage(bundle, null, null);
            }
        });

        // Asks for confirmation first; only the confirm choice runs cancelAddPackage.
        emoiDownloadCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showAlertDialog();
            }
        });

        mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mResult == null) {
                    return;
                }

                SocialSdkChatService socialSdkChatService = (SocialSdkChatService) mApp
                    .getMicroApplicationContext().getExtServiceByInterface(SocialSdkChatService.class
                    .getName());
                // The share card is built from the loaded details: name, icon id, full
                // description, a memo prefixed with the share title, and a deep link that carries
                // the package id.
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(mResult.name);
                shareModel.setThumb(mResult.iconFid);
                shareModel.setType(3);
                shareModel.setTemplateCode(1001);
                shareModel.setDescription(mResult.fullDesc);
                shareModel.setBizMemo(getString(R.string.share_title) + mResult.name);
                shareModel
                    .setUrl("alipays://platformapi/startapp?appId=20000999&path=detail&launchMode=present&packageId="
                            + mResult.packageId);
                socialSdkChatService.shareMessage(shareModel, true, null, null);
            }
        });

        mAPTitleBar.setGenericButtonIconResource(R.drawable.icon_share_selector);
        // Packages with the maker prefix get no share button.
        mAPTitleBar.setGenericButtonVisiable(!hasPrefix);

        mDeclareServiceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the declaration only when details with a non-empty declaration URL are
                // loaded.
                if (mResult != null && !StringUtils.isEmpty(mResult.declareUrl)) {
                    JumpUtil.startH5OrActivty(mResult.declareUrl);
                }
            }
        });
    }

    /**
     * Only Success and Cancel are broadcast; every other status is ignored. Success makes the
     * install handler show state 2, and Cancel makes the cancel handler show state 0 or 3.
     */
    final void notifyDownloadStatus(String packageId, DownloadStatus status) {
        HandlerMessage msg = null;
        Map<String, Object> extra = new HashMap<String, Object>();

        switch (status) {
            case Success:
                extra.put("packageId", packageId);
                msg = new HandlerMessage("com.alipay.emotion.message.install", extra);
                MessageUtil.sendMessage(msg);
                break;

            case Cancel:
                extra.put("packageId", packageId);
                msg = new HandlerMessage("com.alipay.emotion.message.cancel.download", extra);
                MessageUtil.sendMessage(msg);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化表情表情列表
     */
    private void initGridView() {
        // Cleared first, because updateListView can run twice (cache, then RPC) and would
        // otherwise stack two panels.
        thumbnailLayout.removeAllViews();

        PanelInfo info = new PanelInfo();
        // Square cells of 85 dp in 4 columns; on a screen with density 3, for example, each cell
        // is about 255 px wide and high.
        info.mGridViewColumnHeight = DensityUtil.dip2px(EmotionDetailActivity.this, 85);
        info.mGridViewColumnWidth = info.mGridViewColumnHeight;
        info.mGridViewNumColumns = 4;

        ChartletEmotionPanel panel = new ChartletEmotionPanel(EmotionDetailActivity.this);
        panel.setInterceptableView(mNoAutoScrollView);
        panel.setEmotionItems(mEmotionDetailModelVO);
        panel.setShowShortCut(false);
        panel.initEmotionPanel(info);

        thumbnailLayout.addView(panel);
    }

    /**
     * 初始化业务对象
     */
    private void initService() {
        fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());

        // 分享的服务接口
        mSocialSdkChatService = (SocialSdkChatService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext()
            .getExtServiceByInterface(SocialSdkChatService.class.getName());

        imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
            .getMicroApplicationContext()
            .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    /**
     * 展示业务数据
     */
    @UiThread
    protected void updateListView(EmotionPackageDetailResp result) {

        if (result == null || result.emotionPackageDetailVOs == null) {
            return;
        }

        // From here on the click handlers have data to act on.
        mResult = result.emotionPackageDetailVOs;

        mPackageNameTV.setText(mResult.name);

        //显示价格
        if (hasScore(result.emotionPackageDetailVOs)) {
            // Score packages show the formatted score text with its last two characters drawn at
            // 58% size, so that text must have at least two characters.
            SpannableString ss = new SpannableString(String.format(
                getResources().getString(R.string.score_download),
                result.emotionPackageDetailVOs.score));
                ss.setSpan(new RelativeSizeSpan(0.58f), ss.length()-2, ss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mUseFeeTV.setText(ss);
        } else {
            // A price of exactly "0.00" is shown as the free text; any other price string is shown
            // as it is.
            mUseFeeTV.setText("0.00".equals(mResult.price) ? getString(R.string.free)
                : mResult.price);
        }

        mDesciptionTV.setText(mResult.fullDesc);
        mUseLimitTV.setText(getString(R.string.live_time) + " " + mResult.timeLimit);
        String copyright = mResult.copyright;
        copyright += "&nbsp;&copy;&nbsp;";
        copyright += mResult.author;
        mCopyrightTV.setText(Html.fromHtml(copyright));
        mDeclareServiceTV.setText(mResult.declare);
        // For maker packages the local prefixed id is used, because the RPC went out with the
        // remote id while local state is keyed by this.packageId.
        String curPackageId = hasPrefix ? this.packageId : mResult.packageId;
        renderDownLoadBtn(curPackageId);

        // Banner requested at 360 by 180 dp.
        imageService.loadImage(mResult.bannerFid, mBigIconIV, DensityUtil.dip2px(this, 360),
            DensityUtil.dip2px(this, 180));

        if (hasPrefix) {
            mEmotionDetailModelVO = EmotionDataManager.getInstence().getEmoiDetailModelList(curPackageId);
        } else {
            if (result != null && result.emotionPackageDetailVOs != null) {
                mEmotionDetailModelVO = result.emotionPackageDetailVOs.emotions;
            }
        }

        // The grid is built only when an emotion list is available.
        if (mEmotionDetailModelVO != null) {
            initGridView();
        }

        //显示gif 和 VIP
        if(isGif() && hasScore(result.emotionPackageDetailVOs)){
            mPackageNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.icon_emoji_all), null);
        } else if (isGif()) {
            mPackageNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.icon_gif), null);
        } else if (hasScore(result.emotionPackageDetailVOs)) {
            mPackageNameTV.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.drawable.icon_emoji_vip), null);
        }
        mPackageNameTV.setCompoundDrawablePadding(DensityUtil.dip2px(this, 6));
    }

    /*
        根据下载状态切换按钮和进度条的显示
     */
    final void changeDownLoadBtnStatus(int downloadStatus) {
        mForwordBtn.setVisibility(View.GONE);
        mDownloadBtn.setVisibility(View.GONE);
        emoiDownloadProgressInfo.setVisibility(View.GONE);
        emoiDownloadCancel.setVisibility(View.GONE);
        mAPProgressBar.setVisibility(View.GONE);

        switch (downloadStatus) {
            case 0://未下载
                //如果需要兑换，但是没有兑换过，显示兑换文案，否则显示下载文案
                if (hasScore(mResult) && !ExchangeHelper.getInstence().isExchanged(mResult.packageId)) {
                    mDownloadBtn.setText(getResources().getString(R.string.exchange));
                } else {
                    mDownloadBtn.setText(getResources().getString(R.string.download));
                }
                mDownloadBtn.setClickable(true);
                mDownloadBtn.setEnabled(true);
                mDownloadBtn.setVisibility(View.VISIBLE);
                break;
            case 1://下载中
                emoiDownloadProgressInfo.setVisibility(View.VISIBLE);
                emoiDownloadCancel.setVisibility(View.VISIBLE);
                mAPProgressBar.setVisibility(View.VISIBLE);
                mAPProgressBar.setMax(100);
                // Restores the last progress held by the status manager, so reopening the page
                // during a download shows the current value.
                mAPProgressBar.setProgress(EmoiDownloadStatusMgr.getInstance().getEmoiDownloader(packageId));
                break;
            case 2://下载完成
                // After install only the forward button remains.
                mForwordBtn.setVisibility(View.VISIBLE);
                break;
            case 3://已下架
                mDownloadBtn.setText(getResources().getString(R.string.saleout));
                mDownloadBtn.setClickable(false);
                mDownloadBtn.setEnabled(false);
                mDownloadBtn.setVisibility(View.VISIBLE);
                break;
            case 4://下载失败
                // A failed download always shows the plain download text, which fits score
                // packages too, since they reach a download only after their exchange is recorded.
                Toast.makeText(this, getResources().getString(R.string.download_error_tips), Toast.LENGTH_SHORT).show();
                mDownloadBtn.setText(getResources().getString(R.string.download));
                mDownloadBtn.setClickable(true);
                mDownloadBtn.setEnabled(true);
                mDownloadBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Accepts mResult, a detail VO, as a brief VO. Saves the zip as the package's root folder plus
     * "<id>.zip". Start and progress update EmoiDownloadStatusMgr, progress and errors are
     * broadcast as messages, and finish hands the package to AddEmotionAsyncTask for installation.
     */
    final void downloadFile(final EmotionPackageBriefVO emotionPackageBriefVO) {
        APFileReq req = new APFileReq();
        req.setCloudId(emotionPackageBriefVO.packageFid);

        String filePath = MagicZipFileReader.getEmotionRootFolderPath(emotionPackageBriefVO.packageId)
                          + File.separator + emotionPackageBriefVO.packageId + ".zip";
        req.setSavePath(filePath);
        // One map is reused for every message of this download, holding the package id and the
        // latest progress.
        final Map<String, Object> extra = new HashMap<String, Object>();
        fileService.downLoad(req, new APFileDownCallback() {
            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel arg0, int arg1, int arg2, long arg3,
                                                long arg4) {
            }

            @Override
            public void onDownloadError(APMultimediaTaskModel arg0, APFileDownloadRsp arg1) {
                extra.put("packageId", emotionPackageBriefVO.packageId);
                MessageUtil.sendMessage(new HandlerMessage("emotion:download:error", extra));
                // The status entry is removed so renderDownLoadBtn no longer treats the download
                // as running.
                EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(packageId);
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel arg0, APFileDownloadRsp arg1) {
                new AddEmotionAsyncTask(EmotionDetailActivity.this).execute(emotionPackageBriefVO);
            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel arg0, int arg1, long arg2, long arg3) {
                // arg1 is used as a percentage, matching the bar's maximum of 100.
                int progress = arg1;
                extra.put("packageId", emotionPackageBriefVO.packageId);
                extra.put("progress", progress);
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(packageId, progress);

                MessageUtil.sendMessage(new HandlerMessage("dwd:progressupdate", extra));
            }

            @Override
            public void onDownloadStart(APMultimediaTaskModel arg0) {
                // Registering progress 0 at start makes renderDownLoadBtn show state 1 if the page
                // is reopened before the first progress callback.
                EmoiDownloadStatusMgr.getInstance().addEmoiDownloader(packageId, 0);
            }
        });
    }


    /**
     * Only the confirm choice carries a listener; the cancel choice passes null.
     */
    final void showAlertDialog() {
        alert("", getString(R.string.cancel_download), getString(R.string.cancel), null,
            getString(R.string.comfirm), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    cancelAddPackage();
                }
            });
    }

    /**
     * Cancels the file task if the file service still has one, clears the status entry and
     * broadcasts Cancel, which resets the button. Also used when installation fails.
     */
    final void cancelAddPackage() {
        // Uses mEmotionPackageBriefVO, or mResult when there is none, because the running task is
        // looked up by its package file id.
        final EmotionPackageBriefVO briefVO = mEmotionPackageBriefVO != null ? mEmotionPackageBriefVO : mResult;
        APMultimediaTaskModel taskStatus = fileService.getLoadTaskStatusByCloudId(briefVO
            .getPackageFid());
        // There is no task when the download has finished or never started; the cleanup below runs
        // anyway.
        if (taskStatus != null) {
            // 取消下载表情
            fileService.cancelLoad(taskStatus.getTaskId());
        }

        // remove job
        EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(briefVO.getPackageId());

        notifyDownloadStatus(briefVO.getPackageId(), DownloadStatus.Cancel);
    }

    //==================================== download =================================

    private void initMessageHandler() {

        if (mHandlerFactory != null) {
            return;
        }

        mHandlerFactory = HandlerFactory.getInstance();
        final String category = EmotionDetailActivity.this.getClass().getName();

        mHandlerFactory.regist("dwd:progressupdate", new HandlerAdapter(category) {
            @Override
            public void onMessage(Map<String, Object> data, Bundle params) {
                String packageId = (String) data.get("packageId");
                // Progress arrives boxed; the cast and unboxing need the sender to put an Integer,
                // as downloadFile does.
                int progress = (Integer) data.get("progress");

                if (EmotionDetailActivity.this.packageId.equals(packageId)) {
                    mAPProgressBar.setMax(100);
                    mAPProgressBar.setProgress(progress);
                }
            }
        });

        mHandlerFactory.regist("com.alipay.emotion.message.install", new HandlerAdapter(category) {

            @Override
            public void onMessage(Map<String, Object> data, Bundle params) {
                String packageId = (String) data.get("packageId");

                if (EmotionDetailActivity.this.packageId.equals(packageId)) {
                    changeDownLoadBtnStatus(2);
                }
            }
        });

        mHandlerFactory.regist("com.alipay.emotion.message.cancel.download",
            new HandlerAdapter(category) {

                @Override
                public void onMessage(Map<String, Object> data, Bundle params) {
                    String packageId = (String) data.get("packageId");
                    if (EmotionDetailActivity.this.packageId.equals(packageId)) {
                        // After a cancel, a package whose brief has state 0 shows the sale-out
                        // text instead of the download button, matching renderDownLoadBtn.
                        if (mEmotionPackageBriefVO == null || mEmotionPackageBriefVO.getState() != 0) {
                            changeDownLoadBtnStatus(0);
                        } else {
                            changeDownLoadBtnStatus(3);
                        }
                    }
                }
            });

        mHandlerFactory.regist("emotion:download:error", new HandlerAdapter(category) {
            @Override
            public void onMessage(Map<String, Object> data, Bundle arg1) {
                String packageId = (String) data.get("packageId");
                if (EmotionDetailActivity.this.packageId.equals(packageId)) {
                    changeDownLoadBtnStatus(4);
                }
            }
        });

    }

    private void unregisterMessageHandler() {
        if (mHandlerFactory == null) {
            return;
        }

        // Removes every handler registered under this class name.
        mHandlerFactory.unregistByCategory(EmotionDetailActivity.this.getClass().getName());
    }

    //============================================================================

    private void runRpc(final String packageId) {

        // Fetches details with a progress dialog tied to this page. Success repaints and caches, a
        // failed response shows its text, and a null response changes nothing.
        RpcExcutor<EmotionPackageDetailResp> excutor = new RpcExcutor<EmotionPackageDetailResp>(EmotionDetailActivity.this, mAPTitleBar) {
            @Override
            public EmotionPackageDetailResp excute(Object... params) {
                return EmotionRpcServiceBiz.getInstance().getEmotionPackageDetail(packageId, false);
            }

            @Override
            public void onRpcFinish(EmotionPackageDetailResp result, Object... params) {
                if (result != null && result.success) {
                    updateListView(result);
                    saveCache(result);
                } else if (result != null) {
                    toast(result.resultDesc, 0);
                }
            }
        };
        excutor.setShowProgressDialog(true);
        excutor.setShowNetworkErrorView(false);
        excutor.start();
    }

    final void saveCache(EmotionPackageDetailResp result) {
        // Stored as JSON under "cache_emotion_detail" plus this.packageId, the same key loadCache
        // reads.
        final String val = JSONObject.toJSONString(result);
        CacheHelper.setString("cache_emotion_detail" + this.packageId, val);
    }

    private EmotionPackageDetailResp loadCache() {
        // Falls back to the brief's id when packageId is empty; init sets packageId before
        // calling, so the key matches the one saveCache writes.
        final String key = "cache_emotion_detail"
                           + (StringUtils.isEmpty(this.packageId) ? mEmotionPackageBriefVO.packageId : this.packageId);
        final String s = CacheHelper.getString(key);
        if (StringUtils.isEmpty(s)) {
            return null;
        }

        try {
            // Parse failures are logged and give null, so a broken cache entry is ignored until
            // the next successful RPC overwrites it.
            return JSON.parseObject(s, new TypeReference<EmotionPackageDetailResp>() {
            }, new Feature[0]);
        } catch (Exception e) {
            LogCatLog.w(EmotionDetailActivity.this.getClass().getName(), e);
        }
        return null;
    }

    @UiThread
    protected void updateListViewByBriefVO(final EmotionPackageBriefVO briefVO) {
        // Placeholder from list data: only the name, a no-time-limit text and the button state.
        mPackageNameTV.setText(briefVO.name);
        mUseLimitTV.setText(getString(R.string.no_live_time));

        renderDownLoadBtn(briefVO.packageId);
    }

    private void renderDownLoadBtn(final String packageId) {
        // States by priority: installed gives 2, a running download gives 1, a brief with state 0
        // gives 3, else 0. For example, an installed package shows state 2 even when its brief has
        // state 0.
        if (EmotionDataManager.getInstence().hasEmotionPackage(packageId)) {
            changeDownLoadBtnStatus(2);
        } else if (true == EmoiDownloadStatusMgr.getInstance().isContainEmoiDownload(packageId)) {
            changeDownLoadBtnStatus(1);
        } else {
            if (mEmotionPackageBriefVO != null && mEmotionPackageBriefVO.getState() == 0) {
                changeDownLoadBtnStatus(3);
            } else {
                changeDownLoadBtnStatus(0);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Handlers are removed on destroy so messages no longer reach this page's views.
        unregisterMessageHandler();
    }

    /**
     * Score counts only when present and positive; a null VO, a null score and 0 all mean no
     * exchange is needed.
     */
    final boolean hasScore(EmotionPackageDetailVO detailVO) {
        if (detailVO == null) {
            return false;
        } else if (detailVO.score == null || detailVO.score <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Holds the activity so results can be posted back to its main thread.
     */
    class AddEmotionAsyncTask extends AsyncTask<EmotionPackageBriefVO, Integer, EmotionPackageBriefVO> {
        final EmotionDetailActivity activity;

        AddEmotionAsyncTask(final EmotionDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        protected EmotionPackageBriefVO doInBackground(EmotionPackageBriefVO... params) {

            final EmotionPackageBriefVO packageVO = params[0];
            // doInBackground returns right after this call; success or failure is reported through
            // the callback, not through onPostExecute, which is empty.
            EmotionDataManager.getInstence().addEmotionPackage(packageVO, new AddPackageCallback() {

                @Override
                public void onSuccess() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //表情下载完成后，需要通知服务端下载完成
                            final String packageId = packageVO.getPackageId();
                            new EmotionPackageDownloadHelper.PurchaseEmotionPackageTask().execute(packageId);

                            // The status entry is cleared with activity.packageId, the page's own
                            // id.
                            EmoiDownloadStatusMgr.getInstance().removeEmoiDownloader(activity.packageId);

                            // 内置表情，安装完成以后设置标记，这样就不会再去拉取
                            if ("1788303168490637619".equals(activity.packageId)) {
                                StorageHelper.setString("KEY_BUILD_IN_FLAG", "true");
                            }

                            // 通知安装完成
                            activity.notifyDownloadStatus(packageVO.getPackageId(), DownloadStatus.Success);
                        }
                    });
                }

                @Override
                public void onFail(final String failDesc) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Failure is handled like a user cancel: task stopped, status cleared,
                            // button reset, then the reason is shown.
                            activity.cancelAddPackage();
                            Toast.makeText(activity, failDesc, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });

            return params[0];
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(EmotionPackageBriefVO result) {
        }

        @Override
        public void onPreExecute() {

        }

    }
}
