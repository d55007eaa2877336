/*
 * Handles the back button. It hides the soft keyboard for the clicked view's window, then calls
 * onBackPressed when the delegate's context is an Activity.
 */
package telvilix.cell;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

final class BackClickListener implements OnClickListener {
    final TelviLixDelegate passView;

    BackClickListener(TelviLixDelegate passView) {
        this.passView = passView;
    }

    public final void onClick(View v) {
        // Any exception in either step is caught and dropped, so a throw while hiding the keyboard
        // also skips the back navigation.
        try {
            Context context = this.passView.getContext();
            ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        } catch (Exception e) {
        }
    }
}
