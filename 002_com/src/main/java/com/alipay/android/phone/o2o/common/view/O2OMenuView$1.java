/*
 * Default click handler for menu tabs. Unless CommonUtils.isFastClick(200) flags the click as too
 * quick, it passes the tab's group id to O2OMenuView.onMenuGroupSelect. It also logs a behaviour
 * click when the tab has a non-empty spmClick.
 */
package com.alipay.android.phone.o2o.common.view;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.utils.StringUtils;

class O2OMenuView$1 implements View.OnClickListener {
    final O2OMenuView owner;

    O2OMenuView$1(O2OMenuView owner) {
        super();
        this.owner = owner;
    }

    public void onClick(View v) {
        if(!CommonUtils.isFastClick(200)) {
            // Only RadioLabelView tabs may use this listener, since any other view fails the cast.
            RadioLabelView rv = (RadioLabelView)v;
            this.owner.onMenuGroupSelect(rv.getGroupId());
            if(StringUtils.isNotEmpty(rv.spmClick)) {
                SpmMonitorWrap.behaviorClick(rv.getContext(), rv.spmClick);
            }

        }
    }
}
