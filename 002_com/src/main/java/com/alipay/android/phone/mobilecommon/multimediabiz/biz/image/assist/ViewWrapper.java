package com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A view, held weakly, with the id it was asked to show; a load that ends later checks through it
 * whether the view still shows that id.
 */
public class ViewWrapper {
    private final WeakReference<View> mViewRef;
    private final String mId;

    public ViewWrapper(View view, String id) {
        this.mViewRef = new WeakReference<View>(view);
        this.mId = id;
    }

    /** The view, or null once it has been collected. */
    public View getTargetView() {
        return mViewRef.get();
    }

    public String getId() {
        return mId;
    }
}
