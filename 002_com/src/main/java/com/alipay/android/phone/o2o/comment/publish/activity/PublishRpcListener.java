/*
 * Receives the result of the publish-comment RPC and drives what follows. A business failure or
 * gateway error re-enables the publish button and logs a BIZ_O2O_ADD_COMMENT_FAILED monitor
 * record; only a business failure also shows an error tip. Success notifies the activity, opens
 * the result page through an alipays URL built from the activity's fields and the response, closes
 * the activity, and then notifies other pages.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.comment.CommentUtil;
import com.alipay.android.phone.o2o.comment.message.OrderRefreshMessage;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum.ErrorCode;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobilecsa.common.service.rpc.response.PublishCommentResponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Map;

/**
 * RPC调用结果回调
 */
class PublishRpcListener implements RpcExecutor.OnRpcRunnerListener {
	final SubmitCommentActivity activity;

	PublishRpcListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onFailed(RpcExecutor executor, String bizCode, String bizMsg, boolean isSuccessAtRetry) {
		// Re-enabled first on every path so the user can submit again.
		activity.publishButton.setEnabled(true);
		// A bizCode of SUCCESS arriving here is treated as done: the page closes with no tip and
		// no failure log.
		if (TextUtils.equals(bizCode, "SUCCESS")) {
			activity.finish();
			return;
		}
		// Action 3 is the code RetryClickListener maps to rerunning publishExecutor.
		activity.showErrorTip(3, bizMsg, bizCode);
		Map<String, String> failParams = activity.buildFailParams(bizCode, bizMsg);
		failParams.put("PAGE", "COMMENT");
		failParams.put("SHOPID", activity.shopId);
		failParams.put("BIZCODE", bizCode);
		MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_ADD_COMMENT_FAILED",
				ErrorCode.BIZ_O2O_ADD_COMMENT_FAILED.value, failParams);
		O2OLog.getInstance().debug("SubmitCommentActivity", "publicComent failed, bizCode: " + bizCode + " describe: " + bizMsg);
	}

	@Override
	public void onGwException(RpcExecutor executor, int status, String info) {
		activity.publishButton.setEnabled(true);
		// The gateway status becomes the error code, for example 500 becomes "500"; this path
		// shows no tip and adds no BIZCODE entry.
		Map<String, String> failParams = activity.buildFailParams(String.valueOf(status), info);
		failParams.put("PAGE", "COMMENT");
		failParams.put("SHOPID", activity.shopId);
		MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_ADD_COMMENT_FAILED",
				ErrorCode.BIZ_O2O_ADD_COMMENT_FAILED.value, failParams);
		O2OLog.getInstance().debug("SubmitCommentActivity", "publicComent failed, bizCode: " + status + " describe: " + info);
	}

	@Override
	public void onSuccess(RpcExecutor executor, Object response, boolean isSuccessAtRetry) {
		// The response is read from publishModel, not from the response argument.
		PublishCommentResponse result = (PublishCommentResponse) activity.publishModel.getResponse();
		activity.afterPublishSuccess();

		// tipText stays empty when the response is null; otherwise a null tipText falls back to
		// the default string resource.
		String tipText = "";

		if (result == null) {
			O2OLog.getInstance().debug("SubmitCommentActivity", "publicComent success, response is null");
		} else {
			tipText = result.tipText == null
					? activity.getResources().getString(R.string.comment_result_tips_default) : result.tipText;
			O2OLog.getInstance().debug("SubmitCommentActivity", "publicComent success, response:" + result.toString());
		}
		StringBuilder alipayUrl = new StringBuilder();
		// Only tipText is URI-encoded; StringBuilder appends any null field as the text null.
		alipayUrl.append(String.format("alipays://platformapi/startapp?appId=20000238&target=commentSuccess&tipText=%s", Uri.encode(tipText)));
		alipayUrl.append("&shopId=").append(activity.shopId)
				.append("&bizSource=").append(activity.bizSource)
				.append("&from=").append(activity.fromSource);
		alipayUrl.append("&orderId=").append(activity.orderId)
				.append("&tradeNo=").append(activity.tradeNo);
		// orderBizType and commentId are added only when a response exists.
		if (result != null) {
			alipayUrl.append("&orderBizType=").append(result.orderBizType)
					.append("&commentId=").append(result.commentId);
		}
		alipayUrl.append("&appClearTop=false");
		// activityId is added only when it is non-empty.
		if (!TextUtils.isEmpty(activity.getActivityId())) {
			alipayUrl.append("&activityId=").append(activity.getActivityId());
		}
		AlipayUtils.executeUrl(alipayUrl.toString());

		activity.finish();

		// Other pages are told to refresh the order only when an order id is known.
		if (!TextUtils.isEmpty(activity.orderId)) {
			OrderRefreshMessage message = new OrderRefreshMessage();
			message.orderId = activity.orderId;
			RouteManager.getInstance().post(message);
		}
		// When the page was opened from ClientPayResult, the stored fromAppId is cleared.
		if (TextUtils.equals("ClientPayResult", activity.fromPage)) {
			CommentUtil.clearAppId(activity.fromAppId);
		}
	}
}
