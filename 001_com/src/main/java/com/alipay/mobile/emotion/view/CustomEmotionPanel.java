/*
 * Shows a grid of the user's custom and favorite emotions on top of AbsEmotionPanel.
 * initEmotionPanel must run before the grid is drawn: it stores the PanelInfo that sizes the grid
 * and looks up the image and file services that cells use to load pictures. setEmotionItems
 * supplies the list that the base class reads through getEmotionItems, and the click and press
 * listeners index that same list by position. Each cell is an APImageView filled from a resource
 * id, a GIF loader, a cached file, a download or a local path, and then tagged with its item. That
 * tag lets a finished download skip a cell that has since been reused for another item. A tap is
 * dispatched by packageId, and a long press shows a floating preview with a pressed background.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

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

public class CustomEmotionPanel extends AbsEmotionPanel<EmotionModelVO> {

	protected static final String TAG = "ChartletEmotionPanel";

    /**
     * Stays null until setEmotionItems is called; both listeners return early while it is null and
     * otherwise use the grid position directly as the list index.
     */
    List<EmotionModelVO> mEmotionItems = null;
	private PanelInfo mPanelInfo;
	/**
	 * Created lazily by initChatletEmotionTips on the first long press, so code that dismisses it
	 * checks for null first.
	 */
	EmoiFloatTips mChatletEmotionTips ;
	private ChangeBGHandler mChangeBGHandler = null;
	MultimediaImageService imageService;
    private MultimediaFileService fileService;

    private boolean isShowShortCut = true;
	
	public CustomEmotionPanel(Context context) {
		super(context);
	}

	public CustomEmotionPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
     * init view data
	 * @param panelInfo
	 */
	public void initEmotionPanel(PanelInfo panelInfo) {
		
		mPanelInfo = panelInfo;
		// getItemView and downloadFile call these services for any item without a resourceId or
		// GIF, so they must be set before such items are bound.
		imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
		        .getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());

        fileService = (MultimediaFileService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(MultimediaFileService.class.getName());
        
		initView(getContext());
	}

	@Override
	protected boolean hasLongPressing() {
		return true;
	}

	@Override
	protected List<EmotionModelVO> getEmotionItems() {
		return mEmotionItems;
	}
	
	public void setEmotionItems(List<EmotionModelVO> emotionItems){
		mEmotionItems = emotionItems;
	}

	@Override
	protected int getGridViewNumColumns() {
		// Grid sizing comes from mPanelInfo, which is null until initEmotionPanel has run.
		return mPanelInfo.mGridViewNumColumns;
	}

	@Override
	protected int getGridViewColumnWidth() {
		return mPanelInfo.mGridViewColumnWidth;
	}

	@Override
	protected int getGridViewColumnHeight() {
		return mPanelInfo.mGridViewColumnHeight;
	}

	@Override
	protected int getGridViewVerticalSpacing() {
		// The 30dp value is converted to pixels for the screen density, so on a density-3.0 screen
		// this returns 90.
		return DensityUtil.dip2px(getContext(), 30f);
	}

	@Override
	protected int getGridViewMargin() {
		return DensityUtil.dip2px(getContext(), 50f);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected ChangeBGHandler getChangeBGHandler() {
		// Built once on first request and reused for every cell.
		if (mChangeBGHandler == null) {
			mChangeBGHandler = new ChangeBGHandler() {
				@Override
				public void setViewPressedBG(View view, boolean isPressed) {
					// getItemView tags each cell with its item, so empty slots, whose tag is null,
					// never get the pressed background.
					if (view == null || view.getTag() == null) {
						return;
					}
					// This cast holds because getItemView creates every cell as an APImageView.
					APImageView imageView = (APImageView)view;
					if(!isPressed){
						imageView.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
					} else {
						imageView.setBackgroundResource(R.drawable.emotion_background_pressed);
					}
				}
			};
		}
		return mChangeBGHandler;
	}


	@Override
	protected AdapterView.OnItemClickListener getGridItemClickListener() {
		return mOnItemClickListener;
	}

	private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (mEmotionItems == null) {
				return;
			}
			EmotionModelVO item = mEmotionItems.get(position);
			if (mOnClickEmotionListener != null && item != null) {

                // The action follows packageId. "op" passes item.op with type 2 and no size, a
                // favorite passes the item and its cloud id with type 4 and the image size, "goto"
                // opens gotoUrl, and any other id does nothing.
                if ("op".equals(item.packageId)) {
                    mOnClickEmotionListener.onClick(null, item.op, 2, 0, 0);
                } else if ("FavoriteEmotion".equals(item.packageId)) {

                    // Both sizes stay 0 unless the cell currently holds a BitmapDrawable, for
                    // example while the image is still loading.
                    int with = 0;
                    int height = 0;
                    if(view instanceof APImageView){
                        Drawable drawable = ((APImageView)view).getDrawable();
                        if(drawable instanceof BitmapDrawable){
                            with = ((BitmapDrawable) drawable).getIntrinsicWidth();
                            height = ((BitmapDrawable) drawable).getIntrinsicHeight();
                        }
                    }
                    mOnClickEmotionListener.onClick(item, item.emotionFid, 4, with, height);
                } else if ("goto".equals(item.packageId)) {
                    JumpUtil.startH5OrActivty(item.gotoUrl);
                }
			}
		}
	};

	
	private void downloadFile(final EmotionModelVO vo, final String savePath, final ImageView imageView){
	    
        // The download target is the same path that getItemView checked, so the next bind of this
        // item finds the file locally.
        APFileReq req = new APFileReq();
        req.setCloudId(vo.emotionFid);
        req.setSavePath(savePath);
        req.setType("image");
        
        fileService.downLoad(req, new APFileDownCallback() {

            @Override
            public void onDownloadStart(APMultimediaTaskModel task) {
                
            }

            @Override
            public void onDownloadProgress(APMultimediaTaskModel task, int progress, long speed,
                    long total) {
            }

            @Override
            public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp result) {
                // Items with GIFs are drawn by CustomEmoGIfLoader, so here only still images are
                // loaded from the saved file, and only while the view still shows this item.
                if (!vo.hasGif && vo.equals(imageView.getTag())) {
                    imageService.loadOriginalImage(savePath, imageView, null, null);
                }
            }

            @Override
            public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp result) {
                // On failure the cell is left unchanged; the next bind still finds no file and
                // requests the download again.
                LogCatLog.e("AAA", result.getMsg());
            }

            @Override
            public void onDownloadBatchProgress(APMultimediaTaskModel task, int finished, int total,
                    long finishedSize, long totalSize) {
            }
        });
	}

    private View getItemView(int itemId, int position, View convertView, EmotionModelVO item,
            EmotionConstants.MagicFaceSize size, boolean isDefaultView) {
		
		APImageView imageView = null;
		// Reuses convertView when given, which assumes any recycled view was created here as an
		// APImageView.
		if (convertView == null) {
		    imageView = new APImageView(getContext());
		    convertView = imageView;
		} else {
		    imageView = (APImageView) convertView;
		}
		
		imageView.setScaleType(ScaleType.FIT_CENTER);
		
		// 相同则不处理
        if (Boolean.TRUE.equals(imageView.getTag(R.layout.emotion_panel)) && 
                item != null && item.equals(imageView.getTag())) {
            return convertView;
        }
        
        // A null item is a padding slot and is cleared to transparent.
        if (item == null) {
            imageView.setImageResource(android.R.color.transparent);
        } else if (item.resourceId != 0){
            
            // A bundled resource id takes priority over the GIF, file and download sources.
            imageView.setImageResource(item.resourceId);
            imageView.setContentDescription(item.shortCut);
            
		} else if (item.hasGif){
		    
		    CustomEmoGIfLoader.load(item, imageView, true);
		    
		} else {
			// 不是表情包，是自定义表情
            File file = MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), item.emotionId);
			// 判断本地是否存在文件
			if (file.exists()) {
			    imageService.loadOriginalImage(file.getAbsolutePath(), imageView, null, null);
			} else {
				// The sources are tried in order: the cached file, then a download by cloud id,
				// then localPath when there is no cloud id.
				if (!StringUtils.isEmpty(item.emotionFid)) {
				    downloadFile(item,file.getAbsolutePath(),imageView);
				} else {
				    imageService.loadOriginalImage(item.localPath, imageView, null, null);
                }
			}
			imageView.setContentDescription("您收藏的表情");
		}
        // The tag is set after the loads start; downloadFile's callback compares against it, so an
        // image that arrives after the cell has been rebound to another item is not drawn into it.
        imageView.setTag(item);
		
		return convertView;
	}

	@Override
	protected View getGridItemView(int viewType, int itemId, int position, View convertView,
			EmotionModelVO item) {
        return getItemView(itemId, position, convertView, item, EmotionConstants.MagicFaceSize.B, false);
	}

	private final OnItemPressingListener mOnItemPressingListener = new OnItemPressingListener() {

		@Override
		public void onItemGainPressing(View gridView, View realContainer, int itemId) {
			if (mEmotionItems == null) return;
			// itemId is used directly as the index into mEmotionItems.
			EmotionModelVO item = mEmotionItems.get(itemId);
            // "goto" items and empty slots get no preview.
            if (item == null || "goto".equals(item.packageId)){
                return;
            }
			// Passing -1 only makes sure the tips object exists; the maxSize > 0 branch is
			// skipped.
			initChatletEmotionTips(-1);
			// Throwable is caught so that a failed preview is only logged and does not break touch
			// handling.
			try {
				if (mChatletEmotionTips.isShowing()) {
					return;
				}
                if ("op".equals(item.packageId)) {
                    // "op" items are previewed from their bundled resource, and others from
                    // emotionId or localPath with the GIF flag.
                    mChatletEmotionTips.setEmoiTips(item.resourceId);
                } else {
                    mChatletEmotionTips.setEmoiTips(item.emotionId, item.localPath, imageService,item.hasGif);
                }
				mChatletEmotionTips.show(realContainer, 0, 0);
				getChangeBGHandler().setViewPressedBG(realContainer, true);
			} catch (Throwable e) {
				LogCatLog.e(TAG, e.getMessage(), e);
			}
		}

		@Override
		public void onItemLosePressing(View gridView, View realContainer, int itemId) {
			// The background is always cleared, but the tips are dismissed only if they exist and
			// are showing.
			getChangeBGHandler().setViewPressedBG(realContainer, false);
			if (mChatletEmotionTips != null && mChatletEmotionTips.isShowing()) {
				mChatletEmotionTips.dismiss();
			}	
		}

	};

	@Override
	protected OnItemPressingListener getOnItemPressingListener() {
		return mOnItemPressingListener;
	}
	
	final void initChatletEmotionTips(int maxSize) {
		if (mChatletEmotionTips == null) {
			mChatletEmotionTips = new EmoiFloatTips(getContext());
		}
		if (maxSize > 0) {
			mChatletEmotionTips.initChatletEmotionTips(maxSize);
		}
	}

	public boolean isShowShortCut() {
		return isShowShortCut;
	}

	public void setShowShortCut(boolean isShowShortCut) {
		this.isShowShortCut = isShowShortCut;
	}

}
