/*
 * Makes the title bar laid over the stretchable header fade from a drawable background to opaque
 * white as the header image scrolls up. Once the image leaves the fade zone, or the header row
 * scrolls away, it reports a pinned state. Every scroll event is first passed on to the listeners
 * added with addOnScrollListener, because the list registers itself as its one AbsListView scroll
 * listener. The fade runs only after setTitleBar, setNameView and setStretchImageView have
 * supplied their views. The header's starting y is recorded once, and each later fade ratio is
 * measured against it.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 炫彩listview
 * Ps：header需指定wrap_content，以实现header随着图片高度的改变而改变
 */
public class FloridListView extends HeaderStretchRefreshListView {
    private static final int STATE_CLEAR = 1;
    private static final int STATE_BLUR_AND_TRANSLATE = 2;
    private static final int STATE_PINNED = 3;
    private static final String TAG = "FloridListView";
    private static final int STATE_TRANSPARENT = 0;
    /**
     * Reused two-element buffers for getLocationOnScreen; index 1 holds the on-screen y.
     */
    private int[] headerImageLocations, nameViewLocations, titleBarLocations;
    /**
     * initHeaderYLocation stays -1 until the first scroll with the header visible records the
     * image's screen y; fadeoutHeaderYLocation is where the fade ends.
     */
    private int initHeaderYLocation = -1, fadeoutHeaderYLocation;//header图片的y的位置（相对于屏幕左上角）
    /**
     * Becomes STATE_CLEAR while the header row is visible and STATE_PINNED once it scrolls away;
     * only the change into STATE_PINNED gates a callback.
     */
    private int state = STATE_TRANSPARENT;//FloridList的title（标题和返回按钮）当前状态
    private TitleBarChangeListener titleBarChangeListener;
    /**
     * Receives every onScroll and onScrollStateChanged this list gets, in insertion order.
     */
    private List scrollListenerList;
    private TextView nameView;
    private View titleBarView;//标题和返回按钮的整个bar

    public FloridListView(Context context) {
        super(context);
        init();
    }

