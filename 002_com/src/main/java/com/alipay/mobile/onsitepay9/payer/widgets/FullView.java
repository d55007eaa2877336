/*
 * Shows an enlarged, animated copy of a code image over the whole activity content, then shrinks
 * it back on a tap or the Back key. show() attaches this overlay to the window's content frame and
 * builds a copy ImageView at the source view's on-screen spot. It then animates the copy's
 * rotation, scale and vertical shift while the background fades to white. dismiss() plays the same
 * animators in reverse, reusing the pivot, scale, rotation and translation that show() stored, so
 * it needs a prior show(). When the shrink ends, the copy is removed and nulled, so the next
 * show() rebuilds it.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

import com.alipay.android.phone.wallet.ZXingHelper;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.utils.OspHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class FullView extends FrameLayout implements View.OnClickListener {
	public static final String TAG = "FullViewAnimation";

	private Context context;
	ImageView sourceView;
	ImageView codeView;
	/**
	 * True from the start of show() until the dismiss animation ends, not from the moment
	 * dismiss() is called; read by isShowing() and reFresh().
	 */
	AtomicBoolean showing;

	/**
	 * Geometry computed in show() once per source view and reused by both animation directions;
	 * translationY is in pixels from the copy's laid-out position.
	 */
	private int pivotX, pivotY;
	private float scale, rotation;
	private int translationY;
	private String type;

	public FullView(Context context) {
		this(context, null);
	}

	public FullView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		setOnClickListener(this);
		showing = new AtomicBoolean(false);
	}

	/**
	 * Source view that the cached geometry and copy belong to; a different source view forces both
	 * to be rebuilt.
	 */
	private ImageView lastSourceView;

	/**
	 * rotation is the final angle in degrees; a type of exactly "barcode" selects barcode handling
	 * and any other value QR handling; value is used only to redraw a barcode. The source view's
	 * context must be an Activity, since it is cast to reach the window.
	 */
	public void show(ImageView view, float rotation, final String type, final String value) {
		showing.set(true);
		this.type = type;
		this.rotation = rotation;
		this.sourceView = view;

		// Attaches only once; a later show() while still attached keeps the same parent.
		if (getParent() == null) {
			View decor = ((Activity) view.getContext()).getWindow()
					.getDecorView();

			FrameLayout content = (FrameLayout) decor
					.findViewById(android.R.id.content);

			content.addView(this, new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		
		// Runs on the first show, when the source view changes, or after a finished dismiss, which
		// nulls codeView.
		if (null == codeView || lastSourceView != view) {
			int[] loc = new int[2];
			view.getLocationInWindow(loc);
			// Adding the padding makes the copy cover only the drawn area of the source view.
			int x = loc[0] + view.getPaddingLeft();
			int y = loc[1] + view.getPaddingTop();

			int statusBarHeight = OspHelper.getStatusBarHeight(view.getContext());

			// Position relative to the content view
			View content = ((Activity) view.getContext()).getWindow()
					.getDecorView().findViewById(android.R.id.content);
			content.getLocationInWindow(loc);
			// Example: a source at window (40, 500) and a content frame at (0, 72) give margins
			// (40, 428).
			x -= loc[0];
			y -= loc[1];

			int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
			int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
			// Fall back to the content size when the source view has no size yet
			if (width <= 0 || height <= 0) {
				width = content.getMeasuredWidth();
				height = content.getMeasuredHeight();
			}

			// A centre pivot keeps the copy turning and scaling about its own midpoint.
			pivotX = width / 2;
			pivotY = height / 2;
			
			int cy = y + height / 2;

			LayoutParams layoutParams = new LayoutParams(width, height);
			layoutParams.leftMargin = x;
			layoutParams.topMargin = y;

			codeView = new ImageView(view.getContext());
			addView(codeView, layoutParams);
		
			// Fit the enlarged code into the content area, keeping a 48dp margin
			float ratio = width / height;
			int minPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, view.getContext().getResources().getDisplayMetrics()));
			// The content height, less 48dp on each end, becomes the long side of the target; the
			// short side is capped by the content width less the same margins.
			int _width = content.getHeight() - minPadding * 2;
			int _height = Math.min((int) (_width / ratio), content.getWidth() - minPadding * 2);

			int minTargetY = statusBarHeight;
			int maxTargetY = content.getHeight();

			// Target centre sits midway between the status bar height and the content bottom.
			int targetY = (minTargetY + maxTargetY) / 2;

			// Example: a 600x200 source in a 1080x1920 content frame at density 3 gives minPadding
			// 144, _width 1632, ratio 3, _height min(544, 792) = 544, so scale is min(2.72, 2.72)
			// = 2.72.
			scale = Math.min((float) _width / (float) width, (float) _height / (float) height);

			// Example: status bar 72 and content height 1920 give targetY 996; a copy at y 300
			// with height 200 has cy 400, so translationY is 596.
			translationY = targetY - cy;
			lastSourceView = view;
		}

		String name;

		// Null or any type other than "barcode" gets the QR code label.
		if ("barcode".equals(type)) {
			name = getResources().getString(StringIds.barcode);
		} else {
			name = getResources().getString(StringIds.qrcode);
		}
		
		codeView.setContentDescription(name);

		// Non-barcode types, and barcodes with an empty value, reuse the source drawable; a
		// barcode with a value is generated afresh as CODE_128.
		if (!"barcode".equals(type) || TextUtils.isEmpty(value)) {
			codeView.setImageDrawable(view.getDrawable());
		} else {
			// Render the barcode once the enlarged view is laid out
			codeView.post(new Runnable() {

				@Override
				public void run() {
					ZXingHelper.genCodeToImageView(value, BarcodeFormat.CODE_128, 0, codeView, false, null, Color.BLACK, null, OspHelper.isMeizuPro6Plus());
				}

			});
		}
		// INVISIBLE rather than GONE keeps the source's space in its layout while the copy stands
		// in for it.
		view.setVisibility(View.INVISIBLE);
		codeView.setVisibility(View.VISIBLE);
		setVisibility(View.VISIBLE);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(400);

		codeView.setPivotX(pivotX);
		codeView.setPivotY(pivotY);

		// Every animator takes the set's 400ms duration; only barcodes also fade in from
		// transparent.
		ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(codeView, "alpha", new float[] {
				0f, 1 });

		ObjectAnimator rotateObjectAnimator = ObjectAnimator.ofFloat(codeView, "rotation", new float[] {
				0, this.rotation });

		ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(codeView, "scaleX", new float[] {
				1, scale });

		ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(codeView, "scaleY", new float[] {
				1, scale });

		ObjectAnimator translationYObjectAnimator = ObjectAnimator.ofFloat(codeView, "translationY", new float[] {
				0, translationY });

        if ("barcode".equals(type)){
			animatorSet.play(alphaObjectAnimator).with(rotateObjectAnimator)
					.with(scaleXObjectAnimator).with(scaleYObjectAnimator).with(translationYObjectAnimator);
        }else {
			animatorSet.play(rotateObjectAnimator).with(scaleXObjectAnimator)
					.with(scaleYObjectAnimator).with(translationYObjectAnimator);
        }

		// Keeps the overlay unclickable while the copy grows, so a tap cannot start dismiss()
		// halfway through.
		animatorSet.addListener(new ClickableAnimatorListener(this));

		// 0 is fully transparent and -1 is opaque white (0xFFFFFFFF), so the background whitens
		// alongside the code.
		animateBackground(0, -1);
		animatorSet.start();

		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		// A Back key release dismisses; returning false leaves the event unconsumed for other
		// handlers.
		setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					dismiss();
				}
				return false;
			}

		});
	}

	public void dismiss() {
		// Dropping the key listener first stops a second Back press during the shrink from calling
		// dismiss() again.
		setOnKeyListener(null);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.setDuration(400);

		codeView.setPivotX(pivotX);
		codeView.setPivotY(pivotY);

		// Each animator runs the show() values backwards from the stored rotation, scale and
		// translationY.
		ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(codeView, "alpha", new float[] {
				1, 0 });

		ObjectAnimator rotateObjectAnimator = ObjectAnimator.ofFloat(codeView, "rotation", new float[] {
				this.rotation, 0 });

		ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(codeView, "scaleX", new float[] {
				scale, 1 });

		ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(codeView, "scaleY", new float[] {
				scale, 1 });

		ObjectAnimator translationYObjectAnimator = ObjectAnimator.ofFloat(codeView, "translationY", new float[] {
				translationY, 0 });

        if ("barcode".equals(type)){
			animatorSet.play(alphaObjectAnimator).with(rotateObjectAnimator)
					.with(scaleXObjectAnimator).with(scaleYObjectAnimator).with(translationYObjectAnimator);
        }else {
			animatorSet.play(rotateObjectAnimator).with(scaleXObjectAnimator)
					.with(scaleYObjectAnimator).with(translationYObjectAnimator);
        }

		animatorSet.addListener(new FullViewAnimatorListener(this));

		animatorSet.start();
		// Fades from opaque white back to transparent over the same 400ms.
		animateBackground(-1, 0);
	}

	/**
	 * Tears down the overlay after the shrink: clears showing, shows the source view again,
	 * removes the copy and detaches the overlay from its parent.
	 */
	public static class FullViewAnimatorListener implements AnimatorListener {
		private FullView fullView;

		public FullViewAnimatorListener(FullView fullView) {
			this.fullView = fullView;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			// Cleared before the null check so isShowing() turns false even when the copy is
			// already gone.
			fullView.showing.set(false);
			if (fullView.codeView == null) {
				return;
			}
			if (fullView.sourceView != null) {
				fullView.sourceView.setVisibility(View.VISIBLE);
			}
			
			fullView.removeView(fullView.codeView);
			fullView.removeFromParent(fullView);

			// Dropping the drawable and the reference makes the next show() build a new copy and
			// recompute the geometry.
			fullView.codeView.setImageDrawable(null);
			fullView.codeView = null;
			fullView = null;
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}

		@Override
		public void onAnimationStart(Animator animation) {
		}
	}

	/**
	 * Runs its own ValueAnimator beside the AnimatorSet, with a matching 400ms duration; from and
	 * to are ARGB ints.
	 */
	private void animateBackground(int from, int to) {
		ValueAnimator bgColorAnimation = ValueAnimator.ofObject(
				new ArgbEvaluator(), from, to);
		bgColorAnimation.setDuration(400);
		bgColorAnimation
				.addUpdateListener(new BackgroundColorUpdater(this));

		bgColorAnimation.start();
	}

	/**
	 * Detaches view only when its parent is a ViewGroup; null or an unattached view is left alone.
	 */
	void removeFromParent(View view) {
		if (view != null) {
			ViewParent parent = view.getParent();

			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(view);
			}
		}
	}

	/**
	 * Turns clicks off when the show animation starts and back on when it ends.
	 */
	static class ClickableAnimatorListener implements AnimatorListener {
		private FullView fullView;

		public ClickableAnimatorListener(FullView fullView) {
			this.fullView = fullView;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			fullView.setClickable(true);
		}

		@Override
		public void onAnimationCancel(Animator animation) {
		}

		@Override
		public void onAnimationRepeat(Animator animation) {
		}

		@Override
		public void onAnimationStart(Animator animation) {
			fullView.setClickable(false);
		}
	}

	/**
	 * Applies each interpolated ARGB value as the overlay background.
	 */
	private static class BackgroundColorUpdater implements
			ValueAnimator.AnimatorUpdateListener {
		private FullView fullView;

		public BackgroundColorUpdater(FullView fullView) {
			this.fullView = fullView;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator valueAnimator) {
			fullView.setBackgroundColor(((Integer) valueAnimator
					.getAnimatedValue()).intValue());
		}
	}

	@Override
	public void onClick(View v) {
		if (v == this) {
			dismiss();
		}
	}

	public boolean isShowing() {
		return showing.get();
	}
	
	/**
	 * Redraws the enlarged code only while showing and with non-empty data: barcodes as CODE_128,
	 * other types as QR with a logo bitmap decoded from resources on every call.
	 */
	public void reFresh(final String data) {
		if (showing.get() && !TextUtils.isEmpty(data)) {
            if ("barcode".equals(type)){
                ZXingHelper.genCodeToImageView(data, BarcodeFormat.CODE_128, 0, codeView, false, null, Color.BLACK, null, OspHelper.isMeizuPro6Plus());
            }else {
                Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), DrawableResources.zhi);
                ZXingHelper.genCodeToImageView(data, BarcodeFormat.QR_CODE, 0, codeView, false, logoBitmap, Color.BLACK, null, OspHelper.isMeizuPro6Plus());
            }
		}
	}

}
