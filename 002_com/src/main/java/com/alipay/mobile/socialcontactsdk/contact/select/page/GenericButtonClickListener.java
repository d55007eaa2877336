/*
 * Title-bar button listener: every click calls confirmSelection on the group page, which holds all
 * the confirm logic.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.view.View;

/**
 * 选中按钮
 * 
 */
final class GenericButtonClickListener implements View.OnClickListener {

    final GroupSelectActivity activity;

    GenericButtonClickListener(final GroupSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
    	
        this.activity.confirmSelection();
    }

}
