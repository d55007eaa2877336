/*
 * Decides what a long press on a pass row does. Outside the current and history lists it does
 * nothing. For a pass with a non-empty shareUserId it shows the unshare toast instead of a menu.
 * Otherwise it builds the option list with generatePopListMsg and shows it in a dialog.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;
import android.widget.Toast;

import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;

import java.util.ArrayList;

final class PassItemLongClickListener implements View.OnLongClickListener {
    final BasePassListActivity activity;
    final PassListItem passInfo;

    PassItemLongClickListener(BasePassListActivity activity, PassListItem passInfo) {
        this.activity = activity;
        this.passInfo = passInfo;
    }

    public final boolean onLongClick(View v) {
        //如果不是当前卡包列表或是历史卡包列表
        if (!activity.isCurrentList() && !activity.isHistoryList()) {
            // Every branch returns true, so the long press is always consumed and no click event
            // follows it.
            return true;
        }
        //如果是非本人分享的item长按之后不弹窗
        if (StringUtils.isNotEmpty(passInfo.shareUserId)) {
            SimpleToast.makeToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.unshare_toast_text), Toast.LENGTH_SHORT).show();
            return true;
        }
        //弹框Dialog
        ArrayList items = activity.generatePopListMsg(passInfo);
        activity.showDialog(items, passInfo);
        return true;
    }
}
