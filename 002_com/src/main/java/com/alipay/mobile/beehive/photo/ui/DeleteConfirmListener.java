/*
 * Runs when the delete dialog is confirmed. It removes the selected photos, shows the empty-state
 * text if no photos remain, and then reports the delete to the preview listener.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.service.PhotoBrowseListener;
import com.alipay.mobile.beehive.service.PhotoMenu;

import java.util.List;

/**
 * Deletes the selected photos once the user confirms.
 */
final class DeleteConfirmListener implements OnClickListener {
    final PhotoSelectActivity activity;
    final List               selectedList;
    final PhotoMenu          menu;

    DeleteConfirmListener(PhotoSelectActivity activity,List selectedList,PhotoMenu menu) {
        this.activity = activity;
        this.selectedList = selectedList;
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.performDeleteSelected();
        activity.toggleSelectPhoto();
        // The empty message is checked only after the deletion, so it reflects the list that
        // remains.
        if (activity.isPhotoListEmpty()) {
            TextView noPhotoView = (TextView) activity.findViewById(R.id.tv_no_photo);
            noPhotoView.setVisibility(View.VISIBLE);
        }

        final PhotoBrowseListener listener = activity.photoContext.previewListener;

        if(listener!=null){
            // When the activity is embedded, its parent is passed as the context. The list passed
            // is the one given at construction, not the context's current selection.
            listener.onBottomMenuClick(activity.getParent() != null ? activity.getParent() : activity,selectedList,menu);
        }
    }
}
