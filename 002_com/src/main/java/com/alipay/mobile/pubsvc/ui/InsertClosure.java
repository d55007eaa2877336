/*
 * AspectJ around-closure that performs BitmapSaveRunnable's media store insert when the aspect
 * proceeds.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import org.aspectj.runtime.internal.AroundClosure;

public final class InsertClosure extends AroundClosure
{
  public InsertClosure(Object[] closureState)
  {
    super(closureState);
  }

  @Override
  public final Object run(Object[] args)
  {
    // The state layout is set by BitmapSaveRunnable: 0 the runnable, 1 the resolver, 2 the URI, 3
    // the values, 4 the join point. The args passed to run are ignored.
    Object[] closureState = this.state;
    ContentResolver contentResolver = (ContentResolver)closureState[1];
    Uri uri = (Uri)closureState[2];
    ContentValues values = (ContentValues)closureState[3];
    return BitmapSaveRunnable.insertImage(contentResolver, uri, values);
  }
}
