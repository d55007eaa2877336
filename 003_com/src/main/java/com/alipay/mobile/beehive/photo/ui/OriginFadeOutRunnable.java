package com.alipay.mobile.beehive.photo.ui;

import android.view.View;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;

class OriginFadeOutRunnable
    implements Runnable
{
    OriginFadeOutRunnable(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void run()
    {
        // GONE stops the view taking space. The fade-out starts after it is hidden.
        browseView.rlShowOrigin.setVisibility(View.GONE);
        PhotoUtil.startAnimation(browseView.rlShowOrigin, R.anim.fade_out);
    }

    final PhotoBrowseView browseView;
}
