/*
 * Wraps the multimedia image service so that views can be filled from image paths. Most bind
 * methods build an APImageLoadRequest with a path, size, default drawable, callback and displayer,
 * then pass it to loadImage. loadImage trims the path, lowers the quality on a 2G network when no
 * copy at quality 80 is cached, and submits the request. Methods that bind an ImageView first
 * stamp it with two view tags: the plain path, and a map of url, width and height. Later callbacks
 * use the path tag to check that the view still wants that image, and DownloadListener adds the
 * downloaded total size to the map. The resource ids of both tags are looked up once and kept in
 * static fields.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageCacheQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片浏览辅助类
 */
public class ImageBrowserHelper{

    /**
     * Set once by the constructor. Only justLoadOriginalImage reads this field; every other method
     * fetches the service again through getImageService on each call.
     */
    public MultimediaImageService multimediaImageService;// 图片服务
    /**
     * Created by the first call to getInstance and shared after that.
     */
    private static ImageBrowserHelper mInstance;
    
    /**
     * Receives the loaded drawable when a request has no target ImageView and a displayer forwards
     * the result here.
     */
    public interface OnDispayDrawableListener {
        public void displayDrawable(Drawable drawable);
    }

    public interface OnDispayDrawableListListener {
        public void displayDrawable(View view, Drawable normalDrawable, Drawable selectedDrawable, boolean selected,
                                    String path);
    }

    /**
     * Cached view-tag resource ids. A value of zero or less means the id has not been resolved
     * yet, so the getters look it up again.
     */
    static int tagForUrl; // 唯一值（反射式）
    static int tagForImage; // 存储bean（反射式）
    public OnDispayDrawableListener mDisplayDrawableListener; // 回调listener

    /**
     * Quality used for the cache probe on 2G networks; the scroll quality is what the request
     * falls back to when that probe misses.
     */
    private static final int DEFAULT_QUALITY = 80;
    private static final int DEFAULT_SCROLL_QUALITY = 60;
    /**
     * 获取对应bundle的资源id
     */
    public static int getTagId() {
	// getIdentifier returns 0 when the resource is absent, so in that case this check stays true
	// and the lookup repeats on every call.
	if (tagForUrl <= 0) {
	    tagForUrl = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon")
		    .getIdentifier("url_tag", "id", "com.alipay.android.phone.o2o.o2ocommon");
	}
	return tagForUrl;
    }

    /**
     * 图片存储bean
     */
    public static int getImageTagId() {
	// Same lazy lookup as getTagId, but for the tag that holds the url, width and height map.
	if (tagForImage <= 0) {
	    tagForImage = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon")
		    .getIdentifier("image_tag", "id", "com.alipay.android.phone.o2o.o2ocommon");
	}
	return tagForImage;
    }

    /**
     * Resolves the service and both tag ids up front, so later tag reads in callbacks find the ids
     * already cached.
     */
    public ImageBrowserHelper() {
	multimediaImageService = getImageService();
	getTagId();
	getImageTagId();
    }

    /**
     * Builds the shared instance on the first call and returns that same instance afterwards.
     */
    public static ImageBrowserHelper getInstance() {
	if (mInstance == null){
	    mInstance = new ImageBrowserHelper();
	}
	return mInstance;
    }

    /**
     * 加载图片
     */
    final APMultimediaTaskModel loadImage(APImageLoadRequest request, String bizId) {
	// Returns null when the service cannot be resolved; otherwise returns the task model from the
	// service's own loadImage.
	APMultimediaTaskModel taskModel = null;
	MultimediaImageService imageService = getImageService();
	if (imageService == null) {
	    return taskModel;
	}
	// 地址trim
	if (!TextUtils.isEmpty(request.path)) {
	    // This changes the caller's request. Displayers that compare the delivered key against
	    // path.trim() depend on this trimmed path.
	    request.path = request.path.trim();
	}
	// 当前网络为2g且当前质量的图片不能在本地缓存中查询到，降低图片质量
	if (NetworkUtils.is2GMobileNetwork(LauncherApplicationAgent.getInstance().getApplicationContext())) {
	    // On 2G the cache is checked for this path and size at quality 80. For example, if no
	    // 200x200 copy at quality 80 is cached, the request drops to quality 60 before loading. A
	    // cache hit leaves the request's quality as it was.
	    APImageQuery query = new APImageCacheQuery(request.path, request.width, request.height);
	    query.setQuality(DEFAULT_QUALITY);
	    APImageQueryResult result = imageService.queryImageFor(query);
	    if (!result.success) {
	        request.setQuality(DEFAULT_SCROLL_QUALITY);
	    }
	}
	taskModel = imageService.loadImage(request, bizId);
	return taskModel;
    }

