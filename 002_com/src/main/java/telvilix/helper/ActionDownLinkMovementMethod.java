/*
 * Link movement method for the agreement dialog's message view, so that the link spans placed in
 * that text respond to touches.
 */
package telvilix.helper;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

final class ActionDownLinkMovementMethod extends LinkMovementMethod {
    private ActionDownLinkMovementMethod() {
    }

    /**
     * The byte argument is ignored; it only leads to the private no-argument constructor.
     */
    ActionDownLinkMovementMethod(byte b) {
        this();
    }

    // Consumes ACTION_DOWN without passing it on; other events go to LinkMovementMethod
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // Returning true on down claims the gesture for the view; the later up event then reaches
        // LinkMovementMethod, which runs the touched span's onClick.
        return motionEvent.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(textView, spannable, motionEvent);
    }
}
