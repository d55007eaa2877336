/*
 * Shows one sticker at full size, using packageId, emotionId, fid, localPath, hasGif and a size
 * read from the intent. init() looks up the media services and finishes at once if there is no
 * packageId. Custom stickers load from the local store, from fid or from localPath, and they get a
 * title-bar menu to forward or save them. Package stickers load from the unpacked package file or
 * from fid, then fetch package details over RPC to fill the info row. That row's button opens the
 * detail page or the maker. The activity finishes whenever it stops.
 */
package com.alipay.mobile.emotion.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.emotion.manager.CustomEmotionDataManager;
import com.alipay.mobile.emotion.manager.EmotionDataManager;
import com.alipay.mobile.emotion.util.EmotionMakerHelper;
import com.alipay.mobile.emotion.util.EmotionRpcServiceBiz;
import com.alipay.mobile.emotion.util.FileTypeUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.widget.CustomEmoGIfLoader;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.contact.ShareResultCallback;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageBriefVO;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailResp;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionPackageDetailVO;
import com.alipay.multimedia.widget.APMGifView;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * 表情大预览
 * 
 *
 */
public class EmotionPreviewActivity extends BaseActivity
{
    /**
     * These views are assigned from outside this class. init() dereferences mGifView,
     * packageInfoLayout and mLine, so they must be set before init() runs.
     */
    protected APTitleBar mAPTitleBar;
    protected APButton mDownloadBtn;
    protected APMGifView mGifView;
    protected APImageView mIconIV;
    protected APImageView mLine;
    protected APTextView mNameTV;
    protected APRelativeLayout packageInfoLayout;

    /** 多媒体服务 **/
    private MultimediaFileService fileService;
    private MultimediaImageService imageService;
    /**
     * Sizes are in pixels. They come from the intent extras or fall back to 120dp each, and they
     * size both the view and image loading.
     */
    private int emotionWidth; //控件的宽度
    private int emotionHeight;//控件的高度
    String packageId;
    String emotionId;
    String fid;

    String localPath;//本地路径
    private EmotionModelVO localEmotionModelVO;
    /**
     * Set only when the maker is online and packageId starts with "EmjMaker_". It switches the RPC
     * package id and what the info button does.
     */
    boolean hasPrefix;//是否有前缀
    boolean hasGif;//是否为gif表情
    APPopMenu popMenu;
    /**
     * Holds PopMenuItem entries by click position: 0 is forward, and 1 is add, present only while
     * the sticker is not stored locally.
     */
    ArrayList itemList = new ArrayList();

