/*
 * Animates a stream of bubble images that rise inside a frame layout. The bubble images start
 * hidden. While the view is running, a main-looper handler ticks repeatedly, and each tick sends
 * the next hidden bubble along a randomised cubic curve from the bottom centre to the top edge
 * while it shrinks and fades. The bubble is hidden again when its animation ends. The geometry
 * each tick reads comes from onLayout, so ticks before the first layout use zero sizes. start and
 * stop toggle the running flag, and attach, detach and visibility changes suspend or resume the
 * tick loop only while that flag is set.
 */
package com.alipay.android.phone.o2o.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.mist.PlaybackController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 气泡动画view
 */
public class O2OBubbleView extends FrameLayout implements PlaybackController {
	private final static int bubbleResIds[] = { R.drawable.popeye_bubble_1, R.drawable.popeye_bubble_2, R.drawable.popeye_bubble_3, R.drawable.popeye_bubble_4, R.drawable.popeye_bubble_5,
			R.drawable.popeye_bubble_6, R.drawable.popeye_bubble_7, R.drawable.popeye_bubble_8, R.drawable.popeye_bubble_9, R.drawable.popeye_bubble_10, R.drawable.popeye_bubble_11 };
	/**
	 * Bubbles that are cycled in order: setupViews fills the list with one image per built-in
	 * drawable, and addBubbleView appends more.
	 */
	List bubbleViews;
	/**
	 * Slot for the next tick. It wraps to 0 at the list size, and it only advances when that
	 * slot's bubble was hidden, so a still-flying bubble makes the following ticks retry the same
	 * slot.
	 */
	int currentIndex;
	/**
	 * Milliseconds between ticks.
	 */
	int interval = 1000;
	int centerX;
	int endX;
	int endY;
	int horizontalSpreadStart;
	int horizontalSpreadEnd;
	int verticalRangeStart;
	int verticalRangeEnd;
	int height;
	/**
	 * Per-bubble duration range in milliseconds; maxDuration must exceed minDuration, because
	 * Random.nextInt rejects a bound of zero or less.
	 */
	int minDuration = 3000, maxDuration = 6000;
	int bubbleWidth = CommonUtils.dp2Px(16.0F);
	int bubbleHeight = CommonUtils.dp2Px(16.0F);
	Random random = new Random();
	/**
	 * Holds the view only weakly, so pending messages do not keep it reachable. Each message shows
	 * one bubble and queues the next after interval, which forms the loop that
	 * removeCallbacksAndMessages breaks.
	 */
	private static final class BubbleHandler extends Handler {

		private WeakReference viewRef;

		BubbleHandler(O2OBubbleView view, Looper looper) {
			super(looper);
			viewRef = new WeakReference(view);
		}

		@Override
		public void handleMessage(Message msg) {
			O2OBubbleView view = (O2OBubbleView) viewRef.get();
			if (view != null) {
				showNextBubble(view);
				sendMessageDelayed(obtainMessage(1), view.interval);
			}
		}
	}

	public O2OBubbleView(Context context) {
		this(context, null);
	}

