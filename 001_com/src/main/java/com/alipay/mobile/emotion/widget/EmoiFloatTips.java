/*
 * Shows an emotion preview in a square popup window placed above a pressed view. The constructor
 * sizes the window to 120 dp, inflates the layout and keeps its GIF view. The setEmoiTips
 * overloads fill that view from a resource, from an emotion model through EmoiLoadTask, or from a
 * file on disk. show then positions the popup over the anchor, measured from whichever screen edge
 * the anchor is nearer.
 */
package com.alipay.mobile.emotion.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmotionConstants;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.multimedia.widget.APMGifView;

import java.io.File;

public class EmoiFloatTips extends APPopupWindow {
    private final Context mContext;
    private final APMGifView gifImageView;
    private int mHeight;
    /**
     * Fixed at construction; show compares the anchor's left edge with it.
     */
    private final int halfScreenWidth;

    private EmotionModelVO mEmotionModelVO;

    public EmotionModelVO getEmotionModelVO(){
        return mEmotionModelVO;
    }
    public EmoiFloatTips(Context context) {
        super(context);
        mContext = context;
        mHeight = DensityUtil.dip2px(mContext, 120);
        setWidth(mHeight);
        setHeight(mHeight);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setTouchable(true);
        setOutsideTouchable(true);

        View emoiTips = LayoutInflater.from(mContext).inflate(R.layout.chat_emotion_tips, null);
        setContentView(emoiTips);
        halfScreenWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
        gifImageView = (APMGifView) emoiTips.findViewById(R.id.gif_view);
    }

    /**
     * Only stores the height; the next model-based setEmoiTips resizes the window to it. Zero or
     * negative heights are ignored.
     */
    public void initChatletEmotionTips(int height) {
        if(height > 0){
            mHeight = height;
        }
    }

    public void setEmoiTips(int imageId) {
        gifImageView.setImageResource(imageId);
    }

    public void setEmoiTips(EmotionModelVO emotionModelVO) {
        mEmotionModelVO = emotionModelVO;
        // Models that have a GIF load at the Gif size, and all others at size B.
        EmotionConstants.MagicFaceSize magicFaceSize = EmotionConstants.MagicFaceSize.B;
        if(emotionModelVO.hasGif){
            magicFaceSize = EmotionConstants.MagicFaceSize.Gif;
        }
        EmoiLoadTask.execute(emotionModelVO, magicFaceSize, gifImageView);
        setWidth(mHeight);
        setHeight(mHeight);
    }

    public void setEmoiTips(String magicFaceID, String imagePath, MultimediaImageService imageService, boolean isGIF) {
        // The file in the per-user custom group is preferred and the given path is the fallback;
        // if neither exists, the tip is left unchanged.
        String groupName = "custom_" + CacheHelper.getUserIdForCache();
        File destPath = MagicZipFileReader.getImgFilePath(groupName, magicFaceID);
        if (!destPath.exists()) {
            destPath = new File(imagePath);
        }
        if (!destPath.exists()) {
            return;
        }
        if (isGIF) {
            gifImageView.init(destPath.getAbsolutePath());
            gifImageView.startAnimation();
        } else {
            imageService.loadImage(destPath.getAbsolutePath(), gifImageView, null);
        }
    }

    public void show(View thisView, int MagicFaceId, int height) {
        Rect curRect = new Rect();
        thisView.getGlobalVisibleRect(curRect);

        int gravity = Gravity.BOTTOM | Gravity.LEFT;
        // Anchors in the left half are placed from the left edge; otherwise the x offset is
        // measured from the right edge. Example: width 1080, anchor left 800 and 100 wide gives
        // right gravity and an offset of 180.
        if (halfScreenWidth >= curRect.left) {
            gravity = Gravity.BOTTOM | Gravity.LEFT;
        } else {
            gravity = Gravity.BOTTOM | Gravity.RIGHT;
            curRect.left = mContext.getResources().getDisplayMetrics().widthPixels - curRect.left - thisView.getMeasuredWidth();
        }

        // center the tips over the view only when that stays on screen
        int centeredLeft = curRect.left - mHeight / 2 + thisView.getMeasuredWidth() / 2;
        // With mHeight 360, that offset of 180 becomes 180 - 180 + 50 = 50, which is positive and
        // so is used.
        if (centeredLeft > 0) {
            curRect.left = centeredLeft;
        }
        // With bottom gravity, the screen height minus the anchor's top puts the popup's bottom
        // edge at the anchor's top.
        showAtLocation(thisView, gravity, curRect.left, mContext.getResources().getDisplayMetrics().heightPixels - curRect.top);
    }
}
