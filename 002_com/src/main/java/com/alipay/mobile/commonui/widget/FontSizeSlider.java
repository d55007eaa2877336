/*
 * A five-step horizontal slider that draws tick marks, three text labels and a track, and uses a
 * child Ball view as its thumb. onLayout works out the spacing between ticks and the track's
 * vertical centre, and it sizes the ball once. The first onDraw then sets the ball's travel bounds
 * and snaps it to the current gear, and setValue waits for that first draw by reposting itself.
 * onTouchEvent maps down and move positions to a value in min..max and to a gear index, moves the
 * ball and notifies the listeners; on up or cancel it snaps the ball to a tick. When enabled, an
 * optional NumberIndicator dialog hosts an Indicator view that follows the ball while dragging.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.ui.R;

public class FontSizeSlider extends CustomView {
    /**
     * Static, so every slider shares it. It sets the number of ticks and is the divisor (gearCount
     * - 1) in onLayout, so it must stay above 1.
     */
    private static int gearCount = 5;
    /**
     * Index of the current tick, 0-based, as used by gearLabels and setFontPos. The default of 1
     * is the tick that the standard label is drawn over.
     */
    private int gearPos = 1;
    /**
     * Drawn twice, small over the first tick and large over the last.
     */
    private String label = "A";
    /**
     * Allocated at the size of the first canvas on which value equals min, and reused for later
     * draws in that state.
     */
    private Bitmap cacheBitmap;

    private int max = 100;
    private int min = 0;
    private int fillColor = Color.parseColor("#4CAF50");
    private OnValueChangedListener valueChangedListener;
    private OnGearChangedListener gearChangedListener;

    /**
     * 是否初始化
     */
    private boolean initialized = false;
    /**
     * 标记是否在滑动
     */
    private boolean dragging = false;
    /**
     * 是否显示数字提示对话框
     */
    private boolean showNumberIndicator = false;
    /**
     * Set by touch or setValue, and initialised from the value attribute, falling back to min.
     */
    private int value = 0;

    /**
     * Ball
     */
    Ball ball;

    /**
     * Number indicator
     */
    NumberIndicator indicatorDialog;

    /**
     * Pixel inset of the first tick from the left edge; the last tick has the same inset from the
     * right. The nested Indicator reads it, so it is not private.
     */
    int startX = 0;
    /**
     * Moves the track 10dp below the vertical centre of the view, which leaves room for the labels
     * above it.
     */
    private int verticalOffset = 0;
    /**
     * Pixels between neighbouring ticks, set in onLayout and 0 before it. For a width of 1080 and
     * a startX of 150, this is (1080 - 300) / 4 = 195.
     */
    private int gearSpacing = 0;
    private int centerY = 0;
    /**
     * Makes sure the ball's layout params are built only on the first layout pass.
     */
    private boolean ballParamsSet = false;

    private int ballRadius;

    /**
     * Text returned as the content description for each gear index; it has one entry per tick.
     */
    private String[] gearLabels = new String[] { "小", "标准", "大", "特大", "超大" };

    public FontSizeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        // setAttributes comes first because it reads min, max and value and may create the
        // indicator dialog. The dp sizes below do not depend on it.
        setAttributes(attrs);
        startX = DensityUtil.dip2px(getContext(), 50);
        verticalOffset = DensityUtil.dip2px(getContext(), 10);
        ballRadius = DensityUtil.dip2px(getContext(), 21);

        ball = new Ball(this, getContext());
        this.addView(ball);
        setFocusable(true);
    }

    /**
     * 获取文本高度
     */
    private static int measureTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        // Font metrics bottom is the distance below the baseline, so this returns only the
        // descender depth, rounded up. Callers add 2dp to it.
        return (int) Math.ceil(paint.getFontMetrics().bottom);
    }

    private float dipToPixels(float dip) {
        Resources r = getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
    }

    @Override
    public CharSequence getContentDescription() {
        // gearPos comes from floor(x / gearSpacing) in onTouchEvent and can fall outside the label
        // indices. When it does, the inherited description is used instead.
        if (gearPos >= 0 && gearPos < gearLabels.length) {
            return gearLabels[gearPos];
        } else {
            return super.getContentDescription();
        }
    }

    public int getGearPos() {
        return gearPos;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public OnGearChangedListener getOnGearChangedListener() {
        return gearChangedListener;
    }

    public OnValueChangedListener getOnValueChangedListener() {
        return valueChangedListener;
    }

    public int getValue() {
        return value;
    }

    /**
     * 重写invalidate
     */
    @Override
    public void invalidate() {
        // The ball is a separate child view, so it is invalidated as well to keep the thumb
        // repainting along with the track.
        this.ball.invalidate();
        super.invalidate();
    }

    public boolean isShowNumberIndicator() {
        return this.showNumberIndicator;
    }

    protected int makePressColor() {
        // Takes the RGB channels of fillColor, darkens each by 30 with a floor of 0, and returns
        // the result at alpha 70. A red channel of 76 becomes 46, and one of 20 becomes 0.
        int r = (fillColor >> 16) & 0xFF;
        int g = (fillColor >> 8) & 0xFF;
        int b = (fillColor >> 0) & 0xFF;
        r = (r - 30 < 0) ? 0 : r - 30;
        g = (g - 30 < 0) ? 0 : g - 30;
        b = (b - 30 < 0) ? 0 : b - 30;
        return Color.argb(70, r, g, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ball bounds need the view width and height and the ball width, which are only known
        // after layout, so they are set on the first draw. xIni puts the ball's centre on the
        // first tick, and xFin is width - height/2 - ballWidth/2. setFontPos then moves the ball
        // onto the stored gear.
        if (!initialized) {
            this.ball.setX(startX - ballRadius);
            this.ball.xIni = this.ball.getX();
            this.ball.xFin = this.getWidth() - this.getHeight() / 2 - this.ball.getWidth() / 2;
            this.ball.xCen = this.getWidth() / 2 - this.ball.getWidth() / 2;
            initialized = true;
            setFontPos(gearPos);
        }

        // paint carries the fill colour for the value segment, while lablePaint, a gray 2px
        // stroke, draws the ticks and the track.
        Paint paint = new Paint();
        Paint lablePaint = new Paint();
        lablePaint.setARGB(255, 0x98, 0x98, 0x98);
        lablePaint.setStrokeWidth(2f);

        // 画节点
        int dp5 = DensityUtil.dip2px(getContext(), 5);
        // One vertical tick per gear, 5dp above and below centerY, at x = startX + i *
        // gearSpacing.
        for (int i = 0; i < gearCount; i++) {
            canvas.drawLine(startX + i * gearSpacing, centerY - dp5, startX + i * gearSpacing, centerY + dp5, lablePaint);
        }

        // 画文字
        float labelTextSize = dipToPixels(DensityUtil.getFontSize(14f / 16));
        // Three labels are drawn: label over tick 0 at font scale 14/16, the standard string over
        // tick 1 at scale 1, and label over tick 4 at scale 22/16. Each is centred on its tick by
        // subtracting half its measured width. Its baseline sits above centerY by its text height
        // plus a third of the ball height.
        Paint labelPaint = new Paint();
        labelPaint.setTextSize(labelTextSize);
        int labelWidth = (int) labelPaint.measureText(label);
        int labelHeight = measureTextHeight(labelTextSize) + DensityUtil.dip2px(getContext(), 2);

        labelPaint.setColor(Color.BLACK);
        labelPaint.setAntiAlias(true);
        canvas.drawText(label, startX - labelWidth / 2, centerY - labelHeight - this.ball.getHeight() / 3, labelPaint);

        float stantardLabelTextSize = dipToPixels(DensityUtil.getFontSize(1f));
        labelPaint.setTextSize(stantardLabelTextSize);
        int stantardLabelWidth = (int) labelPaint.measureText(getResources().getString(R.string.standard));
        int stantardLabelHeight = measureTextHeight(stantardLabelTextSize) + DensityUtil.dip2px(getContext(), 2);
        canvas.drawText(getResources().getString(R.string.standard), startX + 1 * gearSpacing - stantardLabelWidth / 2, centerY - stantardLabelHeight
                - this.ball.getHeight() / 3, labelPaint);

        float superLabelTextSize = dipToPixels(DensityUtil.getFontSize(22f / 16));
        labelPaint.setTextSize(superLabelTextSize);
        int superLabelWidth = (int) labelPaint.measureText(label);
        int superLabelHeight = measureTextHeight(superLabelTextSize) + DensityUtil.dip2px(getContext(), 2);
        canvas.drawText(label, startX + 4 * gearSpacing - superLabelWidth / 2, centerY - superLabelHeight - this.ball.getHeight() / 3, labelPaint);

        // At the minimum value, the track is drawn into the cached bitmap and that bitmap is
        // copied onto the canvas. Otherwise the track is drawn directly, followed by a fill line
        // whose length is proportional to value - min.
        if (this.value == this.min) {
            if (cacheBitmap == null) {
                cacheBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas cacheCanvas = new Canvas(cacheBitmap);
            paint.setColor(Color.parseColor("#B0B0B0"));
            paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
            cacheCanvas.drawLine(startX, centerY, getWidth() - startX, centerY, lablePaint);
            Paint clearPaint = new Paint();
            clearPaint.setColor(getResources().getColor(android.R.color.transparent));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawBitmap(cacheBitmap, 0, 0, new Paint());
        } else {
            paint.setColor(Color.parseColor("#B0B0B0"));
            paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
            canvas.drawLine(startX, centerY, getWidth() - startX, centerY, lablePaint);
            paint.setColor(this.fillColor);
            // Pixels per unit of value. With xFin - xIni = 800 and a range of 100 this is 8, so a
            // value of 25 draws a fill 200px long starting at x = height/2.
            float xFullRange = (this.ball.xFin - this.ball.xIni) / (this.max - this.min);
            int labelRange = this.value - this.min;
            canvas.drawLine(this.getHeight() / 2, this.getHeight() / 2, this.getHeight() / 2 + xFullRange * labelRange, this.getHeight() / 2, paint);
        }
        // Requests another draw at the end of every draw, so the view keeps repainting frame after
        // frame.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int width = getWidth();
        int height = getHeight();
        // Recomputed on every layout so that the ticks follow size changes.
        gearSpacing = (width - startX * 2) / (gearCount - 1);
        centerY = verticalOffset + height / 2;

        if (!ballParamsSet) {
            // The ball is a square 2 * ballRadius wide. Its top margin places its centre on
            // centerY.
            RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(ballRadius * 2, ballRadius * 2);
            blp.topMargin = verticalOffset + getHeight() / 2 - ballRadius;
            ball.setLayoutParams(blp);
            ballParamsSet = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // isLastTouch stays true during the gesture. It is cleared on up or cancel, or when the
        // pointer leaves the view.
        this.isLastTouch = true;
        boolean rtvalue = true;
        float x = event.getX();
        if (isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Touches more than 20dp beyond either end of the track go to the superclass and
                // do not move the ball.
                int expandTouchWidth = DensityUtil.dip2px(getContext(), 20);
                if (x < startX - expandTouchWidth || x > getWidth() - startX + expandTouchWidth) {
                    rtvalue = super.onTouchEvent(event);
                    return rtvalue;
                }
                if (indicatorDialog != null) {
                    if (!indicatorDialog.isShowing()) {
                        indicatorDialog.show();
                    }
                }
                // A pointer outside the view's own width ends the drag, hides the indicator and
                // consumes the event.
                if (event.getX() > getWidth() || event.getX() < 0f) {
                    this.dragging = false;
                    this.isLastTouch = false;
                    if (indicatorDialog != null) {
                        indicatorDialog.dismiss();
                    }
                    return true;
                }
                this.dragging = true;
                int actualValue = 0;
                // The touch x maps linearly from [xIni, xFin] to [min, max] and is clamped at both
                // ends. For example, with xIni 129, xFin 900, min 0 and max 100, each unit is
                // 7.71px, so x = 500 gives (500 - 129) / 7.71 = 48.
                float xFullRange = (this.ball.xFin - this.ball.xIni) / (this.max - this.min);
                if (event.getX() > this.ball.xFin) {
                    actualValue = this.max;
                } else if (event.getX() < this.ball.xIni) {
                    actualValue = this.min;
                } else {
                    actualValue = (int) ((event.getX() - this.ball.xIni) / xFullRange) + this.min;
                }

                // The listener fires only when the integer value actually changes.
                if (this.value != actualValue) {
                    this.value = actualValue;
                    if (this.valueChangedListener != null) {
                        this.valueChangedListener.onValueChanged(actualValue);
                    }
                }

                // While dragging, the clamped touch x becomes the ball's left edge directly, with
                // no radius offset.
                float xBall = event.getX();
                if (xBall < this.ball.xIni) {
                    xBall = this.ball.xIni;
                }

                if (xBall > this.ball.xFin) {
                    xBall = this.ball.xFin;
                }

                this.ball.setX(xBall);
                this.ball.changeBackground();

                // The gear is the absolute ball x divided by the spacing and floored. With a
                // spacing of 195 and a ball x of 400, it is 2.
                int actualGearPos = (int) Math.floor(xBall / gearSpacing);
                if (this.gearPos != actualGearPos) {
                    this.gearPos = actualGearPos;
                    if (this.gearChangedListener != null) {
                        this.gearChangedListener.OnGearChanged(gearPos);
                    }
                }

                if (indicatorDialog != null) {
                    indicatorDialog.indicator.x = xBall;
                    // finalY is half the view height above the position that
                    // DensityUtil.getRelativeTop reports. finalSize is half the view height, which
                    // is the radius the indicator circle grows to.
                    indicatorDialog.indicator.finalY = DensityUtil.getRelativeTop(this) - getHeight() / 2;
                    indicatorDialog.indicator.finalSize = getHeight() / 2;
                    indicatorDialog.numberIndicator.setText("");
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // On release, the touch x less the radius is clamped to [startX, width - startX]
                // and turned into a gear. For example, x = 420, a radius of 63 and a spacing of
                // 195 give 357, which is gear 1. setFontPos then snaps the ball to that tick, and
                // the gear listener fires even if the gear is unchanged.
                float actualBallX = event.getX() - ballRadius;
                if (actualBallX < startX) {
                    actualBallX = startX;
                }
                if (actualBallX > getWidth() - startX) {
                    actualBallX = getWidth() - startX;
                }

                int actualGearPos = (int) Math.floor(actualBallX / gearSpacing);
                setFontPos(actualGearPos);
                this.gearPos = actualGearPos;
                if (this.gearChangedListener != null) {
                    this.gearChangedListener.OnGearChanged(gearPos);
                }

                if (indicatorDialog != null) {
                    indicatorDialog.dismiss();
                }

                this.isLastTouch = false;
                this.dragging = false;
            }
        }
        // true unless the event was handed to the superclass, so a disabled slider still consumes
        // touches.
        return rtvalue;
    }

    protected void setAttributes(AttributeSet attrs) {
        setBackgroundResource(R.drawable.background_transparent);
        setMinimumHeight(DensityUtil.dip2px(getContext(), 48));
        setMinimumWidth(DensityUtil.dip2px(getContext(), 80));

        // A background given as a resource reference is resolved first, and a literal int second.
        // Both go to the overridden setBackgroundColor, so they only set fillColor. The -1
        // sentinel means that a literal value equal to -1 is treated as absent.
        int colorId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", -1);
        if (colorId != -1) {
            setBackgroundColor(getResources().getColor(colorId));
        } else {
            colorId = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "background", -1);
            if (colorId != -1) {
                setBackgroundColor(colorId);
            }
        }

        this.showNumberIndicator = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "showNumberIndicator", false);

        this.min = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "min", 0);
        // Without the max attribute, max becomes 0 and replaces the field default of 100. The
        // touch and draw code divides by max - min, so a layout is expected to give a max above
        // min.
        this.max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max", 0);
        this.value = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "value", this.min);
        if (this.showNumberIndicator) {
            this.indicatorDialog = new NumberIndicator(this, getContext());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so the view's background is not repainted. The colour becomes the
        // fill for the value segment and the base for makePressColor. beforeBackground, an
        // inherited field, is updated only while the view is enabled.
        this.fillColor = color;
        if (this.isEnabled()) {
            this.beforeBackground = this.fillColor;
        }
    }

    public void setFontPos(int position) {
        // Puts the ball's centre on tick position. With startX 150, a spacing of 195 and a radius
        // of 63, position 2 gives a left edge of 477. Neither gearPos nor value is changed.
        this.ball.setX(startX + position * gearSpacing - ballRadius);
        invalidate();
    }

    public void setGearPos(int gearPos) {
        // Only stores the index. The ball moves to it on the first draw, so calling this after
        // initialisation leaves the ball where it is.
        this.gearPos = gearPos;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOnGearChangedListener(OnGearChangedListener listener) {
        this.gearChangedListener = listener;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    public void setShowNumberIndicator(boolean showNumberIndicator) {
        this.showNumberIndicator = showNumberIndicator;
        // A new dialog is created each time this is set to true.
        if (this.showNumberIndicator) {
            this.indicatorDialog = new NumberIndicator(this, getContext());
        } else {
            this.indicatorDialog = null;
        }
    }

    public void setValue(final int value) {
        // Until the first draw has set xIni and xFin, the call is reposted to the view's message
        // queue and retried.
        if (!initialized) {
            // wait until the first draw has set up the ball bounds
            post(new Runnable() {
                @Override
                public void run() {
                    setValue(value);
                }
            });
        } else {
            this.value = value;

            // The position is scaled by max alone and offset by height/2 - ballWidth/2. No
            // listener is notified and gearPos is not updated.
            float xFullRange = (this.ball.xFin - this.ball.xIni) / this.max;
            this.ball.setX(xFullRange * value + this.getHeight() / 2 - this.ball.getWidth() / 2);
            this.ball.changeBackground();
        }
    }

    /**
     * The thumb view. xIni and xFin are the smallest and largest left-edge x values the ball is
     * given, and all three bounds are set on the slider's first draw.
     */
    static class Ball extends View {

        float            xIni;
        float            xFin;
        float            xCen;
        final FontSizeSlider slider;

        public Ball(FontSizeSlider slider, Context context) {
            super(context);
            this.slider = slider;
            setBackgroundResource(R.drawable.acy);
        }

        public void changeBackground() {

        }
    }

    /**
     * The bubble drawn inside the indicator dialog. y and size animate from 0 toward finalY and
     * finalSize, and dismiss resets them.
     */
    static class Indicator extends RelativeLayout {
        float x            = 0;
        float y            = 0;
        float size         = 0;
        float finalY       = 0;
        float finalSize    = 0;
        boolean animate = true;
        boolean numberIndicatorResize = false;

        final FontSizeSlider slider;

        public Indicator(FontSizeSlider slider, Context context) {
            super(context);
            this.slider = slider;
            setBackgroundColor(getResources().getColor(android.R.color.transparent));

        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if(!numberIndicatorResize){
                // Unless numberIndicatorResize is set, the text view is resized on every draw to a
                // square of side 2 * finalSize. It exists only after the dialog's onCreate has
                // run.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) slider.indicatorDialog.numberIndicator.getLayoutParams();
                lp.height = (int) this.finalSize * 2;
                lp.width = (int) this.finalSize * 2;
                slider.indicatorDialog.numberIndicator.setLayoutParams(lp);
            }

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            paint.setColor(getResources().getColor(android.R.color.transparent));

            // On the first animated frame y starts at finalY + 2 * finalSize. Each frame it then
            // rises by 6dp while size grows by 2dp. At density 3 and a finalSize of 100px, size
            // reaches 102 after 17 frames and the animation stops.
            if (this.animate) {
                if (this.y == 0) {
                    this.y = this.finalY + this.finalSize * 2;
                }

                this.y -= DensityUtil.dip2px(getContext(), 6);
                this.size += DensityUtil.dip2px(getContext(), 2);
            }

            // The circle is centred horizontally over the ball: the position the helper returns
            // for the ball's parent, plus startX, plus the ball's x, plus half the ball's width.
            float distance = this.slider.startX + this.slider.ball.getX();
            canvas.drawCircle(DensityUtil.getRelativeLeft((View) this.slider.ball.getParent()) + distance + this.slider.ball.getWidth() / 2, this.y + this.size, this.size, paint);

            if (this.animate && this.size >= this.finalSize) {
                this.animate = false;
            }
            // Keeps requesting frames, which drives the animation.
            invalidate();
        }

    }

    static class NumberIndicator extends Dialog {
        Indicator indicator;
        TextView         numberIndicator;
        final FontSizeSlider slider;

        public NumberIndicator(FontSizeSlider slider, Context context) {
            // The second argument is a theme resource id, passed unchanged to Dialog. indicator
            // and numberIndicator stay null until onCreate runs, which happens on the first show.
            super(context, 16973839);
            this.slider = slider;
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Resetting y, size and animate makes the next show replay the rise-and-grow animation
            // from the start.
            if (this.indicator != null) {
                this.indicator.y = 0;
                this.indicator.size = 0;
                this.indicator.animate = true;
            }
        }

        @Override
        public void onBackPressed() {

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Window features must be requested before content is set, so this comes before
            // setContentView.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.number_indicator_spinner);
            this.setCanceledOnTouchOutside(false);

            // The Indicator fills the content container and draws the bubble, while the white
            // centred TextView sits on top of it for the number.
            RelativeLayout content = (RelativeLayout) findViewById(R.id.number_indicator_spinner_content);
            this.indicator = new Indicator(this.slider, getContext());
            content.addView(this.indicator);
            this.numberIndicator = new TextView(this.getContext());
            this.numberIndicator.setTextColor(Color.WHITE);
            this.numberIndicator.setGravity(Gravity.CENTER);
            content.addView(this.numberIndicator);

            this.indicator.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Called from onTouchEvent with the new gear index. It fires on every up or cancel even when
     * the gear is unchanged, and during moves only when the gear changes.
     */
    public interface OnGearChangedListener {
        /**
         * 挡位变化回调函数
         *
         * @param gearPos 变化的挡位
         */
        void OnGearChanged(int gearPos);
    }

    /**
     * Called with the new value only when a drag changes it; setValue does not call it.
     */
    public interface OnValueChangedListener {
        /**
         * value change event
         */
        public void onValueChanged(int value);
    }
}
