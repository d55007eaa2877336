/*
 * Inflates the invite layout into itself and exposes the invite button and logo area through two
 * listener setters and public fields. Every constructor runs initView, which also places a plus
 * icon on the button's left side. loadImage looks up the multimedia image service on first use and
 * caches it in imageService, so later calls reuse that instance.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;

/**
 * 单个导流card容器view
 */
public class InviteView extends APRelativeLayout {
    private APTextView inviteButton;
    public APLinearLayout logoLayout;
    public APRoundAngleImageView avatarView;
    public APRelativeLayout contentLayout;
    /**
     * Null until the first loadImage call, then holds the cached service. It is protected, so
     * subclasses see the same instance.
     */
    protected MultimediaImageService imageService;

    public InviteView(Context context) {
        super(context);
        initView(context);
    }

    public InviteView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public InviteView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(GroupLayoutIds.layout_invite_view, this, true);
        inviteButton = (APTextView) findViewById(IdRes.invite_bt);
        Drawable plus = getResources().getDrawable(DrawableRes.invite_add);
        int margin = getResources().getDimensionPixelOffset(DimenRes.group_invite_add_left);
        int height = getResources().getDimensionPixelOffset(DimenRes.group_invite_add_height);
        // The bounds shift the icon right by margin while keeping it height pixels square. For
        // example, margin 6 and height 20 give left 6, right 26 and bottom 20.
        plus.setBounds(margin, 0, margin + height, height);
        inviteButton.setCompoundDrawables(plus, null, null, null);
        logoLayout = (APLinearLayout) findViewById(IdRes.invite_logo_ll);
    }

    public final void loadImage(ImageView imageView, String mediaId, Drawable failImg, int displayDim, String bizTag) {
        // A null target returns before the service lookup, so no service is fetched for it.
        if (imageView == null) {
            return;
        }
        if (this.imageService == null) {
            this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        }
        // displayDim is passed as both width and height, so the image is requested as a square.
        this.imageService.loadImage(mediaId, imageView, failImg, displayDim, displayDim, bizTag);
    }

    public void setInviteClickListener(OnClickListener listener) {
        // If the inflated layout has no invite_bt view, inviteButton is null and the listener is
        // silently dropped.
        if (inviteButton != null) {
            inviteButton.setOnClickListener(listener);
        }
    }

    public void setInviteLogoListener(OnClickListener listener) {
        if (logoLayout != null) {
            logoLayout.setOnClickListener(listener);
        }
    }
}
