package com.alipay.android.phone.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a composition and plays it: a value animator runs the progress from the minimum to the
 * maximum over the composition's duration, and each frame draws the image layers visible at that
 * progress, scaled into the view. Images come from the image asset delegate, else from the
 * "images" folder of the app's assets.
 */
public class LottieAnimationView extends ImageView {
    private static final String TAG = "LottieAnimationView";

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
    private final Rect dst = new Rect();
    private LottieComposition composition;
    private ImageAssetDelegate imageAssetDelegate;
    private float minProgress = 0f;
    private float maxProgress = 1f;
    private float progress = 0f;
    private float scale = 1f;
    private boolean autoPlay;
    private boolean playAnimationWhenCompositionAdded;
    private boolean wasAnimatingWhenDetached;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.setRepeatCount(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                progress = minProgress + (maxProgress - minProgress) * fraction;
                invalidate();
            }
        });
    }

    /** Loads a composition from the app's assets by file name. */
    public void setAnimation(String assetName) {
        try {
            InputStream stream = getContext().getAssets().open(assetName);
            LottieComposition.Factory.fromInputStream(getContext(), stream, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition loaded) {
                    if (loaded != null) {
                        setComposition(loaded);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Unable to load animation " + assetName, e);
        }
    }

    public void setAnimation(JSONObject json) {
        LottieComposition loaded = LottieComposition.Factory.fromJson(getResources(), json);
        if (loaded != null) {
            setComposition(loaded);
        }
    }

    public void setComposition(LottieComposition composition) {
        this.composition = composition;
        clearBitmaps();
        animator.setDuration(Math.max(0, composition.getDuration()));
        requestLayout();
        invalidate();
        if (playAnimationWhenCompositionAdded || autoPlay) {
            playAnimationWhenCompositionAdded = false;
            playAnimation();
        }
    }

    public void setImageAssetDelegate(ImageAssetDelegate delegate) {
        this.imageAssetDelegate = delegate;
        clearBitmaps();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay && composition != null && !animator.isRunning()) {
            playAnimation();
        }
    }

    public void loop(boolean loop) {
        animator.setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
        invalidate();
    }

    public void playAnimation() {
        if (composition == null) {
            playAnimationWhenCompositionAdded = true;
            return;
        }
        animator.start();
    }

    public void resumeAnimation() {
        if (composition == null) {
            playAnimationWhenCompositionAdded = true;
            return;
        }
        float fraction = maxProgress == minProgress ? 0f : (progress - minProgress) / (maxProgress - minProgress);
        animator.start();
        animator.setCurrentFraction(Math.max(0f, Math.min(1f, fraction)));
    }

    /** Stops where it is; resumeAnimation goes on from there. */
    public void pauseAnimation() {
        playAnimationWhenCompositionAdded = false;
        float kept = progress;
        animator.cancel();
        setProgress(kept);
    }

    public void cancelAnimation() {
        playAnimationWhenCompositionAdded = false;
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(minProgress, Math.min(maxProgress, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMinAndMaxProgress(float minProgress, float maxProgress) {
        this.minProgress = minProgress;
        this.maxProgress = maxProgress;
        setProgress(progress);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void removeUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.removeUpdateListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (composition == null || composition.getBounds() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Rect bounds = composition.getBounds();
        int width = (int) (bounds.width() * scale) + getPaddingLeft() + getPaddingRight();
        int height = (int) (bounds.height() * scale) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (wasAnimatingWhenDetached) {
            wasAnimatingWhenDetached = false;
            resumeAnimation();
        }
    }

    /** A detached view stops its animator; it goes on from there when attached again. */
    @Override
    protected void onDetachedFromWindow() {
        if (animator.isRunning()) {
            pauseAnimation();
            wasAnimatingWhenDetached = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (composition == null || composition.getBounds() == null || composition.getBounds().isEmpty()) {
            return;
        }
        Rect bounds = composition.getBounds();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float fit = Math.min(contentWidth / (float) bounds.width(), contentHeight / (float) bounds.height());
        int drawWidth = (int) (bounds.width() * fit);
        int drawHeight = (int) (bounds.height() * fit);
        int left = getPaddingLeft() + (contentWidth - drawWidth) / 2;
        int top = getPaddingTop() + (contentHeight - drawHeight) / 2;
        float frame = composition.getStartFrame() + (composition.getEndFrame() - composition.getStartFrame()) * progress;
        for (LottieComposition.ImageLayer layer : composition.imageLayers) {
            if (frame < layer.inFrame || frame >= layer.outFrame) {
                continue;
            }
            Bitmap bitmap = bitmapFor(layer.refId);
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            float assetScale = fit * composition.getDpScale();
            LottieImageAsset asset = composition.getImages().get(layer.refId);
            int w = asset != null && asset.getWidth() > 0 ? asset.getWidth() : bitmap.getWidth();
            int h = asset != null && asset.getHeight() > 0 ? asset.getHeight() : bitmap.getHeight();
            dst.set(left, top, left + (int) (w * assetScale), top + (int) (h * assetScale));
            canvas.drawBitmap(bitmap, null, dst, null);
        }
    }

    private Bitmap bitmapFor(String refId) {
        if (bitmaps.containsKey(refId)) {
            return bitmaps.get(refId);
        }
        LottieImageAsset asset = composition.getImages().get(refId);
        Bitmap bitmap = null;
        if (asset != null) {
            if (imageAssetDelegate != null) {
                bitmap = imageAssetDelegate.fetchBitmap(asset);
            } else {
                try {
                    InputStream stream = getContext().getAssets().open("images/" + asset.getFileName());
                    bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                } catch (Exception e) {
                    Log.w(TAG, "Unable to open image " + asset.getFileName(), e);
                }
            }
        }
        bitmaps.put(refId, bitmap);
        return bitmap;
    }

    private void clearBitmaps() {
        bitmaps.clear();
    }
}
