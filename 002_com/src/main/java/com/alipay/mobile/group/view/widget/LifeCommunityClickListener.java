/*
 * On click, opens a fixed in-app schema through JumpUtil.startH5OrActivty and then logs a click
 * behaviour event with fixed seed, user-case and behaviour values. Only the logging step is
 * guarded, and any Throwable from it is logged under "TrackIntegrator".
 */
package com.alipay.mobile.group.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;

/**
 * 生活圈
 *
 */
final class LifeCommunityClickListener implements OnClickListener {
    private final GroupBoxHeaderView owner;

    LifeCommunityClickListener(GroupBoxHeaderView groupBoxHeaderView) {
        this.owner = groupBoxHeaderView;
    }

    @Override
    public final void onClick(View view) {
        final String SCHEMA = "alipays://platformapi/startapp?appId=20001003&target=life_community_home&homeType=recommend&closeSuggest=true&hotWordKey=advice_hotword_shenghuoquan&spaceCode=advice_hotword_shenghuoquan&startMultApp=YES&appClearTop=false";
        JumpUtil.startH5OrActivty(SCHEMA);

        //打点
        try {
            // Tracking runs after the jump, so an exception from the jump leaves this listener
            // before any event is logged.
            Behavor clickBehavor = new Behavor();
            clickBehavor.setSeedID("a24.b1616.c8671.d15422");
            clickBehavor.setUserCaseID("quanzi88888");
            clickBehavor.setBehaviourPro("Group");
            LoggerFactory.getBehavorLogger().click(clickBehavor);
        } catch (Throwable e) {
            LogCatUtil.error("TrackIntegrator", e);
        }
    }
}
