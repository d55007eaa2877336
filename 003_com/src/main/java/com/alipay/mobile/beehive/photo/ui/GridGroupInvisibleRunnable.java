package com.alipay.mobile.beehive.photo.ui;

import android.view.View;
import com.alipay.android.hackbyte.ClassVerifier;

class GridGroupInvisibleRunnable
    implements Runnable
{
    GridGroupInvisibleRunnable(final PhotoBrowseView browseView)
    {
        this.browseView = browseView;
        // Never runs; only keeps a reference to ClassVerifier
        if(Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public void run()
    {
        // INVISIBLE lets the grid group icon keep its layout space.
        browseView.ivGridGroup.setVisibility(View.INVISIBLE);
    }

    final PhotoBrowseView browseView;
}
