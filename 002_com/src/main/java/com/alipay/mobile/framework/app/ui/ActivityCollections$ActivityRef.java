/*
 * Holds an Activity weakly for its owning collection, so recording a screen does not keep that
 * screen from being garbage collected.
 */
package com.alipay.mobile.framework.app.ui;

import android.app.Activity;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

class ActivityCollections$ActivityRef extends WeakReference
{
    final ActivityCollections this$0;

    public ActivityCollections$ActivityRef(ActivityCollections collections, Activity activity)
    {
        super(activity);
        this$0 = collections;
    }

    public ActivityCollections$ActivityRef(ActivityCollections collections, Activity activity, ReferenceQueue referencequeue)
    {
        super(activity, referencequeue);
        this$0 = collections;
    }

    @Override
    public String toString()
    {
        // get() yields null once the activity is collected, and then the reference's default text
        // is returned instead of a class name.
        Activity activity = (Activity)get();
        if(activity != null)
            return activity.getClass().getName();
        else
            return super.toString();
    }
}
