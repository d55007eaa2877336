package com.lorrezo.android.mist.flex.node.image;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.flex.node.NodeDrawable;
import com.lorrezo.android.mist.util.ImageLoader;

import java.util.Map;

/**
 * What a rasterized image node draws: the loaded image (or the local image, or the error image)
 * placed in the node's bounds by the node's scale type, as an ImageView would place it.
 */
public class ImageDrawable extends NodeDrawable {

    /**
     * Told once per load whether the image came, with the url and the drawable shown.
     */
    public interface ImageLoadFinish {
        void onFinish(boolean success, String url, Drawable drawable);
    }

    /**
     * A local image and the env whose resources hold it.
     */
    public static class Image {
        final Env env;
        final LocalImageInfo info;

        public Image(Env env, LocalImageInfo info) {
            this.env = env;
            this.info = info;
        }

        Drawable load(Resources resources) {
            if (info == null || TextUtils.isEmpty(info.resName)) {
                return null;
            }
            return ImageLoader.loadLocalImage(env, null, resources, info.resName, false, false);
        }
    }

    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private int matrixCode;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    private Drawable drawable;
    private String url;

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void init(RectF rect, int matrixCode, ImageView.ScaleType scaleType, Resources resources) {
        this.rect.set(rect);
        setBounds(rect);
        this.matrixCode = matrixCode;
        this.scaleType = scaleType;
        this.drawable = null;
        this.url = null;
    }

    /**
     * Shows the local image at once, then the image at url once it is loaded; when the url is
     * empty or its load fails, the error image (or, without url, the local image) stays.
     */
    public void loadImage(Env env, final Resources resources, final String url, final Image image,
                          final Image errorImage, final ImageLoadFinish finish, Map params) {
        this.url = url;
        Drawable local = image.load(resources);
        if (local != null) {
            setDrawable(local);
        }
        if (TextUtils.isEmpty(url)) {
            if (local == null) {
                setDrawable(errorImage.load(resources));
            }
            if (finish != null) {
                finish.onFinish(local != null, url, drawable);
            }
            return;
        }
        ImageLoader.getInstance().loadImageInternal(env, resources, null, url,
                image.info != null ? image.info.resName : null,
                new ImageLoader.OnImageDownloadedCallback() {
                    @Override
                    public boolean onSuccess(String loadedUrl, Drawable loaded) {
                        if (TextUtils.equals(ImageDrawable.this.url, loadedUrl)) {
                            setDrawable(loaded);
                        }
                        if (finish != null) {
                            finish.onFinish(true, loadedUrl, loaded);
                        }
                        return true;
                    }

                    @Override
                    public boolean onFailure(String failedUrl, Throwable e) {
                        Drawable error = errorImage.load(resources);
                        if (error != null && TextUtils.equals(ImageDrawable.this.url, failedUrl)) {
                            setDrawable(error);
                        }
                        if (finish != null) {
                            finish.onFinish(false, failedUrl, drawable);
                        }
                        return true;
                    }
                }, params);
    }

    private void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            configureBounds(drawable);
        }
        invalidateSelf();
    }

    /**
     * The drawable keeps its own size for every scale type but FIT_XY; matrix then moves and
     * scales it into the node's rect.
     */
    private void configureBounds(Drawable d) {
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        float vw = rect.width();
        float vh = rect.height();
        matrix.reset();
        if (dw <= 0 || dh <= 0 || scaleType == ImageView.ScaleType.FIT_XY) {
            d.setBounds(0, 0, (int) vw, (int) vh);
            return;
        }
        d.setBounds(0, 0, dw, dh);
        if (scaleType == ImageView.ScaleType.MATRIX) {
            float dx = 0;
            float dy = 0;
            int horizontal = matrixCode & 0x1100;
            int vertical = matrixCode & 0x11;
            if (horizontal == 0x1100) {
                dx = vw - dw;
            } else if (horizontal != 0x1000) {
                dx = vw / 2 - dw / 2;
            }
            if (vertical == 0x11) {
                dy = vh - dh;
            } else if (vertical != 0x10) {
                dy = vh / 2 - dh / 2;
            }
            matrix.setTranslate(dx, dy);
        } else if (scaleType == ImageView.ScaleType.CENTER) {
            matrix.setTranslate(Math.round((vw - dw) * 0.5f), Math.round((vh - dh) * 0.5f));
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale = Math.max(vw / dw, vh / dh);
            matrix.setScale(scale, scale);
            matrix.postTranslate(Math.round((vw - dw * scale) * 0.5f), Math.round((vh - dh * scale) * 0.5f));
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            float scale = Math.min(1.0f, Math.min(vw / dw, vh / dh));
            matrix.setScale(scale, scale);
            matrix.postTranslate(Math.round((vw - dw * scale) * 0.5f), Math.round((vh - dh * scale) * 0.5f));
        } else {
            matrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        Rect bounds = getBounds();
        int count = canvas.save();
        canvas.clipRect(bounds);
        canvas.translate(bounds.left, bounds.top);
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restoreToCount(count);
    }
}
