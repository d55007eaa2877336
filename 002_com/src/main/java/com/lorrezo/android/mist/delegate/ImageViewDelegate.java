/*
 * Forwards image calls to a wrapped target by reflection: each method looks up a named method on
 * getImageClass() with getMethod and runs it through invokeMethod. onStartLoadImageDrawable
 * records the requested url under tag key 1426063362, and onImageDrawableLoaded applies a drawable
 * only while its url still matches that tag, unless forceUpdate is set. So the start call must
 * come before the load callback for a loaded image to be shown.
 */
package com.lorrezo.android.mist.delegate;

import com.lorrezo.android.mist.core.bind.viewbind.IAttributesBind;
import com.lorrezo.android.mist.core.bind.viewbind.ImageViewAttrBind;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

public class ImageViewDelegate extends ViewDelegate {
	public ImageViewDelegate(Object target) {
		super(target);
	}

	public void onImageDrawableLoaded(String url, Drawable drawable) {
		this.onImageDrawableLoaded(url, drawable, false);
	}

	/**
	 * When threadCheck() is false, the url check and the update are wrapped in a Runnable and
	 * handed to post, so the tag is read when the Runnable runs rather than now. With forceUpdate
	 * false, a null url throws NullPointerException at equals.
	 */
	public void onImageDrawableLoaded(final String url, final Drawable drawable, final boolean forceUpdate) {
		if (this.threadCheck()) {
			// If loads start for url A and then url B, the tag holds B, so a late result for A is
			// dropped and only B's drawable is set.
			if (forceUpdate || url.equals(this.getTag(1426063362))) {
				this.setImageDrawable(drawable);
			}
		} else {
			this.post(new Runnable() {
				public void run() {
					if (forceUpdate || url.equals(ImageViewDelegate.this.getTag(1426063362))) {
						ImageViewDelegate.this.setImageDrawable(drawable);
					}
				}
			});
		}

	}

	public void onStartLoadImageDrawable(String url) {
		this.setTag(1426063362, url);
	}

	public void setImageDrawable(final Drawable drawable) {
		if (this.threadCheck()) {
			// Drawable.class must match the declared parameter type exactly for getMethod to
			// resolve the target's setImageDrawable.
			Method method = getMethod(this.getImageClass(), "setImageDrawable", new Class[]{Drawable.class});
			this.invokeMethod(method, (Class)null, new Object[]{drawable});
		} else {
			this.post(new Runnable() {
				public void run() {
					Method method = getMethod(ImageViewDelegate.this.getImageClass(), "setImageDrawable", new Class[]{Drawable.class});
					ImageViewDelegate.this.invokeMethod(method, (Class)null, new Object[]{drawable});
				}
			});
		}

	}

	/**
	 * Unlike setImageDrawable, this makes no threadCheck and invokes on the calling thread.
	 */
	public void setImageResource(int resId) {
		Method method = getMethod(this.getImageClass(), "setImageResource", new Class[]{Integer.TYPE});
		this.invokeMethod(method, (Class)null, new Object[]{Integer.valueOf(resId)});
	}

	@Override
	public IAttributesBind findAttributeBind() {
		return new ImageViewAttrBind();
	}
}
