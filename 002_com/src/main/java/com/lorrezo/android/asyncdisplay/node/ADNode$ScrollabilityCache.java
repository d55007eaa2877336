package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Interpolator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.lorrezo.android.asyncdisplay.widget.ScrollBarDrawable;

class ADNode$ScrollabilityCache implements Runnable {
	public static final int ON = 1;
	public static final int OFF = 0;
	public static final int FADING = 2;

	private static final float[] OPAQUE = { 255 };
	private static final float[] TRANSPARENT = { 0.0f };

	public int fadingEdgeLength;
	public int scrollBarDefaultDelayBeforeFade;
	public int scrollBarFadeDuration;
	public int scrollBarSize;
	public ScrollBarDrawable scrollBar;
	public float[] interpolatorValues;
	/**
	 * One value (alpha) per key frame, and two key frames: fade start and fade end.
	 */
	public final Interpolator scrollBarInterpolator = new Interpolator(1, 2);

	public final Paint paint;
	public final Matrix matrix;
	public Shader shader;

	/**
	 * Starts as OFF; run() switches it to FADING.
	 */
	public int state = 0;

	public boolean fadeScrollBars;
	public long fadeStartTime;

	private int mLastColor;
	public ADNode host;

	public ADNode$ScrollabilityCache(ViewConfiguration configuration, ADNode host) {
		this.fadingEdgeLength = configuration.getScaledFadingEdgeLength();
		this.scrollBarSize = configuration.getScaledScrollBarSize();
		this.scrollBarDefaultDelayBeforeFade = ViewConfiguration.getScrollDefaultDelay();
		this.scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();

		this.paint = new Paint();
		this.matrix = new Matrix();

		// This is the same black-to-transparent DST_OUT gradient that setFadeColor builds for
		// color 0, which matches mLastColor's initial 0.
		this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, 0xFF000000, 0, TileMode.CLAMP);
		this.paint.setShader(this.shader);
		this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		this.host = host;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 处理滚动条渐隐效果
	 */
	@Override
	public void run() {				
		int alpha;
		int duration;
		long now = AnimationUtils.currentAnimationTimeMillis();
		
		// Before fadeStartTime nothing changes, and nothing here reschedules the fade.
		if (now >= this.fadeStartTime) {
			// the animation fades the scrollbars out by changing
			// the opacity (alpha) from fully opaque to fully
			// transparent
			alpha = (int) now;
			// Key frames are times, not alphas. For example, now=1000 with a 250 ms fade gives
			// opacity 255 at 1000 and 0 at 1250.
			duration = alpha + this.scrollBarFadeDuration;

			Interpolator interpolator = this.scrollBarInterpolator;
			interpolator.setKeyFrame(0, alpha, OPAQUE);
			interpolator.setKeyFrame(1, duration, TRANSPARENT);

			this.state = FADING;

			this.host.invalidate(true);
		}
	}

	/**
	 * 通过判断背景颜色修改渐变颜色
	 */
	public void setFadeColor(int color) {
		if (color != mLastColor) {
			mLastColor = color;

			// For example, 0x80FF0000 fades from opaque 0xFFFF0000 to 0x00FF0000 and is drawn over
			// content in the default mode.
			if (color != 0) {
				// 当背景不为透明的时候
				this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, color | 0xFF000000,
						color & 0xFFFFFF, TileMode.CLAMP);
				this.paint.setShader(shader);
				// Restore the default transfer mode (src_over)
				this.paint.setXfermode(null);
			} else {
				// 透明
				this.shader = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, 0xFF000000,
						0, TileMode.CLAMP); 
				this.paint.setShader(shader);
				// DST_OUT with the black gradient erases the content under it instead of painting
				// a color.
				this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
			}
		}
	}
}
