/*
 * Builds a round thumbnail for a captured image or video in the background and shows it on a
 * ShareView, wiring the view so a tap shares that file. onPreExecute reads the thumbnail size on
 * the UI thread, doInBackground decodes the path passed to execute and crops it circular, and
 * onPostExecute puts the result on screen. The first result appears directly on thumbnail; later
 * ones arrive on thumbnail2 and move to thumbnail when its animation ends.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.antui.iconfont.util.UIPropUtil;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.ui.ShareView.OnShareListener;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;

final class ThumbnailLoadTask extends AsyncTask {
    final boolean isImage;
    final OnShareListener shareListener;
    final String filePath;
    final ShareView shareView;
    /**
     * Set in onPreExecute and read in doInBackground, so it is ready before the background step
     * runs.
     */
    private float thumbSize;

    ThumbnailLoadTask(ShareView shareView, boolean z, OnShareListener onShareListener, String str) {
        this.shareView = shareView;
        this.isImage = z;
        this.shareListener = onShareListener;
        this.filePath = str;
    }

    protected final Object doInBackground(Object[] objArr) {
        Bitmap decodeFile;
        String str = ((String[]) objArr)[0];
        if (this.isImage) {
            Options options = new Options();
            // Decodes at one eighth of the width and height, e.g. 4000x3000 becomes 500x375, one
            // sixty-fourth of the pixels.
            options.inSampleSize = 8;
            decodeFile = BitmapFactory.decodeFile(str, options);
        } else {
            decodeFile = ThumbnailUtils.createVideoThumbnail(str, 3);
        }
        // The cast applies before the division, so a thumbSize of 121.6 gives 121 / 2 = 60 as the
        // second argument.
        return UiUtils.createCircularBitmap(decodeFile, (int) this.thumbSize / 2, 10);
    }

    protected final void onPostExecute(Object obj) {
        int i;
        Bitmap bitmap = (Bitmap) obj;
        this.shareView.setVisibility(View.VISIBLE);
        if (this.shareView.isFirstShown) {
            this.shareView.isFirstShown = false;
            if (this.shareView.thumbnail != null) {
                this.shareView.thumbnail.setImageBitmap(bitmap);
                this.shareView.thumbnail.startAnimation(this.shareView.getAppearAnimation());
            }
        } else if (this.shareView.thumbnail2 != null) {
            // The listener is attached before the animation starts so it receives this animation's
            // end.
            this.shareView.getAppearAnimation().setAnimationListener(new ThumbnailAnimationListener(this, bitmap));
            this.shareView.thumbnail2.setImageBitmap(bitmap);
            this.shareView.thumbnail2.startAnimation(this.shareView.getAppearAnimation());
        }
        this.shareView.setOnClickListener(new ShareClickListener(this));
        ImageView imageView = this.shareView.videoIcon;
        // The video badge shows only for videos.
        if (this.isImage) {
            i = View.GONE;
        } else {
            i = View.VISIBLE;
        }
        imageView.setVisibility(i);
    }

    protected final void onPreExecute() {
        this.thumbSize = UIPropUtil.convertDipToPx(this.shareView.getContext(), this.shareView.getContext().getResources().getDimension(R.dimen.circular_view_width));
    }
}
