/*
 * Builds a target pixel size for a remote image from chained settings, then either loads the image
 * into an ImageView through O2oIntlImageBrowserHelper or returns a size-specific URL from it.
 * Callers start from newBinder(), chain setters, and finish with bind or getGeneratedImageUrl.
 * Both finishers go through calcImageSize, which reads the shared width, height, column-averaging
 * and ratio fields. When useViewSize is on, it also overwrites targetWidth and targetHeight with
 * the view's size. Only bind applies againScale.
 */
package com.alipay.android.phone.wallet.o2ointl.base.util;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioSupporter;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.HashMap;
import java.util.Map;

public class IntlImageUrlBinder {
	
	/**
	 * Number of columns the averaged width is split into; zero or less turns averaging off.
	 */
	private int averageCount;
	private int averagedTotalWidth;
	/**
	 * Ratio chosen by the last calcImageSize call, read only by debug logging.
	 */
	private float calculatedAspectRatio;
	private String bizId = "O2OIntl_common";
	/**
	 * Width taken off averagedTotalWidth before it is divided by averageCount.
	 */
	private int averageSpaceTotalWidth;
	/**
	 * Width divided by height; when positive it takes precedence over a FixedRatioSupporter view's
	 * ratio.
	 */
	private float fixedAspectRatio;

	private boolean gifSupported = false;

	private HashMap extraParams = new HashMap();
	private int placeholderImage = R.drawable.loading_img;
	/**
	 * Zero or less means bind leaves the calculated size unscaled.
	 */
	private float againScale = 0.0f;
    private boolean webpFormatEnabled = true;
    private boolean viewSizeEnabled;
    private String url;
	/**
	 * Explicit width, or the view's width once calcImageSize has run with viewSizeEnabled set.
	 */
	private int targetWidth;
	private int targetHeight;

	private IntlImageUrlBinder() {
	}

	/**
	 * Builds and writes the message only when CommonUtils.isDebug is set.
	 */
	private void logImageSize(int width, int height, String method) {
		if(CommonUtils.isDebug){
			LogCatLog.d("IntlImageUrlBinder", String.format("%s! width = %d, height = %d, bizId = %s, aspectRatio = %.2f, averageCount = %d, " +
					"averagedTotalWidth = %d, url = %s, supportGif = %s, convertWebpFormat = %s, againScaleRatio = %f",
					method, width, height, bizId, calculatedAspectRatio, averageCount, averagedTotalWidth, url, String.valueOf(gifSupported), String.valueOf(webpFormatEnabled), againScale));
		}
	}

	/**
	 * The constructor is private, so every binder starts here with default bizId, placeholder and
	 * webp enabled.
	 */
	public static IntlImageUrlBinder newBinder() {
		return new IntlImageUrlBinder();
	}

	public IntlImageUrlBinder addExtra(String key, String value) {
		this.extraParams.put(key, value);
		return this;
	}

	/**
	 * Factor applied to the calculated width and height when binding
	 * 
	 * @param times
	 */
	public IntlImageUrlBinder againScaleRatio(float times) {
		this.againScale = times;
		return this;
	}

	/**
	 * Set item number it can show in the width area
	 * 
	 * @param count
	 */
	public IntlImageUrlBinder average(int count) {
		this.averageCount = count;
		return this;
	}

	/**
	 * Setting averaged total width = screenWidth
	 */
	public IntlImageUrlBinder averageByScreenWidth() {
		return averageTotalWidth(DynamicUtils.getScreenWidth());
	}

	public IntlImageUrlBinder averageByScreenWidth(int columnCount) {
		return averageTotalWidth(DynamicUtils.getScreenWidth()).average(columnCount);
	}

	public IntlImageUrlBinder averageScreenWidthAlone() {
		return averageByScreenWidth(1);
	}
	
	/**
	 * 需要排除的空间剩余
	 * @param space
	 */
	public IntlImageUrlBinder averageSpaceTotalWidth(int space) {
		this.averageSpaceTotalWidth = space;
		return this;
	}

	public IntlImageUrlBinder averageTotalWidth(int width) {
		this.averagedTotalWidth = width;
		return this;
	}
	
	/**
	 * Note: Only support ImageView
	 * @param imageView
	 */
	public void bind(ImageView imageView) {
		if (imageView == null) {
			LogCatLog.e("IntlImageUrlBinder", "bind ImageView cannot be NULL!");
		} else {
			Size imageSize = calcImageSize(imageView);

			int width = imageSize.getWidth();
			int height = imageSize.getHeight();

			// Only logs; binding still goes ahead with the non-positive size.
			if (imageSize.getWidth() <= 0 || imageSize.getHeight() <= 0) {
				LogCatLog.e("IntlImageUrlBinder", String.format("\n**Warning**!!! Incorrect image size! width = %d, height = %d", width, height));
			}

			if (TextUtils.isEmpty(bizId)){
				LogCatLog.w("IntlImageUrlBinder", String.format("This image has no bizId!! url = %s.", url));
			}
			
			logImageSize(width, height, "bindImage");

			// For example 300x200 with againScale 1.5 becomes 450x300; the int cast truncates
			// fractions.
			if (againScale > 0f) {
				width = (int) (width * againScale);
				height = (int) (height * againScale);
			}

			if(CommonUtils.isDebug){
				LogCatLog.v("IntlImageUrlBinder", String.format("final imageSize: width = %d, height = %d.", width, height));
			}
			O2oIntlImageBrowserHelper.getInstance().bindImage(imageView, url, placeholderImage,
					width, height, gifSupported, webpFormatEnabled, bizId, extraParams);
		}
	}

	public IntlImageUrlBinder bizId(String bizId){
		this.bizId = bizId;
		return this;
	}

