/*
 * Shows a placeholder drawable until an image requested by URL arrives, then draws that image in
 * its place. loadImage asks the MultimediaImageService for the URL with no target view, so the
 * result comes back only through the displayer callback. That callback posts to the main looper,
 * and there setNetworkImageDrawable swaps the image in. Bounds, color filter and alpha are
 * forwarded to whichever inner drawables exist. mBounds and mColorFilter remember the last values
 * so an image set later matches them.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;

/**
 * 代表网络下载的图片
 */
public class NetworkImageDrawable extends Drawable {
	/**
	 * Placeholder, used while no network image is set; if null, nothing is drawn until a load
	 * completes.
	 */
	private Drawable mDefaultDrawable;
	/**
	 * Once non-null, this takes precedence over the placeholder in draw and in both intrinsic
	 * sizes.
	 */
	private Drawable mNetworkImageDrawable;
	
	/**
	 * Copy of the last setBounds call; it stays empty until the first one, so a drawable assigned
	 * before layout gets empty bounds until setBounds runs.
	 */
	private Rect mBounds = new Rect();
	
	private ColorFilter mColorFilter;
	
	public NetworkImageDrawable(Context context, int defaultResId, String url) {
		this(context.getResources().getDrawable(defaultResId), url);
	}
	
	/**
	 * The placeholder is set before loading starts, so there is always something to draw while the
	 * request is pending.
	 */
	public NetworkImageDrawable(Drawable defaultDrawable, String url) {
		this.setDefaultDrawable(defaultDrawable);
		loadImage(url);
	}
	
	@Override
	public void draw(@NonNull Canvas canvas) {
		// Saving and restoring keeps any canvas state changed by the inner drawable from leaking
		// to the caller.
		canvas.save();
		if (mNetworkImageDrawable != null) {
			mNetworkImageDrawable.draw(canvas);
		} else if (mDefaultDrawable != null) {
			mDefaultDrawable.draw(canvas);
		}
		canvas.restore();
	}

	@Override
	public int getIntrinsicHeight() {
		if (mNetworkImageDrawable != null) {
			return mNetworkImageDrawable.getIntrinsicHeight();
		} else if (mDefaultDrawable != null) {
			return mDefaultDrawable.getIntrinsicHeight();
		}
		// With neither drawable present, the base Drawable result of -1 reports no intrinsic size.
		return super.getIntrinsicHeight();
	}

	@Override
	public int getIntrinsicWidth() {
		if (mNetworkImageDrawable != null) {
			return mNetworkImageDrawable.getIntrinsicWidth();
		} else if (mDefaultDrawable != null) {
			return mDefaultDrawable.getIntrinsicWidth();
		}
		return super.getIntrinsicWidth();
	}

	@Override
	public int getOpacity() {
		// TRANSLUCENT is reported whichever inner drawable is showing, so hosts never treat the
		// area as opaque.
		return PixelFormat.TRANSLUCENT;
	}

	protected void loadImage(String url) {
		// A null or empty URL requests nothing and leaves the current images as they are; a
		// missing service does the same.
		if (TextUtils.isEmpty(url))
			return;
		MultimediaImageService mir = (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
		if (mir != null) {
			APImageLoadRequest request = new APImageLoadRequest();
			request.imageView = null;
			request.path = url;
			request.displayer = new APDisplayer() {
				@Override
				public void display(View view, final Drawable drawable, String path) {
					// Posting to the main looper makes the swap and invalidateSelf run on the UI
					// thread, whatever thread calls display.
					Handler mainHandler = new Handler(Looper.getMainLooper());
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							setNetworkImageDrawable(drawable);
						}
					});
				}				
			};
			mir.loadImage(request, "O2OIntl_detail");
		}
	}
	@Override
	public void setAlpha(int alpha) {
		// Applied only to the drawables present at the time of the call.
		if (mNetworkImageDrawable != null) {
			mNetworkImageDrawable.setAlpha(alpha);
		}
		if (mDefaultDrawable != null) {
			mDefaultDrawable.setAlpha(alpha);
		}
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		// Kept so that a drawable assigned later by either setter is laid over the same area.
		mBounds.set(left, top, right, bottom);
		if (mNetworkImageDrawable != null) {
			mNetworkImageDrawable.setBounds(left, top, right, bottom);
		}
		if (mDefaultDrawable != null) {
			mDefaultDrawable.setBounds(left, top, right, bottom);
		}
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		mColorFilter = cf;
		if (mNetworkImageDrawable != null) {
			mNetworkImageDrawable.setColorFilter(cf);
		}
		if (mDefaultDrawable != null) {
			mDefaultDrawable.setColorFilter(cf);
		}
	}

	public void setDefaultDrawable(Drawable drawable) {
		mDefaultDrawable = drawable;
		if (mDefaultDrawable != null) {
			mDefaultDrawable.setBounds(mBounds);
		}
		// The host is asked to redraw because the placeholder may be what is currently visible.
		invalidateSelf();
	}
	
	public void setNetworkImageDrawable(Drawable drawable) {
		// Passing null falls back to drawing the placeholder.
		mNetworkImageDrawable = drawable;
		if (mNetworkImageDrawable != null) {
			mNetworkImageDrawable.setBounds(mBounds);
			mNetworkImageDrawable.setColorFilter(mColorFilter);
		}
		invalidateSelf();
	}
	
	public void setNetworkImageUrl(String newUrl) {
		// The current network image stays visible until the new load delivers its result.
		loadImage(newUrl);
	}
}