	public O2OBubbleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public O2OBubbleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Bound to the main looper, so bubbles are launched and animated on the UI thread.
		handler = new BubbleHandler(this, Looper.getMainLooper());
		setupViews();
	}

	private void setupViews() {
		bubbleViews = new ArrayList();
		// A single 16dp-square LayoutParams instance is shared by all the built-in bubbles.
		android.widget.FrameLayout.LayoutParams layout = new android.widget.FrameLayout.LayoutParams(bubbleWidth, bubbleHeight);
		int resIds[] = bubbleResIds;
		int i = 0;
		for (int length = resIds.length; i < length; i++) {

			ImageView bubble = new ImageView(getContext());
			bubble.setLayoutParams(layout);
			bubble.setImageResource(resIds[i]);
			bubble.setVisibility(View.INVISIBLE);
			bubbleViews.add(bubble);
			addView(bubble);
		}

	}

	static void showNextBubble(O2OBubbleView view) {
		final Path path;
		final ImageView bubble;
		if (view.currentIndex >= view.bubbleViews.size())
			view.currentIndex = 0;
		bubble = (ImageView) view.bubbleViews.get(view.currentIndex);
		// A bubble that is still visible is mid-flight, so this tick launches nothing.
		if (bubble.getVisibility() != View.VISIBLE) {
			view.currentIndex++;
			bubble.setVisibility(View.VISIBLE);
			path = new Path();
			path.moveTo(view.centerX - view.bubbleWidth / 2, view.height - view.bubbleHeight);
			// Start height of the curve, drawn from [verticalRangeEnd, verticalRangeStart). For a
			// height of 400 that is 100 plus nextInt(200), so 100..299. When the range is zero,
			// the result is just verticalRangeEnd.
			int startY = (view.verticalRangeStart - view.verticalRangeEnd > 0 ? view.random.nextInt(view.verticalRangeStart - view.verticalRangeEnd) : 0) + view.verticalRangeEnd;
			int startX = view.centerX - view.bubbleWidth / 2;
			// The first control point sits halfway between startY and the bottom, and the second
			// sits halfway between startY and the top. For example, startY 200 and height 400 give
			// 300 and 100.
			int controlYMid = startY + (view.height - startY) / 2;
			int controlYStart = startY - (startY - view.endY) / 2;
			// Control x values spread left or right of the start by up to the spread widths; a
			// bound of 1 stands in for zero before layout, which keeps nextInt from throwing.
			int controlXStart = startX - view.random.nextInt(view.horizontalSpreadStart > 0 ? view.horizontalSpreadStart : 1);
			int controlXEnd = (view.centerX - view.bubbleWidth / 2) + view.random.nextInt(view.horizontalSpreadEnd > 0 ? view.horizontalSpreadEnd : 1);
			int controlX1 = controlXEnd;
			int controlX2;
			// A coin flip picks which side the lower control point bends toward, so successive
			// bubbles sway differently.
			if (!view.random.nextBoolean()) {
				controlX2 = controlXStart;
			} else {
				controlX1 = controlXStart;
				controlX2 = controlXEnd;
			}
			path.cubicTo(controlX1, controlYMid, controlX2, controlYStart, view.endX - view.bubbleWidth / 2, view.endY);
			// The final scale is one of 1.0, 0.9, 0.8, 0.7 or 0.6.
			float scale = 1.0F - view.random.nextInt(5) / 10.0F;
			ObjectAnimator scaleXanimator = ObjectAnimator.ofFloat(bubble, View.SCALE_X, new float[] { 1.0F, scale });
			ObjectAnimator scaleYanimator = ObjectAnimator.ofFloat(bubble, View.SCALE_Y, new float[] { 1.0F, scale });
			ObjectAnimator alphaAmimator = ObjectAnimator.ofFloat(bubble, View.ALPHA, new float[] { 1.0F, 0.0F });
			alphaAmimator.setInterpolator(new AccelerateInterpolator());
			ValueAnimator moveAnimator = ValueAnimator.ofFloat(new float[] { 0.0F, 1.0F });
			moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				// The path is measured once per bubble, and each frame maps the animated fraction
				// (0..1) to the point at that share of the curve's length.
				PathMeasure pathMeasure = new PathMeasure(path, false);
				float point[];
				{
					point = new float[2];
				}

				public void onAnimationUpdate(ValueAnimator animation) {
					float value = animation.getAnimatedFraction();
					pathMeasure.getPosTan(pathMeasure.getLength() * value, point, null);
					bubble.setX(point[0]);
					bubble.setY(point[1]);
				}
			});
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(new Animator[] { scaleXanimator, scaleYanimator, alphaAmimator, moveAnimator });
			// Hiding the bubble on end makes its slot eligible again in showNextBubble.
			animatorSet.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationEnd(Animator animation) {
					bubble.setVisibility(View.INVISIBLE);
				}
			});
			animatorSet.setDuration(view.minDuration + view.random.nextInt(view.maxDuration - view.minDuration));
			animatorSet.start();
	
		}
	}

	/**
	 * The caller's image keeps its own layout params and joins the rotation; a null image is
	 * ignored.
	 */
	public void addBubbleView(ImageView imageView) {
		if (imageView != null) {
			imageView.setVisibility(View.INVISIBLE);
			bubbleViews.add(imageView);
			addView(imageView);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Resume only when running and no tick is queued, which prevents two loops. Pending
		// messages are cleared and a tick is posted immediately.
		if (running && !handler.hasMessages(1)) {
			handler.removeCallbacksAndMessages(null);
			handler.sendMessageDelayed(handler.obtainMessage(1), 0L);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// running stays true, so a later attach or visibility change resumes the loop.
		if (running)
			handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Example for a 300x400 view: centerX 150, both spreads 240, and a vertical range of
		// 100..300, so bubbles end at the top centre.
		centerX = (right - left) / 2;
		height = bottom - top;
		endX = centerX;
		endY = 0;
		horizontalSpreadStart = (int) (centerX * 1.6F);
		horizontalSpreadEnd = (int) (centerX * 1.6F);
		verticalRangeStart = (int) (3F * (float) (bottom - top) / 4F);
		verticalRangeEnd = (int) ((float) (bottom - top) / 4F);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == VISIBLE) {
			if (running && !handler.hasMessages(1)) {
				handler.removeCallbacksAndMessages(null);
				handler.sendMessageDelayed(handler.obtainMessage(1), 0L);
			}
		} else if (running)
			handler.removeCallbacksAndMessages(null);
	}

	public void pause() {
		stopAnimate();
	}

	public void setBubbleDuration(int minDuration, int maxDuration) {
		this.minDuration = minDuration;
		this.maxDuration = maxDuration;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void start() {
		startAnimate(100);
	}

	/**
	 * No-op while already running. Otherwise it restarts from the first bubble after delay
	 * milliseconds.
	 */
	public void startAnimate(int delay) {
		if (!running) {
			currentIndex = 0;
			running = true;
			handler.sendMessageDelayed(handler.obtainMessage(1), delay);
		}
	}

	public void stop() {
		stopAnimate();
	}

	/**
	 * Only stops launching bubbles; animations already running still play to their end.
	 */
	public void stopAnimate() {
		running = false;
		handler.removeCallbacksAndMessages(null);
	}

	private BubbleHandler handler;
	private boolean running;


}
