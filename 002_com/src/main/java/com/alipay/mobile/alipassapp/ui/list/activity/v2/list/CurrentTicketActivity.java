/*
 * Shows the current list of items of group type "ticket". Its title-bar button goes through
 * ExpiredTicketClickListener to ExpiredTicketActivity and carries over this screen's extras and
 * partner id. The other methods supply the list type and the tracking ids the base class asks for.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.helper2.AlipassUiUtil;

/**
 * 有效时间的卡券列表页<br>
 */
public class CurrentTicketActivity extends BaseTicketListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base setup comes first.
        renderTitleBar();
    }

    private void renderTitleBar() {
        mTitleBar.setGenericButtonVisiable(true);
        mTitleBar.setGenericButtonIconResource(R.drawable.ic_expired_ticket);

        mTitleBar.getGenericButton().setContentDescription(getString(R.string.kb_list_title_invalid));
        mTitleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        mTitleBar.getGenericButton().setOnClickListener(new ExpiredTicketClickListener(this));
    }

    protected void gotoExpiredListActivity() {
        Intent intent = new Intent(this, ExpiredTicketActivity.class);
        // All extras are copied, so the expired list opens with the same parameters.
        intent.putExtras(getIntent().getExtras());
        AlipassUiUtil.copyPartnerId(this, intent);
        startActivity(intent);
    }

    @Override
    protected String getListType() {
        return "CURRENT";
    }

    @Override
    protected String getGroupType() {
        return "ticket";
    }

    public String getPageSpmId() {
        return "a144.b1452";
    }

    @Override
    protected String getItemOnClickSpmId() {
        // The %d placeholder makes this a pattern and not a complete id.
        return "a144.b1452.c2875.%d";
    }

}
