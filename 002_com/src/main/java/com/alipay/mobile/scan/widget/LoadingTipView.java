/*
 * Shows a tip text followed by a dot suffix that cycles every 300 ms while loading. show starts at
 * frame 3, so the first text ends in three dots; each TipRefreshTask calls showFrame with the next
 * index, picking dots[index % 4], until hide clears loading or the text is empty. Without an
 * attached Handler the animation stops after one frame.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Loading tip view with animated trailing dots.
 */
public class LoadingTipView extends TextView {
  public LoadingTipView(Context context) {
    this(context, null);
  }

  public LoadingTipView(Context context, AttributeSet attrs) {
    super(context, attrs);
    dots = new String[] {"   ", ".  ", ".. ", "..."};
  }

  final void showFrame(int frameIdx, CharSequence orginTipText) {
    if (!loading || TextUtils.isEmpty(orginTipText)) {
      return;
    }

    // append animated dots
    String addDots = dots[frameIdx % 4];
    setText(orginTipText + addDots);

    // auto refresh
    Handler handler = this.getHandler();
    if (null != handler) {
      handler.postDelayed(new TipRefreshTask(this, frameIdx, orginTipText), 300);
    }
  }

  public final void hide() {
    setVisibility(INVISIBLE);
    loading = false;
  }

  public final void show(CharSequence tipText) {
    setVisibility(VISIBLE);
    loading = true;
    showFrame(3, tipText);
  }

  private String[] dots;

  private boolean loading;
}
