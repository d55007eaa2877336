package com.alipay.mobile.personalbase.util;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class ImgResLoadUtil {
	
	/**
	 * Null until the first load call looks the service up; every later call reuses it.
	 */
	private static MultimediaImageService imageService;

	private static String resPrefix = "res://multimedia/";
	
	public static void loadRes(ImageView view, int resId) {
		String drawableUri = resPrefix + resId ;
		DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE)
        																.setContext(view.getContext())
                                                                        .build();
		// Lazy lookup through the launcher's micro-application context; this block is repeated in
		// each method so any of them can be called first.
		if (imageService == null) {
			imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.findServiceByInterface(MultimediaImageService.class.getName());
		}
		// Loads asynchronously into the ImageView under the "localResource_soical" business tag,
		// with no load listener.
		imageService.loadImage(drawableUri, view, options, null, "localResource_soical");
	}

	public static void loadResBg(View view, int resId) {
		// View.setBackground needs API 16, so older devices set the resource directly and bypass
		// the image service.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackgroundResource(resId);
		} else {
			String drawableUri = resPrefix + resId ;
			DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE)
																			.setContext(view.getContext())
				                                                           .displayer(new ViewBackgroundDisplayer(view)).build();

			if (imageService == null) {
				imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
						.findServiceByInterface(MultimediaImageService.class.getName());
			}
			// The view argument is null because the ViewBackgroundDisplayer in the options applies
			// the drawable to the view as its background.
			imageService.loadImage(drawableUri, null, options, null, "localResource_soical");
		}
	}
	
	/**
	 * Marks the method as API 16 for lint, since setBackground below runs only behind the
	 * JELLY_BEAN check.
	 */
	@TargetApi(16)
	public static void loadResBgSync(View view, int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundResource(resId);
        } else {
            String drawableUri = resPrefix + resId ;
            DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE)
                                                                            .setContext(view.getContext())
                                                                            .business("localResource_soical")
                                                                            .setBizType("localResource_soical")
                                                                            .build();
            if (imageService == null) {
                imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(MultimediaImageService.class.getName());
            }
            // Fetches the drawable on the calling thread and applies it immediately, unlike the
            // displayer path in loadResBg.
            Drawable resDrawable = imageService.getResDrawable(drawableUri, options);
            view.setBackground(resDrawable);
        }
    }

	public static void loadResSync(ImageView view, int resId) {
		String drawableUri = resPrefix + resId ;
		DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(CutScaleType.NONE)
																			.setContext(view.getContext())
																			.setBizType("localResource_soical")
																			.business("localResource_soical")
                                                                            .build();
		
		if (imageService == null) {
			imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.findServiceByInterface(MultimediaImageService.class.getName());
		}

		// Same synchronous fetch as loadResBgSync, set as the ImageView's image instead of a
		// background.
		Drawable resDrawable = imageService.getResDrawable(drawableUri, options);
		view.setImageDrawable(resDrawable);
	}

}