    /**
     * 设置列表样式
     * 
     * @param view 列表项view
     * @param normal 未选中
     * @param selected 已选中
     * @param selectedPic 是否选中
     */
    final void setImageViewSource(ImageView view, Drawable normal, Drawable selected, boolean selectedPic) {
	// Any null argument returns without touching the view.
	if (view == null || normal == null || selected == null) {
	    return; // 参数错误
	}

	// StateListDrawable uses the first entry that matches. An unselected view therefore always
	// shows normal, even when pressed or focused. A selected view fails the first entry and shows
	// selected through one of the later entries.
	StateListDrawable drawable = new StateListDrawable();
	drawable.addState(new int[] { -android.R.attr.state_selected }, normal);
	drawable.addState(new int[] { android.R.attr.state_pressed }, selected);
	drawable.addState(new int[] { android.R.attr.state_focused }, selected);
	drawable.addState(new int[] { android.R.attr.state_selected }, selected);
	view.setImageDrawable(drawable);

	// The selection flag is what actually picks which of the two drawables shows.
	if (selectedPic) {
	    view.setSelected(true);
	} else {
	    view.setSelected(false);
	}
    }

    /**
     * 设置Image存储属性
     * 
     * @param path 原始地址
     */
    private void setTagValue(ImageView imageView, String path, int width, int height) {
	// A new map replaces any earlier one. The path tag is what displayers and
	// DownloadListener.onError compare against, and onSucc later adds totalSize to this map.
	Map<String, Object> tagBean = new HashMap<String, Object>();
	tagBean.put("url", path);
	tagBean.put("width", width);
	tagBean.put("height", height);
	imageView.setTag(getTagId(), path);
	imageView.setTag(getImageTagId(), tagBean);
    }

    /**
     * 展示图片-仅获取Drawable
     */
    public APMultimediaTaskModel bindImage(View imageView, final String path, int defaultId, int errorId, int width, int height,
                                           final OnDispayDrawableListener displayDrawableListener, String bizId) {
	// The view is only used to read resources for the default drawable; a positive defaultId
	// therefore needs a non-null view. Because request.imageView is null, the result reaches the
	// caller only through the displayer.
	APImageLoadRequest request = new APImageLoadRequest();
	if (defaultId > 0) {
	    request.defaultDrawable = imageView.getContext().getResources().getDrawable(defaultId);
	}
	request.imageView = null;
	request.path = path;
	request.width = width;
	request.height = height;
	// The listener is called without a null check, so a non-null listener is required.
	request.displayer = new APDisplayer() {

	    @Override
	    public void display(View view, Drawable drawable, String key) {
		displayDrawableListener.displayDrawable(drawable);
	    }
	};

	return loadImage(request, bizId);
    }

    /**
     * 展示图片-仅获取Drawable
     */
    public APMultimediaTaskModel bindImage(View imageView, final String path, int defaultId, int width, int height,
                                           final OnDispayDrawableListener displayDrawableListener, APImageDownLoadCallback loadCallBack, String bizId) {
	// For a target that is not an ImageView, the default resource is also set as its background
	// right away, since this request never assigns a target view.
	APImageLoadRequest request = new APImageLoadRequest();
	if (defaultId > 0) {
	    request.defaultDrawable = imageView.getContext().getResources().getDrawable(defaultId);
	    if (!(imageView instanceof ImageView) && imageView != null) {
		imageView.setBackgroundResource(defaultId);
	    }
	}

	request.imageView = null;
	request.path = path;
	request.width = width;
	request.height = height;
	request.callback = loadCallBack;
	// A displayer is attached only when a listener is given; otherwise only loadCallBack is set on
	// the request.
	if (displayDrawableListener != null) {
	    request.displayer = new APDisplayer() {

		@Override
		public void display(View view, Drawable drawable, String key) {
		    displayDrawableListener.displayDrawable(drawable);
		}
	    };
	}

	return loadImage(request, bizId);
    }

