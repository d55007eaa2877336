/*
 * Title bar text view that consumes its own touches, treating a left strip and a right strip
 * specially. On ACTION_UP in an unlocked strip it returns true only when a TitleBarClickListener
 * is set, and false in a locked strip; all other touches return true.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.phone.scancode.config2.DimenRes;
import com.alipay.phone.scancode.config2.StringRes;

/**
 * Top title bar view of scanning UI.
 */
public class ScanTitleBar extends TextView implements View.OnTouchListener {
  public ScanTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Intercept touch event
    setOnTouchListener(this);
    // Config scopes
    leftScope = (int) this.getResources().getDimension(DimenRes.title_left_scope);
    // Strip widths come from dimension resources, truncated to whole pixels.
    rightScope = (int) this.getResources().getDimension(DimenRes.title_right_scope);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    boolean ret = true;

    Logger.d("ScanTitleBar", "onTouch(" + event + ")");

    if (event.getAction() == MotionEvent.ACTION_UP) {
      int x = (int) event.getX();
      int width = this.getWidth();

      if (x < leftScope) {
        if (leftLocked) {
          ret = false;
        } else {
          ret = titleBarClickListener != null;
        }
      } else if (x > width - rightScope) {
        if (rightLocked) {
          ret = false;
        } else {
          ret = titleBarClickListener != null;
        }
      }
    }

    return ret;
  }

  public void setAlbumBtnVisibility(int visibility) {
    this.setText(visibility == View.VISIBLE ? this.getResources().getText(StringRes.album) : "");
    // Hiding the album text also locks the right strip.
    this.rightLocked = visibility != View.VISIBLE;
  }

  public void setAllViewsEnable(boolean enableFlg) {
    // Disabling locks both strips; the middle keeps returning true.
    leftLocked = !enableFlg;
    rightLocked = !enableFlg;
  }

  public void setOnTitleBarClickListener(TitleBarClickListener titleBarClickListener) {
    this.titleBarClickListener = titleBarClickListener;
  }

  private int leftScope;
  private int rightScope;
  private boolean leftLocked;
  private boolean rightLocked;
  private TitleBarClickListener titleBarClickListener;
}
