/*
 * Shows a one-time guide that suggests authors to follow, at most once per install after a
 * successful reply. The static block loads two flags from the private preferences file
 * "LcFollow.ShowGuide". show() returns early for a finishing activity, a fast repeat click, or a
 * guide already shown. Otherwise it sends a recommend-author request built from the cached
 * location. On success it sets the flag in memory and in storage, then opens LcFollowGuide and
 * records an exposure when authors came back. Failures are only logged and leave the flag false,
 * so a later call asks again.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RecommendAuthorModel;
import com.alipay.android.phone.discovery.o2ohome.utils.LbsHelper;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kbcontentprod.common.service.facade.model.content.ContentAuthorInfo;
import com.alipay.kbcontentprod.common.service.rpc.request.RecommendAuthorRpcReq;
import com.alipay.kbcontentprod.common.service.rpc.result.RecommendAuthorResp;
import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;

public class LcFollowGuideUtil {
	/**
	 * In-memory copy of the stored "hasShow" flag. show() checks it before sending anything, and
	 * onSuccess sets it so later calls skip the request.
	 */
	public static boolean hasShowGuide = false;
	public static boolean hasShowBadgeGuide = false;

	static {
		// Runs once at class load, so each flag defaults to false when its key or the file is
		// absent.
		SharedPreferences sharedPreferences = LauncherApplicationAgent.getInstance()
				.getApplicationContext().getSharedPreferences("LcFollow.ShowGuide", Context.MODE_PRIVATE);
		hasShowGuide = sharedPreferences.getBoolean("hasShow", false);
		hasShowBadgeGuide = sharedPreferences
				.getBoolean("hasShowBadge", false);
	}

	/**
	 * Persists the badge flag through apply(), which writes in the background. The static field
	 * above only picks it up at the next class load.
	 */
	public static void setHasShowBadgeGuide() {
		SharedPreferences sharedPreferences = LauncherApplicationAgent.getInstance()
				.getApplicationContext().getSharedPreferences("LcFollow.ShowGuide", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("hasShowBadge", true);
		editor.apply();
	}

	/**
	 * Writes "hasShow" with apply(); onSuccess pairs this with setting the static field, so both
	 * the current process and later launches see it.
	 */
	public static void setHasShowGuide() {
		SharedPreferences sharedPreferences = LauncherApplicationAgent.getInstance()
				.getApplicationContext().getSharedPreferences("LcFollow.ShowGuide", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("hasShow", true);
		editor.apply();
	}

	public static void show(final Activity context) {
		// All three checks must pass: a live activity, no rapid repeat tap, and the in-memory flag
		// still false.
		if (context != null && !context.isFinishing() && !CommonUtils.isFastClick()) {
			if (!hasShowGuide) {
				RecommendAuthorRpcReq rpcReq = new RecommendAuthorRpcReq();
				LbsHelper.KBLbsInfo lbsInfo = LbsHelper.getCacheLbs();
				rpcReq.cityCode = lbsInfo.adCode;
				rpcReq.longitude = lbsInfo.longitude;
				rpcReq.latitude = lbsInfo.latitude;
				// Asks the server for the new-user recommendation set.
				rpcReq.forNewUser = true;
				RecommendAuthorModel model = new RecommendAuthorModel(rpcReq);
				RpcExecutor rpcExecutor = new RpcExecutor(model, context);
				rpcExecutor.setListener(new OnRpcRunnerListener() {
					public void onSuccess(RpcExecutor rpcExecutor, Object o,
							boolean b) {
						O2OLog.getInstance().debug("LcFollowGuideUtil", "onSuccess");
						// The flag is set on any successful reply, even one with an empty or
						// unexpected body. After that the guide is never requested again.
						LcFollowGuideUtil.hasShowGuide = true;
						LcFollowGuideUtil.setHasShowGuide();
						if (o != null && o instanceof RecommendAuthorResp) {
							RecommendAuthorResp resp = (RecommendAuthorResp) o;
							List<ContentAuthorInfo> authorInfoList = resp.authorList;
							if (authorInfoList != null && authorInfoList.size() > 0) {
								new LcFollowGuide(context, authorInfoList).show();
								String spm = "";
								// The exposure id depends on the host. HeadlineActivity gives
								// "a13.b1681.c12353", the Lorrezo product gives "a13.b4184.c12353",
								// and any other host sends just "c12353".
								if (context instanceof HeadlineActivity) {
									spm = "a13.b1681.";
								} else {
									LogContext logContext = LoggerFactory.getLogContext();
									if (logContext != null
											&& StringUtils.equals(
													logContext.getProductId(), "LORREZO_APP_ANDROID")) {
										spm = "a13.b4184.";
									}
								}
								// For example, a HeadlineActivity host sends "a13.b1681.c12353".
								SpmMonitorWrap.behaviorExpose(context, spm + "c12353",
										null);
							}
						}
					}

					public void onFailed(RpcExecutor rpcExecutor, String bizCode,
							String bizMsg, boolean b) {
						O2OLog.getInstance()
								.warn("LcFollowGuideUtil",
										"onFailed, bizCode=" + bizCode + ",bizMsg=" + bizMsg);
					}

					public void onGwException(RpcExecutor rpcExecutor, int gwCode,
							String gwMsg) {
						O2OLog.getInstance()
								.error("LcFollowGuideUtil",
										"onGwException, gwCode=" + gwCode + ",gwMsg=" + gwMsg);
					}
				});
				// Starts the request; the result arrives only through the listener set above.
				rpcExecutor.run();
			}
		}
	}
}
