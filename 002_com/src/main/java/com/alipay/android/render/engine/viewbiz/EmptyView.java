/*
 * Shows a single offline image as wide as the screen, with its height scaled by the ratio of the
 * two constants.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.widget.fortunehome.R;

public class EmptyView extends LinearLayout {

	public EmptyView(Context context) {
		super(context);
		ImageView imageView = new ImageView(context);
		imageView.setBackground(context.getResources().getDrawable(R.drawable.fortune_home_off_line));

		@SuppressWarnings("deprecation")
		int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
		// A 1080-pixel screen gives 1080 * 1358 / 750 = 1955 pixels; multiplying before dividing
		// keeps integer precision.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,
				screenWidth * EMPTY_IMAGE_HEIGHT / EMPTY_IMAGE_WIDTH);
		imageView.setLayoutParams(layoutParams);
		addView(imageView);
	}

	private static final int EMPTY_IMAGE_WIDTH = 750;
	private static final int EMPTY_IMAGE_HEIGHT = 1358;

}
