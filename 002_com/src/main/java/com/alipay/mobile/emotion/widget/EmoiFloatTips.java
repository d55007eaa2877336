/*
 * Shows an enlarged preview of an emotion in a square popup above an anchor view. Its content is
 * set from a resource, from an EmotionModelVO through EmoiLoadTask, or from a file. mHeight sets
 * both sides of the popup, and show places it toward whichever half of the screen holds the
 * anchor, centred on the anchor when the popup fits.
 */
package com.alipay.mobile.emotion.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.emotion.R;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APPopupWindow;
import com.alipay.mobile.emotion.util.CacheHelper;
import com.alipay.mobile.emotion.util.EmotionConstants.MagicFaceSize;
import com.alipay.mobile.emotion.util.MagicZipFileReader;
import com.alipay.mobilechat.biz.emotion.rpc.response.EmotionModelVO;
import com.alipay.multimedia.widget.APMGifView;

import java.io.File;

public class EmoiFloatTips extends APPopupWindow {
    private final int halfScreenWidth;
    private final Context mContext;
    private final APMGifView gifImageView;
    private int mHeight;
    private EmotionModelVO mEmotionModelVO;

    public EmoiFloatTips(Context context) {
        super(context);
        mContext = context;
        // Starts as a 120dp square; initChatletEmotionTips can replace the size later.
        mHeight = DensityUtil.dip2px(mContext, 120.0f);
        setWidth(mHeight);
        setHeight(mHeight);
        setBackgroundDrawable(new ColorDrawable(17170445));
        setTouchable(true);
        setOutsideTouchable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_emotion_tips, null);
        setContentView(view);
        halfScreenWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
        gifImageView = (APMGifView) view.findViewById(R.id.gif_view);
    }

    public EmotionModelVO getEmotionModelVO() {
        return mEmotionModelVO;
    }

    /**
     * Only positive sizes are kept. The new size is applied to the window only by the next
     * setEmoiTips call that takes an EmotionModelVO.
     */
    public void initChatletEmotionTips(int i) {
        if (i > 0) {
            mHeight = i;
        }
    }

    public void setEmoiTips(int imageRes) {
        gifImageView.setImageResource(imageRes);
    }

    public void setEmoiTips(EmotionModelVO emotionModelVO) {
        mEmotionModelVO = emotionModelVO;
        MagicFaceSize size = MagicFaceSize.B;
        // Uses the Gif size when the model has a gif, otherwise size B.
        if (emotionModelVO.hasGif) {
            size = MagicFaceSize.Gif;
        }
        EmoiLoadTask.execute(emotionModelVO, size, gifImageView);
        setWidth(mHeight);
        setHeight(mHeight);
    }

    public void setEmoiTips(String sourceId, String filePath, MultimediaImageService multimediaImageService, boolean animate) {
        // Looks first for a cached copy under the current user's custom folder, and falls back to
        // filePath. If neither exists, nothing is shown.
        File imgFilePath = MagicZipFileReader.getImgFilePath("custom_" + CacheHelper.getUserIdForCache(), sourceId);
        if (!imgFilePath.exists()) {
            imgFilePath = new File(filePath);
        }
        if (imgFilePath.exists()) {
            // When animating, the file is played directly by the gif view; otherwise the image
            // service loads it with the "social_emotion" tag.
            if (animate) {
                gifImageView.init(imgFilePath.getAbsolutePath());
                gifImageView.startAnimation();
                return;
            }
            multimediaImageService.loadImage(imgFilePath.getAbsolutePath(), gifImageView, null, "social_emotion");
        }
    }

    public void show(View view, int x, int y) {
        int gravity;
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int left = rect.left;
        // Anchors whose left edge lies at or before the screen midpoint keep the left-side
        // gravity; others switch gravity and measure the offset from the right edge.
        boolean leftScreen = halfScreenWidth >= left;
        if (leftScreen) {
            gravity = 83;
        } else {
            gravity = 85;
            // On a 1080px-wide screen, an anchor at left 700 with width 100 gives a right offset
            // of 1080 - 700 - 100 = 280.
            left = (mContext.getResources().getDisplayMetrics().widthPixels - left) - view.getMeasuredWidth();
        }
        // Centres the popup on the anchor: with offset 280, mHeight 360 and anchor width 100, this
        // is 280 - 180 + 50 = 150. A result of zero or less keeps the uncentred offset, so the
        // popup does not start past the screen edge.
        int centered = (left - (mHeight / 2)) + (view.getMeasuredWidth() / 2);
        if (centered > 0) {
            left = centered;
        }
        // The vertical offset is the distance from the anchor's top to the screen bottom, so the
        // popup sits just above the anchor.
        showAtLocation(view, gravity, left, mContext.getResources().getDisplayMetrics().heightPixels - rect.top);
    }
}
