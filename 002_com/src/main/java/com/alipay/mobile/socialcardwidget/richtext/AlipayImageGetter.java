package com.alipay.mobile.socialcardwidget.richtext;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.lang.ref.WeakReference;

/**
 * <code>Html.ImageGetter</code> that resolves local bundle images directly and
 * loads remote <code>http://</code> images through the
 * <code>MultimediaImageService</code>, returning a placeholder drawable meanwhile.
 */
public class AlipayImageGetter implements Html.ImageGetter {
	/**
	 * A weak reference does not keep the TextView from being collected; it stays null when no view
	 * was given.
	 */
	WeakReference viewRef;
	String sourceKey;
	private MultimediaImageService imageService;
	RichTextManager.OnNetImageLoadCallBack netImageCallback;

	public AlipayImageGetter() {
	}

	/**
	 * 使用这个构造函数时，会持有view的弱引用
	 * 
	 * @param view		目标view
	 */
	public AlipayImageGetter(TextView view, MultimediaImageService imageService) {
		super();
		if (view != null) {
			this.viewRef = new WeakReference(view);
		}
		this.imageService = imageService;
	}

	/**
	 * 使用这个构造函数时，需要用netImageCallback接收所获取到的网络图片.
	 * 
	 * @param sourceKey
	 */
	public AlipayImageGetter(String sourceKey,
			MultimediaImageService imageService,RichTextManager.OnNetImageLoadCallBack netImageCallback) {
		super();
		if (sourceKey != null) {
			this.sourceKey = sourceKey;
		}
		this.imageService = imageService;
		this.netImageCallback = netImageCallback;
	}

	/**
	 * Returns the drawable for the image source without a size
	 *
	 */
	public Drawable getDrawable(String img) {
		Drawable d = null;
		if (!TextUtils.isEmpty(img)) {
			// Passes a 0x0 size, so only a local bundle hit can yield a drawable; a remote source
			// fails the size check below and gives null.
			d =  getDrawable(img, 0, 0);
		}
		return d;
	}

	@Override
	public Drawable getDrawable(String img, int width, int height) {
		if (TextUtils.isEmpty(img)) {
			return null;
		}
		boolean local = !img.startsWith("http://");
		Drawable d = null;

		if (local) {
			d = HtmlUtils.getBundleDrawable(null, img);
			if (d == null) {
				SocialLogger.error("cawd", "AlipayImageGetter: local image not found, img=" + img);
			}
		}
		if (local && d != null) {
			return d;
		}
		// Both dimensions must be positive because they size the placeholder and the load request;
		// for example, width 0 returns null even when a service is present.
		if (imageService == null || width <= 0 || height <= 0) {
			SocialLogger.error("cawd", "AlipayImageGetter:imageService is null");
			return null;
		}
		// The placeholder is returned at once with the requested bounds, so layout can reserve the
		// space before any image is loaded.
		PlaceholderDrawable holderDrawable = new PlaceholderDrawable(this);
		holderDrawable.setBounds(0,0,width,height);
		// 拉取网络图片
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.width(width).height(height).business("AlipayHome")
				.displayer(new NetImageDisplayer(this, img, holderDrawable)).build();
		imageService.loadImage(img, null, options, null, "AlipayHome");

		return holderDrawable;
	}

}
