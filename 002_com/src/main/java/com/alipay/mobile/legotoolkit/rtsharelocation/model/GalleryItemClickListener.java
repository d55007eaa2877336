/*
 * Handles taps on gallery icons: it maps the tapped view to its position by tag and forwards the
 * matching user to the adapter's handler.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.model;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class GalleryItemClickListener
  implements View.OnClickListener
{
  final GalleryAdapter adapter;

  GalleryItemClickListener(GalleryAdapter adapter)
  {
    this.adapter = adapter;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick(View view)
  {
    int i = this.adapter.getViewIndexByView(view);
    LoggerFactory.getTraceLogger().info(GalleryAdapter.TAG, "pos: " + i);
    // getViewIndexByView returns -1 only when the gallery has no children.
    if (i == -1)
      return;
    LocationUserInfo info = (LocationUserInfo)this.adapter.data.get(i);
    if (this.adapter.handler != null)
    {
      // Sends message code 0 with the LocationUserInfo as its object.
      this.adapter.handler.obtainMessage(0, info).sendToTarget();
      return;
    }
    LoggerFactory.getTraceLogger().warn(GalleryAdapter.TAG, "handler is null");
  }
}
