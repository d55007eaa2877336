/*
 * Opens a clicked web link inside the in-app H5 container and attaches a complaint URL to that
 * page. The complaint URL is built from a fixed template filled with the percent-encoded link, the
 * two reply ids that ReplyClickableSpan stores on the shared adapter, and the activity's community
 * id. Empty links, an encoding failure or a missing H5Service end the click without opening
 * anything.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.clickspan.WebClickableSpanListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.group.util.BaseUtil;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

final class ComplaintLinkClickListener implements WebClickableSpanListener{
	final FeedDetailAdapter adapter;

	ComplaintLinkClickListener(FeedDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(final Context context, final String spanText, final String url) {
		LogCatUtil.debug(FeedDetailAdapter.TAG, "call 内置h5 打开连接" + url);
		// An empty or null url stops here, before any encoding or page start.
		if (TextUtils.isEmpty(url)) {
			LogCatUtil.warn("TlbaseUtil", "url is null");
			return;
		}
		String reportUrl = null;
		try {
			String complaintUrl = "https://security.example/flow/enterFlow.htm?flowId=complain_quanzicomment_h5&complainScene=complain&complainSubScene=quanzicomment_h5&linkUrl={0}&oppositeUserId={1}&complainContentIdList={2}&complainTargetId={3}";
			// Template slots map in order: {0} is the link encoded as UTF-8 form data, {1}
			// oppositeUserId takes extraText2, {2} complainContentIdList takes extraText, and {3}
			// complainTargetId takes the community id. The two extraText fields hold whatever
			// reply was clicked last.
			reportUrl = MessageFormat.format(complaintUrl, URLEncoder.encode(url, "UTF-8"),
					adapter.extraText2, adapter.extraText,adapter.activity.communityId);
		} catch (UnsupportedEncodingException e) {
			LogCatLog.e(FeedDetailAdapter.TAG, e);
			return;
		}
		ActivityApplication application = adapter.application;
		// open the link in the built-in h5 container with a report entry
		try {
			H5Service service = BaseUtil.findService(H5Service.class);
			if (service != null) {
				H5Bundle bundle = new H5Bundle();
				Bundle params = new Bundle();
				// The page opens the raw url, while reportUrl carries only the encoded copy inside
				// the complaint link.
				params.putString("url", url);
				params.putString("bizScenario", "timeLine");
				params.putString("showTitleBar", "YES");
				params.putString("showLoading", "YES");
				params.putString("showToolBar", "YES");
				params.putString("reportUrl", reportUrl);
				bundle.setParams(params);
				service.startPage(application, bundle);
			}
		} catch (Exception e) {
			LogCatUtil.error("TlbaseUtil", e);
		}
	}

}
