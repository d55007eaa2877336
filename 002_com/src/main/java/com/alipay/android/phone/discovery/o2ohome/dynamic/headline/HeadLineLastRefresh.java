/*
 * A tappable bar telling the user how long ago they reached this point in a label's list. Tapping
 * posts a "refresh" route message for that label. Its SPM id depends on the host activity or the
 * log context's product id and stays null when none of those checks match.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.model.RouteMsgMerchantRequest;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class HeadLineLastRefresh extends FrameLayout {
	private TextView tipView;
	String labelId;
	String spmId;
	
	public HeadLineLastRefresh(Context context) {
		super(context);
		// Checked in order: HeadlineActivity first, then product-id matches.
		if (getContext() instanceof HeadlineActivity) {
			spmId = "a13.b1681.c300.d4542";
		} else if (LoggerFactory.getLogContext() != null 
				&& StringUtils.contains(LoggerFactory.getLogContext().getProductId(), "Android-container")) {
			spmId = "a13.b42.c300.d4542";
		} else if (LoggerFactory.getLogContext() != null 
				&& StringUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID")) {
			spmId = "a13.b4184.c300.d4542";
		}
		LayoutInflater.from(context).inflate(R.layout.kb_headline_refresh, this);
		tipView = (TextView) findViewById(R.id.refreshText);
		SpmMonitorWrap.setViewSpmTag(spmId, this);
		setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

            	// The click is logged, then a RouteMsgMerchantRequest carrying the last labelId
            	// passed to showTip is posted.
            	SpmMonitorWrap.behaviorClick(getContext(), spmId);
            	RouteMsgMerchantRequest requestMsg = new RouteMsgMerchantRequest();
            	requestMsg.setLabelId(labelId);
            	requestMsg.setIdentifier("refresh");
            	RouteManager.getInstance().post(requestMsg);
            }
        });
	}
	
	public void showTip(String labelId, boolean show, long timestamp) {
		if (show) {
			// timestamp is compared with currentTimeMillis, so it is in milliseconds; delta
			// becomes whole seconds.
			long delta = System.currentTimeMillis() - timestamp;
			delta /= 1000L;
			// 3 hours is 10800 seconds; at or above that the bar hides and labelId is left
			// unchanged.
			if (delta >= 60L*60*3) {
				//大于3小时
				O2OLog.getInstance().debug("HeadLineLastRefresh", "more than 3 hours");
				setVisibility(View.GONE);
			} else {
				//展示
				this.labelId = labelId;
				setVisibility(View.VISIBLE);
				SpmMonitorWrap.behaviorExpose(getContext(), spmId, null);
				// Under 3600 seconds the "just now" text is used; otherwise delta becomes whole
				// hours by integer division, e.g. 9000 s gives 2.
				if (delta < 60*60) {
					tipView.setText("刚刚看到这里，点击刷新");
				} else {
					delta = delta / 60L /60L;
					tipView.setText(String.format("%s个小时前看到这里，点击刷新", delta));
				}
			}
		} else {
			setVisibility(View.GONE);
		}
	}
}
