/*
 * Opens the detail page for one pass list item through BasePassListActivity.gotoDetail, then
 * reports a click whose SPM code carries the item's 1-based position. Taps that
 * CommonUtils.isFastClick flags do nothing.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.app.Activity;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.biz.model.passlist.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.list.BasePassListActivity;

/**
 * A listener used for handling single list item click
 */
final class PassDetailClickListener implements View.OnClickListener {
    final PassListItem model;
    final int position;
    final CardSection section;

    PassDetailClickListener(CardSection section, PassListItem model, int position) {
        this.section = section;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            // The section's context is cast to Activity, so the CardSection must live in an
            // activity context or this throws ClassCastException.
            BasePassListActivity.gotoDetail((Activity) section.getContext(), model, true, false);
            String spm = SpmTracker2.formatSpmCode("a144.b1358.c4923.%d", position + 1);
            SpmMonitorWrap.setViewSpmTag(spm, v);
            SpmMonitorWrap.behaviorClick(v.getContext(), spm);
        }
    }
}
