/*
 * Click handler that flips the original-photo checkbox, so a click on the view it is set on acts
 * like a tap on the checkbox itself.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class OriginalCheckClickListener implements OnClickListener {
    final PhotoSelectActivity activity;

    OriginalCheckClickListener(PhotoSelectActivity photoSelectActivity) {
        activity = photoSelectActivity;// the construction initialized
    } 

    public final void onClick(View view) {
         this.activity.cbSelectOriginal.toggle();// toggle the original photo checkbox
     }
}
