/*
 * Click handler for one tag chip in O2OFoldTagLayout. It toggles the chip's selected state, keeps
 * the layout's shared selectedTags list in step, recolors the text and reports each click under
 * the chip's index.
 */
package com.alipay.android.phone.o2o.comment.publish.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobilecsa.common.service.rpc.model.voucher.CommentTagInfo;

class TagClickListener implements OnClickListener {
    int index;
    CommentTagInfo item;
    final O2OFoldTagLayout layout;
    TextView tagView;

    TagClickListener(O2OFoldTagLayout layout) {
        this.layout = layout;
    }

    public void onClick(View view) {
        boolean selected = false;
        if (!view.isSelected()) {
            selected = true;
        }

        view.setSelected(selected);
        // Only selecting notifies the listener, which receives the layout's own list; deselecting
        // updates the list without a callback.
        if (view.isSelected()) {
            this.layout.selectedTags.add(this.item);
            this.tagView.setTextColor(-42752);
            if (this.layout.moreListener != null) {
                this.layout.moreListener.selectList(this.layout.selectedTags);
            }
        } else {
            if (this.layout.selectedTags.contains(this.item)) {
                this.layout.selectedTags.remove(this.item);
            }
            // Restores the text color that setData gives unselected chips.
            this.tagView.setTextColor(-13421773);
        }
        SpmMonitorWrap.behaviorClick(view, "a13.b45.c13031.d23893_" + this.index, null);
    }
}
