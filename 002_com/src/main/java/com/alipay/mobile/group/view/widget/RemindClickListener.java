/*
 * Opens the reminder message list through a fixed schema when clicked. It then posts HideCardsTask
 * on the owner's main handler to hide the message layout and bubble separator 1000 ms later, and
 * logs a click behaviour event. The owner field is package-visible because HideCardsTask reaches
 * the owner's views through it. Any Throwable from the whole sequence is logged under the
 * "GroupBoxHeaderView" tag.
 */
package com.alipay.mobile.group.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;

/**
 * 提醒消息列表入口点击listener
 *
 */
final class RemindClickListener implements OnClickListener {
    final GroupBoxHeaderView owner;

    RemindClickListener(GroupBoxHeaderView groupBoxHeaderView) {
        this.owner = groupBoxHeaderView;
    }

    @Override
    public final void onClick(View view) {
        try {
            String remindSchema = "alipays://platformapi/startapp?appId=20000286&target=remindMessageList&actionType=clear_message&sceneCode=COM&extSceneCode=LFC";
            JumpUtil.startH5OrActivty(remindSchema);
            // Posted after the jump, so a jump failure caught below skips both the hide and the
            // tracking.
            this.owner.getMainHandler().postDelayed(new HideCardsTask(this), 1000);
            //打点
            try {
                // The inner catch keeps a tracking failure under its own tag. By this point the
                // hide task is already posted.
                Behavor clickBehavor = new Behavor();
                clickBehavor.setSeedID("a24.b1616.c2923.d4148");
                clickBehavor.setUserCaseID("quanzi88888");
                clickBehavor.setBehaviourPro("Group");
                LoggerFactory.getBehavorLogger().click(clickBehavor);
            } catch (Throwable e) {
                LogCatUtil.error("TrackIntegrator", e);
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupBoxHeaderView", e);
        }
    }
}
