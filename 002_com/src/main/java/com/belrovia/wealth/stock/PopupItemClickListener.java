/*
 * Reacts to a choice in the portfolio pop-up menu built by PortfolioMenuClickListener, which
 * passes itself and the list of menu models in. Position 0 is the edit entry and opens
 * PortfolioEditActivity. Position 1 is the import entry: it opens another app by scheme URL and
 * marks its red point as read. After any selection, including other positions, the pop-up window
 * is dismissed if it exists.
 */
package com.belrovia.wealth.stock;

import android.content.Intent;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.portfolio.PortfolioEditActivity;
import com.belrovia.wealth.stock.titlebar.PopupModel;
import com.belrovia.wealth.stock.titlebar.PortfolioPopMenu;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PopupItemClickListener implements PortfolioPopMenu.OnPopupItemListener {
    final PortfolioMenuClickListener parent;
    /**
     * Menu models in display order; only index 1 is read here, to clear its red point flag.
     */
    final List items;

    PopupItemClickListener(PortfolioMenuClickListener onClickListener, List list) {
        this.parent = onClickListener;
        this.items = list;
    }

    static final void startActivity(MainActivity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public final void onPopupItemSelected(int i) {
        // Edit entry: posts the same ALREADYGOEDIT_KEY event as the edit button before starting
        // the activity.
        if (i == 0) {
            Logger.logInfo("MainActivity", "[stock]", "click edit subMenu");
            EventBusManager.getInstance().postByName("ALREADYGOEDIT_KEY");
            Map map = new HashMap();
            map.put("ob_type", "menu");
            map.put("ob_id", "edit");
            SpmTracker.click(this, "SJS64.b1908.c12024.1", Constants.MONITOR_BIZ_CODE, map);
            Intent intent = new Intent(this.parent.activity, PortfolioEditActivity.class);
                startActivity(this.parent.activity, intent);
        } else if (i == 1) {
            PopupModel popupModel = (PopupModel) this.items.get(i);
            // Turns off the red point flag on the import model held in memory.
            if (popupModel.showRedPoint) {
                popupModel.showRedPoint = false;
            }
            CommonUtils.jumpToActivityBySchemeUrl("alipays://platformapi/startapp?appId=77700014");
            MainActivity.saveOcrRedPointRead(this.parent.activity);

            Map map2 = new HashMap();
            map2.put("ob_type", "menu");
            map2.put("ob_id", "import");
            SpmTracker.click(this, "SJS64.b1908.c12024.2", Constants.MONITOR_BIZ_CODE, map2);
        }
        PortfolioPopMenu portfolioPopMenu = this.parent.activity.portfolioPopMenu;
        if (portfolioPopMenu.popupWindow != null) {
            portfolioPopMenu.popupWindow.dismiss();
        }
    }
}
