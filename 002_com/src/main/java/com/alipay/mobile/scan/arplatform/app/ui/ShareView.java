/*
 * Share panel that inflates share_view and keeps its two thumbnails and video icon in
 * package-private fields. initShareView hands this view, the file, the video flag and the
 * OnShareListener to a ThumbnailLoadTask. Hiding either plays a cached fade-and-shrink set or goes
 * straight to GONE, and either way resets isFirstShown.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.scan.arplatform.R;

public class ShareView extends RelativeLayout {

    ImageView thumbnail;
    ImageView thumbnail2;
    ImageView videoIcon;
    /**
     * Set back to true on every hideShareView call, animated or not.
     */
    boolean isFirstShown = true;

    private AnimationSet appearAnimation;
    private AnimationSet disappearAnimation;

    public ShareView(Context context) {
        super(context);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Built on the first call and cached, so the scale pivot comes from thumbnail's size at that
     * moment. If called before layout, a 0 size puts the pivot at (0,0) of this view.
     */
    final AnimationSet getAppearAnimation() {
        if (appearAnimation == null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, thumbnail.getWidth()/2, thumbnail.getHeight()/2);
            // Passing true makes the children share the set's interpolator; setDuration on the set
            // applies 600 ms to both the fade and the scale.
            appearAnimation = new AnimationSet(true);
            appearAnimation.addAnimation(alphaAnimation);
            appearAnimation.addAnimation(scaleAnimation);
            appearAnimation.setDuration(600);
        }
        return appearAnimation;
    }
    private AnimationSet getDisappearAnimation() {
        if (disappearAnimation == null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, thumbnail.getWidth()/2, thumbnail.getHeight()/2);

            disappearAnimation = new AnimationSet(true);
            disappearAnimation.addAnimation(alphaAnimation);
            disappearAnimation.addAnimation(scaleAnimation);
            disappearAnimation.setDuration(600);
        }
        return disappearAnimation;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.share_view, this, true);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        thumbnail2 = (ImageView) findViewById(R.id.thumbnail2);
        videoIcon = (ImageView) findViewById(R.id.video_icon);
    }

    public void hideShareView(boolean animate) {
        isFirstShown = true;
        if (animate) {
            // An animated hide does nothing unless the view is VISIBLE, and it does not set GONE
            // itself. A DisappearAnimationListener built with this view is attached before the
            // animation starts.
            if (getVisibility() == View.VISIBLE) {
                getDisappearAnimation().setAnimationListener(new DisappearAnimationListener(this));
                startAnimation(getDisappearAnimation());
            }
        } else {
            setVisibility(GONE);
        }
    }


    public void initShareView(boolean isVideo, String file, OnShareListener listener) {

        // The file path is passed both to the task's constructor and as its execute argument.
        new ThumbnailLoadTask(this,isVideo,listener,file).execute(file);
    }

    public interface OnShareListener {
        void onShare(boolean isVideo, String file);
    }

}
