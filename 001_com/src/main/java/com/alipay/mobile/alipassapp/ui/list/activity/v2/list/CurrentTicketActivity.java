/*
 * Lists current tickets: group "ticket" with list type "CURRENT". The title bar gets an
 * expired-ticket button that reaches ExpiredTicketActivity through
 * OpenExpiredTicketsClickListener. Everything else comes from BasePassListActivity.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;

/**
 * 快票
 */
public class CurrentTicketActivity extends BasePassListActivity {

    public CurrentTicketActivity() {
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected String getGroupType() {
        return "ticket";
    }

    public String getPageSpmId() {
        return "a144.b1452.c2874.d4050";
    }

    @Override
    protected String getItemOnClickSpmId() {
        return "a144.b1452.c2875.%d";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which assigns mTitleBar.
        renderTitleBar();
    }

    @Override
    protected String getListType() {
        return "CURRENT";
    }

    private void renderTitleBar() {
        mTitleBar.setGenericButtonVisiable(true);
        mTitleBar.setGenericButtonIconResource(R.drawable.ic_expired_ticket);
        mTitleBar.getGenericButton().setContentDescription(getString(R.string.kb_list_title_invalid));
        mTitleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        mTitleBar.getGenericButton().setOnClickListener(new OpenExpiredTicketsClickListener(this));
    }

    protected void gotoExpiredListActivity() {
        // Explicit intent with no extras attached.
        Intent aIntent = new Intent(this, ExpiredTicketActivity.class);
        startActivity(aIntent);
    }

}
