/*
 * Click handler for the report section's view-more link: it records an SPM click tagged with the
 * report tab name, then opens the report model's viewMoreUrl through the platform scheme service.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.stockcommon.utils.SchemeUtils;

import java.util.Map;

final class ViewMoreClickListener implements OnClickListener {
	final AFWStockDetailReportView reportView;

	ViewMoreClickListener(AFWStockDetailReportView layout) {
		this.reportView = layout;
	}

	public final void onClick(View view) {
		Map spmParams = SpmTrackerUtils.getSpmParams(this.reportView.dataBase, this.reportView.mTemplateTag);
		spmParams.put("tab_name", "report");
		// Tracking runs first, so the click is logged even if looking up the scheme service or
		// processing the URL then throws; the URL goes through SchemeUtils.replaceUrl before it is
		// parsed.
		SpmTracker.click(this, "SJS64.P2467.c3780.d5716",
				Constants.MONITOR_BIZ_CODE, spmParams);
		((SchemeService) LauncherApplicationAgent.getInstance()
				.getMicroApplicationContext()
				.findServiceByInterface(SchemeService.class.getName()))
				.process(Uri.parse(SchemeUtils.replaceUrl(this.reportView.reportModel.viewMoreUrl)));
	}
}
