/*
 * Drives the chart-period tab strip on a stock detail page. It builds tracking params from each
 * tab's Chinese label and sends them to SpmTracker on show (click) and on hide (expose). It also
 * stores the chosen tab in StockDiskCacheManager under a key that depends on market and stock
 * type. The constructor fixes that key, restoreOperationParam writes it, and initOperationParam
 * reads it back and reselects the cell after the base class has set up.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.belrovia.wealth.stock.common.Utils.StockDiskCacheManager;
import com.belrovia.wealth.stock.stockdetail.model.StockDetailsDataBase;
import com.belrovia.wealth.stock.stockdetail.util.QuotationTypeUtil;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

/**
 * k线栏目切换视图
 */
public class AFWStockDetailKLineTabView extends GroupTabView {
	/**
	 * Base of the disk-cache key; the constructor appends the style suffix, e.g. simple class name
	 * + "_TAB_INDEX" + "HK" for an HK stock whose type passes isEs or isMri.
	 */
	private String tabIndexKey = AFWStockDetailKLineTabView.class.getSimpleName() + "_TAB_INDEX";
	private StockDetailsDataBase stockDetailsData;
	private boolean menuMode;

	public AFWStockDetailKLineTabView(StockDetailsDataBase data, boolean menuMode, Handler handler) {
		super(menuMode);
		stockDetailsData = data;
		this.menuMode = menuMode;
		String stockType = stockDetailsData.stockType;
		String stockMarket = stockDetailsData.stockMarket;
		// Stays "DEFAULT" when the market is none of the three checked, or when the type matches
		// neither isEs nor isMri, so all such stocks share one saved tab.
		String styleType = "DEFAULT";
		if (QuotationTypeUtil.isDomesticMarket(stockMarket)) {
			if (QuotationTypeUtil.isEs(stockType) || QuotationTypeUtil.isMri(stockType)) {
				styleType = "HS";
			}
		} else if (QuotationTypeUtil.isHk(stockMarket)) {
			if (QuotationTypeUtil.isEs(stockType) || QuotationTypeUtil.isMri(stockType)) {
				styleType = "HK";
			}
		} else if (QuotationTypeUtil.isUsMarket(stockMarket)) {
			if (QuotationTypeUtil.isEs(stockType) || QuotationTypeUtil.isMri(stockType)) {
				styleType = "US";
			}
		}
		this.tabIndexKey += styleType;
		setHandler(handler);
	}

	/**
	 * Starts from SpmTrackerUtils params and adds a code for known labels; null or unknown labels
	 * return the base params untouched. Minute-interval labels go under "menu_name" when kDetail
	 * is true, and every other label always uses "tab_name".
	 */
	private Map updateRedPoint(String labelTxt, boolean kDetail) {
		Map params = SpmTrackerUtils.getSpmParams(stockDetailsData, mTemplateTag);
		if (labelTxt != null) {
			if ("分时".equals(labelTxt)) {
				params.put("tab_name", "sharing");
			} else if ("五日".equals(labelTxt)) {
				params.put("tab_name", "FiveShare");
			} else if ("日K".equals(labelTxt)) {
				params.put("tab_name", "DK");
			} else if ("周K".equals(labelTxt)) {
				params.put("tab_name", "WK");
			} else if ("月K".equals(labelTxt)) {
				params.put("tab_name", "MK");
			} else if ("分钟".equals(labelTxt)) {
				params.put("tab_name", "Kminutes");
			} else if ("1分".equals(labelTxt)) {
				params.put(kDetail ? "menu_name" : "tab_name", "K1");

			} else if ("5分".equals(labelTxt)) {
				params.put(kDetail ? "menu_name" : "tab_name", "K5");
			} else if ("15分".equals(labelTxt)) {
				params.put(kDetail ? "menu_name" : "tab_name", "K15");
			} else if ("30分".equals(labelTxt)) {
				params.put(kDetail ? "menu_name" : "tab_name", "K30");
			} else if ("60分".equals(labelTxt)) {
				params.put(kDetail ? "menu_name" : "tab_name", "K60");
			}
		}
		return params;
	}

	/**
	 * Only the five fixed-interval labels count; the "分钟" label itself is not a minute tab.
	 */
	private static boolean isMinuteTab(String tabName) {
		if ("1分".equals(tabName) || "5分".equals(tabName) || "15分".equals(tabName) || "30分".equals(tabName)
				|| "60分".equals(tabName)) {
			return true;
		}
		return false;
	}

	@Override
	protected final void onCellShown(String cellName, int index) {
		String spmid;
		if (menuMode) {
			if (isMinuteTab(cellName)) {
				// In menu mode each minute tab gets a position-based id, e.g. index 0 gives suffix
				// ".1" and index 2 gives ".3".
				spmid = "SJS64.P2467.c3778." + (index + 1);
			} else {
				spmid = "SJS64.P2467.c3778.d5711";
			}
			SpmTracker.click(this, spmid, Constants.MONITOR_BIZ_CODE, updateRedPoint(cellName, true));
		} else {
			spmid = "SJS64.b1870.c3788.d5732";
			SpmTracker.click(this, spmid, Constants.MONITOR_BIZ_CODE, updateRedPoint(cellName, false));
		}
	}

	@Override
	protected final void onCellHidden(String cellName, int index) {
		String spmid;
		if (menuMode) {
			if (isMinuteTab(cellName)) {
				spmid = "SJS64.P2467.c3778." + (index + 1);
			} else {
				spmid = "SJS64.P2467.c3778.d5711";
			}
			SpmTracker.expose(this, spmid, Constants.MONITOR_BIZ_CODE, updateRedPoint(cellName, true));
		} else {
			spmid = "SJS64.b1870.c3788.d5732";
			SpmTracker.expose(this, spmid, Constants.MONITOR_BIZ_CODE, updateRedPoint(cellName, false));
		}
	}

	@Override
	public void initOperationParam(Map operationParam) {
		super.initOperationParam(operationParam);
		// An absent or empty saved value keeps whatever selection the base class made.
		String tabIndex = (String) StockDiskCacheManager.INSTANCE.get(tabIndexKey, String.class);
		if (!TextUtils.isEmpty(tabIndex)) {
			selectCell(tabIndex);
		}
	}

	@Override
	public void restoreOperationParam(String pageTag, Intent intent) {
		// The pageTag is stored as the tab to restore next time under this style's key; the intent
		// is not used.
		StockDiskCacheManager.INSTANCE.put(tabIndexKey, pageTag);
	}
}
