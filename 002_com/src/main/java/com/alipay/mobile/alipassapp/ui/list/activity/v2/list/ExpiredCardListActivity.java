/*
 * Shows the expired list of items of group type "card" and reports the time status "PAST". Unlike
 * the current list, it adds no title-bar button. Its long-press dialog uses its own delete label.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.os.Bundle;
import android.view.View;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.antui.dialog.AUListDialog;

import java.util.ArrayList;

/**
 * 失效时间的卡券列表页<br>
 */
public class ExpiredCardListActivity extends BaseCardListActivity {

    /**
     * Only calls super, so the title bar keeps the base class setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTimeStatus() {
        return "PAST";
    }

    @Override
    protected String getGroupType() {
        return "card";
    }

    public String getPageSpmId() {
        return "a144.b1503";
    }

    @Override
    protected String getItemOnClickSpmId() {
        return "a144.b1503.c2626.%d";
    }

    @Override
    protected boolean onItemLongClick(View v, PassListInfoDTO dto) {
        // Items that cannot be deleted get no dialog, but the press is still consumed.
        if (dto.isSupportDelete) {
            // 卡券状态为可删除时
            ArrayList<String> menuList = new ArrayList<>();
            // Uses a different label string from the dialog on the current-card list.
            menuList.add(getString(R.string.alipass_delete_invalid_confirm));

            AUListDialog deleteDialog = new AUListDialog(this, menuList);
            deleteDialog.setOnItemClickListener(new ExpiredCardDeleteListener(this, dto));
            deleteDialog.show();
        }
        // prevent popup context contextmenu after long click
        return true;
    }
}