    /**
     * 通过fid下载对应的表情
     * @param fid
     */
    private void downloadFile(String fid) {
        // Requests the cloud file by fid under the "image" type so the GIF can be animated from a
        // local path.
        APFileReq req = new APFileReq();
        req.setCloudId(fid);
        req.setType("image");
        fileService.downLoad(req, new APFileDownCallback(){

            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel bizData, int progress, int total, long currentSize, long totalSize) {

            }

            @Override
            public void onDownloadError(APMultimediaTaskModel bizData, APFileDownloadRsp rsp) {
                // Errors are only logged, so the preview stays empty.
                LogCatLog.e("AAA", rsp.getMsg());
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel bizData, APFileDownloadRsp rsp) {
                // Plays the GIF from the path where the download was saved.
                mGifView.init(rsp.getFileReq().getSavePath());
                mGifView.startAnimation();
            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel bizData, int progress, long currentSize, long totalSize) {

            }

            @Override
            public void onDownloadStart(APMultimediaTaskModel bizData) {

            }
        }, "social_emotion");
    }

    protected void init() {
        initParam();

        fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance().
            getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
        imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().
            getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());

        // With no packageId there is nothing to show, so the activity closes without rendering.
        if (StringUtils.isEmpty(packageId)) {
            finish();
        } else {
            if (EmotionMakerHelper.isMakerOnline() && packageId.startsWith("EmjMaker_")) {
                hasPrefix = true;
            }
            // The info row and divider stay hidden until a successful RPC result fills them in.
            packageInfoLayout.setVisibility(View.INVISIBLE);
            mLine.setVisibility(View.INVISIBLE);
            if (CustomEmotionDataManager.isCustomEmotion(packageId)) {
                renderCustomEmotion();
            } else {
                renderCharletEmotion();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once stopped, the preview is not kept, so any navigation away from it ends it.
        finish();
    }

    /**
     * 切换到表情详情页面
     * @param vo
     */
    final void gotoDetail(EmotionPackageBriefVO vo) {
        Bundle bundle = new Bundle();
        // Callers pass the EmotionPackageDetailVO from the RPC through its brief supertype. It
        // travels under the key "toEmotionDetailID".
        bundle.putSerializable("toEmotionDetailID", vo);
        JumpUtil.startActivity(bundle, EmotionDetailActivity_.class);
    }

    final void gotoEmjMaker() {
        try {
            Bundle params = new Bundle();
            params.putString("actionType", "emotionCapture");
            // Starts another app by id with actionType "emotionCapture". A load failure is only
            // logged.
            AlipayApplication.getInstance().
                getMicroApplicationContext().startApp(null, "20001073", params);
        } catch (AppLoadException e) {
            LogCatLog.e("EmotionPreviewActivity", e);
        }
    }

    private void initParam() {
        // Every extra is read as a string, including hasGif and the sizes.
        packageId = getIntent().getStringExtra("packageId");
        emotionId = getIntent().getStringExtra("emotionId");
        fid = getIntent().getStringExtra("fid");
        localPath = getIntent().getStringExtra("localPath");
        String hasGifStr = getIntent().getStringExtra("hasGif");
        if (StringUtils.isEmpty(hasGifStr)) {
            hasGif = false;
        } else {
            // Boolean.valueOf is true only for "true" in any case. For example, "1" or "yes" gives
            // false.
            hasGif = Boolean.valueOf(hasGifStr);
        }

        String emojiH = getIntent().getStringExtra("emotionWidth");
        String emojiV = getIntent().getStringExtra("emotionHeight");
        // Both sizes are needed: if either is missing, both become 120dp. Non-numeric values make
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        if (StringUtils.isEmpty(emojiH) || StringUtils.isEmpty(emojiV)) {
            emotionWidth = DensityUtil.dip2px(LauncherApplicationAgent.getInstance().getApplicationContext(), 120f);
            emotionHeight = DensityUtil.dip2px(LauncherApplicationAgent.getInstance().getApplicationContext(), 120f);
        } else {
            this.emotionWidth = Integer.parseInt(emojiH);
            this.emotionHeight = Integer.parseInt(emojiV);
        }
        // This dereferences mGifView, so views must already be bound.
        setGifImageViewSize(emotionWidth, emotionHeight);
    }

    private void renderByFid() {
        // Animated stickers need the downloaded file. Static ones go through the image service,
        // scaled to the view size.
        if (hasGif) {
            downloadFile(fid);
        } else {
            imageService.loadImage(fid, mGifView, emotionWidth, emotionHeight, "social_emotion");
        }
    }

    private void renderByLocalPath() {
        if (hasGif) {
            mGifView.init(localPath);
            mGifView.startAnimation();
        } else {
            imageService.loadImage(localPath, mGifView, emotionWidth, emotionHeight, "social_emotion");
        }
    }

    private void renderCharletEmotion() {
        //渲染标图
        File saveFile;
        // The local path is taken only when both the stored model and the unpacked image file
        // exist.
        localEmotionModelVO = EmotionDataManager.getInstence().getEmotionModelVO(packageId, emotionId);
        saveFile = MagicZipFileReader.getImgFilePath(packageId, emotionId);

        if (localEmotionModelVO != null && saveFile.exists()) {

            // Uses the stored model's GIF flag rather than the intent's hasGif.
            if (localEmotionModelVO.hasGif) {
                mGifView.init(saveFile.getAbsolutePath());
                mGifView.startAnimation();
            } else {
                imageService.loadImage(saveFile.getAbsolutePath(), mGifView, emotionWidth, emotionHeight, "social_emotion");
            }
        } else {
            // The fallback relies on fid and the intent's hasGif.
            renderByFid();
        }

        // The package RPC runs whichever render path was taken. Maker packages are queried by
        // their remote id.
        if (hasPrefix) {
            runRpc(EmotionMakerHelper.getRemotePackageId(packageId));
        } else {
            runRpc(packageId);
        }

    }

    private void renderCustomEmotion() {
        // A stored custom sticker wins over fid, and fid wins over localPath.
        localEmotionModelVO = CustomEmotionDataManager.getInstence().getCustomEmotion(emotionId);
        if (localEmotionModelVO != null) {
            CustomEmoGIfLoader.load(localEmotionModelVO, mGifView, false, emotionWidth, emotionHeight);
        } else if (!TextUtils.isEmpty(fid)) {
            renderByFid();
        } else if (TextUtils.isEmpty(localPath)) {
            // With no stored model, fid or localPath, nothing is rendered and no menu or title-bar
            // button is set up.
            return;
        } else {
            renderByLocalPath();
        }

        itemList.add(new PopMenuItem(getString(R.string.forward), null));
        // "Add" is offered only when the sticker is not already stored. So position 1 exists only
        // in that case.
        if (localEmotionModelVO == null) {
            itemList.add(new PopMenuItem(getString(R.string.add_emotion), null));
        }
        popMenu = new APPopMenu(this, itemList);
        popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        sendEmotion();
                        break;

                    case 1:
                        // A purely local file is registered and uploaded: GIFs via uploadFile with
                        // gifPreviewIndex 1, other images via uploadImage. The shown custom list
                        // is then pushed to EmotionDataManager.
                        if (TextUtils.isEmpty(fid) && !TextUtils.isEmpty(localPath)) {
                            EmotionModelVO emotionModelVO = new EmotionModelVO();
                            emotionModelVO.packageId = packageId;
                            emotionModelVO.localPath = localPath;
                            emotionModelVO.emotionId = emotionId;
                            emotionModelVO.hasGif = hasGif;
                            if (CustomEmotionDataManager.getInstence().hasCustomEmotion(emotionModelVO)) {
                                // Returns early when the sticker is already present or has no
                                // emotionId. This skips the toast, the menu update and the log
                                // event.
                                return;
                            }
                            if (StringUtils.isEmpty(emotionModelVO.emotionId)) {
                                return;
                            }
                            if (FileTypeUtil.isGif(emotionModelVO.localPath)) {
                                emotionModelVO.gifPreviewIndex = 1;
                                CustomEmotionDataManager.getInstence().addToAddList(emotionModelVO);
                                CustomEmotionDataManager.getInstence().uploadFile(emotionModelVO);
                            } else {
                                CustomEmotionDataManager.getInstence().addToAddList(emotionModelVO);
                                CustomEmotionDataManager.getInstence().uploadImage(emotionModelVO);
                            }
                            EmotionDataManager.getInstence().setCustomEmotionModelVOList(CustomEmotionDataManager.getInstence().getShowCustomEmotionList(false), true);
                        } else {
                            if (hasGif) {
                                // A remote GIF passes fid twice. A static image passes the
                                // currently displayed drawable, so it must have finished loading
                                // to be saved.
                                CustomEmotionDataManager.getInstence().addGifCustomEmotion(packageId, emotionId, fid, hasGif, fid);
                            } else {
                                CustomEmotionDataManager.getInstence().addCustomEmotion(packageId, emotionId, fid, hasGif, mGifView.getDrawable());
                            }
                        }
                        toast(getString(R.string.saved), Toast.LENGTH_SHORT);

                        // Rebuilds the menu with only "forward", so the same sticker cannot be
                        // added twice from this screen.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                itemList.clear();
                                itemList.add(new PopMenuItem(getString(R.string.forward), null));
                                popMenu.refreshPopMenu(itemList);
                            }
                        });
                        // Records the save as a behaviour event with fixed app, use-case and seed
                        // ids.
                        Behavor behavor = new Behavor();
                        behavor.setBehaviourPro("MyStickers");
                        behavor.setAppID("20000167");
                        //设置userCaseID
                        behavor.setUserCaseID("UC-SJJR-150909-02");

                        behavor.setSeedID("saveExpression2");
                        LoggerFactory.getBehavorLogger().event("event", behavor);

                        break;

                    default:
                        break;
                }
            }
        });
        mAPTitleBar.setGenericButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popMenu.showAsDropDownRight(v);
            }
        });
        mAPTitleBar.setGenericButtonIconResource(R.drawable.icon_more_selector);
        mAPTitleBar.setGenericButtonVisiable(true);
    }

    protected void sendEmotion() {
        // Sharing is handed to the chat service with the sticker's ids, GIF flag and, if known,
        // its local path.
        SocialSdkChatService service = (SocialSdkChatService) mApp.getMicroApplicationContext()
            .getExtServiceByInterface(SocialSdkChatService.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("emotionFid", fid);
        bundle.putString("packageId", packageId);
        bundle.putString("emotionId", emotionId);
        bundle.putBoolean("hasGif", hasGif);

        // Prefers the stored model's path over the intent's localPath.
        if (localEmotionModelVO != null) {
            bundle.putString("localPath", localEmotionModelVO.localPath);
        } else if (!TextUtils.isEmpty(localPath)) {
            bundle.putString("localPath", localPath);
        }

        // The size is recorded only for custom stickers, and only when the view holds a
        // BitmapDrawable. Otherwise no size is sent.
        if (CustomEmotionDataManager.isCustomEmotion(packageId)) {
            //记录表情宽高
            Drawable drawable = mGifView.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                bundle.putInt("emotionWidth", drawable.getIntrinsicWidth());
                bundle.putInt("emotionHeight", drawable.getIntrinsicHeight());
            }
        }

        service.shareEmotion(bundle, new ShareResultCallback() {
            @Override
            public void onShareSucceed(String toUserId, String toUserName) {
                toast(getString(R.string.sent), Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareCanceled() {

            }
        }, null);
    }

    protected void updateListView(final EmotionPackageDetailVO packageVO) {
        // A null detail leaves the info row hidden and the button without a listener.
        if (packageVO != null) {
            renderPackageInfo(packageVO);
            setOnClickListener(packageVO);
        }
    }

    private void renderPackageInfo(final EmotionPackageDetailVO packageVO) {
        packageInfoLayout.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);

        //set icon
        imageService.loadImage(packageVO.iconFid, mIconIV, null, "social_emotion");
        //set name
        mNameTV.setText(packageVO.name);
        //set button text
        if (hasPrefix) {
            mDownloadBtn.setText(getString(R.string.goto_maker));
        } else {
            // The price "0.00" shows the free label. Any other price string is shown as is.
            mDownloadBtn.setText("0.00".equals(packageVO.price) ? getString(R.string.free) : packageVO.price);
        }

        //set score
        if (packageVO.score != null && packageVO.score > 0) {
            mDownloadBtn.setText(String.format(getResources().getString(R.string.score_download), packageVO.score));
            mNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_emoji_vip, 0);
            mNameTV.setCompoundDrawablePadding(DensityUtil.dip2px(this, 2f));
        }
    }

    /**
     * 更新设置每个表情大小
     * @param w
     * @param h
     */
    private void setGifImageViewSize(int w, int h) {
        ViewGroup.LayoutParams params = mGifView.getLayoutParams();
        // Without layout params yet, new ones are created. Otherwise the existing ones are resized
        // and set again to apply the change.
        if (params == null) {
            params = new ViewGroup.LayoutParams(w, h);
        } else {
            params.height = h;
            params.width = w;
        }
        mGifView.setLayoutParams(params);
    }

    private void runRpc(final String packageId) {
        // excute performs the detail request, and onRpcFinish handles the result. Null or
        // unsuccessful responses are dropped.
        RpcExcutor<EmotionPackageDetailResp> request = new RpcExcutor<EmotionPackageDetailResp>(this, mAPTitleBar) {
            @Override
            public EmotionPackageDetailResp excute(Object... obj) {
                return EmotionRpcServiceBiz.getInstance().getEmotionPackageDetail(packageId, false);
            }

            @Override
            public void onRpcFinish(EmotionPackageDetailResp resp, Object... obj) {
                if (resp == null || !resp.success) {
                    return;
                }
                if (resp.emotionPackageDetailVOs != null) {
                    updateListView(resp.emotionPackageDetailVOs);
                }
            }
        };
        // No progress dialog or network error view is shown, so failures stay silent.
        request.setShowProgressDialog(false);
        request.setShowNetworkErrorView(false);
        request.start();
    }

    /**
     * 设置下载按钮的监听器
     * @param vo
     */
    private void setOnClickListener(final EmotionPackageBriefVO vo) {
        mDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The maker flag decides whether the button opens the maker or the package detail
                // page.
                if (hasPrefix) {
                    gotoEmjMaker();
                } else {
                    gotoDetail(vo);
                }
            }
        });
    }
}
