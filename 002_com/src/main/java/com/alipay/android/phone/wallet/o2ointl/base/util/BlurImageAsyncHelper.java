/*
 * Shows a blurred copy of a bitmap in one ImageView, taking the bitmap directly, from a drawable
 * resource, or from a URL loaded through IntlUtils with the default drawable as placeholder. Every
 * route ends in blurImageByBitmap, which may show the sharp bitmap at once and then runs the blur
 * on the thread-pool executor, replacing the image when it finishes. Only one blur task is kept:
 * starting a new one cancels the previous, and a cancelled task never writes its result. Radius,
 * alpha, default image and size are plain fields read during the next load or blur, so setters
 * must be called before that to take effect.
 */
package com.alipay.android.phone.wallet.o2ointl.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.beehive.util.blur.StackBlurManager;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 图片模糊辅助类
 */
public class BlurImageAsyncHelper {

    /**
     * Default radius passed to StackBlurManager.process; the two-argument constructor or
     * setBlurRadius replaces it.
     */
    protected static final int BLUR_RADIUS = 32;
    protected static final int BLUR_RADIUS_HONEYCOMB = 12;
    protected static final String TAG = "BlurImageAsyncHelper";
    protected AsyncTask mBlurImageAsyncTask;
    protected int mBlurRadius;
    protected int mBlurRadiusLessHoneycomb;
    protected int mDefaultImageResId;
    /**
     * Opacity of the source drawn over white, from 0 to 1; it is scaled to a Paint alpha of 0 to
     * 255, so 0.5 gives 127 and a result about halfway toward white.
     */
    protected float mImageAlpha;
    protected ImageView mImageView;

    protected boolean mShowOriginImageBeforeBlur;
    /**
     * Target size handed to the network image load; it stays null until a setSize call.
     */
    protected Size mSize;

    public BlurImageAsyncHelper(ImageView imageView) {
        mBlurRadius = BLUR_RADIUS;
        mBlurRadiusLessHoneycomb = BLUR_RADIUS_HONEYCOMB;
        mDefaultImageResId = R.drawable.loading_img;
        mShowOriginImageBeforeBlur = true;
        mImageAlpha = 1.0f;

        mImageView = imageView;
        mBlurRadius = BLUR_RADIUS;
    }

    public BlurImageAsyncHelper(ImageView imageView, int blurRadius) {
        mBlurRadius = BLUR_RADIUS;
        mBlurRadiusLessHoneycomb = BLUR_RADIUS_HONEYCOMB;
        mDefaultImageResId = R.drawable.loading_img;
        mShowOriginImageBeforeBlur = true;
        mImageAlpha = 1.0f;

        mImageView = imageView;
        mBlurRadius = blurRadius;
    }

    public void blurImageByBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Shows the unblurred image at once so the view is not left empty while the background
        // blur runs.
        if (mShowOriginImageBeforeBlur) {
            mImageView.setImageBitmap(bitmap);
        }
        // Drops any earlier blur so an older, slower task cannot overwrite this newer image.
        cancelBlurTask();
        mBlurImageAsyncTask = new AsyncTask() {
            protected Bitmap doInBackground(Object... params) {
                if (params.length <= 0) {
                    return null;
                }
                Bitmap bitmap = (Bitmap)params[0];
                try {
                    // fill a white background, then draw the bitmap over it with the image alpha
                    Bitmap bluredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                        Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bluredBitmap);
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
                    paint.setAlpha((int)(mImageAlpha * 255));
                    canvas.drawBitmap(bitmap, 0, 0, paint);

                    // The blur runs on the white-composited RGB_565 copy, so transparent areas of
                    // the source come out white and any alpha is lost.
                    StackBlurManager stackBlurManager = new StackBlurManager(bluredBitmap);
                    bitmap = stackBlurManager.process(mBlurRadius);
                } catch (Exception e) {
                    LogCatLog.e(TAG, e);
                }
                // If anything above throws, bitmap still holds the unblurred input, so the view
                // gets the original image instead of nothing.
                return bitmap;
            }

            protected void onPostExecute(Object result) {
                // A null result, from an empty parameter array, leaves the view unchanged.
                if (!(result instanceof Bitmap)) {
                    return;
                }
                // The isCancelled check stops a task cancelled by cancelBlurTask from replacing a
                // newer image.
                if (!isCancelled() && mImageView != null) {
                    mImageView.setImageBitmap((Bitmap)result);
                }
            }
        };
        mBlurImageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[] { bitmap });
    }

    public void blurImageByBitmapResId(int resId) {
        Drawable drawable = mImageView.getResources().getDrawable(resId);
        // Only bitmap-backed drawables can be blurred; any other drawable type is ignored.
        if (drawable instanceof BitmapDrawable) {
            blurImageByBitmap(((BitmapDrawable)drawable).getBitmap());
        }
    }

    public void blurImageByUrl(String imageUrl) {
        // A null or empty URL falls back to blurring the default resource, so the view still gets
        // a blurred placeholder.
        if (TextUtils.isEmpty(imageUrl)) {
            blurImageByBitmapResId(mDefaultImageResId);
        } else {
            IntlUtils.getNetworkImageBitmap(imageUrl, mSize, mImageView.getResources().getDrawable(mDefaultImageResId),
                "O2OIntl_common", new IntlUtils.GetNetworkImageListener() {

                    @Override
                    public void onFinished(Drawable drawable, Bitmap bitmap) {
                        // The downloaded bitmap takes the same path; a null bitmap returns early
                        // there.
                        blurImageByBitmap(bitmap);
                    }

                });
        }
    }

    public void cancelBlurTask() {
        // Only a live task is cancelled; cancel(true) also allows its worker thread to be
        // interrupted.
        if (mBlurImageAsyncTask != null && !mBlurImageAsyncTask.isCancelled()) {
            mBlurImageAsyncTask.cancel(true);
            mBlurImageAsyncTask = null;
        }
    }

    public void setBlurRadius(int blurRadius) {
        mBlurRadius = blurRadius;
    }

    public void setBlurRadiusLessHoneycomb(int blurRadiusLessHoneycomb) {
        mBlurRadiusLessHoneycomb = blurRadiusLessHoneycomb;

    }

    public void setDefaultImageResId(int defaultImageResId) {
        mDefaultImageResId = defaultImageResId;
    }

    public void setImageAlpha(float imageAlpha) {
        mImageAlpha = imageAlpha;
    }

    public void setShowOriginImageBeforeBlur(boolean showOriginImageBeforeBlur) {
        mShowOriginImageBeforeBlur = showOriginImageBeforeBlur;
    }

    public void setSize(int width, int height) {
        mSize = new Size(width, height);
    }

    public void setSize(Size size) {
        mSize = size;
    }
}
