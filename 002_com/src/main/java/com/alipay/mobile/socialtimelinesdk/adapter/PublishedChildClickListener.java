/*
 * Handles taps on child rows of the publish range list. It reads the child position from the
 * tapped view's tag and looks that child up in the shared model. The "editGrouping" entry asks the
 * adapter's listener to open editing; any other child passes its id to the model's label
 * operation, and the list is then redrawn.
 */
package com.alipay.mobile.socialtimelinesdk.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.socialtimelinesdk.data.GroupingListModel;

final class PublishedChildClickListener implements View.OnClickListener {
    final PublishedExpandableListAdapter adapter;
    PublishedChildClickListener(PublishedExpandableListAdapter adapter){this.adapter = adapter;}

    @Override
    public final void onClick(View clickView) {
        final Object data = clickView.getTag();
        // getChildView tags each child row root with its Integer position, and any other tag is
        // ignored.
        if (data != null && data instanceof Integer) {
            final Integer childPosition = (Integer) data;
            // The lookup uses only the child position, the same way the adapter's getChild does.
            GroupingListModel.ChildInfoModelWrapper childInfoModelWrapper = adapter.model.getChild(childPosition);
            if (childInfoModelWrapper != null) {
                if (TextUtils.equals(childInfoModelWrapper.childId, "editGrouping")) {
                    if(adapter.adapterListener != null) {
                        adapter.adapterListener.onEditRequested();
                    }
                } else {
                    adapter.model.operationLabel(childInfoModelWrapper.childId);
                    // This redraw makes getChildView read containsLabel again, so the select icons
                    // show the model's new label state.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
