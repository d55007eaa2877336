/*
 * Routes a PopupWindow's dismissal to SharePopupHelper.dismissPopup with the activity given at
 * construction, so dismissals the window reports run the same cleanup as explicit ones.
 */
package telvilix.helper;

import telvilix.activity.O2OPassDetailActivity;

import android.widget.PopupWindow;

/**
 * Popup监听取消监听
 * 
 *
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final O2OPassDetailActivity activity;
    PopupDismissListener(O2OPassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    	SharePopupHelper.dismissPopup(activity);
    }
}
