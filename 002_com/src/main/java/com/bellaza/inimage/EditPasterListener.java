/*
 * Relays paster callbacks to the edit activity, sharing its pasterUiSuppressed flag and relation
 * layout. While the flag is true, edit-state changes are ignored and the relation layout is not
 * made visible, but its relation data is still refreshed. A point touch clears the flag, hides the
 * layout and refreshes the edit state. A background tap hides the layout too.
 */
package com.bellaza.inimage;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.bellaza.inimage.paster.PasterActionListener;
import com.bellaza.inimage.paster.PasterItem;
import com.bellaza.inimage.widget.RelationFrameLayout;

/**
 * 贴图区域触摸回调
 * 
 */
class EditPasterListener implements PasterActionListener {
    final InPhotoEditActivity activity;

    EditPasterListener(InPhotoEditActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public boolean onEditStateChanged(boolean isInEdit) {
        // When suppressed, the edit-state change is dropped here, but true is still returned.
        if (!activity.pasterUiSuppressed) {
            activity.updateEditState(isInEdit);
        }
        return true;
    }

    @Override
    public boolean onBackgroundTap() {
        if (activity.relationFrameLayout.getVisibility() == View.VISIBLE) {
            activity.relationFrameLayout.setVisibility(View.GONE);
        }
        // The layout is hidden before handleBackgroundTap runs, so that handler already sees it as
        // GONE.
        activity.handleBackgroundTap();
        return false;
    }

    @Override
    public boolean onPointTouched(PointF currentPoint) {
        if (activity.relationFrameLayout.getVisibility() == View.VISIBLE) {
            activity.relationFrameLayout.setVisibility(View.GONE);
        }
        // Clearing the flag before refreshEditState lets later onEditStateChanged and
        // onPasterChanged calls reach the UI again.
        activity.pasterUiSuppressed = false;
        activity.refreshEditState();
        return true;
    }

    @Override
    public boolean onPasterChanged(PasterItem currentPasterItem) {
        // Both branches update the relation; only the unsuppressed branch may first turn the
        // layout from GONE to VISIBLE.
        if (!activity.pasterUiSuppressed) {
            if (activity.relationFrameLayout.getVisibility() == View.GONE) {
                RelationFrameLayout layout = activity.relationFrameLayout;
                layout.setVisibility(View.VISIBLE);
            }
            activity.relationFrameLayout.updateRelation(currentPasterItem.getRelation());
        } else {
            activity.relationFrameLayout.updateRelation(currentPasterItem.getRelation());
        }
        return true;
    }

    @Override
    public boolean onPasterRemoved(PasterItem currentPasterItem) {
        // Nothing is done on removal; the layout keeps its last relation.
        return false;
    }

}