	/**
	 * 得到计算后的宽高
	 * @param view View maybe ImageView, maybe something else.
	 */
	public Size calcImageSize(View view) {
		// Measured size wins; layout params are used only when both measured sides are zero or
		// less. Math.max clamps the negative MATCH_PARENT and WRAP_CONTENT constants to 0.
		if (viewSizeEnabled && view != null) {
			targetWidth = view.getMeasuredWidth();
			targetHeight = view.getMeasuredHeight();

			if (targetWidth <= 0 && targetHeight <= 0) {
				final ViewGroup.LayoutParams params = view.getLayoutParams();
				if (params != null) {
					targetWidth = Math.max(0, params.width);
					targetHeight = Math.max(0, params.height);
				}
			}
		}

		int width = 0;
		int height = targetHeight;

		if (averageCount > 0) {
			if (averagedTotalWidth > 0) {
				// For example total 1080, space 40, count 4 gives (1080 - 40) / 4 = 260.
				width = (int) (((float) (averagedTotalWidth - averageSpaceTotalWidth)) / averageCount);
			} else {
				LogCatLog.e("IntlImageUrlBinder",
						String.format("Error average param! mAverageCount = %d, mAveragedTotalWidth = %d.", averageCount, averagedTotalWidth));
			}
		}

		// A valid averaged width is preferred; otherwise the explicit or view width is used.
		if (width <= 0) {
			width = targetWidth;
		}

		float aspectRatio;
		if (fixedAspectRatio > 0.f) {
			aspectRatio = fixedAspectRatio;
		}else {
			if (view != null && view instanceof FixedRatioSupporter.ViewSupporter) {
				aspectRatio = ((FixedRatioSupporter.ViewSupporter) view).getFixedRatioSupporter().getAspectRatio();
			} else {
				aspectRatio = 0;
			}
		}

		// Width drives height when known: width 260 with ratio 1.3 gives height 200. Otherwise
		// height drives width: height 200 with ratio 1.5 gives width 300.
		if (aspectRatio > 0) {
			// 根据宽计算高
			if (width > 0) {
				height = (int) ((float) width / aspectRatio);
			}

			// 根据高计算宽
			else if (height > 0) {
				width = (int) ((float) height * aspectRatio);
			}
		}

		// Restores the configured sizes when ratio math produced nothing usable, so the result may
		// still contain zeros.
		if (width <= 0) {
			width = targetWidth;
		}

		if (height <= 0) {
			height = targetHeight;
		}
		
		calculatedAspectRatio = aspectRatio;

		return new Size(width, height);
	}

	public IntlImageUrlBinder defaultImage(int resId){
		this.placeholderImage = resId;
		return this;
	}

	public IntlImageUrlBinder extras(Map extras) {
		if(extras != null) {
			// Entries are merged, so a key given again replaces the earlier value.
			this.extraParams.putAll(extras);
		}
		return this;
	}

	/**
	 * Returns the binder's own map, so caller edits reach the next bind.
	 */
	public HashMap getExtras() {
		return extraParams;
	}
	
	public String getGeneratedImageUrl(){
		// With no view, useViewSize and a view-supplied ratio have no effect; only configured
		// values count.
		return getGeneratedImageUrl(null);
	}
	
	/**
	 * 得到处理后的url
	 * @param view view Maybe ImageView or some other View.
	 */
	public String getGeneratedImageUrl(View view){
		Size imageSize = calcImageSize(view);
		logImageSize(imageSize.getWidth(), imageSize.getHeight(), "getGeneratedImageUrl");
		return O2oIntlImageBrowserHelper.generateImageUrl(url, imageSize.getWidth(), imageSize.getHeight(), webpFormatEnabled);
	}

	public IntlImageUrlBinder height(int height) {
		this.targetHeight = height;
		return this;
	}

	/**
	 * 手动设置长宽比例
	 * 
	 * @param ratio
	 */
	public IntlImageUrlBinder ratio(float ratio) {
		this.fixedAspectRatio = ratio;
		return this;
	}

	public IntlImageUrlBinder ratio(int w, float ratio) {
		// Sets an explicit height rather than fixedAspectRatio: w 300 with ratio 1.5 gives height
		// 200, and a ratio of zero or less gives height 0.
		return width(w).height(ratio > 0.f ? (int) ((float) w / ratio) : 0);
	}

	public IntlImageUrlBinder size(int w, int h) {
		return width(w).height(h);
	}

	public IntlImageUrlBinder size(Point size) {
		// A null size leaves the current width and height unchanged.
		if (size != null) {
			size(size.x, size.y);
		}
		return this;
	}

	public IntlImageUrlBinder size(Size size) {
		if (size != null) {
			size(size.getWidth(), size.getHeight());
		}
		return this;
	}

	/**
	 * 是否支持gif
	 * 
	 * @param shouldSupport
	 */
	public IntlImageUrlBinder supportGif(boolean shouldSupport) {
		this.gifSupported = shouldSupport;
		return this;
	}

	public IntlImageUrlBinder url(String url) {
		this.url = url;
		return this;
	}

	/**
	 * 使用屏幕宽度
	 */
	public IntlImageUrlBinder useScreenWidth() {
		// Sets the explicit width only; column averaging is configured separately through
		// averageByScreenWidth.
		return width(DynamicUtils.getScreenWidth());
	}
	
	public IntlImageUrlBinder useViewSize() {
		viewSizeEnabled = true;
		return this;
	}
	
	/**
	 * 是否使用webp格式
	 * @param supported
	 */
	public IntlImageUrlBinder useWebpFormat(boolean supported) {
		this.webpFormatEnabled = supported;
		return this;
	}

	public IntlImageUrlBinder width(int w) {
		this.targetWidth = w;
		return this;
	}
}
