package com.alipay.mobile.beehive.photo.ui;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * the check listener for the original photo checkbox
 * 
 */
final class OriginalPhotoCheckListener implements OnCheckedChangeListener {
    final PhotoSelectActivity activity;// the photo select activity's variable

    OriginalPhotoCheckListener(PhotoSelectActivity photoSelectActivity) {
        // the initialization
        activity = photoSelectActivity;
    } 

    public final void onCheckedChanged(CompoundButton checkbox, boolean isNeeded) {

        // Without a photoContext the choice is not stored and isSelOrigin keeps its old value;
        // otherwise isSelOrigin copies the context field so both agree.
        if (this.activity.photoContext != null)
        {                          
            this.activity.photoContext.userOriginPhoto = isNeeded;
            // change the field
            activity.isSelOrigin = this.activity.photoContext.userOriginPhoto;
        } 
    }
}
