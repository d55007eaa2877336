/*
 * Movement method for TextViews holding clickable spans: on touch down it finds the span under the
 * finger, selects it and paints a highlight behind it, and on touch up it fires that span and
 * clears the highlight. clickableSpans and highlightSpan carry state from the down event to the
 * following up or cancel event, so one instance tracks one gesture at a time. Every event is also
 * passed on to Touch.onTouchEvent, whose result is returned.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.mobile.framework.AlipayApplication;

public class CircleMovementMethod extends BaseMovementMethod {
  public final String TAG = CircleMovementMethod.class.getSimpleName();

  private int idleBackgroundColor;

  private BackgroundColorSpan highlightSpan;

  private static final int transparentColorId = R.color.transparent;

  private static final int highlightColorId = R.color.grey_f5;

  private int highlightColor;

  /**
   * Records whether the last touch down missed every span; callers read it through isPassToTv.
   */
  private boolean passToTv = true;

  public boolean isPassToTv() {
    return passToTv;
  }

  private ClickableSpan[] clickableSpans;

  public CircleMovementMethod(int highlightColor, int idleBackgroundColor) {
    this.idleBackgroundColor = idleBackgroundColor;
    this.highlightColor = highlightColor;
  }

  /**
   * Both colours come from app resources through the application context when none are passed in.
   */
  public CircleMovementMethod() {
    this.idleBackgroundColor = AlipayApplication.getInstance().getApplicationContext().getResources()
        .getColor(transparentColorId);
    this.highlightColor = AlipayApplication.getInstance().getApplicationContext().getResources()
        .getColor(highlightColorId);
  }

  public CircleMovementMethod(int highlightColor) {
    this.highlightColor = highlightColor;
    this.idleBackgroundColor = AlipayApplication.getInstance().getApplicationContext().getResources()
        .getColor(transparentColorId);
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    int action = event.getAction();

    if (action == MotionEvent.ACTION_DOWN) {
      // Converts the touch point into layout coordinates by subtracting padding and adding scroll,
      // e.g. y 50 with top padding 8 and scrollY 20 gives 62.
      int x = (int) event.getX();
      int y = (int) event.getY();
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();
      x += widget.getScrollX();
      y += widget.getScrollY();
      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);
      // A zero-width range returns every ClickableSpan covering that offset; only the first is
      // highlighted and later clicked.
      clickableSpans = buffer.getSpans(off, off, ClickableSpan.class);
      if (clickableSpans.length > 0) {
        passToTv = false;

        Selection.setSelection(buffer, buffer.getSpanStart(clickableSpans[0]),
            buffer.getSpanEnd(clickableSpans[0]));

        highlightSpan = new BackgroundColorSpan(highlightColor);
        buffer.setSpan(highlightSpan, buffer.getSpanStart(clickableSpans[0]),
            buffer.getSpanEnd(clickableSpans[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        passToTv = true;
        // A miss paints the whole widget with the idle colour instead of highlighting any text.
        widget.setBackgroundColor(this.idleBackgroundColor);
      }
    } else if (action == MotionEvent.ACTION_UP) {
      // Relies on the preceding down event having filled clickableSpans for this gesture.
      if (clickableSpans.length > 0) {
        clickableSpans[0].onClick(widget);// just active the first ClickableSpan
        if (highlightSpan != null) {
          buffer.removeSpan(highlightSpan);
        }
      }
      Selection.removeSelection(buffer);
      widget.setBackgroundResource(R.color.transparent);
    } else if (action == MotionEvent.ACTION_MOVE) {
      // do nothing;
    } else {
      // Any action other than down, up and move, such as cancel, drops the highlight without
      // firing the span.
      if (highlightSpan != null) {
        buffer.removeSpan(highlightSpan);
      }
      widget.setBackgroundResource(R.color.transparent);
    }

    return Touch.onTouchEvent(widget, buffer, event);
  }
}