    /**
     * 展示图片
     */
    public APMultimediaTaskModel bindImage(final ImageView imageView, final String path, int defaultId, int errorId, int width, int height,
                                           String bizId) {
	// Tags are stamped before the request is submitted, so a failure reported to DownloadListener
	// can compare its source path with the view's current path tag.
	APImageLoadRequest request = new APImageLoadRequest();
	if (defaultId > 0) {
	    request.defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}
	setTagValue(imageView, path, width, height);

	request.imageView = imageView;
	request.path = path;
	request.width = width;
	request.height = height;
	request.callback = new DownloadListener(imageView, defaultId, errorId);

	return loadImage(request, bizId);
    }

    /**
     * 展示图片
     */
    @Deprecated
    public APMultimediaTaskModel bindImage(final ImageView imageView, final String path, int defaultId, int width, int height,
                                           APImageDownLoadCallback download, String bizId) {
	// Uses a custom displayer that picks the scale type from the bitmap's aspect ratio;
	// loadCallBack is passed through unchanged.
	APImageLoadRequest request = new APImageLoadRequest();
	if (defaultId > 0) {
	    request.defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}
	setTagValue(imageView, path, width, height);

	request.imageView = imageView;
	request.path = path;
	request.width = width;
	request.height = height;
	request.callback = download;
	request.displayer = new APDisplayer() {

	    @Override
	    public void display(View view, Drawable drawable, String key) {
		// Skips delivery when the view's path tag no longer equals this path, for example when a
		// recycled row has been rebound to another URL before this load finished.
		if (drawable == null) {
		    return;
		}
		if (path == null || !path.equals(view.getTag(getTagId()))) {
		    return;
		}
		// The cast assumes the service delivers a BitmapDrawable.
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int bitmapw = bitmap.getWidth();
		int bitmaph = bitmap.getHeight();

		// A zero dimension would make the ratio below infinite or undefined, so such bitmaps are
		// dropped.
		if (bitmapw == 0 || bitmaph == 0) {
		    return;
		}

		// A 900x300 bitmap gives 3.0 and gets FIT_CENTER on a gray background. A 400x300 bitmap
		// gives about 1.33 and gets CENTER_CROP on a transparent background, since color 0 is
		// transparent.
		double scaleType = bitmapw * 1.0 / bitmaph;
		if (scaleType >= 3.0 || scaleType <= 0.3333333333333333) {
		    // 宽高百分比>=3以及宽高百分比<=0.3333333333333333，fitCenter
		    ((ImageView) view).setScaleType(ScaleType.FIT_CENTER);
		    view.setBackgroundColor(Color.parseColor("#e7eaef"));
		} else {
		    // 别的情况，居中填充
		    ((ImageView) view).setScaleType(ScaleType.CENTER_CROP);
		    view.setBackgroundColor(0);
		}

		((ImageView) view).setImageBitmap(bitmap);
	    }
	};

	return loadImage(request, bizId);
    }

    /**
     * 展示图片
     */
    public APMultimediaTaskModel bindImage(final ImageView view, final String url, int defaultRes, int width, int height,
                                           String bizId) {
	// Same as the alwaysShow variant with alwaysShow false, so a failed load with no fallback
	// resource hides the view.
	return bindImage(view, url, defaultRes, width, height, false, bizId);
    }

    /**
     * 展示图片
     */
    public APMultimediaTaskModel bindImage(final ImageView view, final String url, int defaultRes, int width, int height,
                                           String bizId, HashMap<String, String> extInfo) {
	// extInfo is copied onto the request only when non-null, which keeps whatever default the
	// request starts with.
	APImageLoadRequest request = new APImageLoadRequest();
	if (defaultRes > 0) {
	    request.defaultDrawable = view.getResources().getDrawable(defaultRes);
	}
	setTagValue(view, url, width, height);

	// alwaysShow false means a failed load with no default resource sets the view to GONE.
	DownloadListener listener = new DownloadListener(view, defaultRes);
	listener.setAlwaysShow(false);
	request.imageView = view;
	request.path = url;
	request.width = width;
	request.height = height;
	request.callback = listener;
	if (extInfo != null) {
	    request.extInfo = extInfo;
	}

	return loadImage(request, bizId);
    }

