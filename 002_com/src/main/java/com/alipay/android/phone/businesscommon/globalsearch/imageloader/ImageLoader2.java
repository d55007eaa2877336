/*
 * Process-wide image loader for ImageViews, built on the multimedia image service. display() tags
 * the view with its url and substitutes the target width into the url. It then either sets a
 * bitmap from the in-memory LRU cache or sends a load request. That request's ImageDisplayer later
 * posts a DrawableDisplayTask, which fills both the cache and the view. The class also serves as
 * the request's image plugin, passing bitmaps through unchanged.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.ImageWorkerPlugin;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class ImageLoader2 implements ImageWorkerPlugin{
	/**
	 * 按路径缓存的图片
	 */
	public LruCache cache;
	
	public Set pending;
	public final Object lock = new Object();
	private static ImageLoader2 instance;
	/**
	 * Looked up once, when the singleton is created; display() uses it on every cache miss.
	 */
	public MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance()
			.getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
	
	private ImageLoader2(){
		super();
		// One sixteenth of the VM heap limit in bytes, which matches BitmapCache's byte-based
		// sizeOf; for example, a 256 MB limit gives a 16 MB bitmap budget.
		final int maxSize = (int) Runtime.getRuntime().maxMemory() / 16;
        cache = new BitmapCache(this, maxSize);
        pending = new HashSet();
	}
	
	public final static ImageLoader2 getInstance() {
		if (instance == null) {
			instance = new ImageLoader2();
		}
		return instance;
	}
	
	/**
	 *  加载图片，有缓存，有多线程处理
	 * @param view 显示图片的对象
	 * @param url  图片的地址
	 * @param rect 图片的宽和高
	 * @param defaultResId 默认图片ID
	 */
	public final void display(ImageView view, String url, int[] rect, int defaultResId) {
		// A null view or an empty url ends the call; in that case a non-null view is given the
		// default resource.
		if (view == null || TextUtils.isEmpty(url)) {
			if (view != null) {
				view.setImageResource(defaultResId);
			}
			return;
		}
		
		if (!TextUtils.isEmpty(url)) {
		    // These tags let DrawableDisplayTask check, when an image arrives, that the view still
		    // wants this url.
		    view.setTag(IdIds.icon_url, url);
		    view.setTag(IdIds.icon_name, String.valueOf(url.hashCode()));
        }
		
		if (defaultResId != 0) {
			view.setImageResource(defaultResId);
		}
		
		int width;
		int height;
		// A missing rect or a non-positive size falls back to 100; for example, rect {0, 48}
		// becomes width 100 and height 48.
		if (rect != null) {
			width = rect[0];
			height = rect[1];
		} else {
			width = 100;
			height = 100;
		}

		if (width <= 0) {
			width = 100;
		}
		if (height <= 0) {
			height = 100;
		}
		
		
		// Width substitution makes the cache key width-specific: 'a/[pixelWidth]/b' at width 120
		// becomes 'a/120/b'.
		final String path = replacePixelWidth(url, width);
		
		// On a hit the bitmap is set at once on the calling thread and no request is made.
		boolean hit = cache.get(path) != null;
        if (hit) {
        	view.setImageBitmap((Bitmap) cache.get(path));
        } else {
        	ImageDisplayer displayer = new ImageDisplayer(this);
        	displayer.path = path;
        	displayer.viewRef = new WeakReference(view);
        	displayer.asImage = true;
        	displayer.asBackground = false;
        	displayer.width = width;

            String localPath = null;
            APImageLoadRequest imageLoadRequest = new APImageLoadRequest();
            imageLoadRequest.plugin = this;
            imageLoadRequest.displayer = displayer;
            imageLoadRequest.width = width;
            imageLoadRequest.height = height;
            imageLoadRequest.path = path;
            if (!TextUtils.isEmpty(localPath)) {// 有本地路径时附带目标视图和出错日志回调
            	imageLoadRequest.imageView = view;
            	ErrorLoggingCallback errorLoggingCallback = new ErrorLoggingCallback(this);
            	errorLoggingCallback.pendingPath = localPath;
            	errorLoggingCallback.retried = false;
            	imageLoadRequest.callback = errorLoggingCallback;
            }
            APMultimediaTaskModel st = imageService.loadImage(imageLoadRequest);
            // A null task is logged, and the default image is set again when one is given.
            if (st == null) {
            	LoggerFactory.getTraceLogger().debug("TemplateImageLoader", "loadImage got a null task");
            	if (defaultResId != 0) {
            		view.setImageResource(defaultResId);
            	}
            }
        }
		synchronized (lock) {
			pending.add(path);
		}
	}
	
	/**
	 * Returns the path unchanged when it is null, empty or has no placeholder; otherwise every
	 * '[pixelWidth]' occurrence is replaced by the decimal width.
	 */
	static String replacePixelWidth(final String path, final int width) {
        String localPath = path;
        if (!TextUtils.isEmpty(localPath)) {
            if (localPath.contains("[pixelWidth]")) {
            	localPath = localPath.replace("[pixelWidth]", Integer.toString(width));
            }
        }
        return localPath;
    }

	@Override
	public String getPluginKey() {
		return getClass().getCanonicalName();
	}

	@Override
	public Bitmap process(APMultimediaTaskModel task, Bitmap bitmap) {
		LogCatLog.d("TemplateImageLoader", "multimedia ImageWorkPlugin onRun");
		return bitmap;
	}
	
}
