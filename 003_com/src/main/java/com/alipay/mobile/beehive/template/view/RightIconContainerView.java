/*
 * Holds a left and a right image slot, inflated from a layout, and fills each from either a
 * Drawable or a URL string. Both public setters go through setIconView, which chooses by the
 * runtime type of the argument. Strings are handed to the multimedia image service, which is
 * looked up from the framework's micro application context on each load.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Title:        RightIconContainerView.java
 */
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

    public RightIconContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Fetched on every call rather than cached, so each string icon triggers a fresh service
     * lookup.
     */
    private MultimediaImageService getImageService() {
        return (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(
                MultimediaImageService.class.getName());
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_right_icon_container, this, true);
        leftIconImageView = (ImageView) findViewById(R.id.container_left_icon);
        rightIconImageView = (ImageView) findViewById(R.id.container_right_icon);
    }

    /**
     * Null and unsupported types both leave the slot INVISIBLE, which keeps its space in the
     * layout unlike GONE; only an unsupported type is logged. A Drawable is shown at once. A
     * String is passed to loadImage with this class's TAG, and the view is made visible before the
     * load finishes.
     */
    private void setIconView(final ImageView imageView, Object iconObj) {
        if (iconObj == null) {
            imageView.setVisibility(INVISIBLE);
        } else if (iconObj instanceof Drawable) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageDrawable((Drawable) iconObj);
        } else if (iconObj instanceof String) {
            imageView.setVisibility(VISIBLE);
            getImageService().loadImage((String) iconObj, imageView, null, TAG);
        } else {
            imageView.setVisibility(INVISIBLE);
            LoggerFactory.getTraceLogger().warn(TAG, "Message pop icon is not a drawable or url");
        }
    }

    /**
     * Any Object is accepted; see setIconView for which types render.
     */
    public void setLeftIconImage(Object imageObj) {
        setIconView(leftIconImageView, imageObj);
    }

    public void setRightIconImage(Object imageObj) {
        setIconView(rightIconImageView, imageObj);
    }
}
