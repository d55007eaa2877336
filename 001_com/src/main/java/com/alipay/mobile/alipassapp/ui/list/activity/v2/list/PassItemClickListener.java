/*
 * Handles a tap on a pass row. Unless isFastClick reports true, it logs a click event with the
 * pass id, set and position. It then presents the pass with the source "PRESENTABLE" when the
 * activity is the presentable list, and opens the pass detail otherwise.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.biz.model.pass.PassListItem;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.SpmTracker2;

final class PassItemClickListener implements View.OnClickListener {
    final BasePassListActivity activity;
    final PassListItem passInfo;
    final int position;

    PassItemClickListener(BasePassListActivity activity, PassListItem passInfo, int position) {
        this.activity = activity;
        this.passInfo = passInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        //1.判断是否快速狂点
        if (CommonUtils.isFastClick()) {
            // Returning here also skips tracking, so dropped taps are not counted.
            return;
        }
        //2.设置点击跳转SPM
        SpmTracker2.trackSpmClickWithParams(activity.getItemOnClickSpmId(), activity, passInfo.passId, passInfo.belongSet, position);
        //3.处理点击事件
        if (activity.isPresentableList()) {
            //赠送直接赠送
            activity.doPresent(passInfo, "PRESENTABLE");
        } else {
            //详情
            activity.gotoDetail(passInfo);
        }
    }
}
