/*
 * Attaches a URL-loaded image to a host View as an overlay and lets callers read the color of any
 * pixel of it. setView adds the drawable to the view's overlay and installs a layout listener that
 * keeps the bounds equal to the view's size. Each bounds change drops an offscreen ARGB_8888
 * bitmap. getColor renders into that bitmap lazily and samples it. Once the bitmap exists, every
 * draw repaints it and copies it onto the target canvas. While no scale type has been set
 * explicitly, the host ImageView's scale type is re-read on every draw.
 */
package com.alipay.android.phone.o2o.maya.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.View.OnLayoutChangeListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.alipay.android.phone.o2o.maya.widget.MayaOverlay;

public class AvatarDrawable extends UrlDrawable {
    private static int DEFAULT_PENETRATE_ALPHA = 0;

    /**
     * 穿透的透明度
     */
    private int mPenetrateAlpha = 0;

    /**
     * 绘制缓存的 Bitmap
     */
    private Bitmap mDrawingCache;

    /**
     * 绘制到 mDrawingCache 上的 Canvas
     */
    private Canvas mDrawingCacheCanvas;

    private ScaleType mUserScaleType;

    /**
     * 挂载的 View
     */
    private View mView;

    /**
     * Only a change of size, not a move, resets the bounds, which in turn discards the pixel
     * cache.
     */
    private OnLayoutChangeListener mViewLayoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int oldWidth = oldRight - oldLeft;
            int oldHeight = oldBottom - oldTop;
            int width = right - left;
            int height = bottom - top;

            if (oldWidth != width || oldHeight != height) {
                setBounds(0, 0, width, height);
            }
        }
    };

    public AvatarDrawable(float penetrateAlpha) {
        // Maps a 0..1 fraction to a 0..255 alpha with rounding and clamping: 0.5 gives (int)128.0
        // = 128, and 1.2 is clamped to 255.
        mPenetrateAlpha = Math.max(0, Math.min((int)(penetrateAlpha * 255.f + .5f), 255));
    }

    private void buildDrawingCache() {
        if (mDrawingCache == null) {
            Rect rect = getBounds();
            // Before layout the bounds are empty, so no bitmap is made and getColor reports
            // transparent.
            if (rect.width() <= 0 || rect.height() <= 0) {
                return;
            }
            mDrawingCache = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            mDrawingCacheCanvas = new Canvas(mDrawingCache);
        }
        // The canvas passed here is the cache canvas itself, so draw takes its direct branch and
        // paints straight into the bitmap.
        draw(mDrawingCacheCanvas);
    }

    private void destroyDrawingCache() {
        if (mDrawingCache != null) {
            mDrawingCache.recycle();
            mDrawingCache = null;
            mDrawingCacheCanvas = null;
        }
    }

    private Bitmap getDrawingCache() {
        if (mDrawingCache == null) {
            buildDrawingCache();
        }
        return mDrawingCache;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }

        if (mUserScaleType == null && mView instanceof ImageView) {
            super.setScaleType(((ImageView)mView).getScaleType());
        }

        // Once a cache exists it is cleared and repainted on each draw, so getColor samples what
        // is on screen; drawing into the cache canvas itself skips this path so the bitmap is
        // never copied onto itself.
        if (mDrawingCacheCanvas != null && mDrawingCacheCanvas != canvas) {
            mDrawingCache.eraseColor(Color.TRANSPARENT);
            super.draw(mDrawingCacheCanvas);
            canvas.drawBitmap(mDrawingCache, 0, 0, null);
        } else {
            super.draw(canvas);
        }
    }

    public int getColor(int x, int y) {
        if (x < 0 || y < 0 || x > getBounds().width() || y > getBounds().height() || !isVisible()) {
            return Color.TRANSPARENT;
        }

        int color = Color.TRANSPARENT;
        Bitmap cache = getDrawingCache();
        if (cache != null) {
            // The earlier check lets x equal the width, so the bitmap's own size is checked before
            // getPixel.
            if (cache.getWidth() <= x || cache.getHeight() <= y) {
                return Color.TRANSPARENT;
            }

            color = cache.getPixel(x, y);
        }

        return color;
    }

    public View getView() {
        return mView;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The bitmap has the old size, so it is dropped here and rebuilt lazily at the new size.
        destroyDrawingCache();
    }

    protected void onViewChanged(View curView, View oldView) {
        if (oldView != null) {
            oldView.removeOnLayoutChangeListener(mViewLayoutChangeListener);
            oldView.getOverlay().remove(this);
        }
        if (curView != null) {
            curView.getOverlay().add(this);
            setBounds(0, 0, curView.getWidth(), curView.getHeight());
            curView.addOnLayoutChangeListener(mViewLayoutChangeListener);
        }
    }

    @Override
    public void setScaleType(ImageView.ScaleType st) {
        mUserScaleType = st;
        // Null means follow the host ImageView: it is stored as null so draw keeps re-reading the
        // view's type, while the superclass, which rejects null, gets a concrete type.
        if (st == null) {
            if (mView instanceof ImageView) {
                st = ((ImageView)mView).getScaleType();
            } else {
                st = MayaOverlay.DefaultTrackScaleType;
            }
        }
        super.setScaleType(st);
    }

    public void setView(View view) {
        if (mView != view) {
            View oldView = mView;
            mView = view;
            onViewChanged(mView, oldView);
        }
    }

}
