/*
 * Full-screen countdown shown while a throttle window is open. onCreate reads the wait time and
 * the optional title, color, background and icon from the launching intent, works out the stop
 * timestamp and starts a countdown that ticks once per second. Back presses are ignored until that
 * timestamp passes, and the activity finishes itself when the count reaches zero. The background
 * and icon images load asynchronously and are applied through posts to the container view.
 */
package com.alipay.mobile.base.scene.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.Shader.TileMode;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.tablauncher.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.ImageLoaderListener;
import com.alipay.mobile.framework.service.common.ImageLoaderService;

import java.util.concurrent.TimeUnit;

public class ThrottleFlowActivity extends BaseActivity {
	
	static final String TAG = ThrottleFlowActivity.class.getSimpleName();
	/**
	 * Wall-clock millisecond at which the countdown ends; it stays 0 until onCreate sets it.
	 */
	long stopTimestamp = 0;
	TextView timeOutTextView;
	ViewGroup throttleContainer;
	private TextView titleTextView;
	ProgressBar loadingProgressBar;
	ImageView iconImageView;
	
	/**
	 * Each non-empty URL starts its own load; a null or empty URL is skipped, which leaves the
	 * layout's default image.
	 */
	private void loadImage(String backgroundUrl, String iconUrl) {
		ImageLoaderService imageLoaderService = (ImageLoaderService) this.findServiceByInterface(ImageLoaderService.class.getName());
		if (!TextUtils.isEmpty(backgroundUrl)) {
			imageLoaderService.startLoad("", "", backgroundUrl, new ImageLoaderListener() {
				@Override
				public void onCancelled(String requestId) {
				}
				@Override
				public void onFailed(String requestId, int errId, String errMsg) {
				}
				
				@Override
				public void onPostLoad(String requestId, final Bitmap bm) {
					throttleContainer.post(new Runnable() {
						
						@Override
						public void run() {
							BitmapDrawable backgroundDrawable = new BitmapDrawable(bm);
							// The loaded bitmap is tiled in both directions over the container
							// instead of being stretched.
							backgroundDrawable.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
							backgroundDrawable.setDither(true);
							throttleContainer.setBackgroundDrawable(backgroundDrawable);
						}
					});
				}

				@Override
				public void onPreLoad(String arg0) {
				}

				@Override
				public void onProgressUpdate(String arg0, double arg1) {
				}
			}, -1, -1);
		}
		
		if (!TextUtils.isEmpty(iconUrl)) {
			// The spinner stays visible until the icon load succeeds, fails or is cancelled.
			loadingProgressBar.setVisibility(View.VISIBLE);
			imageLoaderService.startLoad("", "", iconUrl, new ImageLoaderListener() {
				@Override
				public void onCancelled(String requestId) {
					loadingProgressBar.setVisibility(View.GONE);
				}
				@Override
				public void onFailed(String requestId, int errId, String errMsg) {
					loadingProgressBar.setVisibility(View.GONE);
				}
				
				@Override
				public void onPostLoad(String requestId, final Bitmap bm) {
					// The bitmap is applied inside a Runnable posted to the container, so the
					// views are updated on the UI thread.
					throttleContainer.post(new Runnable() {
						
						@Override
						public void run() {
							loadingProgressBar.setVisibility(View.GONE);
							iconImageView.setImageBitmap(bm);
						}
					});
				}

				@Override
				public void onPreLoad(String arg0) {
				}

				@Override
				public void onProgressUpdate(String arg0, double arg1) {
				}
			}, -1, -1);
		}
	}
	
	/**
	 * Each tick schedules the next one a second later for as long as time remains, so there is
	 * only one pending tick at a time.
	 */
	final void postCountdown() {
		throttleContainer.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Integer division: with 2,400 ms left the label shows 2, and with 900 ms left the
				// result is 0 and the activity finishes.
				long second = (stopTimestamp - System.currentTimeMillis())/TimeUnit.SECONDS.toMillis(1);
				LoggerFactory.getTraceLogger().debug(TAG, "postCountdown:"+second);
				if(second>0){
					timeOutTextView.setText(Long.toString(second));
					postCountdown();
				}else{
					finish();
				}
			}
		}, TimeUnit.SECONDS.toMillis(1));
	}
	
	@Override
	public void onBackPressed() {
		// Back is swallowed while the countdown is still running.
		if(stopTimestamp>System.currentTimeMillis())
			return;
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoggerFactory.getTraceLogger().debug(TAG, "onCreate:" + getIntent()+ "savedInstanceState:" + savedInstanceState);

		if (getIntent() == null) {
			finish();
			return;
		}

		// A recreated instance finishes instead of restarting the countdown, since stopTimestamp
		// is not saved in the state bundle.
		if (savedInstanceState != null) {
			finish();
			return;
		}
		// A missing or non-positive waittime closes the screen at once; processRpcControl only
		// sends values from 1 to 60.
		int stopSeconds = getIntent().getIntExtra("waittime", -1);
		if (stopSeconds <= 0) {
			finish();
			return;
		}
		// For a waittime of 10, the stop time is now plus 10,000 ms and the label starts at 10.
		stopTimestamp = System.currentTimeMillis()+stopSeconds*TimeUnit.SECONDS.toMillis(1);
		setContentView(R.layout.throttle_flow_main);
		throttleContainer = (ViewGroup) this.findViewById(R.id.throttle_container);
		this.titleTextView = (TextView) this.findViewById(R.id.throttle_title);
		this.timeOutTextView = (TextView) this.findViewById(R.id.throttle_time);
		this.iconImageView = (ImageView) this.findViewById(R.id.throttle_icon);
		this.loadingProgressBar = (ProgressBar) this.findViewById(R.id.loading);
		String background = getIntent().getStringExtra("background");
		String icon = getIntent().getStringExtra("icon");
		loadImage(background, icon);
		timeOutTextView.setText(Integer.toString(stopSeconds));
		
		String title  = getIntent().getStringExtra("title");
		if(title!=null)
			titleTextView.setText(title);
		// A missing or unparseable color makes Color.parseColor throw; the error is logged and the
		// title keeps the layout's color.
		try {
			String color = getIntent().getStringExtra("color");
			titleTextView.setTextColor(Color.parseColor(color));
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
		// The first tick runs one second after creation.
		postCountdown();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Only logged: a new intent neither resets the countdown nor refreshes the views.
		LoggerFactory.getTraceLogger().debug(TAG, "onNewIntent:" + intent);
		super.onNewIntent(intent);
	}
}
