/*
 * Resolves image resources for the resource provider, either as a drawable looked up by name in
 * Android resources or as a remote image loaded through the framework's multimedia image service.
 * performLocal picks a Resources object from the bundle, the requesting view or the application
 * and reports one result through the callback. performRemote turns the request parameters into
 * display options and lets the service's displayer and error callbacks report back. The static
 * cityCode is shared by all instances and is attached to every remote request while it is
 * non-empty.
 */
package com.lorrezo.android.mist.provider;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.mist.api.Config;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.delegate.ImageViewDelegate;
import com.lorrezo.android.mist.delegate.ViewDelegate;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.Collections;
import java.util.Map;

public class ImagePerformer implements AlipayResProvider.Performer {

	/**
	 * Shared by every instance; when non-empty it is sent with each remote load as the "cc" extra
	 * info, and an empty value sends nothing.
	 */
	public static String cityCode = "";

	MultimediaImageService imageService ;
	
	private boolean gifDetectDisabled = false;

	/**
	 * Null and empty strings count as non-http; only the prefix is checked, so both "http:" and
	 * "https:" URLs count as http.
	 */
	public static boolean isNotHttpUrl(String url) {
		return TextUtils.isEmpty(url) || !url.startsWith("http");
	}
	
	/**
	 * The service is looked up once per instance and is then used by both getNearestImageSize and
	 * performRemote.
	 */
	public ImagePerformer() {
		imageService = (MultimediaImageService) LauncherApplicationAgent
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(MultimediaImageService.class.getName());
	}
	
	/**
	 * Returns {width, height} as the service's nearest supported size; if the service reports zero
	 * for either side, the requested pair comes back unchanged, so a 0x0 answer to a 300x200
	 * request yields 300x200.
	 */
	public int[] getNearestImageSize(int width, int height) {
		Size nearestImageSize = imageService.getDjangoNearestImageSize(new Size(width, height));
		int[] size = new int[2];
		size[0] = nearestImageSize.getWidth();
		size[1] = nearestImageSize.getHeight();
		if (size[0] == 0 || size[1] == 0) {
			size = new int[2];
			size[0] = width;
			size[1] = height;
			return size;
		}
		return size;
	}
	
	@Override
	public void performLocal(String name, Config.ResProvider.ResParam param,
			final Config.ResProvider.Callback callback, boolean mergeToOne) {
		final Config.ResProvider.ResResult result = new Config.ResProvider.ResResult();
		String resKey = (String) param.value;
		if (TextUtils.isEmpty(resKey)) {
			KbdLog.e("Error occur while resources name is empty.");
			callback.onCallback(result);
			return;
		}
		// The env entry is dereferenced without a null check, so callers of the local path must
		// always supply it.
		Env env = (Env) param.get("env");
		Resources res = null;
		// Without a bundle name the resources come from the requesting view when one is given,
		// otherwise from the application context; with a bundle name they come from that bundle.
		if (TextUtils.isEmpty(env.bundleName)) {
			ViewDelegate viewDelegate = (ViewDelegate) param.get("view");
			if (viewDelegate != null) {
				res = viewDelegate.getResources();
			} else {
				res = MistCore.getInstance().getConfig().getClientInfoProvider().getApplicationContext()
						.getResources();
			}
		} else {
			res = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle(env.bundleName);
		}		
		if (res == null) {
			KbdLog.e("Error occur while get resourcesId:" + resKey + " bundleName:" + env.bundleName);
			callback.onCallback(result);
		} else {
			try {
				int resId = 0;
				// The drawable is first searched under the env's package and, if that id is 0 (not
				// found), again under the same package with ".build" appended; if both miss, the
				// result goes back with no value.
				resId = res.getIdentifier(resKey, "drawable", env.packageName);
				if (resId > 0) {
					result.value = res.getDrawable(resId);
				} else {
					resId = res.getIdentifier(resKey, "drawable", env.packageName + ".build");
					if (resId > 0) {
						result.value = res.getDrawable(resId);
					} 
				}
			} catch (Throwable e) {
				KbdLog.e("Error occur while get resourcesId:" + resKey, e);
			}
			// Reached after both successful and failed lookups, because exceptions above are only
			// logged, so every call that got a Resources object reports once.
			callback.onCallback(result);
		}
	}

