/*
 * Click handler for one report entry: it records an SPM click carrying the entry's infoId and list
 * position, then opens the entry's URL.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.wealthbffweb.stock.information.IndividualShareInfoV50PB;
import com.belrovia.wealth.stockcommon.constant.Constants;

import java.util.Map;

final class ReportItemClickListener implements OnClickListener {
	final IndividualShareInfoV50PB reportModelArray;
	final int position;
	final AFWStockDetailReportView reportView;

	ReportItemClickListener(AFWStockDetailReportView layout,
			IndividualShareInfoV50PB shareInfo, int position) {
		this.reportView = layout;
		this.reportModelArray = shareInfo;
		this.position = position;
	}

	public final void onClick(View view) {
		// Parameters start from the view's data base and template tag, then gain the report tab
		// name and this entry's infoId.
		Map spmParams = SpmTrackerUtils.getSpmParams(this.reportView.dataBase, this.reportView.mTemplateTag);
		spmParams.put("tab_name", "report");
		spmParams.put("tab_contextId", this.reportModelArray.infoId);
		// The tracking id is 1-based, so the first entry (position 0) is logged as
		// SJS64.P2467.c3780.1 and the third as SJS64.P2467.c3780.3.
		SpmTracker.click(this, "SJS64.P2467.c3780." + (1 + this.position),
				Constants.MONITOR_BIZ_CODE, spmParams);
		AFWStockDetailReportView.openReportScheme(this.reportModelArray.url);
	}
}
