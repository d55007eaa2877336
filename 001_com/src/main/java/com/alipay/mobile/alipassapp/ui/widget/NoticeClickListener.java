/*
 * Forwards a click on a notice view to the listener set on its MarqueeView.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

public final class NoticeClickListener implements OnClickListener {
    final MarqueeView marqueeView;
    final int position;
    final TextView textView;

    public NoticeClickListener(MarqueeView marquee, int noticePosition, TextView noticeView)
    {
      marqueeView = marquee;
      position = noticePosition;
      textView = noticeView;
      if (Boolean.FALSE) {
          ClassVerifier.class.toString();
      }
    }

    @Override
    public final void onClick(View v) {
 	   // The listener is looked up at click time, so one set later still receives clicks, and null
 	   // makes the click a no-op.
 	   if (marqueeView.itemClickListener!=null){
 		   marqueeView.itemClickListener.onClick();
          }
    }
}
