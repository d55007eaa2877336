/*
 * Drives the news tab strip on a stock detail page. It sends a fixed spm id with a tab_name mapped
 * from each tab's Chinese label to SpmTracker on show (click) and on hide (expose). When the user
 * picks a tab by hand, it also moves the linked expandable list.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Handler;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.transformer.core.TransformerListView.TransformerExpandableListView;

import java.util.Map;

/**
 * 新闻资讯栏目切换视图
 */
public class AFWStockDetailNewsInfoTabView extends GroupTabView {
    private boolean menuMode;
    private StockDetailsDataBase stockDetailsData;
    private TransformerExpandableListView listView;

    public AFWStockDetailNewsInfoTabView(StockDetailsDataBase data, TransformerExpandableListView listView, boolean menuMode, Handler handler) {
        super(menuMode);
        this.listView = listView;
        stockDetailsData = data;
        this.menuMode = menuMode;
        setHandler(handler);
    }

    /**
     * 根据tab文字制作spm字段
     *
     * @param labelTxt Tab显示文字
     * @return spm字段数据
     */
    private Map buildTrackParams(String labelTxt) {
        // Labels outside the five known ones leave only the base SpmTrackerUtils params.
        Map params = SpmTrackerUtils.getSpmParams(stockDetailsData, mTemplateTag);
        if ("要闻".equals(labelTxt)) {
            params.put("tab_name", "news");
        } else if ("公告".equals(labelTxt)) {
            params.put("tab_name", "notice");
        } else if ("研报".equals(labelTxt)) {
            params.put("tab_name", "report");
        } else if ("资金".equals(labelTxt)) {
            params.put("tab_name", "fund");
        } else if ("成份股".equals(labelTxt)) {
            params.put("tab_name", "constituent");
        }
        return params;
    }

    @Override
    protected final void selectTab(int position, boolean manual, String cellName) {
        // The base selection runs first; a selection that is not manual leaves the list alone.
        super.selectTab(position, manual, cellName);
        int firstCellPos = listView.getFirstVisiblePosition();
        if (manual) {
            // Selects the row just above the first visible one, e.g. first visible 5 gives 4, then
            // nudges up by one pixel.
            listView.setSelection(firstCellPos - 1);
            listView.scrollBy(0, -1);
        }
    }

    @Override
    protected final void onCellShown(String cellName, int index) {
        String spmid = "SJS64.P2467.c3780.d5715";
        SpmTracker.click(this, spmid, Constants.MONITOR_BIZ_CODE, buildTrackParams(cellName));
    }

    @Override
    protected final void onCellHidden(String cellName, int index) {
        String spmid = "SJS64.P2467.c3780.d5715";
        SpmTracker.expose(this, spmid, Constants.MONITOR_BIZ_CODE, buildTrackParams(cellName));
    }

}
