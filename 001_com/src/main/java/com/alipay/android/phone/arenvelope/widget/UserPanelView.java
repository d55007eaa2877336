package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice bar: the poster's avatar, the notice text and an arrow telling the bar can be tapped.
 * Its views are made here, so a layout needs only the bar itself.
 */
public class UserPanelView extends LinearLayout {
    private ImageView avatarView;
    private TextView noticeView;
    private TextView arrowView;

    public UserPanelView(Context context) {
        super(context);
        init(context);
    }

    public UserPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int avatarSize = (int) (32 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        noticeView = new TextView(context);
        noticeView.setEllipsize(TextUtils.TruncateAt.END);
        addView(noticeView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        arrowView = new TextView(context);
        arrowView.setText(">");
        addView(arrowView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * true hides the arrow, for a bar that leads nowhere.
     */
    public void setArrowVisibility(boolean hideArrow) {
        arrowView.setVisibility(hideArrow ? View.GONE : View.VISIBLE);
    }

    /**
     * A person's notice; the placeholder (if any) shows until the avatar is loaded.
     */
    public void setPersonAvatarAndNotice(String avatarUrl, String notice, Drawable placeholder, int maxLines) {
        setAvatarAndNotice(avatarUrl, notice, placeholder, maxLines);
    }

    /**
     * A merchant's notice; the placeholder (if any) shows until the avatar is loaded.
     */
    public void setMerchantAvatarAndNotice(String avatarUrl, String notice, Drawable placeholder, int maxLines) {
        setAvatarAndNotice(avatarUrl, notice, placeholder, maxLines);
    }

    private void setAvatarAndNotice(String avatarUrl, String notice, Drawable placeholder, int maxLines) {
        avatarView.setImageDrawable(placeholder);
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageTools.loadImage(avatarUrl, avatarView, placeholder);
        }
        noticeView.setMaxLines(maxLines > 0 ? maxLines : 1);
        noticeView.setText(notice);
    }

    public TextView getNoticeView() {
        return noticeView;
    }
}