    /**
     * 展示图片
     */
    public APMultimediaTaskModel bindImage(final ImageView imageView, final String path, int defaultId, int width, int height,
                                           boolean alwaysShow, String bizId) {
	// alwaysShow only matters on failure when neither an error nor a default resource is positive:
	// true keeps the view VISIBLE, false makes it GONE.
	APImageLoadRequest request = new APImageLoadRequest();
	if (defaultId > 0) {
	    request.defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}
	setTagValue(imageView, path, width, height);

	DownloadListener listener = new DownloadListener(imageView, defaultId);
	listener.setAlwaysShow(alwaysShow);

	request.imageView = imageView;
	request.path = path;
	request.width = width;
	request.height = height;
	request.callback = listener;
	return loadImage(request, bizId);
    }

    /**
     * 图片状态列表
     */
    public APMultimediaTaskModel bindImage(final ImageView imageView, final String path, final String path2, int defaultId, int errorId,
                                           final boolean selectedPic, final int width, final int height, final String bizId) {
	// Two-stage load. The first image arrives in a displayer, which starts a load of path2; the
	// second displayer combines both into a state list, with the first image as normal and the
	// second as selected.
	APImageLoadRequest request = new APImageLoadRequest();
	// Both ids must be positive. Until the loads finish, defaultId serves as the unselected
	// drawable and errorId as the selected one.
	if (defaultId > 0 && errorId > 0) { // 激活和未激活
	    setImageViewSource(imageView, imageView.getContext().getResources().getDrawable(defaultId),
		    imageView.getContext().getResources().getDrawable(errorId), selectedPic);
	}

	request.imageView = imageView;
	request.path = path;
	request.width = width;
	request.height = height;
	request.displayer = new APDisplayer() {

	    @Override
	    public void display(final View currentView, final Drawable firstDrawable, String key) {
		// Compares against the trimmed path because loadImage trims request.path, and the key is
		// checked against that trimmed value.
		if (currentView == null || !TextUtils.equals(path == null ? null : path.trim(), key)) {
		    return;
		}
		APImageLoadRequest request = new APImageLoadRequest();
		request.imageView = (ImageView) currentView;
		request.path = path2;
		request.width = width;
		request.height = height;
		request.displayer = new APDisplayer() {

		    @Override
		    public void display(View view, Drawable drawable, String key) {
			if (view == null || !TextUtils.equals(path2 == null ? null : path2.trim(), key)) {
			    return;
			}
			setImageViewSource((ImageView) view, firstDrawable, drawable, selectedPic);
		    }
		};
		// The second load runs under the business id with "2" appended. Its task model is not
		// returned; the caller only gets the model of the first load.
		loadImage(request, bizId + "2");
	    }
	};

	return loadImage(request, bizId);
    }

    /**
     * 注意：这里并不是一个正统的图片展示类型API。
     */
    public APMultimediaTaskModel bindImage(String path, int width, int height, final OnDispayDrawableListener displayDrawableListener,
                                           APImageDownLoadCallback loadCallBack, String bizId) {
	// No view is involved at all. The listener must be non-null, and the request carries an empty
	// extInfo map.
	APImageLoadRequest request = new APImageLoadRequest();
	request.imageView = null;
	request.path = path;
	request.width = width;
	request.height = height;
	request.callback = loadCallBack;
	request.displayer = new APDisplayer() {

	    @Override
	    public void display(View view, Drawable drawable, String key) {
		displayDrawableListener.displayDrawable(drawable);
	    }
	};
	request.extInfo = new HashMap<String, String>();

	return loadImage(request, bizId);
    }

