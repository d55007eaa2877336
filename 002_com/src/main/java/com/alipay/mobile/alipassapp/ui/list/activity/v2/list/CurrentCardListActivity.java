/*
 * Shows the current, non-expired list of items of group type "card". It adds a title-bar button
 * that opens the expired-card list. It supplies the time status, group type and tracking ids the
 * base class asks for. Deletable items get a delete dialog on long press.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.helper2.AlipassUiUtil;
import com.alipay.mobile.antui.dialog.AUListDialog;

import java.util.ArrayList;

/**
 * 有效时间的卡券列表页<br>
 */
public class CurrentCardListActivity extends BaseCardListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class setup is done before the inherited title
        // bar is changed.
        renderTitleBar();
    }

    private void renderTitleBar() {
        mTitleBar.setGenericButtonVisiable(true);
        mTitleBar.setGenericButtonIconResource(R.drawable.ic_card_expired);

        // The content description gives screen readers a label for the icon-only button.
        mTitleBar.getGenericButton().setContentDescription(getString(R.string.kb_list_title_invalid));
        mTitleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        mTitleBar.getGenericButton().setOnClickListener(new ExpiredCardClickListener(this));
    }

    @Override
    protected String getTimeStatus() {
        // ExpiredCardListActivity returns "PAST" for the expired counterpart.
        return "CURRENT";
    }

    @Override
    protected String getGroupType() {
        return "card";
    }

    public String getPageSpmId() {
        return "a144.b1450";
    }

    @Override
    protected String getItemOnClickSpmId() {
        // Holds a %d format placeholder, so this is a pattern and not a finished id.
        return "a144.b1450.c3025.%d";
    }

    final void gotoExpiredCardListActivity() {
        SpmMonitorWrap.behaviorClick(this, "a144.b1450.c2450.d3561");
        Intent intent = new Intent(this, ExpiredCardListActivity.class);
        // All extras from this screen's intent are copied, plus a partner id through
        // AlipassUiUtil, so the expired list opens with the same parameters.
        intent.putExtras(getIntent().getExtras());
        AlipassUiUtil.copyPartnerId(this, intent);
        startActivity(intent);
    }

    @Override
    protected boolean onItemLongClick(View v, PassListInfoDTO dto) {
        // Items that cannot be deleted get no dialog, yet the press is still consumed by the true
        // return below.
        if (dto.isSupportDelete) {
            // 卡券状态为可删除时
            ArrayList<String> menuList = new ArrayList<>();
            menuList.add(getString(R.string.alipass_delete_confirm));

            AUListDialog deleteDialog = new AUListDialog(this, menuList);
            deleteDialog.setOnItemClickListener(new CurrentCardDeleteListener(this, dto));
            deleteDialog.show();
        }
        // prevent popup context contextmenu after long click
        return true;
    }
}
