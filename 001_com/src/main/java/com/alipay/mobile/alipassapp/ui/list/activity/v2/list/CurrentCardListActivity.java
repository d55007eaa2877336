/*
 * Lists current cards: requests use group "card" and time status "CURRENT". A long click opens a
 * one-entry delete dialog. A title bar button opens the expired cards list through
 * OpenExpiredCardsClickListener.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.antui.dialog.AUListDialog;

import java.util.ArrayList;

public class CurrentCardListActivity extends BaseCardListActivity {
    public CurrentCardListActivity() {
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected String getGroupType() {
        return "card";
    }

    public String getPageSpmId() {
        return "a144.b1450.c2449.d3560";
    }

    @Override
    protected String getItemOnClickSpmId() {
        // Pattern with one integer %d placeholder.
        return "a144.b1450.c3025.%d";
    }

    @Override
    protected String getTimeStatus() {
        return "CURRENT";
    }

    @Override
    protected boolean onItemLongClick(View v, final PassListInfoDTO item) {
        ArrayList<String> menus = new ArrayList<String>();
        menus.add(getString(R.string.alipass_delete_confirm));
        // The dialog's only entry is the delete confirmation. DeleteCurrentCardListener gets the
        // long-pressed pass.
        AUListDialog dialog = new AUListDialog(CurrentCardListActivity.this, menus);
        dialog.setOnItemClickListener(new DeleteCurrentCardListener(this, item));
        dialog.show();
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate assigns mTitleBar, which renderTitleBar needs, so this order must be
        // kept.
        super.onCreate(savedInstanceState);
        renderTitleBar();
    }

    private void renderTitleBar() {
        mTitleBar.setGenericButtonVisiable(true);
        mTitleBar.setGenericButtonIconResource(R.drawable.ic_card_expired);
        mTitleBar.getGenericButton().setContentDescription(getString(R.string.kb_list_title_invalid));
        // Hides the divider line beside the generic button.
        mTitleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        mTitleBar.getGenericButton().setOnClickListener(new OpenExpiredCardsClickListener(this));
    }

}
