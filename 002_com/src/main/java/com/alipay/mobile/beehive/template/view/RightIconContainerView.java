/*
 * Holds a left and a right icon image inflated from view_right_icon_container. It fills either
 * slot from a Drawable, from a String loaded through the multimedia image service, or with
 * nothing. Both public setters go through setIconView, which also sets the slot's visibility.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class RightIconContainerView extends RelativeLayout {
    private static final String TAG = RightIconContainerView.class.getSimpleName();
    private ImageView leftIconImageView;
    private ImageView rightIconImageView;

    public RightIconContainerView(Context context) {
        super(context);
        init(context);
    }

    public RightIconContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RightIconContainerView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Looks the image service up from the launcher's micro-application context on each call; no
     * instance is kept.
     */
    private MultimediaImageService getImageService() {
        return (MultimediaImageService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(MultimediaImageService.class.getName());
    }

    private void init(Context context) {
        inflate(context, R.layout.view_right_icon_container, this);
        leftIconImageView = (ImageView) findViewById(R.id.container_left_icon);
        rightIconImageView = (ImageView) findViewById(R.id.container_right_icon);
    }

    /**
     * A null or unsupported icon makes the slot INVISIBLE, so it keeps its space in the layout,
     * and an unsupported type also logs a warning. A Drawable is set directly. A String is handed
     * to the image service to load into the view, with TAG passed as the last argument.
     */
    private void setIconView(ImageView iconView, Object icon) {
        if (icon == null) {
            iconView.setVisibility(View.INVISIBLE);
        } else if (icon instanceof Drawable) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable((Drawable) icon);
        } else if (icon instanceof String) {
            iconView.setVisibility(View.VISIBLE);
            getImageService()
                    .loadImage((String) icon, iconView, null, TAG);
        } else {
            iconView.setVisibility(View.INVISIBLE);
            LoggerFactory.getTraceLogger().warn(TAG, "Message pop icon is not a drawable or url");
        }
    }

    /**
     * Fills the left slot by the same rules as the right one.
     */
    public void setLeftIconImage(Object icon) {
        setIconView(leftIconImageView, icon);
    }

    public void setRightIconImage(Object icon) {
        setIconView(rightIconImageView, icon);
    }
};
