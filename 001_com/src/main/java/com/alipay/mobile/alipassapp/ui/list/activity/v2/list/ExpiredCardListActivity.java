/*
 * Lists expired cards: group "card" with time status "PAST", which also makes BaseCardListActivity
 * bind each CardItem with its past flag set. A long click offers one delete entry worded for
 * invalid passes, handled by DeleteExpiredCardListener. Unlike the current list, this screen adds
 * no title bar button.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.antui.dialog.AUListDialog;

import java.util.ArrayList;

public class ExpiredCardListActivity extends BaseCardListActivity {
    public ExpiredCardListActivity() {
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
        return "a144.b1503.c23042.d4330";
    }

    @Override
    protected String getItemOnClickSpmId() {
        return "a144.b1503.c2626.%d";
    }

    @Override
    protected String getTimeStatus() {
        return "PAST";
    }

    @Override
    protected boolean onItemLongClick(View v, final PassListInfoDTO item) {
        ArrayList<String> menus = new ArrayList<String>();
        // Differs from the current card list only in this text and the listener below.
        menus.add(getString(R.string.alipass_delete_invalid_confirm));
        AUListDialog dialog = new AUListDialog(ExpiredCardListActivity.this, menus);
        dialog.setOnItemClickListener(new DeleteExpiredCardListener(this, item));
        dialog.show();
        // Consumes the long press, so no click follows it.
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
