/*
 * A GroupTabView for the company-info tabs that reports tab events through SpmTracker, with a
 * tab_name derived from the tab title. When a tab is picked from the group button, it moves the
 * list selection one position above the first visible row.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;

import java.util.Map;

public class AFWStockDetailComInfoTabView extends GroupTabView {
    private TransformerExpandableListView listView;
    private StockDetailsDataBase dataBase;
    private boolean expanded;

    public AFWStockDetailComInfoTabView(StockDetailsDataBase dataBase, TransformerExpandableListView listView,
                                        boolean expendByDefault, Handler handler) {
        super(expendByDefault);
        this.listView = listView;
        this.dataBase = dataBase;
        this.expanded = expendByDefault;
        setHandler(handler);
    }

    @Override
    protected final void selectTab(int scrollY, boolean callFromGroupButton, String title) {
        super.selectTab(scrollY, callFromGroupButton, title);
        // Read after super.selectTab has run. Example: first visible position 5 gives
        // setSelection(4); this happens only on group-button calls.
        int position = listView.getFirstVisiblePosition();
        if (callFromGroupButton) {
            listView.setSelection(position - 1);
        }
    }

    @Override
    protected final void onCellShown(String title, int position) {
        // onCellShown sends a click event and onCellHidden an expose event, both with the same SPM
        // id and tab parameters.
        SpmTracker.click(this, "SJS64.P2467.c3781.d5717", Constants.MONITOR_BIZ_CODE, buildTabParams(title));
    }

    @Override
    protected final void onCellHidden(String title, int position) {
        SpmTracker.expose(this, "SJS64.P2467.c3781.d5717", Constants.MONITOR_BIZ_CODE, buildTabParams(title));
    }

    private Map buildTabParams(String title) {
        Map spmParams = SpmTrackerUtils.getSpmParams(dataBase, mTemplateTag);
        // Five known titles map to tab_name values; any other title leaves tab_name out of the
        // map.
        if ("业绩".equals(title)) {
            spmParams.put("tab_name", "achieve");
        } else if ("简况".equals(title)) {
            spmParams.put("tab_name", "intro");
        } else if ("财务".equals(title)) {
            spmParams.put("tab_name", "finan");
        } else if ("分红".equals(title)) {
            spmParams.put("tab_name", "share");
        } else if ("权益".equals(title)) {
            spmParams.put("tab_name", "rights");
        }
        return spmParams;
    }
}
