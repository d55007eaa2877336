/*
 * Header card for published content: a rounded user avatar, a tips image, a content text and an
 * empty-state view. initView inflates the layout, looks up the child views, and prepares the
 * avatar size in pixels, the default avatar drawable and the send-life label text. The owner fills
 * the card through loadUserImage, showSendLifeLabel or setPosterTitle. It attaches click listeners
 * separately to the avatar click area and to the content area.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;

public class HeaderPublishedView extends APRelativeLayout {

    protected APRelativeLayout contentLayout;
    protected APView                    emptyView;
    protected APRoundAngleImageView            userImage;
    protected APView                    headerClickView;
    protected APImageView                      tipsImage;
    protected APTextView                      contentText;
    /**
     * 125 dp converted to pixels in initView. It is the requested avatar edge before the image
     * service picks its nearest supported size.
     */
    protected int                       avatarSizePx  = 0;
    /**
     * Assigned by each loadUserImage call that has a service, and null until then.
     */
    protected Size               imageSize;
    /**
     * Placeholder shown in the avatar while the image loads.
     */
    private Drawable                    defaultIcon   = null;
    private String                      sendLifeLabel;

    // instance
    private Handler                     handler       = new Handler(Looper.getMainLooper());
    private static float                sDensity      = -1f;

    public HeaderPublishedView(final Context context) {
        super(context);
        initView(context);
    }

    public HeaderPublishedView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderPublishedView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(GroupLayoutIds.header_published, this, true);
        contentLayout = (APRelativeLayout) findViewById(IdRes.content_view);
        emptyView = (APView) findViewById(IdRes.publishend_empty_view);
        userImage = (APRoundAngleImageView) findViewById(IdRes.header_user_image);
        headerClickView = (APView) findViewById(IdRes.header_click);
        tipsImage = (APImageView) findViewById(IdRes.header_tips);
        contentText = (APTextView) findViewById(IdRes.published_content);

        avatarSizePx = PhotoUtil.dp2px(context, 125);

        defaultIcon = getContext().getResources().getDrawable(DrawableRes.default_account_icon);
        sendLifeLabel = getResources().getString(GroupStringIds.send_life_msg_label);
    }

    /**
     * Writes the same text view as setPosterTitle, so whichever of the two runs last decides the
     * text.
     */
    public final void showSendLifeLabel() {
        contentText.setText(sendLifeLabel);;
    }

    /**
     * 加载头像
     *
     * @param multimediaImageService
     * @param avatar
     */
    public final void loadUserImage(MultimediaImageService multimediaImageService, String avatar) {
        // A null service skips loading, leaving the avatar and imageSize as they were. Otherwise
        // the requested 125 dp square is replaced by the service's nearest supported size before
        // the image is loaded with the default placeholder.
        if(multimediaImageService != null) {
            this.imageSize = multimediaImageService.getDjangoNearestImageSize(new Size(avatarSizePx,
                avatarSizePx));
            multimediaImageService.loadImage(avatar, userImage, defaultIcon, null, imageSize.getWidth(),
                imageSize.getHeight(), null, "icon");
        }
    }

    public void setEmptyViewVisibility(boolean isShow) {
        // Uses GONE rather than INVISIBLE, so a hidden empty view takes no space in the layout.
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setPosterTitle(String title) {
    	contentText.setText(title);
    }

    /**
     * The listener goes on the separate header click view, not on the avatar image itself.
     */
    public void setPubViewUserHeaderListener(OnClickListener listener) {
        headerClickView.setOnClickListener(listener);
    }

    /**
     * Clicks anywhere on the content layout go to this listener, apart from the avatar click area.
     */
    public void setPublishedViewClickListener(OnClickListener listener) {
        contentLayout.setOnClickListener(listener);
    }
}
