/*
 * Shows a grid of custom and favourite emotions on top of AbsEmotionPanel, supplying the cell
 * views, the grid sizes and the click and long-press behaviour. initEmotionPanel must run before
 * the grid is built: it stores the PanelInfo that the size getters read and fetches the image and
 * file services that cell loading uses. A cell's image comes from a bundled resource, the GIF
 * loader, a cached file in a per-user folder, a cloud download into that folder, or a local path.
 * Each cell view's tag records which emotion it shows, so a download that finishes late does not
 * overwrite a reused cell. Pressing an item shows a floating preview with a pressed background,
 * and releasing it dismisses the preview.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.emotion.model.PanelInfo;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmotionConstants;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobile.emotion.widget.ChangeBGHandler;
import com.alipay.mobile.emotion.widget.CustomEmoGIfLoader;
import com.alipay.mobile.emotion.widget.EmoiFloatTips;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;

import java.io.File;
import java.util.List;

public class CustomEmotionPanel extends AbsEmotionPanel {
    protected static final String TAG = "ChartletEmotionPanel";
    EmoiFloatTips mChatletEmotionTips;
    private ChangeBGHandler mChangeBGHandler;
    List mEmotionItems = null;
    private PanelInfo mPanelInfo;
    MultimediaImageService imageService;
    private boolean isShowShortCut = true;
    private MultimediaFileService fileService;

    public CustomEmotionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEmotionPanel(Context context) {
        super(context);
    }

    /**
     * Creates the preview popup lazily. A size of zero or below, such as the -1 passed on long
     * press, skips the size setup and only ensures the popup exists.
     */
    final void initChatletEmotionTips(int tipsSize) {
        if (mChatletEmotionTips == null) {
            mChatletEmotionTips = new EmoiFloatTips(getContext());
        }
        if (tipsSize > 0) {
            mChatletEmotionTips.initChatletEmotionTips(tipsSize);
        }
    }
    /**
     * Downloads the emotion's cloud file, found by its fid, into savePath. When the download
     * finishes, the file is loaded only if the item is not a GIF and the view's tag is still this
     * vo. getItemView retags a reused cell, so a download that completes after the cell now shows
     * another emotion is dropped. Errors are only logged.
     */
    private void downloadFile(final EmotionModelVO vo, final String savePath, final    ImageView imageView){
        APFileReq fileReq = new APFileReq();
        fileReq.setCloudId(vo.emotionFid);
        fileReq.setSavePath(savePath);
        fileReq.setType("image");
        fileService.downLoad(fileReq, new APFileDownCallback() {
            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel tasks, int total, int success, long curSize, long totalSize) {
            }
    
            @Override
            public void onDownloadError(APMultimediaTaskModel tasks, APFileDownloadRsp fileRsp) {
    
                LogCatLog.e("AAA", fileRsp.getMsg());
            }
    
            @Override
            public void onDownloadFinished(APMultimediaTaskModel tasks, APFileDownloadRsp fileRsp) {
    
                if (!vo.hasGif && vo.equals(imageView.getTag())) {
                    imageService.loadOriginalImage(savePath, imageView, null, null);
                }
            }
    
            @Override
            public void onDownloadProgress(APMultimediaTaskModel tasks, int progress, long current, long total) {
    
            }
    
            @Override
            public void onDownloadStart(APMultimediaTaskModel tasks) {
            }
        },"social_emotion");
    }

    /**
     * Reuses convertView as the cell when one is given, otherwise creates a new image view. The
     * image is reloaded unless the view carries TRUE under the R.layout.emotion_panel key and is
     * already tagged with this same vo. A null vo always clears the cell to transparent.
     */
    private View getItemView(int position, int positionInPage, View convertView, final EmotionModelVO vo,EmotionConstants.MagicFaceSize faceSize, boolean isPreview) {
        APImageView imageView;
        if (convertView == null) {
            imageView = new APImageView(getContext());
        } else {
            imageView = (APImageView) convertView;
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if ((!Boolean.TRUE.equals(imageView.getTag(R.layout.emotion_panel))) || (vo == null) || (!vo.equals(imageView.getTag()))) {
            if (vo == null) {
                imageView.setImageResource(android.R.color.transparent);
            } else if (vo.resourceId != 0) {
                imageView.setImageResource(vo.resourceId);
                imageView.setContentDescription(vo.shortCut);
            } else if (vo.hasGif) {
                CustomEmoGIfLoader.load(vo, imageView,true);
            } else {
                // The cache path is built from "custom_" plus the cache user id and the emotionId,
                // so each user's images sit apart. Sources are tried in order: the existing file,
                // then a download when a fid is present, then localPath.
                File destFile = MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), vo.emotionId);
                if (destFile.exists()) {

                    imageService.loadOriginalImage(destFile.getAbsolutePath(),imageView, null, null);
                } else if (!StringUtils.isEmpty(vo.emotionFid)){
                    downloadFile(vo, destFile.getAbsolutePath(),imageView);
                } else {
                    imageService.loadOriginalImage(vo.localPath,imageView, null, null);
                }
                //收藏表情
                imageView.setContentDescription("您收藏的表情");
            }

            // The tag is set right after the load starts, and the check in downloadFile's finish
            // callback relies on it.
            imageView.setTag(vo);
        }
        return imageView;
    }

    /**
     * Builds one handler lazily and reuses it. Views with no tag are ignored. Pressing sets the
     * pressed drawable, and releasing restores a transparent background.
     */
    protected ChangeBGHandler getChangeBGHandler() {
        if (mChangeBGHandler == null) {
            mChangeBGHandler = new ChangeBGHandler() {
                public void setViewPressedBG(View itemView, boolean isOnPressed) {
                    if (itemView != null && itemView.getTag() != null) {
                        APImageView itemImageView = (APImageView) itemView;
                        if (isOnPressed) {
                            itemImageView.setBackgroundResource(R.drawable.emotion_background_pressed);
                        } else {
                            itemImageView.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                        }
                    }
                }
            };
        }

        return mChangeBGHandler;
    }

    @Override
    protected List getEmotionItems() {
        return mEmotionItems;
    }

    protected AdapterView.OnItemClickListener getGridItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    protected View getGridItemView(int pageIndex, int position, int positionInPage, View convertView, EmotionModelVO vo) {
        // Every grid cell is built with face size B and with preview turned off.
        return getItemView(position, positionInPage, convertView, vo, EmotionConstants.MagicFaceSize.B, false);
    }

    @Override
    protected int getGridViewColumnHeight() {
        // This getter and the width and column getters read mPanelInfo. They throw
        // NullPointerException if they are called before initEmotionPanel.
        return mPanelInfo.mGridViewColumnHeight;
    }

    @Override
    protected int getGridViewColumnWidth() {
        return mPanelInfo.mGridViewColumnWidth;
    }

    @Override
    protected int getGridViewMargin() {

        // A fixed dp value is converted for the screen density. For example, 50 dp at density 2.0
        // gives 100 px.
        return DensityUtil.dip2px(getContext(), 50);
    }


    @Override
    protected int getGridViewNumColumns() {
        return mPanelInfo.mGridViewNumColumns;
    }

    @Override
    protected int getGridViewVerticalSpacing() {

        return DensityUtil.dip2px(getContext(), 30);
    }

    protected OnItemPressingListener getOnItemPressingListener() {
        return mOnItemPressingListener;
    }

    protected boolean hasLongPressing() {
        return true;
    }

    /**
     * The services are fetched before initView so that the views it builds can already load
     * images.
     */
    public void initEmotionPanel(PanelInfo emotionPagerInfo) {
        mPanelInfo = emotionPagerInfo;
        imageService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
        fileService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
        initView(getContext());
    }

    public boolean isShowShortCut() {
        return isShowShortCut;
    }

    /**
     * 点击表情
     */
    private final AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        // Indexes mEmotionItems directly by grid position and branches on packageId. "op" sends
        // item.op with type 2 and zero size. "FavoriteEmotion" sends the fid with type 4 and the
        // shown bitmap's intrinsic size, or 0×0 if the cell holds no BitmapDrawable yet. "goto"
        // opens gotoUrl. Any other packageId, or the absence of a listener, does nothing.
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mEmotionItems == null) {
                return;
            }

            final EmotionModelVO item = (EmotionModelVO) (mEmotionItems.get(position));
            if (mOnClickEmotionListener != null && item != null) {
                int resourceWidth = 0;
                int resourceHeight = 0;
                if ("op".equals(item.packageId)) {
                    mOnClickEmotionListener.onClick(null, item.op, 2, 0, 0);
                } else if ("FavoriteEmotion".equals(item.packageId)) {
                    if ((view instanceof APImageView) && ((APImageView) view).getDrawable() instanceof BitmapDrawable) {
                        Drawable d = ((APImageView) view).getDrawable();
                        resourceWidth = ((BitmapDrawable) d).getIntrinsicWidth();
                        resourceHeight = ((BitmapDrawable) d).getIntrinsicHeight();
                    }
                    mOnClickEmotionListener.onClick(item, item.emotionFid, 4, resourceWidth, resourceHeight);
                } else if ("goto".equals(item.packageId)) {
                    JumpUtil.startH5OrActivty(item.gotoUrl);
                }
            }
        }
    };

    private final OnItemPressingListener mOnItemPressingListener = new OnItemPressingListener() {

        // Null items and "goto" items get no preview. A preview that is already showing is left as
        // it is. "op" items preview by resourceId, and the others preview by emotionId and
        // localPath through the image service. Any failure is logged instead of being thrown.
        public void onItemGainPressing(View view, View itemView, int position) {

            if (mEmotionItems == null) {
                return;
            }

            EmotionModelVO item = (EmotionModelVO) mEmotionItems.get(position);
            if (item == null || "goto".equals(item.packageId)) {
                return;
            }

            // Uses -1 so the popup is only created, never resized; after a release the field is
            // null, so a new popup is built here.
            initChatletEmotionTips(-1);

            try {
                if (!mChatletEmotionTips.isShowing()) {
                    if ("op".equals(item.packageId)) {
                        mChatletEmotionTips.setEmoiTips(item.resourceId);
                    } else {
                        mChatletEmotionTips.setEmoiTips(item.emotionId, item.localPath, imageService,item.hasGif);
                    }
                    mChatletEmotionTips.show(itemView, 0, 0);
                    getChangeBGHandler().setViewPressedBG(itemView, true);
                }
            } catch (Throwable e) {
                LogCatLog.e(TAG, e.getMessage(), e);
            }

        }

        // The field is cleared after dismiss, so the next press builds a fresh popup.
        public void onItemLosePressing(View view, View itemView, int position) {
            getChangeBGHandler().setViewPressedBG(itemView, false);
            if (mChatletEmotionTips != null && mChatletEmotionTips.isShowing()) {
                mChatletEmotionTips.dismiss();
                mChatletEmotionTips = null;
            }
        }

    };

    /**
     * The list is kept by reference, and both listeners read it by grid position. A null list
     * makes both listeners return early.
     */
    public void setEmotionItems(List emotionItems) {
        mEmotionItems = emotionItems;
    }

    /**
     * In this class the flag is only stored and then returned by isShowShortCut.
     */
    public void setShowShortCut(boolean showShortCut) {
        isShowShortCut = showShortCut;
    }
}