    /**
     * 图集专用
     */
    public APMultimediaTaskModel bindImageAlbum(final ImageView imageView, final String path, int defaultId, int width, int height,
                                                APImageDownLoadCallback download, String bizId) {
	// Progressive variant of the deprecated ImageView binder, with the same aspect-ratio displayer
	// and path-tag check.
	APImageLoadRequest request = new APImageLoadRequest();
	request.setProgressive(true);

	if (defaultId > 0) {
	    request.defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}
	setTagValue(imageView, path, width, height);

	request.imageView = imageView;
	request.path = path;
	request.width = width;
	request.height = height;
	request.callback = download;
	request.displayer = new APDisplayer() {

	    @Override
	    public void display(View view, Drawable drawable, String key) {
		if (drawable == null) {
		    return;
		}
		if (path == null || !path.equals(view.getTag(getTagId()))) {
		    return;
		}
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int bitmapw = bitmap.getWidth();
		int bitmaph = bitmap.getHeight();

		if (bitmapw == 0 || bitmaph == 0) {
		    return;
		}

		double scaleType = bitmapw * 1.0 / bitmaph;
		if (scaleType >= 3.0 || scaleType <= 0.3333333333333333) {
		    // 宽高百分比>=3以及宽高百分比<=0.3333333333333333，fitCenter
		    ((ImageView) view).setScaleType(ScaleType.FIT_CENTER);
		    view.setBackgroundColor(Color.parseColor("#e7eaef"));
		} else {
		    // 别的情况，居中填充
		    ((ImageView) view).setScaleType(ScaleType.CENTER_CROP);
		    view.setBackgroundColor(0);
		}

		((ImageView) view).setImageBitmap(bitmap);
	    }
	};
	return loadImage(request, bizId);
    }

    /**
     * progressive专用
     */
    public APMultimediaTaskModel bindImageProgressive(final ImageView imageView, final String path, int defaultId, int width, int height,
                                                      APDisplayer displayer, APImageDownLoadCallback download, String bizId) {
	// The size is snapped to the service's nearest supported size. No tags are set, and the
	// caller's displayer and callback are used as given. The view may be null, because the default
	// lookup is guarded.
	Size size = getNearestImageSize(width, height);
	APImageLoadRequest request = new APImageLoadRequest();
	request.setProgressive(true);

	if (defaultId > 0 && imageView != null) {
	    request.defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}
	request.imageView = imageView;
	request.path = path;
	request.width = size.getWidth();
	request.height = size.getHeight();
	request.displayer = displayer;
	request.callback = download;
	return loadImage(request, bizId);
    }

    /**
     * 展示图片
     */
    public APMultimediaTaskModel bindImageProgressive(final ImageView imageView, final String path, int defaultId, int width, int height,
                                                      String bizId) {
	// Tags record the caller's requested width and height, while the request uses the snapped
	// size, so the stored map can differ from the size actually loaded.
	setTagValue(imageView, path, width, height);
	DownloadListener listener = new DownloadListener(imageView, defaultId);

	Size size = getNearestImageSize(width, height);
	APImageLoadRequest request = new APImageLoadRequest();
	request.setProgressive(true);

	if (defaultId > 0 && imageView != null) {
	    request.defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}

	request.imageView = imageView;
	request.path = path;
	request.width = size.getWidth();
	request.height = size.getHeight();
	request.callback = listener;
	return loadImage(request, bizId);
    }

    /**
     * 加载图片(填充全屏)
     */
    public APMultimediaTaskModel bindImageWithScreen(ImageView imageView, String path, int defaultId, String bizId) {
	// Screen width is passed for both dimensions, so the request starts square before snapping,
	// e.g. 1080x1080.
	Size size = getNearestImageSize(CommonUtils.getScreenWidth(), CommonUtils.getScreenWidth());
	return bindImage(imageView, path, defaultId, size.getWidth(), size.getHeight(), bizId);
    }

    /**
     * 加载原图
     */
    public APMultimediaTaskModel bindOriginalImage(ImageView imageView, String path, int defaultId, APImageDownLoadCallback download,
                                                   String bizId) {
	// Returns null when the view or the service is missing. Tags record 0x0 because no size is
	// requested for the original.
	APMultimediaTaskModel taskModel = null;
	MultimediaImageService imageService = getImageService();
	if (imageView == null || imageService == null) {
	    return taskModel;
	}
	setTagValue(imageView, path, 0, 0);
	Drawable defaultDrawable = null;
	if (defaultId > 0) {
	    defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}
	taskModel = imageService.loadOriginalImage(path, imageView, defaultDrawable, download, bizId);
	return taskModel;
    }

