/*
 * Image view that starts the animation of an APMGifDrawable when it is told the view became
 * visible, and pauses it on any other visibility.
 */
package com.lorrezo.android.mist.view;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.drawable.APMGifDrawable;
import com.lorrezo.android.mist.flex.node.image.MistImageView;

public class MistGifImageView extends MistImageView {
    public MistGifImageView(Context context) {
        super(context);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Other drawable types are left alone. The visibility given belongs to changedView, which
        // can be this view or one of its ancestors.
        if (getDrawable() instanceof APMGifDrawable) {
            if (visibility == View.VISIBLE) {
                ((APMGifDrawable) getDrawable()).startAnimation();
            } else {
                ((APMGifDrawable) getDrawable()).pauseAnimation();
            }
        }
    }
}
