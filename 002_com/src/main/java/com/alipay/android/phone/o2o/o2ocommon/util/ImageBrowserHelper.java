/*
 * Builds image load requests for many binding styles and hands them to the multimedia image
 * service, managing url tags on views so that late results can be recognised. Most methods fill an
 * APImageLoadRequest and pass it to loadImage. loadImage looks up the service, trims the path and
 * lowers the quality on 2G before it submits. The original-image methods call the service's
 * loadOriginalImage directly instead. ImageView variants usually call setUrlTags first, and
 * DownloadListener and the inline displayers compare the view's url tag with the loaded path to
 * skip stale results on rebound views. The methods differ in who paints the result (the service
 * into the view, a displayer, or a listener) and in sizing: explicit, snapped to the service's
 * nearest size, screen width, a fixed thumbnail, or the original.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageCacheQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;

public class ImageBrowserHelper {
    /**
     * Created on the first getInstance call; the constructor is public, so other instances can
     * also exist.
     */
    private static ImageBrowserHelper instance;
    /**
     * Set once at construction and used only by justLoadOriginalImage; the other methods look the
     * service up again on each call.
     */
    public  MultimediaImageService multimediaImageService;
    public ImageBrowserHelper.OnDispayDrawableListener mDisplayDrawableListener;
    /**
     * Cached view-tag resource ids; a value of 0 means not yet resolved, and the getters retry the
     * lookup until they get a positive id.
     */
    static int             tagForUrl;
    static int             tagForImage;

    public ImageBrowserHelper() {
        // The stored service may be null, which justLoadOriginalImage checks before use.
        this.multimediaImageService = this.getImageService();
        // Resolve the view tag ids up front
        getTagId();
        // The image tag id is used only on debug paths (setUrlTags and DownloadListener.onSucc),
        // so it is resolved early only in debug builds.
        if(CommonUtils.isDebug) {
            getImageTagId();
        }

    }

    /**
     * Does nothing unless the view and both drawables are non-null. StateListDrawable picks the
     * first entry whose states match, so the order of the addState calls decides which drawable
     * wins when several states apply.
     */
    private static void applySelectorDrawable(ImageView imageView, Drawable normalDrawable, Drawable selectedDrawable, boolean selected) {
        if(imageView != null && normalDrawable != null && selectedDrawable != null) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // not selected
            int[] unselectedState = new int[1];
            unselectedState[0] = -16842913;
            stateListDrawable.addState(unselectedState, normalDrawable);
            // pressed
            int[] pressedState = new int[1];
            pressedState[0] = 16842919;
            stateListDrawable.addState(pressedState, selectedDrawable);
            // focused
            int[] focusedState = new int[1];
            focusedState[0] = 16842908;
            stateListDrawable.addState(focusedState, selectedDrawable);
            // selected
            int[] selectedState = new int[1];
            selectedState[0] = 16842913;
            stateListDrawable.addState(selectedState, selectedDrawable);
            imageView.setImageDrawable(stateListDrawable);
            // The selected flag decides which entry of the new selector is drawn right away.
            if(selected) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }

    }

    /**
     * The url is always stored under the url tag, which the listeners and displayers compare
     * against later. In debug builds a fresh map of url, width and height also replaces the image
     * tag, and DownloadListener.onSucc later adds totalSize to it.
     */
    private static void setUrlTags(ImageView popSNSAvatarImgView, String url, int width, int height) {
        if(CommonUtils.isDebug) {
            HashMap tagInfo = new HashMap();
            tagInfo.put("url", url);
            tagInfo.put("width", width);
            tagInfo.put("height", height);
            popSNSAvatarImgView.setTag(getImageTagId(), tagInfo);
        }
        popSNSAvatarImgView.setTag(getTagId(), url);
    }

    public static int getImageTagId() {
        if(tagForImage <= 0) {
            // The id is looked up in the o2ocommon bundle's resources; getIdentifier returns 0
            // when the name is missing, so the lookup repeats on the next call.
            tagForImage = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon").getIdentifier("image_tag", "id", "com.alipay.android.phone.o2o.o2ocommon");
        }

        return tagForImage;
    }

    public static ImageBrowserHelper getInstance() {
        if(instance == null) {
            instance = new ImageBrowserHelper();
        }

        return instance;
    }

    public static int getTagId() {
        if(tagForUrl <= 0) {
            tagForUrl = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-o2ocommon").getIdentifier("url_tag", "id", "com.alipay.android.phone.o2o.o2ocommon");
        }

        return tagForUrl;
    }

    /**
     * The request has no ImageView, so the service does not draw into a view; its displayer hands
     * each drawable to listener, which must be non-null. v is used only to load the default
     * drawable.
     */
    public APMultimediaTaskModel bindImage(View v, String path, int normalDrawableId, int selectedDrawableId, int width, int height, final ImageBrowserHelper.OnDispayDrawableListener listener, String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        if(normalDrawableId > 0) {
            request.defaultDrawable = v.getContext().getResources().getDrawable(normalDrawableId);
        }

        request.imageView = null;
        request.path = path;
        request.width = width;
        request.height = height;
        request.displayer = new APDisplayer() {
            public void display(View view, Drawable drawable, String loadedPath) {
                listener.displayDrawable(drawable);
            }
        };
        return loadImage(request, bizType);
    }

    /**
     * The callback gets download events while an optional listener gets the drawable. For a view
     * that is not an ImageView, the default drawable is also set as its background right away,
     * because the request itself has no view to show it in.
     */
    public APMultimediaTaskModel bindImage(View view, String path, int defaultDrawableId, int width, int height, final ImageBrowserHelper.OnDispayDrawableListener listener, APImageDownLoadCallback callback, String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        if(defaultDrawableId > 0) {
            request.defaultDrawable = view.getContext().getResources().getDrawable(defaultDrawableId);
            if(!(view instanceof ImageView) && view != null) {
                view.setBackgroundResource(defaultDrawableId);
            }
        }

        request.imageView = null;
        request.path = path;
        request.width = width;
        request.height = height;
        request.callback = callback;
        if(listener != null) {
            request.displayer = new APDisplayer() {
                public void display(View displayView, Drawable drawable, String loadedPath) {
                    listener.displayDrawable(drawable);
                }
            };
        }

        return loadImage(request, bizType);
    }

    /**
     * No displayer is set, so the service draws into iv, while a DownloadListener with the
     * fallback id handles visibility on error and success.
     */
    public APMultimediaTaskModel bindImage(ImageView iv, String path, int defaultDrawableId, int fallbackDrawableId, int width, int height, String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        if(defaultDrawableId > 0) {
            request.defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
        }

        setUrlTags(iv, path, width, height);
        request.imageView = iv;
        request.path = path;
        request.width = width;
        request.height = height;
        ImageBrowserHelper$DownloadListener listener = new ImageBrowserHelper$DownloadListener(iv, defaultDrawableId, fallbackDrawableId);
        request.callback = listener;
        return loadImage(request, bizType);
    }

    /**
     * The custom displayer draws only when the view's url tag still equals path. It then picks the
     * scale type from the bitmap's aspect ratio and skips zero-sized bitmaps. It assumes the
     * drawable is a BitmapDrawable.
     */
    public APMultimediaTaskModel bindImage(ImageView iv, final String path, int defaultDrawableId, int width, int height, APImageDownLoadCallback callback, String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        if(defaultDrawableId > 0) {
            request.defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
        }

        setUrlTags(iv, path, width, height);
        request.imageView = iv;
        request.path = path;
        request.width = width;
        request.height = height;
        request.callback = callback;
        request.displayer = new APDisplayer() {
            public void display(View view, Drawable drawable, String loadedPath) {
                if(drawable != null) {
                    if(path != null && path.equals(view.getTag(getTagId()))) {
                        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        if(bitmapWidth != 0 && bitmapHeight != 0) {
                            // Example: 1200x300 gives a ratio of 4.0, so the image is fitted on
                            // grey; 800x600 gives about 1.33, so it is cropped on a transparent
                            // background.
                            double ratio = 1.0 * bitmapWidth / bitmapHeight;
                            // Very wide or very tall images are fitted on a grey background instead of cropped
                            if(ratio < 3.0D && ratio > 0.3333333333333333D) {
                                ((ImageView)view).setScaleType(ScaleType.CENTER_CROP);
                                // Color 0 is fully transparent, which clears a grey background
                                // left on a reused view by an earlier extreme-ratio image.
                                view.setBackgroundColor(0);
                            } else {
                                ((ImageView)view).setScaleType(ScaleType.FIT_CENTER);
                                view.setBackgroundColor(Color.parseColor("#e7eaef"));
                            }

                            ((ImageView)view).setImageBitmap(bitmap);
                        }
                    }

                }
            }
        };
        return loadImage(request, bizType);
    }

    /**
     * Passes alwaysShow false, so on error the view is hidden unless defaultDrawableId gives a
     * fallback.
     */
    public APMultimediaTaskModel bindImage(ImageView iv, String path, int defaultDrawableId, int width, int height, String bizType) {
        return this.bindImage(iv, path, defaultDrawableId, width, height, false, bizType);
    }

    /**
     * Same as the alwaysShow false path, but a non-null extInfo map is forwarded with the request.
     */
    public APMultimediaTaskModel bindImage(ImageView iv, String path, int defaultDrawableId, int width, int height, String bizType, HashMap extInfo) {
        APImageLoadRequest request = new APImageLoadRequest();
        if(defaultDrawableId > 0) {
            request.defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
        }

        setUrlTags(iv, path, width, height);
        ImageBrowserHelper$DownloadListener listener = new ImageBrowserHelper$DownloadListener(iv, defaultDrawableId);
        listener.setAlwaysShow(false);
        request.imageView = iv;
        request.path = path;
        request.width = width;
        request.height = height;
        request.callback = listener;
        if(extInfo != null) {
            request.extInfo = extInfo;
        }

        return loadImage(request, bizType);
    }

    /**
     * bResourceIdShow becomes the listener's alwaysShow, which keeps the view visible after an
     * error when no placeholder or fallback is available.
     */
    public APMultimediaTaskModel bindImage(ImageView iv, String path, int defaultDrawableId, int width, int height, boolean bResourceIdShow, String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        if(defaultDrawableId > 0) {
            request.defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
        }

        setUrlTags(iv, path, width, height);
        ImageBrowserHelper$DownloadListener listener = new ImageBrowserHelper$DownloadListener(iv, defaultDrawableId);
        listener.setAlwaysShow(bResourceIdShow);
        request.imageView = iv;
        request.path = path;
        request.width = width;
        request.height = height;
        request.callback = listener;
        return loadImage(request, bizType);
    }

    /**
     * Loads in two steps. When both resource ids are positive, a resource selector is applied at
     * once as an interim image. The normal image then loads into imageView, and only after it
     * arrives does a second load fetch selectedPath. The two loaded drawables then replace the
     * selector.
     */
    public APMultimediaTaskModel bindImage(final ImageView imageView, final String path, final String selectedPath, int normalDrawableId, final int selectedDrawableId, final boolean selected, final int width, final int height, final String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        if(normalDrawableId > 0 && selectedDrawableId > 0) {
            Drawable normalDrawable = imageView.getContext().getResources().getDrawable(normalDrawableId);
            Drawable selectedDrawable = imageView.getContext().getResources().getDrawable(selectedDrawableId);
            applySelectorDrawable(imageView, normalDrawable, selectedDrawable, selected);
        }

        request.imageView = imageView;
        request.path = path;
        request.width = width;
        request.height = height;
        request.displayer = new APDisplayer() {
            public void display(View normalView, final Drawable normalDrawable, String loadedPath) {
                if(normalView != null) {
                    // request.path has already been trimmed by loadImage, so the match is against
                    // the trimmed path; results for any other path are ignored.
                    if(TextUtils.equals(request.path, loadedPath)) {
                        APImageLoadRequest selectedLabelRequest = new APImageLoadRequest();
                        selectedLabelRequest.imageView = (ImageView)normalView;
                        selectedLabelRequest.path = selectedPath;
                        selectedLabelRequest.width = width;
                        selectedLabelRequest.height = height;
                        selectedLabelRequest.displayer = new APDisplayer() {
                            public void display(View selectedView, Drawable selectedDrawable, String selectedLabelPath) {
                                // The same path check guards the second load before the two
                                // network drawables are combined.
                                if(selectedView != null && TextUtils.equals(selectedLabelRequest.path, selectedLabelPath)) {
                                    ImageBrowserHelper.applySelectorDrawable((ImageView)selectedView, normalDrawable, selectedDrawable, selected);
                                }

                            }
                        };
                        // String concatenation appends the digit, so a bizType of "shop" becomes
                        // "shop2" for the selected-image load.
                        ImageBrowserHelper.this.loadImage(selectedLabelRequest, bizType + 2);
                    }

                }
            }
        };
        return this.loadImage(request, bizType);
    }

    /**
     * No view is involved; the drawable reaches the caller only through listener, which must be
     * non-null. An empty extInfo map is attached.
     */
    public APMultimediaTaskModel bindImage(String path, int width, int height, final ImageBrowserHelper.OnDispayDrawableListener listener, APImageDownLoadCallback callback, String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        request.imageView = null;
        request.path = path;
        request.width = width;
        request.height = height;
        request.callback = callback;
        request.displayer = new APDisplayer() {
            public void display(View view, Drawable drawable, String loadedPath) {
                listener.displayDrawable(drawable);
            }
        };
        request.extInfo = new HashMap();
        return loadImage(request, bizType);
    }

    /**
     * Works like the displayer-based bindImage with aspect-ratio handling, but requests
     * progressive loading.
     */
    public APMultimediaTaskModel bindImageAlbum(ImageView iv, final String path, int defaultDrawableId, int width, int height, APImageDownLoadCallback callback, String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        request.setProgressive(true);
        if(defaultDrawableId > 0) {
            request.defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
        }

        setUrlTags(iv, path, width, height);
        request.imageView = iv;
        request.path = path;
        request.width = width;
        request.height = height;
        request.callback = callback;
        request.displayer = new APDisplayer() {
            public void display(View view, Drawable drawable, String loadedPath) {
                if(drawable != null) {
                    if(path != null && path.equals(view.getTag(getTagId()))) {
                        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        if(bitmapWidth != 0 && bitmapHeight != 0) {
                            double ratio = 1.0 * bitmapWidth / bitmapHeight;
                            // Very wide or very tall images are fitted on a grey background instead of cropped
                            if(ratio < 3.0D && ratio > 0.3333333333333333D) {
                                ((ImageView)view).setScaleType(ScaleType.CENTER_CROP);
                                view.setBackgroundColor(0);
                            } else {
                                ((ImageView)view).setScaleType(ScaleType.FIT_CENTER);
                                view.setBackgroundColor(Color.parseColor("#e7eaef"));
                            }

                            ((ImageView)view).setImageBitmap(bitmap);
                        }
                    }

                }
            }
        };
        return loadImage(request, bizType);
    }

    /**
     * The requested size is snapped to the nearest size the service supports, and iv may be null,
     * in which case the default drawable is skipped. No url tag is set, so stale-result checks are
     * left to the caller's displayer and callback.
     */
    public APMultimediaTaskModel bindImageProgressive(ImageView iv, String path, int defaultDrawableId, int width, int height, APDisplayer displayer, APImageDownLoadCallback callback, String bizType) {
        Size nearestImageSize = this.getNearestImageSize(width, height);
        APImageLoadRequest request = new APImageLoadRequest();
        request.setProgressive(true);
        if(defaultDrawableId > 0 && iv != null) {
            request.defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
        }

        request.imageView = iv;
        request.path = path;
        request.width = nearestImageSize.getWidth();
        request.height = nearestImageSize.getHeight();
        request.displayer = displayer;
        request.callback = callback;
        return loadImage(request, bizType);
    }

    /**
     * The url tags record the width and height the caller asked for, not the snapped size that is
     * actually requested.
     */
    public APMultimediaTaskModel bindImageProgressive(ImageView iv, String path, int defaultDrawableId, int width, int height, String bizType) {
        setUrlTags(iv, path, width, height);
        ImageBrowserHelper$DownloadListener listener = new ImageBrowserHelper$DownloadListener(iv, defaultDrawableId);
        Size nearestImageSize = this.getNearestImageSize(width, height);
        APImageLoadRequest request = new APImageLoadRequest();
        request.setProgressive(true);
        if(defaultDrawableId > 0 && iv != null) {
            request.defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
        }

        request.imageView = iv;
        request.path = path;
        request.width = nearestImageSize.getWidth();
        request.height = nearestImageSize.getHeight();
        request.callback = listener;
        return loadImage(request, bizType);
    }

    /**
     * Both dimensions come from the screen width, giving a square request. For example, a
     * 1080-pixel screen asks for the service's nearest size to 1080x1080, and the result goes
     * through bindImage with alwaysShow false.
     */
    public APMultimediaTaskModel bindImageWithScreen(ImageView iv, String path, int defaultDrawableId, String bizType) {
        Size nearestImageSize = this.getNearestImageSize(CommonUtils.getScreenWidth(), CommonUtils.getScreenWidth());
        int width = Integer.valueOf(nearestImageSize.getWidth()).intValue();
        int height = Integer.valueOf(nearestImageSize.getHeight()).intValue();
        return this.bindImage(iv, path, defaultDrawableId, width, height, bizType);
    }

    /**
     * The caller's callback is used as is, with no DownloadListener. The tags record 0x0 because
     * no size applies. Returns null when iv is null or the service is unavailable.
     */
    public APMultimediaTaskModel bindOriginalImage(ImageView iv, String path, int defaultDrawableId, APImageDownLoadCallback callback, String bizType) {
        APMultimediaTaskModel model = null;
        MultimediaImageService imageService = this.getImageService();
        if(iv != null && imageService != null) {
            Drawable defaultDrawable = null;
            setUrlTags(iv, path, 0, 0);
            if(defaultDrawableId > 0) {
                defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
            }

            model = imageService.loadOriginalImage(path, iv, defaultDrawable, callback, bizType);
        }

        return model;
    }

    public APMultimediaTaskModel bindOriginalImage(ImageView iv, String path, int defaultDrawableId, String bizType) {
        return this.bindOriginalImage(iv, path, defaultDrawableId, false, bizType);
    }

    public APMultimediaTaskModel bindOriginalImage(ImageView iv, String path, int defaultDrawableId, boolean alwaysShow, String bizType) {
        APMultimediaTaskModel model = null;
        MultimediaImageService imageService = this.getImageService();
        if(iv != null && imageService != null) {
            Drawable defaultDrawable = null;
            setUrlTags(iv, path, 0, 0);
            if(defaultDrawableId > 0) {
                defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
            }

            // The fallback is -1, so on error the listener promotes a positive placeholder id to
            // the fallback; otherwise it follows alwaysShow.
            ImageBrowserHelper$DownloadListener listener = new ImageBrowserHelper$DownloadListener(iv, defaultDrawableId, -1);
            listener.setAlwaysShow(alwaysShow);
            model = imageService.loadOriginalImage(path, iv, defaultDrawable, listener, bizType);
        }

        return model;
    }

    public APMultimediaTaskModel bindThumbImage(ImageView iv, String path, int defaultDrawableId, String bizType) {
        // Thumbnails are always requested at a fixed 80x80.
        return this.bindImage(iv, path, defaultDrawableId, 80, 80, bizType);
    }

    public MultimediaImageService getImageService() {
        // Looked up afresh on every call; the result may be null, and each caller checks for that.
        return (MultimediaImageService)AlipayUtils.getExtServiceByInterface(MultimediaImageService.class);
    }

    public Size getNearestImageSize(int width, int height) {
        return this.getNearestImageSize(new Size(width, height));
    }

    /**
     * Falls back to the requested size when the service is unavailable, returns null, or reports a
     * zero width or height.
     */
    public Size getNearestImageSize(Size size) {
        MultimediaImageService imageService = this.getImageService();
        if(imageService == null) {
            return size;
        }
        Size djangoNearestImageSize = imageService.getDjangoNearestImageSize(size);
        if(djangoNearestImageSize != null && djangoNearestImageSize.getWidth() != 0 && djangoNearestImageSize.getHeight() != 0) {
            return djangoNearestImageSize;
        } else {
            return size;
        }
    }

    public ImageBrowserHelper.OnDispayDrawableListener getmDisplayDrawableListener() {
        return this.mDisplayDrawableListener;
    }

    /**
     * Sets no url tag, callback or displayer, so the service simply draws into iv with no
     * visibility handling.
     */
    public APMultimediaTaskModel justLoadImage(ImageView iv, String path, int defaultDrawableId, int width, int height, String bizType) {
        APImageLoadRequest request = new APImageLoadRequest();
        if(defaultDrawableId > 0) {
            request.defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
        }

        request.imageView = iv;
        request.path = path;
        request.width = width;
        request.height = height;
        return this.loadImage(request, bizType);
    }

    /**
     * Uses the service stored at construction rather than a fresh lookup. It sets no tags and
     * passes no callback.
     */
    public APMultimediaTaskModel justLoadOriginalImage(ImageView iv, String path, int defaultDrawableId, String bizType) {
        APMultimediaTaskModel model = null;
        if(iv != null && this.multimediaImageService != null) {
            Drawable defaultDrawable = null;
            if(defaultDrawableId > 0) {
                defaultDrawable = iv.getResources().getDrawable(defaultDrawableId);
            }

            model = this.multimediaImageService.loadOriginalImage(path, iv, defaultDrawable, (APImageDownLoadCallback)null, bizType);
        }

        return model;
    }

    /**
     * Returns null without loading when the service cannot be found.
     */
    public APMultimediaTaskModel loadImage(APImageLoadRequest request, String bizType) {
        MultimediaImageService multimediaImageService = this.getImageService();
        APMultimediaTaskModel aPMultimediaTaskModel = null;
        if(multimediaImageService != null) {
            if(!TextUtils.isEmpty(request.path)) {
                // The trim is written back into the caller's request object; a null or empty path
                // is left unchanged.
                request.path = request.path.trim();
            }

            // On 2G, lower the quality unless the image is already cached
            if(NetworkUtils.is2GMobileNetwork(LauncherApplicationAgent.getInstance().getApplicationContext())) {
                // A cache query at quality 80 checks for a stored copy. If none is found, the
                // download asks for quality 60 instead, while cached images are served at their
                // stored quality.
                APImageQuery aPImageCacheQuery = new APImageCacheQuery(request.path, request.width, request.height);
                aPImageCacheQuery.setQuality(80);
                if(!multimediaImageService.queryImageFor(aPImageCacheQuery).success) {
                    request.setQuality(60);
                }
            }

            aPMultimediaTaskModel = multimediaImageService.loadImage(request, bizType);
        }

        return aPMultimediaTaskModel;
    }

    /**
     * Returns the cached file path for the given size, or an empty string when the service is
     * missing, no result comes back, or the query fails.
     */
    public String queryImageFromCache(String path, int width, int height) {
        APImageCacheQuery query = new APImageCacheQuery(path, width, height);
        MultimediaImageService imageService = this.getImageService();
        if(imageService == null) {
            return "";
        }
        APImageQueryResult result = imageService.queryImageFor(query);
        return result != null && result.success?result.path:"";
    }

    /**
     * Single-drawable callback that the listener-based bindImage overloads use to hand over each
     * loaded drawable.
     */
    public interface OnDispayDrawableListener {
        void displayDrawable(Drawable drawable);
    }
}
