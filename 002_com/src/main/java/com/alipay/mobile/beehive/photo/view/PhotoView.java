package com.alipay.mobile.beehive.photo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.alipay.mobile.beehive.photo.util.PhotoLogger;

/**
 * 可缩放、拖动、快速滑动的图片视图
 * scaleFactor is the drawable's current scale; normalFactor fits the photo into the view,
 * minFactor and zoomFactor bound a pinch.
 */
public class PhotoView extends ImageView {
    private static final String TAG = "PhotoView";
    /**
     * 最大放大倍数（相对正常大小）
     */
    private static final float MAX_ZOOM = 3.0f;
    /**
     * 捏合时允许缩小到的倍数（相对正常大小），松手后恢复
     */
    private static final float MIN_ZOOM = 0.5f;

    /**
     * 拖动监听
     */
    public interface SimpleDragListener {
        void onDrag(float dx, float dy);

        void onDragBegin();

        void onDragEnd();
    }

    PhotoViewState state = PhotoViewState.NONE;
    float scaleFactor = 1.0f;
    float normalFactor = 1.0f;
    float zoomFactor = MAX_ZOOM;
    float minFactor = MIN_ZOOM;
    boolean canScale = true;
    boolean isInitToMaxSquare;
    FlingRunnable flingRunnable;
    OnClickListener onClickListener;
    OnLongClickListener onLongClickListener;
    /**
     * 图片在视图中的当前位置
     */
    RectF photoRect = new RectF();
    int viewWidth;
    int viewHeight;
    private Matrix matrix = new Matrix();
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    private DragState dragState;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        super.setScaleType(ScaleType.MATRIX);
        this.gestureDetector = new GestureDetector(context, new PhotoGestureListener(this, (byte) 0));
        this.scaleGestureDetector = new ScaleGestureDetector(context, new PhotoScaleListener(this, (byte) 0));
        this.dragState = new DragState(this, new PhotoViewDragListener(this, (byte) 0));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        this.onLongClickListener = l;
    }

    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
    }

    public void setInitToMaxSquare(boolean initToMaxSquare) {
        this.isInitToMaxSquare = initToMaxSquare;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragState.enabled = enabled;
    }

    void setState(PhotoViewState photoViewState) {
        this.state = photoViewState;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        resetMatrix();
    }

    /**
     * 把图片按正常大小居中显示
     */
    public void resetMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || this.viewWidth <= 0 || this.viewHeight <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        if (this.flingRunnable != null && this.flingRunnable.scroller != null) {
            this.flingRunnable.scroller.forceFinished(true);
        }
        setState(PhotoViewState.NONE);
        float fit = Math.min(((float) this.viewWidth) / dw, ((float) this.viewHeight) / dh);
        if (this.isInitToMaxSquare) {
            // 铺满正方形裁剪区域：按短边放大
            fit = Math.max(((float) this.viewWidth) / dw, ((float) this.viewHeight) / dh);
        }
        this.normalFactor = fit;
        this.zoomFactor = fit * MAX_ZOOM;
        this.minFactor = fit * MIN_ZOOM;
        this.scaleFactor = fit;
        this.matrix.reset();
        this.matrix.postScale(fit, fit);
        this.matrix.postTranslate((this.viewWidth - dw * fit) / 2.0f, (this.viewHeight - dh * fit) / 2.0f);
        applyMatrix();
    }

    void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            this.photoRect.set(0.0f, 0.0f, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
            this.matrix.mapRect(this.photoRect);
        }
        setImageMatrix(this.matrix);
        invalidate();
    }

    void postScale(float factor, float px, float py) {
        this.matrix.postScale(factor, factor, px, py);
        this.scaleFactor *= factor;
        applyMatrix();
    }

    void postTranslate(float dx, float dy) {
        this.matrix.postTranslate(dx, dy);
        applyMatrix();
    }

    void postAnimation(Runnable runnable) {
        postOnAnimation(runnable);
    }

    /**
     * 计算缩放到targetScale时使用的中心点：缩放后不超出视图的方向以居中为准，其余方向取点击的位置
     */
    PointF calScaleFocus(float targetScale, PointF point) {
        float k = targetScale / this.scaleFactor;
        PointF focus = new PointF(point.x, point.y);
        if (Math.abs(1.0f - k) <= 1e-3) {
            return focus;
        }
        if (this.photoRect.width() * k <= this.viewWidth) {
            focus.x = ((this.viewWidth - this.photoRect.width() * k) / 2.0f - this.photoRect.left * k) / (1.0f - k);
        }
        if (this.photoRect.height() * k <= this.viewHeight) {
            focus.y = ((this.viewHeight - this.photoRect.height() * k) / 2.0f - this.photoRect.top * k) / (1.0f - k);
        }
        return focus;
    }

    /**
     * 缩放超出正常与最大比例时，用动画恢复到范围内
     *
     * @return 是否开始了缩放动画
     */
    boolean adjustToScale(PointF focus) {
        float target;
        if (this.scaleFactor < this.normalFactor) {
            target = this.normalFactor;
        } else if (this.scaleFactor > this.zoomFactor) {
            target = this.zoomFactor;
        } else {
            return false;
        }
        postAnimation(new ScaleAnimation2(this, target, calScaleFocus(target, focus)));
        return true;
    }

    /**
     * 图片离开边界时移回：比视图小的方向居中，比视图大的方向贴住边缘
     *
     * @return 是否开始了移动动画
     */
    boolean adjustToBounds() {
        float dx = boundDelta(this.viewWidth, this.photoRect.left, this.photoRect.right);
        float dy = boundDelta(this.viewHeight, this.photoRect.top, this.photoRect.bottom);
        if (Math.abs(dx) < 0.5f && Math.abs(dy) < 0.5f) {
            return false;
        }
        postAnimation(new TranslateAnimation2(this, dx, dy));
        return true;
    }

    private static float boundDelta(int viewSize, float start, float end) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2.0f - start;
        }
        if (start > 0.0f) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0.0f;
    }

    /**
     * 限制一个方向上的拖动距离，使图片边缘不离开视图；图片不大于视图时该方向不移动
     */
    float checkTranslage(float delta, int viewSize, float start, float end) {
        if (end - start <= viewSize) {
            return 0.0f;
        }
        if (delta > 0.0f) {
            return start >= 0.0f ? 0.0f : Math.min(delta, -start);
        }
        if (delta < 0.0f) {
            return end <= viewSize ? 0.0f : Math.max(delta, viewSize - end);
        }
        return 0.0f;
    }

    /**
     * 图片顶部是否在视图顶部之上，即还能向下拖动图片
     */
    public boolean isPhotoUpTop() {
        return this.photoRect.top < 0.0f;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public RectF getPhotoRect() {
        return new RectF(this.photoRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (this.canScale) {
            this.scaleGestureDetector.onTouchEvent(event);
        }
        this.gestureDetector.onTouchEvent(event);
        handleDrag(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (this.state == PhotoViewState.NONE && !adjustToScale(new PointF(this.viewWidth / 2.0f, this.viewHeight / 2.0f))) {
                adjustToBounds();
            }
        }
        return true;
    }

    private void handleDrag(MotionEvent event) {
        DragState drag = this.dragState;
        if (!drag.enabled) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drag.lastX = event.getX();
                drag.lastY = event.getY();
                if (this.state == PhotoViewState.NONE || this.state == PhotoViewState.FLING) {
                    if (this.flingRunnable != null && this.flingRunnable.scroller != null) {
                        this.flingRunnable.scroller.forceFinished(true);
                    }
                    drag.listener.onDragBegin();
                }
                // 图片大于视图时，拖动由图片自己处理，不交给父视图（如ViewPager）
                getParent().requestDisallowInterceptTouchEvent(this.photoRect.width() > this.viewWidth + 1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    break;
                }
                float dx = event.getX() - drag.lastX;
                float dy = event.getY() - drag.lastY;
                drag.lastX = event.getX();
                drag.lastY = event.getY();
                drag.listener.onDrag(dx, dy);
                if (dx != 0.0f && checkTranslage(dx, this.viewWidth, this.photoRect.left, this.photoRect.right) == 0.0f) {
                    // 已到边缘，交给父视图翻页
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int index = event.getActionIndex() == 0 ? 1 : 0;
                drag.lastX = event.getX(index);
                drag.lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag.listener.onDragEnd();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.flingRunnable != null && this.flingRunnable.scroller != null) {
            this.flingRunnable.scroller.forceFinished(true);
        }
        PhotoLogger.debug(TAG, "onDetachedFromWindow");
    }
}
