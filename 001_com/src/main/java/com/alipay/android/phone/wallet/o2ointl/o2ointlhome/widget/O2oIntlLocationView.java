/*
 * Full-area overlay that covers the page while locating runs or after it fails. changeViewStatus
 * is the single entry point: Loading runs the icon and globe animations with a "locating" text,
 * Failure stops them and shows a retry button, and Hide stops them and removes the overlay from
 * layout. The caller supplies the retry action through setBtnAction.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;
import com.alipay.mobile.commonui.widget.APButton;

public class O2oIntlLocationView extends RelativeLayout
{
	public enum Status
	{
		Hide,
		Loading,
		Failure
	}

	/**
	 * Both animations are loaded once in the constructor and reused on every Loading call; the
	 * earth animation is one shared instance that drives both globe images.
	 */
	private final Animation animationIcon;
	private final Animation animationEarth;

	private final APButton btnRetry;
	private final TextView textFailure;
	
	public O2oIntlLocationView(Context context)
	{
		super(context);

		LayoutInflater.from(context).inflate(R.layout.intl_view_location_failure, this, true);

		textFailure = (TextView) findViewById(R.id.text_failure);
		btnRetry = (APButton) findViewById(R.id.btn_retry);

		this.setBackgroundResource(R.color.intl_home_color_location_bg);
		
		// Because this listener consumes taps anywhere on the overlay, views underneath never
		// receive them.
		this.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 避免点击到后面的页面
			}
		});

		animationIcon = AnimationUtils.loadAnimation(context, R.anim.intl_home_locate_icon_translate);
		animationEarth = AnimationUtils.loadAnimation(context, R.anim.intl_home_locate_earch_translate);
	}

	private void startAnimation()
	{
		View locate_icon = findViewById(R.id.locate_icon);
		if(locate_icon != null)
		{
			locate_icon.startAnimation(animationIcon);
		}

		View img_locate_earth_1 = findViewById(R.id.img_locate_earth_1);
		if(img_locate_earth_1 != null)
		{
			img_locate_earth_1.startAnimation(animationEarth);
		}

		View img_locate_earth_2 = findViewById(R.id.img_locate_earth_2);
		if(img_locate_earth_2 != null)
		{
			img_locate_earth_2.startAnimation(animationEarth);
		}
	}

	private void stopAnimation()
	{
		// Clears the same three views that startAnimation starts, and skips any that the layout
		// lacks.
		int[] resIds = new int[]{R.id.locate_icon, R.id.img_locate_earth_1, R.id.img_locate_earth_2};
		for(int i=0 ; i<resIds.length ; ++i)
		{
			View v = findViewById(resIds[i]);
			if(v != null)
			{
				v.clearAnimation();
			}
		}
	}

	public void changeViewStatus(Status status)
	{
		if(status == Status.Loading)
		{
			startAnimation();

			// INVISIBLE keeps the button's space in the layout, so the text does not shift when
			// Failure brings the button back.
			btnRetry.setVisibility(View.INVISIBLE);
			textFailure.setText(R.string.intl_home_location_locating);
		}
		else if(status == Status.Failure)
		{
			stopAnimation();

			btnRetry.setVisibility(View.VISIBLE);
			textFailure.setText(R.string.intl_home_location_failure_tips);
		}
		else
		{
			stopAnimation();
		}
		
		if(status == Status.Hide)
		{
			setVisibility(View.GONE);
		}
		else
		{
			setVisibility(View.VISIBLE);
		}
	}

	public void setBtnAction(OnClickListener clickListener)
	{
		btnRetry.setOnClickListener(clickListener);
	}
}
