/*
 * Composite view of a round avatar image and an optional overlay image that is inflated from a
 * ViewStub only on first use. Each constructor inflates the layout into this view and binds the
 * children, and onFinishInflate binds again when the view comes from XML. Both images load through
 * the multimedia image service, which is looked up once from the application's micro-application
 * context and then reused.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;

public class ComboAvatarView extends APRelativeLayout {

    private APRoundAngleImageView avatarView;
    private APImageView comboImageView;
    private ViewStub comboStub;
    private OnClickListener avatarClickListener;
    @SuppressWarnings("rawtypes")
    protected MultimediaImageService imageService;

    public ComboAvatarView(Context context) {
        super(context);
        initView(context);
    }

    public ComboAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ComboAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Reapplies the stored click listener, so a listener set before a rebind is kept.
     */
    private void bindViews() {
        avatarView = (APRoundAngleImageView) findViewById(IdRes.avatarIcon);
        comboStub = (ViewStub) findViewById(IdRes.comboImgStub);
        avatarView.setOnClickListener(avatarClickListener);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(GroupLayoutIds.layout_social_combo_avatar, this, true);
        bindViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public final void loadAvatar(String url, Drawable placeHolder, String APWidgeId) {
        loadImageInto(avatarView, url, placeHolder, APWidgeId);
    }

    public final void loadComboImg(String url, Drawable placeHolder, String APWidgeId) {
        loadImageInto(getComboImg(), url, placeHolder, APWidgeId);
    }

    public void setComboImgVisible(boolean visible) {
        // Even hiding the overlay image first inflates its stub.
        getComboImg().setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAvatarOnClickListener(OnClickListener listener) {
        avatarClickListener = listener;
        // Before the views are bound, the listener is only stored; bindViews applies it later.
        if (null != avatarView) {
            avatarView.setOnClickListener(avatarClickListener);
        }
    }

    @SuppressWarnings("unchecked")
    private void loadImageInto(ImageView container, String resId, Drawable placeHolder, String APWidgetId) {
        // A null container skips loading silently, for example when the overlay stub was never
        // found.
        if (null != container) {
            // The service is looked up on the first load and cached in imageService for later
            // calls.
            if (null == imageService) {
                imageService = (MultimediaImageService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().
                            findServiceByInterface(MultimediaImageService.class.getName());
            }
            imageService.loadImage(resId, container, placeHolder, APWidgetId);
        }
    }

    private APImageView getComboImg() {
        // ViewStub.inflate replaces the stub and can run only once, so the inflated view is cached
        // and later calls return it.
        if (null == comboImageView && null != comboStub) {
            comboImageView = (APImageView) comboStub.inflate();
        }

        return comboImageView;
    }
}
