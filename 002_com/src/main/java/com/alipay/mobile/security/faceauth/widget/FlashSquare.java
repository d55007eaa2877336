package com.alipay.mobile.security.faceauth.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A square outline that flashes once per start(): it fades in and out, telling its listener when
 * the flash begins and ends, so the caller can show it again at another spot.
 */
public class FlashSquare extends View {

    /**
     * Told when a flash begins and ends.
     */
    public interface Listener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private static final long FLASH_DURATION = 600;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Listener listener;
    private boolean running;

    public FlashSquare(Context context) {
        this(context, null);
    }

    public FlashSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Flashes once; the listener's onAnimationEnd follows unless stop() comes first.
     */
    public void start() {
        running = true;
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(FLASH_DURATION / 2);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (running && listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                setVisibility(View.INVISIBLE);
                if (running && listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        startAnimation(animation);
    }

    /**
     * Ends the flash without telling the listener, and hides the square.
     */
    public void stop() {
        running = false;
        clearAnimation();
        setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
