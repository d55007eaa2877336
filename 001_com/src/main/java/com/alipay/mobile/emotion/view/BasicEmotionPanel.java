/*
 * Shows a 7-column grid of basic emotions. The last position acts as a delete key. Clicking a cell
 * reports either the emotion key or the delete operation to the click listener, and logs a
 * behaviour event. Each cell is an ImageView holding the emotion's small drawable, or a
 * transparent or delete image when the item is null.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alipay.android.phone.emotion.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.emotion.manager.EmotionParser;
import com.alipay.mobile.emotion.manager.EmotionParser.EmotionIdentifier;
import com.alipay.mobile.emotion.util.TLBaseSpanUtil;

import java.util.List;

public class BasicEmotionPanel extends AbsEmotionPanel<EmotionIdentifier> {

    protected static final String TAG = BasicEmotionPanel.class.getSimpleName();

    private static final int ITEM_NUMBER = 7;
    /**
     * Static, so the size measured with the first context is reused by every later panel.
     */
    private static int sItemWidth = -1;
    private static int sItemHeight = -1;
    private final int imgPadding;
    List<EmotionIdentifier> emotionItems;

    public BasicEmotionPanel(Context context) {
        this(context, null);
    }

    public BasicEmotionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    /**
     * emotionItems must be assigned before initView, since building the grid reads it through
     * getEmotionItems.
     */
    public BasicEmotionPanel(Context context, AttributeSet attrs, List<EmotionIdentifier> emotions) {
        super(context, attrs);
        if (sItemWidth <= 0) {
            sItemWidth = DensityUtil.dip2px(context, 47.7f);
        }
        if (sItemHeight <= 0) {
            sItemHeight = DensityUtil.dip2px(context, 47.7f);
        }
        this.emotionItems = emotions;
        imgPadding = DensityUtil.dip2px(context, 9);
        initView(context);
    }

    @Override
    protected AdapterView.OnItemClickListener getGridItemClickListener() {
        return new InnerOnItemClickListener(this);
    }

    class InnerOnItemClickListener implements AdapterView.OnItemClickListener {

        final BasicEmotionPanel panel;

        InnerOnItemClickListener(BasicEmotionPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            // Any click on the final position counts as delete, whatever identifier sits there.
            // Nothing is sent or logged when no listener is set.
            EmotionIdentifier emotionIdentifier = panel.emotionItems.get(position);
            boolean isDel = position + 1 == panel.emotionItems.size();
            if (panel.mOnClickEmotionListener == null) {
                return;
            }

            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("SocialChat");
            behavor.setSeedID("a21.b1637.c3028.d4311");
            if (isDel) { // last item is the delete key
                // Sends the delete operation with code 2, while an emotion key goes out with code
                // 1.
                panel.mOnClickEmotionListener.onClick(null, TLBaseSpanUtil.EMOTION_OP_DEL, 2,
                        0, 0);
                behavor.addExtParam("emotionName", TLBaseSpanUtil.EMOTION_OP_DEL);
            } else if (null != emotionIdentifier) {
                panel.mOnClickEmotionListener.onClick(null, emotionIdentifier.key(), 1,
                        0, 0);
                behavor.addExtParam("emotionName", emotionIdentifier.key());
            }
            LoggerFactory.getBehavorLogger().click(behavor);
        }

    }

    @Override
    protected List<EmotionIdentifier> getEmotionItems() {
        return emotionItems;
    }

    @Override
    protected int getGridViewNumColumns() {
        return ITEM_NUMBER;
    }

    @Override
    protected int getGridViewColumnWidth() {
        return sItemWidth;
    }

    @Override
    protected int getGridViewColumnHeight() {
        return sItemHeight;
    }

    @Override
    protected OnItemPressingListener getOnItemPressingListener() {
        return null;
    }

    @Override protected boolean hasLongPressing() {
        return false;
    }

    @Override
    protected View getGridItemView(int pageIndex, int position, int totalCount,
                                   View convertView, EmotionIdentifier item) {
        // A new view is built only when convertView is null. A recycled view is returned as is,
        // keeping the image and tag it was first built with.
        if (convertView == null) {
            ImageView iv = new ImageView(getContext());
            iv.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);

            iv.setClickable(false);
            iv.setFocusable(false);
            iv.setFocusableInTouchMode(false);

            try {
                // A null item shows the delete icon with a description only at the last position,
                // otherwise a transparent image.
                if (item == null) {
                    int resId = android.R.color.transparent;
                    if (position + 1 == totalCount) { // last item is the delete key
                        resId = R.drawable.emotion_delete;
                        iv.setContentDescription(getContext().getString(R.string.delete));
                    }
                    iv.setImageResource(resId);
                } else {
                    iv.setImageDrawable(EmotionParser.getEmotionbyName(item.smallresName()));
                    if (!TextUtils.isEmpty(item.key())) {
                        // Square brackets are stripped from the key for accessibility, for example
                        // "[abc]" becomes "abc".
                        iv.setContentDescription(item.key().replaceAll("\\[", "").replaceAll("\\]", ""));
                    }
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(BasicEmotionPanel.class.getSimpleName(), t);
            }
            // The tag lets the shared pressed-background handler tell real emotions from null
            // cells.
            iv.setTag(item);
            return iv;
        } else {
            ImageView iv = (ImageView) convertView;
            return iv;
        }
    }

    @Override
    protected int getGridViewVerticalSpacing() {
        return DensityUtil.dip2px(getContext(), 15);
    }

    @Override
    protected int getGridViewMargin() {
        // Subtracted once from the screen width before spacing columns.
        return DensityUtil.dip2px(getContext(), 20);
    }
}
