/*
 * Callbacks for the pull-back gesture on the photo pager. The page currently shown is found by its
 * tag, the page index boxed as an Integer. It loses focus when a pull starts and gets it back if
 * the pull is cancelled. While pulling, the pager shrinks and the parent's background fades with
 * the pull offset, and a finished pull is handed to the browse view.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.support.v4.graphics.ColorUtils;
import android.view.View;

import com.alipay.mobile.beehive.photo.view.PhotoPreview;
import com.alipay.mobile.beehive.photo.view.PullBackLayout;

final class PullBackCallback implements PullBackLayout.Callback {
    final PhotoBrowseView browseView;

    PullBackCallback(PhotoBrowseView browseView) {
        this.browseView = browseView;
    }

    public final void onPullStart() {
        PhotoPreview photoPreview = (PhotoPreview) this.browseView.vpPhoto.findViewWithTag(Integer.valueOf(this.browseView.pageIndex));
        photoPreview.onLoseFocus();
    }

    public final void onPull(float offset) {
        // Scale and background alpha both follow 1 - offset; an offset of 0.3 gives scale 0.7 and
        // alpha (int)(0.7 * 255) = 178.
        float offset2 = 1.0f - offset;
        this.browseView.vpPhoto.setScaleY(offset2);
        this.browseView.vpPhoto.setScaleX(offset2);
        ((View) this.browseView.getParent()).setBackgroundColor(ColorUtils.setAlphaComponent(-16777216, (int) ((1.0f - offset) * 255.0f)));
    }

    public final void onPullComplete() {
        this.browseView.onPullDownGestureComplete();
    }

    public final void onPullCancel() {
        PhotoPreview photoPreview = (PhotoPreview) this.browseView.vpPhoto.findViewWithTag(Integer.valueOf(this.browseView.pageIndex));
        photoPreview.onFocus(false);
    }

    public final boolean tryCaptureView(View child, int pointerId) {
        // Whether a drag may begin is decided entirely by the browse view.
        return this.browseView.pendingToCaptureView();
    }

    public final boolean tryCaptureViewWhenPullDown() {
        PhotoPreview photoPreview = (PhotoPreview) this.browseView.vpPhoto.findViewWithTag(Integer.valueOf(this.browseView.pageIndex));
        // A photo whose top is still above the view, so that it can still move down, is not
        // captured by the pull-down gesture
        if (photoPreview.isPhotoType() && photoPreview.getPhotoView().isPhotoUpTop()) {
            return false;
        }
        return true;
    }
}