    public APMultimediaTaskModel bindOriginalImage(ImageView imageView, String path, int defaultId, String bizId) {
	// Delegates with alwaysShow false.
	return bindOriginalImage(imageView, path, defaultId, false, bizId);
    }

    public APMultimediaTaskModel bindOriginalImage(ImageView imageView, String path, int defaultId, boolean alwaysShow, String bizId) {
	APMultimediaTaskModel taskModel = null;
	MultimediaImageService imageService = getImageService();
	if (imageView == null || imageService == null) {
	    return taskModel;
	}
	setTagValue(imageView, path, 0, 0);
	Drawable defaultDrawable = null;
	if (defaultId > 0) {
	    defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}

	// An error id of -1 makes onError fall back to defaultId when that is positive.
	DownloadListener listener = new DownloadListener(imageView, defaultId, -1);
	listener.setAlwaysShow(alwaysShow);

	taskModel = imageService.loadOriginalImage(path, imageView, defaultDrawable, listener, bizId);
	return taskModel;
    }

    public APMultimediaTaskModel bindThumbImage(ImageView imageView, String path, int defaultId, String bizId) {
	// Fixed 80x80 thumbnail through the standard ImageView binder with alwaysShow false.
	return bindImage(imageView, path, defaultId, 80, 80, bizId);
    }

    /**
     * Holds the view through a weak reference so the callback does not keep it reachable;
     * callbacks do nothing once the view has been collected.
     */
    public static class DownloadListener implements APImageDownLoadCallback {
	private WeakReference<ImageView> weakImageView;
	int drawableResId = 0;
	int downloadErrorResId = 0;
	boolean alwaysShow = false;

	public DownloadListener(ImageView imageView, int resId) {
	    weakImageView = new WeakReference<ImageView>(imageView);
	    drawableResId = resId;
	}

	public DownloadListener(ImageView imageView, int resId, int errorResId) {
	    this(imageView, resId);
	    downloadErrorResId = errorResId;
	}

	private ImageView getStrongImageView() {
	    return weakImageView != null ? weakImageView.get() : null;
	}

	public void setAlwaysShow(boolean alwaysShow) {
	    this.alwaysShow = alwaysShow;
	}

	@Override
	public void onError(final APImageDownloadRsp rsp, Exception e) {
	    // A view that has already been collected means there is nothing to update.
	    final ImageView strongImageView = getStrongImageView();
	    if (strongImageView == null) {
		return;
	    }

	    // Posts to the main looper so view changes run on the UI thread, whatever thread calls
	    // onError.
	    Handler handler = new Handler(Looper.getMainLooper());
	    handler.post(new Runnable() {

		@Override
		public void run() {
		    Object obj = strongImageView.getTag(getTagId());
		    // Reacts only when the path tag is absent or still equals the failed source path, and
		    // the failure is neither REUSE nor CANCEL. A view that has moved on to another URL
		    // keeps its new image.
		    if ((obj == null || obj.equals(rsp.getSourcePath())) && (APImageRetMsg.RETCODE.REUSE != rsp.getRetmsg().getCode())
			    && (APImageRetMsg.RETCODE.CANCEL != rsp.getRetmsg().getCode())) {
			// Falls back to the default resource when no error resource was given. This writes the
			// field, so later errors on the same listener reuse the fallback.
			if (downloadErrorResId <= 0 && drawableResId > 0) {
			    downloadErrorResId = drawableResId;
			}
			// When a resource is available it is shown and the view made visible; otherwise
			// alwaysShow chooses between VISIBLE and GONE.
			if (downloadErrorResId > 0) {
			    strongImageView.setImageDrawable(strongImageView.getResources().getDrawable(downloadErrorResId));
			    strongImageView.setVisibility(View.VISIBLE);
			} else {
			    if (alwaysShow) {
				strongImageView.setVisibility(View.VISIBLE);
			    } else {
				strongImageView.setVisibility(View.GONE);
			    }
			}
		    } else {
			// Skipped failures are only logged, with the current tag value and the return code.
			LoggerFactory.getTraceLogger().debug("APImageDownLoadCallback", obj + ":" + rsp.getRetmsg().getCode());
		    }
		}
	    });

	}

