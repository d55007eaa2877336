/*
 * Shows a one-time text guide at the right edge of a FrameLayout and removes it on tap or on
 * request. The shown flag is static: it is loaded from SharedPreferences when the class loads and
 * saved again in show(). Across instances and restarts, the guide therefore appears at most once.
 */
package com.alipay.android.phone.discovery.o2ohome.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.mobile.framework.AlipayApplication;

public class OrderGuide {
	static boolean hasShow = false;
	static {
		hasShow = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("O2OHome.Order.Guide", Context.MODE_PRIVATE).getBoolean("hasShow", false);
	}
	View guideView;
	ViewGroup parent;

	boolean isShowing = false;

	/**
	 * isShowing is checked at call time. With a positive delay, the removal is posted to the
	 * parent's queue, and a second call made before it runs posts another removal.
	 */
	public void	 dismiss(final long delay) {
		if(isShowing) {
			if(delay > 0) {
				parent.postDelayed(new Runnable() {
					@Override
					public void run() {
						isShowing = false;
						parent.removeView(guideView);
					}
				}, delay);
			}else {
				isShowing = false;
				parent.removeView(guideView);
			}
		}
	}

	public OrderGuide show(FrameLayout parent) {
		// The flag is set and saved before the view is added, so the guide never returns even if
		// it is not dismissed. When the flag is already set, show() leaves parent and guideView
		// null, and dismiss on the result does nothing.
		if(!hasShow) {
			hasShow = true;
			SharedPreferences preferences = parent.getContext().getSharedPreferences("O2OHome.Order.Guide", Context.MODE_PRIVATE);
			SharedPreferences.Editor edt = preferences.edit();
			edt.putBoolean("hasShow", hasShow);
			edt.apply();

			this.parent = parent;
			TextView guide = new TextView(parent.getContext());
			guide.setText(R.string.kb_order_guide);
			guide.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			guide.setGravity(Gravity.CENTER);
			guide.setTextColor(Color.BLACK);
			guide.setBackgroundResource(R.drawable.order_guide);
			parent.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
			guide.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss(0);
				}
			});
			isShowing = true;
			guideView = guide;
		}
		return this;
	}
}
