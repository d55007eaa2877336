/*
 * Holds the state for loading advertisement images into views: the MultimediaImageService resolved
 * at construction, a placeholder drawable, the map of in-flight keys and a single static
 * main-thread Handler. Its helpers apply a drawable directly when already on the main thread and
 * post a runnable when called from any other thread. ImageDisplayer and the task classes reach
 * into these fields to finish a load.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.advertisement.log.ServiceUtil2;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.framework.service.CommonService;
import com.alipay.mobile.framework.service.MicroService;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.HashMap;
import java.util.Map;

public final class ImageLoader2
{
  private int    maxWidth     = 240;
  private int    maxHeight    = 240;

  private Bitmap.Config    bitmapConfig = Bitmap.Config.ARGB_8888;

  private Resources resources;

  /**
   * Keyed by image key; CacheRemoveTask removes entries on the main thread once an image has been
   * displayed.
   */
  public Map loadingViews    = new HashMap();

  public MultimediaImageService imageService;

  /**
   * Bound to the main looper when the class loads, so posts from any thread run on the UI thread;
   * every instance and the display tasks share it.
   */
  static Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Placeholder drawable; showPlaceholder does nothing while it is null.
   */
  public Drawable   drawable;

  public ImageLoader2(Context context)
  {
    this.resources = context.getResources();
    // Look up the image service as a common or an external service, depending on its type
    Class serviceClass = MultimediaImageService.class;
    // initServices must run before appContext is read below.
    ServiceUtil2.initServices();
    MicroService service;
    if (CommonService.class.isAssignableFrom(serviceClass)) {
      service = (MicroService) ServiceUtil2.appContext.findServiceByInterface(serviceClass.getName());
    } else if (ExternalService.class.isAssignableFrom(serviceClass)) {
      service = ServiceUtil2.appContext.getExtServiceByInterface(serviceClass.getName());
    } else {
      // If MultimediaImageService extends neither CommonService nor ExternalService, imageService
      // stays null.
      service = null;
    }
    this.imageService = (MultimediaImageService) service;
  }

  /**
   * A null view or drawable is ignored.
   */
  final void applyDrawable(View view, Drawable d) {
    if (view != null && d != null) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
        mainHandler.post(new DrawableBindRunnable(this, view, d));
      } else
        setDrawable(view, d);
    }
  }

  static void setDrawable(View view, Drawable d)
  {
    // The view must be an ImageView, or the cast throws.
    ImageView imageView = (ImageView)view;
    imageView.setImageDrawable(d);
  }

  public final void showPlaceholder(View view) {
    // Off the main thread a ViewBindRunnable is posted instead of touching the view.
    if ((view != null) && (this.drawable != null)) {
      if (Looper.myLooper() != Looper.getMainLooper())
        mainHandler.post(new ViewBindRunnable(this, view));
      else
        applyDrawable(view, this.drawable);
    }
  }
}
