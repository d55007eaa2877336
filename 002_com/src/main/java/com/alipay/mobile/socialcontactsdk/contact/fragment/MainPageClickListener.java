/*
 * Click listener that starts another micro app with "actionType" set to "actionTypeMainPage" and
 * then records a click event through LogAgentUtil; the stored fragment and the clicked view are
 * not read.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

/**
 * monitor the click action on main page items.
 */
final class MainPageClickListener implements OnClickListener {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * MainPageClickListener constructor
     * @param fragment
     */
    MainPageClickListener(ContactListMainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "actionTypeMainPage");
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000166", bundle);
        // Placed after startApp, so the click is logged only if the launch call returns without
        // throwing.
        LogAgentUtil.UC_FAL_160314_C01();
    }
}