	@Override
	public void onProcess(String path, int progress) {
	}

	@Override
	public void onSucc(APImageDownloadRsp rsp) {
	    // totalSize stays 0 when the response or its task model is missing, and that 0 is still
	    // written into the tag map.
	    final ImageView strongImageView = getStrongImageView();
	    long totalSize = 0;
	    if (rsp != null && rsp.taskModel != null) {
		totalSize = rsp.taskModel.getTotalSize();;
		LogCatLog.d("APImageDownloadRsp", "testLoadImageWithFileLength success....   length: " + totalSize);
	    }
	    // 存储 length
	    if (strongImageView != null && strongImageView.getTag(getImageTagId()) != null && strongImageView.getTag(getImageTagId()) instanceof Map){
		Map<String, Object> tagBean = (Map<String, Object>) strongImageView.getTag(getImageTagId());
		tagBean.put("totalSize", totalSize);
		strongImageView.setTag(getImageTagId(), tagBean);
	    }

	    // Making the view visible undoes a GONE set by an earlier onError on the same view.
	    Handler handler = new Handler(Looper.getMainLooper());
	    handler.post(new Runnable() {

		@Override
		public void run() {
		    // 展示图片
		    if (strongImageView != null) {
			strongImageView.setVisibility(View.VISIBLE);
		    }
		}
	    });
	}
    }

    /**
     * 同步查询图片是否已经缓存
     */
    public String queryImageFromCache(String url, int width, int height) {
	// Synchronous cache check. Returns the cached local path on a hit, and an empty string when
	// the service is missing or there is no hit.
	APImageCacheQuery query = new APImageCacheQuery(url, width, height);
	MultimediaImageService imageService = getImageService();
	if (imageService == null) {
	    return "";
	}
	APImageQueryResult result = imageService.queryImageFor(query);
	if (result != null && result.success) {
	    return result.path;
	}
	return "";
    }

    public MultimediaImageService getImageService() {
	// Resolved again on every call; the constructor stores one result in multimediaImageService.
	return (MultimediaImageService) AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
    }

    /**
     * 根据实际的尺寸获取最优的尺寸
     */
    public Size getNearestImageSize(int width, int height) {
	return getNearestImageSize(new Size(width, height));
    }

    /**
     * 根据实际的尺寸获取最优的尺寸
     */
    public Size getNearestImageSize(Size size) {
	// Falls back to the requested size when the service is missing or returns null or a zero
	// dimension, so callers always get a usable size.
	MultimediaImageService imageService = getImageService();
	if (imageService == null) {
	    return size;
	}
	Size resultSize = imageService.getDjangoNearestImageSize(size);
	if (resultSize == null || resultSize.getWidth() == 0 || resultSize.getHeight() == 0) {
	    return size;
	}
	return resultSize;
    }

    public OnDispayDrawableListener getmDisplayDrawableListener() {
	return mDisplayDrawableListener;
    }

    /**
     * 只加载图片
     */
    public APMultimediaTaskModel justLoadImage(final ImageView imageView, final String path, int defaultId, int width, int height,
                                               String bizId) {
	// No tags, callback or displayer are set, so nothing here changes the view's visibility on
	// success or failure.
	APImageLoadRequest request = new APImageLoadRequest();
	if (defaultId > 0) {
	    request.defaultDrawable = imageView.getResources().getDrawable(defaultId);
	}
	request.imageView = imageView;
	request.path = path;
	request.width = width;
	request.height = height;

	return loadImage(request, bizId);
    }

    /**
     * 加载原图
     */
    public APMultimediaTaskModel justLoadOriginalImage(ImageView imageView, String url, int defaultRes, String bizId) {
	// Uses the service captured at construction, sets no tags and passes a null callback to the
	// original-image load.
	APMultimediaTaskModel taskModel = null;
	if (imageView == null || multimediaImageService == null) {
	    return taskModel;
	}
	Drawable defaultDrawable = null;
	if (defaultRes > 0) {
	    defaultDrawable = imageView.getResources().getDrawable(defaultRes);
	}
	taskModel = multimediaImageService.loadOriginalImage(url, imageView, defaultDrawable, null, bizId);
	return taskModel;
    }
}