    public FloridListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public FloridListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 自定义裁剪
     * @param source 源bitmap
     * @param width 目标bitmap的宽度
     * @param height 目标bitmap的高度
     * @param horizontalCenterPercent 裁剪区域水平中心的位置（按源宽度的百分比计算），
     *                                 必须在0到1的闭区间[0,1]内。
     * @param verticalCenterPercent 裁剪区域垂直中心的位置（按源高度的百分比计算），
     *                               必须在0到1的闭区间[0,1]内。
     * @param heightPercent 图片保留的高度（按裁剪高度的百分比计算，保留底部）
     */
    private static Bitmap crop(Bitmap source, int width, int height,
                               float horizontalCenterPercent, float verticalCenterPercent, float heightPercent) {
        if (horizontalCenterPercent < 0 || horizontalCenterPercent > 1
                || verticalCenterPercent < 0 || verticalCenterPercent > 1) {
            throw new IllegalArgumentException(
                    "horizontalCenterPercent and verticalCenterPercent must be between 0.0f and "
                            + "1.0f, inclusive.");
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // if we already have exactly the right dimensions, return the source
        if (width == sourceWidth && height == sourceHeight) {
            return source;
        }

        // if the target size is empty, we have nothing to crop. just return it so we don't
        // hit a divide-by-zero below.
        if (width == 0 || height == 0) {
            return source;
        }

        // compute the scale for the target dimensions
        Matrix m = new Matrix();
        // The larger factor makes the scaled crop cover the target on both axes. Example: a
        // 1000x500 source and a 500x500 target give max(0.5, 1.0) = 1.0, so the crop region is
        // 500x500 source pixels.
        float scale = Math.max((float) width / sourceWidth, (float) height / sourceHeight);
        m.setScale(scale, scale);

        // size of the crop region in source coordinates
        int cropWidth = Math.round(width / scale);
        int cropHeight = Math.round(height / scale);

        // compute the source coordinate to center the new crop region
        int x = (int) (sourceWidth * horizontalCenterPercent - cropWidth / 2);
        int y = (int) (sourceHeight * verticalCenterPercent - cropHeight / 2);
        // keep the crop region inside the source
        x = Math.max(Math.min(x, sourceWidth - cropWidth), 0);
        // After clamping, the start moves down by the share being dropped, so only the bottom
        // heightPercent survives. With 0.6: y = 0 + 500 * 0.4 = 200 and keptHeight = 300, a
        // 500x300 bottom strip scaled by m.
        y = (int) (Math.max(Math.min(y, sourceHeight - cropHeight), 0) + cropHeight * (1 - heightPercent));//抠图起始点 y
        int keptHeight = (int) (cropHeight * heightPercent);//保留的高度

        return Bitmap.createBitmap(source, x, y, cropWidth, keptHeight, m, true);
    }

    /**
     * 自定义抠图，只保留底部
     *
     * @param heightPercent 图片保留的高度（按总高度的百分比计算）
     */
    private Bitmap cutBottom(Bitmap bitmap, float heightPercent, int width, int height) {
        // Centers the crop and keeps only the bottom heightPercent of it, as traced in crop.
        return crop(bitmap, width, height, 0.5f, 0.5f,
                heightPercent);
    }

    /**
     * Convert a drawable to bitmap
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap returns it directly, without drawing.
        if (drawable instanceof BitmapDrawable) {
            if (((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables with no intrinsic size, such as a plain color, get a 1x1 bitmap so the draw
        // below still has a canvas.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single
            // color
            // bitmap
            // will
            // be
            // create
            // of
            // 1x1
            // pixel
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private void init() {
        scrollListenerList = new ArrayList();
        // AbsListView keeps only one scroll listener, so outside listeners must use
        // addOnScrollListener; a later setOnScrollListener call would cut off both the forwarding
        // and the fade.
        setOnScrollListener(this);
        headerImageLocations = new int[2];
        nameViewLocations = new int[2];
        titleBarLocations = new int[2];
        // The fade ends when the header image's top is 75 dp above the screen top.
        fadeoutHeaderYLocation = 0 - PhotoUtil.dp2px(getContext(), 75);
        setMode(MODE_STRETCH);
    }

    private void setTitleBarClear(int currentLocation) {
        int color;
        // Alpha grows linearly with the header's distance from its start toward the fade-out line.
        // Example: start 200, fade-out -150, current 25 gives 175 / 350 = 0.5 and alpha (int)
        // 127.5 = 127.
        float ratio = Math.abs((float) (initHeaderYLocation - currentLocation) / (float) (initHeaderYLocation -
                fadeoutHeaderYLocation));
        // At or below the start position the bar stays fully clear.
        if (currentLocation >= initHeaderYLocation) {
            ratio = 0f;
        }
        color = Color.argb((int) (255 * ratio), 255, 255, 255);
        // A zero ratio restores the florid_titlebar_bg drawable rather than a transparent color.
        if (Float.compare(ratio, 0) == 0) {
            titleBarView.setBackgroundDrawable(getResources().getDrawable(R.drawable.florid_titlebar_bg));
        } else {
            titleBarView.setBackgroundColor(color);
        }
        if (titleBarChangeListener != null) {
            titleBarChangeListener.setTitleBarClear();
        }
    }

    /**
     * Null is ignored; a listener added twice is called twice per event.
     */
    public void addOnScrollListener(OnScrollListener listener) {
        if (listener != null) {
            scrollListenerList.add(listener);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The extra listeners run before the title-bar checks, so they get events even while those
        // views are missing.
        super.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        if (scrollListenerList != null) {
            Iterator iterator = scrollListenerList.iterator();
            while (iterator.hasNext()) {
                ((OnScrollListener) iterator.next()).onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
        //控件未准备，不处理
        if (titleBarView == null || nameView == null || headerImageView == null) {
            return;
        }
        // Used as child index 0; with nothing laid out there is nothing to measure.
        int childCount = 0;
        if (getChildAt(childCount) == null) {
            return;
        }
        // firstVisibleItem above 0 means adapter position 0, the header container, has scrolled
        // out.
        if (firstVisibleItem > childCount) {//图片不可见，title置顶
            if (state != STATE_PINNED) {
                state = STATE_PINNED;
                if (titleBarChangeListener != null) {
                    titleBarChangeListener.setTitleBarPinned();
                }
            }
        } else {
            state = STATE_CLEAR;//滑动到图片可见
            headerImageView.getLocationOnScreen(headerImageLocations);
            nameView.getLocationOnScreen(nameViewLocations);
            titleBarView.getLocationOnScreen(titleBarLocations);
            // The reference y is taken on the first visible scroll and never reset.
            if (initHeaderYLocation == -1) {//初始化headerImageView坐标
                initHeaderYLocation = headerImageLocations[1];
            }
            // Inside the fade zone the background is recomputed; past it the bar is reported
            // pinned while state stays STATE_CLEAR, so that callback repeats on each scroll event
            // there.
            if (headerImageLocations[1] >= fadeoutHeaderYLocation) {
                setTitleBarClear(headerImageLocations[1]);//图片未滑出渐变区域时，才渐变color
            } else {
                if (titleBarChangeListener != null) {
                    titleBarChangeListener.setTitleBarPinned();
                }
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        super.onScrollStateChanged(absListView, scrollState);
        if (scrollListenerList != null) {
            Iterator iterator = scrollListenerList.iterator();
            while (iterator.hasNext()) {
                ((OnScrollListener) iterator.next()).onScrollStateChanged(absListView, scrollState);
            }
        }
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        if (listener != null) {
            scrollListenerList.remove(listener);
        }
    }

    public void setNameView(TextView nameView) {
        this.nameView = nameView;
    }

    /**
     * set title bar
     */
    public void setTitleBar(View titleBarView) {
        if (titleBarView != null) {
            this.titleBarView = titleBarView;
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = widthMeasureSpec;
            titleBarView.measure(widthMeasureSpec, heightMeasureSpec);
            setProgressBarMargin(titleBarView.getMeasuredHeight());//为reflash_bar指定一个合适的margin值
        }
    }

    public void setTitleBar(APTitleBar titleBarView) {
        if (titleBarView != null) {
            this.titleBarView = titleBarView;
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = widthMeasureSpec;
            titleBarView.measure(widthMeasureSpec, heightMeasureSpec);
            setProgressBarMargin(titleBarView.getMeasuredHeight());//为reflash_bar指定一个合适的margin值
        }
    }

    /**
     * Null is ignored, so this cannot clear an existing listener.
     */
    public void setTitleBarChangeListener(TitleBarChangeListener titleBarChangeListener) {
        if (titleBarChangeListener != null) {
            this.titleBarChangeListener = titleBarChangeListener;
        }
    }

    /**
     * Update title bar， listener by florid listview
     */
    public interface TitleBarChangeListener {
        /**
         * update titile bar view while its background is transparent
         */
        public void setTitleBarClear();

        /**
         * update titile bar view while it is pinned
         */
        public void setTitleBarPinned();

    }
}
