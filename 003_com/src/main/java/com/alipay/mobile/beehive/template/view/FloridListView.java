/*
 * Turns a stretch-refresh list into a screen whose title bar reacts to scrolling. While the first
 * row is visible, the bar background fades to white as the inherited header image rises, and once
 * the header passes a fade-out line or the first row scrolls away, the bar takes a pinned look.
 * The view is its own scroll listener and re-broadcasts every scroll callback to listeners added
 * with addOnScrollListener. The title bar and name view come from setTitleBar and setNameView;
 * until both are set, and a header image and first child exist, scrolling leaves the bar alone.
 * The look of each state is delegated to a TitleBarChangeListener.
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
import android.view.View.MeasureSpec;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.ArrayList;
import java.util.List;

public class FloridListView extends HeaderStretchRefreshListView {

	private static final String TAG = "FloridListView";

	/**
	 * Only the pinned value is ever read back, to skip repeating the pinned update while later
	 * rows scroll.
	 */
	private int state;

	private static final int STATE_BLUR_AND_TRANSLATE = 2;

	private static final int STATE_CLEAR = 1;

	private static final int STATE_PINNED = 3;

	private static final int STATE_TRANSPARENT = 0;

	public APTitleBar getTitleBar() {
		return titleBar;
	}

	APTitleBar titleBar;

	TextView nameView;

	private int[] headerImageLocations;

	private int[] nameViewLocations;

	private int[] titleBarLocations;

	/**
	 * Screen Y at which the bar becomes fully opaque: 75dp above the top of the screen, so the
	 * header image must rise past the top edge.
	 */
	private int fadeoutHeaderYLocation;

	/**
	 * Stays -1 until the first qualifying scroll callback records the header image's screen Y;
	 * that starting position counts as fully transparent.
	 */
	private int initHeaderYLocation = -1;

	private List<OnScrollListener> scrollListenerList;

	private TitleBarChangeListener titleBarChangeListener = new DefaultTitleBarChangeListener();

	public FloridListView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		state = STATE_TRANSPARENT;
		init();
	}

	public FloridListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		state = STATE_TRANSPARENT;
		init();
	}

	public FloridListView(Context context) {
		super(context);
		state = STATE_TRANSPARENT;
		init();
	}

	private void init() {
		scrollListenerList = new ArrayList<OnScrollListener>();
		// The single scroll-listener slot is taken by this view, so outside listeners are served
		// through scrollListenerList instead.
		setOnScrollListener(this);
		headerImageLocations = new int[2];
		nameViewLocations = new int[2];
		titleBarLocations = new int[2];		
		fadeoutHeaderYLocation = 0 - PhotoUtil.dp2px(getContext(), 75);
		this.setMode(1);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		
	}

	/**
	 * Blend ratio is the distance risen over the full fade distance. At density 3, fadeout is
	 * -225; with an initial Y of 300 and a current Y of 37, ratio = 263/525 ≈ 0.50 and alpha =
	 * 127. A header at or below its start, for example when stretched down, forces ratio 0, which
	 * restores the drawable background and hides the left line.
	 */
	private void setTitleBarClear(int nowRelativeTop) {

		float ratio = Math.abs((float) (initHeaderYLocation - nowRelativeTop)
				/ (float) (initHeaderYLocation - fadeoutHeaderYLocation));		
		ratio =  nowRelativeTop >= initHeaderYLocation ? 0 : ratio;

		int mBackgroundAlpha = (int) (ratio * 255);
		int mTitleFontColor = Color.argb(mBackgroundAlpha, 0xff, 0xff, 0xff);

		if (Float.compare(ratio, 0f) == 0) {			
			titleBar.getTitlebarBg().setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.florid_titlebar_bg));					
			titleBar.getLeftLine().setVisibility(View.GONE);
		} else {				
			titleBar.getTitlebarBg().setBackgroundColor(mTitleFontColor);
		}
		
		titleBarChangeListener.setTitleBarClear();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		if (scrollListenerList != null) {
			for (OnScrollListener l : scrollListenerList) {
				l.onScroll(view, firstVisibleItem, visibleItemCount,
						totalItemCount);
			}
		}
		
		// Outside listeners were notified above, so they still get callbacks before the title bar
		// is wired up.
		if(titleBar == null || nameView == null || headerImageView == null || getChildAt(0) == null) {
			return;
		}
		
		// Past the first row, the pinned look is applied only on the change into that state, not
		// on every callback.
		if (firstVisibleItem > 0  ) {
			if (state == STATE_PINNED) {
				return;
			}
			state = STATE_PINNED;
		} else {
			// Reset to clear each time row 0 is at the top, so scrolling back up re-enables the
			// pinned transition.
			state = STATE_CLEAR;		
			headerImageView.getLocationOnScreen(headerImageLocations);
			nameView.getLocationOnScreen(nameViewLocations);
			titleBar.getLocationOnScreen(titleBarLocations);					
			
			if(initHeaderYLocation == -1) {//仅需要初始化一次
				initHeaderYLocation = headerImageLocations[1];
			}
			

			// Above the fade-out line, control falls through to the pinned look even though row 0
			// is still visible.
			if (headerImageLocations[1] >= fadeoutHeaderYLocation) {				
				setTitleBarClear(headerImageLocations[1]);
				return;				
			}						
		}
		titleBarChangeListener.setTitleBarPinned();	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		if (scrollListenerList != null) {
			for (OnScrollListener l : scrollListenerList) {
				l.onScrollStateChanged(view, scrollState);
			}
		}
	}

	public void addOnScrollListener(OnScrollListener listener) {
		if (listener != null) {
			scrollListenerList.add(listener);
		}
	}

	public void removeOnScrollListener(OnScrollListener listener) {
		if (listener != null) {
			scrollListenerList.remove(listener);
		}
	}

	/**
	 * Restyles the back and generic buttons for the translucent bar. It then measures the bar with
	 * UNSPECIFIED specs, which works before layout, and passes its natural height to
	 * setProgressBarMargin. A null bar skips all of this and turns off title-bar updates in
	 * onScroll.
	 */
	public void setTitleBar(APTitleBar titleBar) {
		this.titleBar = titleBar;
		if (this.titleBar != null) {
			this.titleBar.getImageBackButton().setImageResource(
					com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white_selector);
			this.titleBar.getImageBackButton()
					.setBackgroundDrawable(
							getResources()
									.getDrawable(
											R.drawable.florid_title_bar_btn_bg_selector));
			this.titleBar.getGenericButtonParent().setBackgroundDrawable(
					getResources().getDrawable(
											R.drawable.florid_title_bar_btn_bg_selector));
			
			int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			this.titleBar.measure(widthMeasureSpec, heightMeasureSpec);
			int height = this.titleBar.getMeasuredHeight();
			
			setProgressBarMargin(height);
			
		}
	}

	/**
	 * A null argument is ignored, so the current listener stays in place.
	 */
	public void setTitleBarChangeListener(
			TitleBarChangeListener titleBarChangeListener) {
		if (titleBarChangeListener != null) {
			this.titleBarChangeListener = titleBarChangeListener;
		}
	}

	public void setNameView(TextView nameView) {
		this.nameView = nameView;
	}

	/**
	 * Scales so the bitmap covers the target by the larger ratio, and takes a window of
	 * target/scale pixels centred at the given fractions and clamped inside the source. It then
	 * keeps only the bottom heightPercent of that window. For a 200x100 source, a 100x100 target,
	 * centre 0.5/0.5 and heightPercent 0.5: scale 1, x = 50, y = 0, then y = 50 and height 50. If
	 * the target size equals the source size or either dimension is 0, the source is returned as
	 * is.
	 */
	private static Bitmap crop(Bitmap bitmap, int targetWidth, int targetHeight,
			float horizontalCenterPercent, float verticalCenterPercent,
			float heightPercent) {
		if (horizontalCenterPercent < 0 || horizontalCenterPercent > 1
				|| verticalCenterPercent < 0 || verticalCenterPercent > 1) {
			throw new IllegalArgumentException(
					"horizontalCenterPercent and verticalCenterPercent must be"
							+ " between 0.0f and 1.0f, inclusive.");
		}
		int srcWidth = bitmap.getWidth();
		int srcHeight = bitmap.getHeight();

		if (targetWidth == srcWidth && targetHeight == srcHeight) {
			return bitmap;
		}
		
		if(targetWidth == 0 || targetHeight == 0) {
			return bitmap;
		}

		Matrix m = new Matrix();
		float scale = Math.max((float) targetWidth / srcWidth,
				(float) targetHeight / srcHeight);
		m.setScale(scale, scale);

		int deltaX = Math.round(targetWidth / scale);
		int deltaY = Math.round(targetHeight / scale);

		int x = (int) (srcWidth * horizontalCenterPercent - deltaX / 2);
		int y = (int) (srcHeight * verticalCenterPercent - deltaY / 2);

		x = Math.min(x, srcWidth - deltaX);
		y = Math.min(y, srcHeight - deltaY);

		x = Math.max(x, 0);
		y = Math.max(y, 0);

		// keep only the bottom part of the cropped area
		y = (int) (y + deltaY * (1f - heightPercent));
		
		deltaY = (int) (deltaY * heightPercent);

		return Bitmap.createBitmap(bitmap, x, y, deltaX, deltaY, m, true);
	}
	
	/**
	 * Crop around the centre, keeping the bottom heightPercent share.
	 */
	private Bitmap cutBottom(Bitmap bitmap, float heightPercent, int width, int height) {
		return crop(bitmap, width, height, 0.5f, 0.5f, heightPercent);
	}

	/**
	 * A BitmapDrawable's own bitmap is returned, so the caller shares it. Any other drawable is
	 * drawn into a new ARGB_8888 bitmap at its intrinsic size, or at 1x1 when it reports no size;
	 * its bounds are changed as a side effect.
	 */
	private static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if (bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}

		Bitmap bitmap;
		if (drawable.getIntrinsicWidth() <= 0
				|| drawable.getIntrinsicHeight() <= 0) {
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); 
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * onScroll calls setTitleBarClear on each blended update and setTitleBarPinned when the bar
	 * pins, including every callback while the header is above the fade-out line.
	 */
	public interface TitleBarChangeListener {

		public abstract void setTitleBarClear();

		public abstract void setTitleBarPinned();
	}

	/**
	 * Relies on titleBar and nameView being set, which onScroll checks before calling.
	 */
	public class DefaultTitleBarChangeListener implements TitleBarChangeListener {

		@Override
		public void setTitleBarClear() {
			titleBar.getTitleTextView().setText("");
			titleBar
					.getImageBackButton()
					.setImageResource(
							com.alipay.mobile.ui.R.drawable.title_bar_back_btn_white_selector);
			titleBar
					.setGenericButtonIconResource(R.drawable.profile_qrcode_icon);
		}

		@Override
		public void setTitleBarPinned() {		
			titleBar
					.getTitlebarBg()
					.setBackgroundDrawable(
							getResources()
									.getDrawable(
											R.drawable.florid_titlebar_pinned_bg));
			titleBar.getTitleTextView().setText(
					nameView.getText());
			titleBar
					.getImageBackButton()
					.setImageResource(
							com.alipay.mobile.ui.R.drawable.title_bar_back_btn_selector);
			titleBar
					.setGenericButtonIconResource(R.drawable.profile_qrcode_icon_blue);
			titleBar.getLeftLine().setVisibility(View.VISIBLE);
		}

	}

}
