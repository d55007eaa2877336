/*
 * A full-size overlay for the location state: changeStyleType switches it between a locating
 * animation, a failure message with a retry button, and hidden. Taps on the overlay are consumed
 * by an empty click listener so they don't reach views beneath it. setBtnAction wires the retry
 * button.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.node;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.utils.TinyAssistant;
import com.alipay.mobile.commonui.widget.APButton;

public class LocationView extends RelativeLayout
{

	private final APButton btnRetry;
	private final TextView textFailure;
	private final Animation animationIcon;
	private final Animation animationEarth;

	public LocationView(Context context)
	{
		super(context);
		LayoutInflater.from(context).inflate(R.layout.view_location_failure, this, true);
		textFailure = (TextView) findViewById(R.id.text_failure);
		btnRetry = (APButton) findViewById(R.id.btn_retry);
		setBackgroundResource(R.color.color_location_bg);
		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 吞掉点击事件
			}
		});
		animationIcon = AnimationUtils.loadAnimation(context, R.anim.locate_icon_translate);
		// Both earth images are started with this one Animation instance.
		animationEarth = AnimationUtils.loadAnimation(context, R.anim.locate_earch_translate);
	}

	private void startAnimation()
	{
		View view;
		view = findViewById(R.id.locate_icon);
		// Each of these views may be absent from the layout, hence the null checks.
		if (view != null)
		{
			view.startAnimation(animationIcon);
		}
		view = findViewById(R.id.img_locate_earth_1);
		if (view != null)
		{
			view.startAnimation(animationEarth);
		}
		view = findViewById(R.id.img_locate_earth_2);
		if (view != null)
		{
			view.startAnimation(animationEarth);
		}
	}

	private void stopAnimation()
	{
		int[] ids = new int[]{R.id.locate_icon, R.id.img_locate_earth_1, R.id.img_locate_earth_2};
		for (int id : ids)
		{
			View view = findViewById(id);
			if (view != null)
			{
				view.clearAnimation();
			}
		}
	}

	public void changeStyleType(emStyleType type)
	{
		if (type == emStyleType.EM_STYLE_LOADING)
		{
			startAnimation();
			// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
			// when it returns on failure.
			btnRetry.setVisibility(View.INVISIBLE);
			textFailure.setText(getContext().getString(R.string.location_locating));
		} else if (type == emStyleType.EM_STYLE_FAILURE)
		{
			stopAnimation();
			btnRetry.setVisibility(View.VISIBLE);
			textFailure.setText(TinyAssistant.getLocationFailText(getContext()));
		} else
		{
			// For EM_STYLE_HIDE, and for a null type, only the animations stop; visibility is set
			// below.
			stopAnimation();
		}
		// Any type other than EM_STYLE_HIDE, including null, leaves the overlay visible.
		if (type == emStyleType.EM_STYLE_HIDE)
		{
			setVisibility(View.GONE);
		} else
		{
			setVisibility(View.VISIBLE);
		}
	}

	public void setBtnAction(View.OnClickListener listener)
	{
		btnRetry.setOnClickListener(listener);
	}

	public enum emStyleType
	{
		EM_STYLE_HIDE, EM_STYLE_LOADING, EM_STYLE_FAILURE,
	}
}