	@Override
	public void performRemote(final String type, final Config.ResProvider.ResParam param,
			final Config.ResProvider.Callback callback, boolean mergeToOne) {
		final String url = (String) param.value;
		final Env env = (Env) param.get("env");
		Drawable placeDrawable = (Drawable) param.get("defaultRes");
		Boolean full = (Boolean) param.get("origin");
		// scale multiplies the requested width and height; "download-scale" in the style map is
		// read only when "origin" was not passed, and a scale of 0 forces an original-size
		// download.
		float scale = 1;
		if (full == null) {
			Object sty = param.get("style");
			if (sty instanceof Map) {
				Object p = ((Map) sty).get("download-scale");
				if (p instanceof Number) {
					scale = ((Number) p).floatValue();
					full = (Float.compare(0, scale) == 0);
				}
			}
		}
		int widthShouldDown = 0;
		int heightShouldDown = 0;
		if (param.containsKey("width")) {
			// Example: width 200 with download-scale 0.5 asks for 100; with scale 0 both sides
			// become 0.
			widthShouldDown = Math.round(((Number) param.get("width")).floatValue() * scale);
		}
		if (param.containsKey("height")) {
			heightShouldDown = Math.round(((Number) param.get("height")).floatValue() * scale);
		}
		// non-http sources are resized to the nearest size the image service offers
		if ((widthShouldDown > 0 || heightShouldDown > 0) && isNotHttpUrl(url)) {
			int[] size = getNearestImageSize(widthShouldDown, heightShouldDown);
			widthShouldDown = size[0];
			heightShouldDown = size[1];
		}
		// If neither "origin" nor a numeric download-scale decided it, the original is fetched
		// only when no positive size is left, e.g. when neither width nor height was given.
		if (full == null) {
			full = widthShouldDown == 0 && heightShouldDown == 0;
		}
		String bizId = (String) param.get("bizId");
		// An explicit bizId wins; otherwise the env's bizCode is used, or null when there is no
		// env.
		if (bizId == null) {
			bizId = env != null ? env.bizCode : null;
		}
		ViewDelegate viewDelegate = (ViewDelegate) param.get("view");
		if (MistCore.getInstance().isDebug()) {
			KbdLog.i("download remote image #" + url + "# w" + widthShouldDown + "h" + heightShouldDown);
		}
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// A target size is set only for scaled loads with at least one positive side; a side of 0
		// is passed along as is.
		if (!full && (widthShouldDown > 0 || heightShouldDown > 0)) {
			builder.width(widthShouldDown).height(heightShouldDown);
		}
		builder.detectedGif(gifDetectDisabled ? false : true)
				.displayer(new APDisplayer() {
					@Override
					public void display(View view, Drawable drawable, String requestURL) {
						callback.onCallback(Config.ResProvider.ResResult.createNew(true).setValue(drawable).putExtra("url", url));
					}
				});
		if (!TextUtils.isEmpty(ImagePerformer.cityCode)) {
			builder.setExtInfo(Collections.singletonMap("cc", cityCode));
		}
		if (placeDrawable != null) {
			builder.showImageOnLoading(placeDrawable);
		}
		// Original-size downloads disable cut scaling and log a warning on every request.
		if (full) {
			builder.imageScaleType(CutScaleType.NONE);
			KbdLog.w("download !!ORIGINAL!! image:" + url);
		}
		ImageView imageView = null;
		// Only an ImageViewDelegate is told that loading starts, and the service gets its
		// ImageView only when the delegate wraps a real view; otherwise null is passed.
		if (viewDelegate instanceof ImageViewDelegate) {
			((ImageViewDelegate) viewDelegate).onStartLoadImageDrawable(url);
			imageView = (viewDelegate.isInstanceOfView() ? viewDelegate.getTarget(ImageView.class) : null);
		}
		imageService.loadImage(url, imageView , builder.build(),
				new APImageDownLoadCallback() {

					@Override
					public void onProcess(String source, int progress) {
					}

					@Override
					public void onError(APImageDownloadRsp rsp, Exception e) {
						// Failures are reported as a failed result carrying the response's message
						// and the exception.
						callback.onCallback(Config.ResProvider.ResResult.createNew(false).setError(rsp.getRetmsg().getMsg(), e));
					}

					@Override
					public void onSucc(APImageDownloadRsp rsp) {
					}
				}, bizId);
	}
}
