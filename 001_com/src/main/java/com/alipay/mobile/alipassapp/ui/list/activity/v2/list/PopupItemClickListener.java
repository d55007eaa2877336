/*
 * Sends a choice made in the long-press list dialog to the activity's performItemClick. It passes
 * the chosen index together with the same item list and pass that built the dialog, so the index
 * can be matched to an option.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.antui.dialog.AUListDialog;

import java.util.ArrayList;

final class PopupItemClickListener implements AUListDialog.OnItemClickListener{
    final PassListItem passInfo;
    final ArrayList items;
    final BasePassListActivity activity;

    PopupItemClickListener(BasePassListActivity activity, ArrayList items, PassListItem passInfo) {
        this.activity = activity;
        this.items = items;
        this.passInfo = passInfo;
    }

    public final void onItemClick(int position) {
        //防止快速狂点
        if (CommonUtils.isFastClick()) {
            return;
        }
        //执行PopupClick
        activity.performItemClick(position, items, passInfo);
    }
}
