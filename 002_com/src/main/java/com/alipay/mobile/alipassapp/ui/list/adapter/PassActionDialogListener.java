/*
 * Handles a tap in the pass action dialog by matching the chosen label text against localized
 * strings: cancel share, share, present, delete confirm and delete invalid confirm. Each match
 * forwards the captured position and item to a different PassListDelegate2 method. A label that
 * matches none of them does nothing, and fast repeat taps are ignored before any matching.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;

final class PassActionDialogListener implements AUListDialog.OnItemClickListener {
    final PassListDelegate2 owner;
    /**
     * Labels in the order the dialog shows them, so the index passed to onItemClick picks its
     * label here.
     */
    final ArrayList options;
    final int position;
    final com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem item;

    PassActionDialogListener(PassListDelegate2 delegate, ArrayList<String> arrayList, int i, com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem passListItem) {
        this.owner = delegate;
        this.options = arrayList;
        this.position = i;
        this.item = passListItem;
    }

    public final void onItemClick(int i) {
        boolean hasMore = CommonUtils.isFastClick();
        if (!hasMore) {
            // Matching is by text, so the labels put into options must be the same resource
            // strings getString3 returns; otherwise no branch fires.
            String str = (String) this.options.get(i);
            PassListDelegate2 owner = this.owner;
            if (StringUtils.equals(str, owner.getString3(R.string.alipass_cancel_share))) {
                PassListDelegate2.access$9800(this.owner, this.position);
            } else {
                PassListDelegate2 owner3 = this.owner;
                if (StringUtils.equals(str, owner3.getString3(R.string.alipass_share))) {
                    PassListDelegate2.access$9900(this.owner, this.item, this.position);
                } else {
                    PassListDelegate2 owner5 = this.owner;
                    if (StringUtils.equals(str, owner5.getString3(R.string.alipass_present))) {
                        PassListDelegate2.access$8700(this.owner, this.position, this.item);
                    } else {
                        PassListDelegate2 owner7 = this.owner;
                        // Both delete labels lead to the same access$10000 call. The negated test
                        // tries the plain delete confirm first, and checks the invalid-pass delete
                        // label only when that fails.
                        if (!StringUtils.equals(str, owner7.getString3(R.string.alipass_delete_confirm))) {
                            PassListDelegate2 owner9 = this.owner;
                            if (StringUtils.equals(str, owner9.getString3(R.string.alipass_delete_invalid_confirm))) {
                                PassListDelegate2.access$10000(this.owner, this.item, this.position);
                            }
                        } else {
                            PassListDelegate2.access$10000(this.owner, this.item, this.position);
                        }
                    }
                }
            }
        }
    }
}
