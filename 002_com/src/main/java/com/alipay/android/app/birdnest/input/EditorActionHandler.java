/*
 * Moves focus from the password field to the plugin's next focus view when the keyboard's Done
 * action fires, hiding the soft keyboard first.
 */
package com.alipay.android.app.birdnest.input;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * EditorAction Handler
 */
final class EditorActionHandler implements OnEditorActionListener {
  final PasswordInputPlugin plugin;

  EditorActionHandler(PasswordInputPlugin plugin) {
    this.plugin = plugin;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    boolean res = false;

    if (actionId == EditorInfo.IME_ACTION_DONE) {
      if ((plugin.frame != null) && (plugin.frame.getBodyView() != null)) {
        View nextView = plugin.getNextFocusView();
        if (nextView != null) {
          // The plugin's context must be an Activity, because its decor view is what gets passed
          // to the keyboard service.
          plugin.frame.getDefaultKeyboardService().hideKeyboard(((Activity) plugin.context).getWindow().getDecorView());

          // Making the view focusable in touch mode lets requestFocus succeed for views that are
          // not focusable by default.
          nextView.setFocusable(true);
          nextView.setFocusableInTouchMode(true);
          nextView.requestFocus();
          res = true;
        }
      }
    }
    return res;
  }
}
