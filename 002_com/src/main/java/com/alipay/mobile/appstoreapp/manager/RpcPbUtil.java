/*
 * Wraps the app-store RPC facades. Each query method builds its request model with platform
 * ANDROID, calls a background RPC proxy, and either returns the raw response or maps it to a
 * result object. The helper checks judge responses by result code and treat 100 as success;
 * StageRefreshTimerTask, for example, pairs queryStageInfo2 with isValidStageResponse. Stage
 * queries carry the last known location and, on request, dump the response and its app names to
 * files under /sdcard/queryStageInfo. The adapter service is looked up once and cached in a static
 * field.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.IOUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.openplatform.OpenplatformMonitorLoggerUtil;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobileappconfig.biz.rpc.facade.app.AppBasicServiceFacade;
import com.alipay.mobileappconfig.biz.rpc.facade.app.AppInfoServiceFacade;
import com.alipay.mobileappconfig.biz.rpc.facade.app.RpcServiceFacadeV96;
import com.alipay.mobileappconfig.biz.rpc.facade.app.SimpleAppServiceFacade;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientSimpleAppReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientSimpleAppRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfoReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.AppBaseInfoRes;
import com.alipay.mobileappconfig.core.model.hybirdPB.UserHistoryReportReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.UserHistoryReportRes;
import com.alipay.mobileappconfig.core.model.v96.PBAppBaseInfoReq;
import com.alipay.mobileappconfig.core.model.v96.PBAppBaseInfoRes;
import com.alipay.mobileappconfig.core.model.v96.PBAppShowInfo;
import com.alipay.mobileappconfig.core.model.v96.PBBaseReq;
import com.alipay.mobileappconfig.core.model.v96.PBParentStageInfo;
import com.alipay.mobileappconfig.core.model.v96.PBRpcSceneType;
import com.alipay.mobileappconfig.core.model.v96.PBStageInfoReq;
import com.alipay.mobileappconfig.core.model.v96.PBStageInfoRes;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RpcPbUtil {
	/**
	 * Obtained once when the class loads; queryStageInfo2 still checks it for null before reading
	 * a location.
	 */
	private static final LBSLocationManagerProxy locationProxy = LBSLocationManagerProxy.getInstance();

	/**
	 * Filled on first use by getAdapterService and reused afterwards.
	 */
	private static OpenplatformAdapterService adapterService;

	/**
	 * Never returns null: every path yields an RpcAppsModle whose success flag is true only for
	 * result code 100 with a non-empty app list. For example, code 100 with zero apps fails with
	 * code 200301. Code 5 fails with 5 and the server message. An RpcException fails with its own
	 * code and message.
	 */
	public static RpcAppsModle queryAppBaseInfos(final boolean is_pre_stage,
			final List appIds) {
		// Error code for a reply without a base section and for exceptions other than
		// RpcException.
		int localException = 100000015;
		String huhh = "api_test,e=";

		PBAppBaseInfoReq localPBAppBaseInfoReq = new PBAppBaseInfoReq();
		localPBAppBaseInfoReq.appIds = appIds;

		PBBaseReq localPBBaseReq = new PBBaseReq();
		localPBBaseReq.platform = "ANDROID";
		localPBBaseReq.pre = is_pre_stage;
		localPBAppBaseInfoReq.base = localPBBaseReq;

		// The RPC call sits inside the try below, so a failing call becomes an error result
		// instead of an exception.
		RpcServiceFacadeV96 localBuildRpcProxy = (RpcServiceFacadeV96) MicroServiceUtil
				.getBgRpcProxy(RpcServiceFacadeV96.class);

		RpcAppsModle rpcAppsModle = new RpcAppsModle();
		try {
			PBAppBaseInfoRes localPBAppBaseInfoRes = localBuildRpcProxy
					.queryAppBaseInfo(localPBAppBaseInfoReq);

			// Any code other than 100 is copied along with its message and returned at once.
			if ((localPBAppBaseInfoRes != null)
					&& (localPBAppBaseInfoRes.base != null)
					&& (!localPBAppBaseInfoRes.base.resultCode.equals(100))) {
				rpcAppsModle.setIsSuccess(false);
				rpcAppsModle.setErrorCode(localPBAppBaseInfoRes.base.resultCode.intValue());
				rpcAppsModle.setErrorMsg(localPBAppBaseInfoRes.base.resultMsg);

				return rpcAppsModle;

			} else if ((localPBAppBaseInfoRes != null)
					&& (localPBAppBaseInfoRes.base != null)
					&& (localPBAppBaseInfoRes.base.resultCode.intValue() == 100)) {
				// Code 100 counts as success only when the list holds at least one app.
				rpcAppsModle.apps = localPBAppBaseInfoRes.appBaseInfos;

				if ((rpcAppsModle.apps == null)
						|| (rpcAppsModle.apps.size() == 0)) {
					rpcAppsModle.setIsSuccess(false);
					rpcAppsModle.setErrorCode(200301);

				} else {
					rpcAppsModle.setIsSuccess(true);
				}

			} else {
				// Reached with a null response or a null base, since both earlier branches need
				// both to be present.
				rpcAppsModle.setIsSuccess(false);
				// A null response throws here and ends up in the catch block below
				if (localPBAppBaseInfoRes.base == null) {
					rpcAppsModle.setErrorCode(localException);

				} else {
					rpcAppsModle.setErrorCode(localPBAppBaseInfoRes.base.resultCode);
					rpcAppsModle.setErrorMsg(localPBAppBaseInfoRes.base.resultMsg);

				}
			}
			return rpcAppsModle;

		} catch (Exception localRuntimeException) {
			// Every exception, including the one from a null response, is turned into a failed
			// result here instead of escaping.
			LoggerFactory.getTraceLogger().debug("RpcPbUtil", huhh+localRuntimeException.toString());

			rpcAppsModle.setIsSuccess(false);
			if (localRuntimeException instanceof RpcException) {
				RpcException localRpcException = (RpcException) localRuntimeException;
				rpcAppsModle.setErrorCode(localRpcException.getCode());
				rpcAppsModle.setErrorMsg(localRpcException.getMsg());

			} else {
				rpcAppsModle.setErrorCode(localException);
			}
		}
		return rpcAppsModle;
	}

	/**
	 * Looks the adapter up through MicroServiceUtil on the first call only; later calls return the
	 * cached instance.
	 */
	private static OpenplatformAdapterService getAdapterService() {
		if (adapterService == null)
			adapterService = (OpenplatformAdapterService) MicroServiceUtil
					.getExtServiceByInterface(OpenplatformAdapterService.class);
		return adapterService;
	}

	/**
	 * Asks for the simple app list of the adapter's market stage only, sending allStages as the
	 * pre flag. Returns the response only when isValidSimpleAppResponse accepts it, otherwise
	 * null. Exceptions from the RPC call are not caught and reach the caller.
	 */
	public static PBClientSimpleAppRes querySimpleApp2(boolean allStages)
	{
		PBClientSimpleAppReq localPBClientSimpleAppReq = new PBClientSimpleAppReq();
		localPBClientSimpleAppReq.platform = "ANDROID";
		localPBClientSimpleAppReq.pre = allStages;
		ArrayList localArrayList = new ArrayList();
		localArrayList.add(getAdapterService().getMarketStage());
		localPBClientSimpleAppReq.stageList = localArrayList;

		SimpleAppServiceFacade localSimpleAppServiceFacade = ((RpcService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(RpcService.class.getName()))
				.getBgRpcProxy(SimpleAppServiceFacade.class);
		PBClientSimpleAppRes shouldDownGradeH5 = null;
		shouldDownGradeH5 = localSimpleAppServiceFacade.querySimpleApp(localPBClientSimpleAppReq);
		boolean rpc_result = isValidSimpleAppResponse(shouldDownGradeH5);
		if (!rpc_result) {
			// A rejected reply that still carries a result code is reported to the monitor log
			// together with its message.
			if ((shouldDownGradeH5 != null) && (shouldDownGradeH5.resultCode != null))
			{
				OpenplatformMonitorLoggerUtil.LOG_RPC_LANGUAGE_ERROR(shouldDownGradeH5.resultCode.toString(),
						shouldDownGradeH5.resultMsg);
			}
			shouldDownGradeH5 = null;
		}
		return shouldDownGradeH5;
	}

	/**
	 * Passes the request straight through and catches nothing. Check the result with
	 * isAppInfoSuccess, and expect RPC exceptions to propagate.
	 */
	public static AppBaseInfoRes queryAppInfo2(AppBaseInfoReq appBaseInfoReq) {
		AppBasicServiceFacade appBasicServiceFacade = (AppBasicServiceFacade) MicroServiceUtil
				.getBgRpcProxy(AppBasicServiceFacade.class);
		AppBaseInfoRes queryAppInfo = appBasicServiceFacade
				.queryAppInfo(appBaseInfoReq);
		return queryAppInfo;
	}

	/**
	 * Unlike queryAppInfo2, any exception is swallowed and becomes null. A null return therefore
	 * covers both a failed call and an empty reply, and both history checks answer false for it.
	 */
	public static UserHistoryReportRes userHistoryReport2(
			UserHistoryReportReq userHistoryReportReq) {
		UserHistoryReportRes userHistoryReportRes = null;
		try {
			AppInfoServiceFacade appInfoServiceFacade = (AppInfoServiceFacade) MicroServiceUtil
					.getBgRpcProxy(AppInfoServiceFacade.class);
			userHistoryReportRes = appInfoServiceFacade
					.userHistoryReport(userHistoryReportReq);
		} catch (Exception localException) {
			userHistoryReportRes = null;
		}
		return userHistoryReportRes;
	}

	/**
	 * Builds a stage query from the stage codes and app versions and returns the raw response,
	 * which may be null or invalid; validate it with isValidStageResponse. RPC exceptions are not
	 * caught, which lets callers react to specific result codes.
	 */
	public static PBStageInfoRes queryStageInfo2(boolean is_pre_stage,
			boolean queryCache, List stageType, List appIdVersion,
			boolean isDumpResult) {
		PBStageInfoReq localPBStageInfoReq = new PBStageInfoReq();
		PBBaseReq localPBBaseReq = new PBBaseReq();

		if (locationProxy != null) {
			LBSLocation location = locationProxy
					.getLastKnownLocation(AlipayApplication.getInstance()
							.getApplicationContext());

			// The location fields stay unset when no last known location exists.
			if (location != null) {
				localPBBaseReq.city = location.getAdCode();
				localPBBaseReq.country = location.getCountry();
				localPBBaseReq.province = location.getProvince();
				// Latitude and longitude are joined with a semicolon; for example, 30.2 and 120.1
				// give 30.2;120.1.
				localPBBaseReq.position = location.getLatitude() + ";"
						+ location.getLongitude();

				LogCatLog.d("RpcPbUtil", "city:" + localPBBaseReq.city
						+ ", country:" + localPBBaseReq.country + ", position:"
						+ localPBBaseReq.position + ", provice:"
						+ localPBBaseReq.province);
			}
		}

		localPBBaseReq.pre = is_pre_stage;
		localPBBaseReq.platform = "ANDROID";
		// Fixed width sent with every stage query.
		localPBBaseReq.width = 480;
		localPBStageInfoReq.base = localPBBaseReq;
		localPBStageInfoReq.stageCodes = stageType;
		localPBStageInfoReq.appVersions = appIdVersion;

		// queryCache selects the limited scene; false sends the unlimited one.
		if (queryCache)
			localPBStageInfoReq.scene = PBRpcSceneType.limitScene;
		else {
			localPBStageInfoReq.scene = PBRpcSceneType.noLimitScene;
		}

		LoggerFactory.getTraceLogger().debug("RpcPbUtil",
				"queryStageRpc,pbStageInfoReq=" + localPBStageInfoReq.toString());

		RpcServiceFacadeV96 localRpcServiceFacadeV96 = ((RpcService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(RpcService.class.getName()))
				.getBgRpcProxy(RpcServiceFacadeV96.class);

		PBStageInfoRes responseInfo = null;
		responseInfo = localRpcServiceFacadeV96.queryStageInfo(localPBStageInfoReq);
		// Debug dump of the raw response to external storage
		if (isDumpResult) {
			// The file is named after the current time in milliseconds. The folder is not created
			// here, so a missing folder surfaces as an IOException that is only logged.
			long start = System.currentTimeMillis();
			File file = new File("/sdcard/queryStageInfo/"
					+ System.currentTimeMillis() + ".txt");
			FileWriter fileWriter = null;
			try {
				fileWriter = new FileWriter(file);
				String json = JSON.toJSONString(responseInfo);
				fileWriter.write(json);
				fileWriter.close();
			} catch (IOException e) {
				LogCatLog.e("RpcPbUtil", "dumpResult error:" + e.getMessage());
			} finally {
				// Also runs after the explicit close, so the writer is released even when writing
				// fails.
				IOUtil.closeStream(fileWriter);
			}
			long paste = System.currentTimeMillis() - start;
			LogCatLog.d("RpcPbUtil", "dumpResult paste:" + paste);
			// The language dump follows whether or not the raw dump succeeded.
			dumpLanguageResult(responseInfo);
		}
		return responseInfo;
	}

	/**
	 * Accepts result codes 100 and 206, and only with a non-empty stage list. A null result code
	 * makes intValue throw; that exception is caught and the answer stays false.
	 */
	private static boolean isValidSimpleAppResponse(
			PBClientSimpleAppRes pBClientSimpleAppRes) {
		boolean result = false;
		try {
			if ((pBClientSimpleAppRes != null)
					&& ((pBClientSimpleAppRes.resultCode.intValue() == 100) || (pBClientSimpleAppRes.resultCode
							.intValue() == 206))
					&& (pBClientSimpleAppRes.stageList != null)
					&& (pBClientSimpleAppRes.stageList.size() != 0))
				result = true;
		} catch (Exception localException) {
			LogCatLog.d("RpcPbUtil",
					"isValidResponse error: PBClientSimpleAppRes = "
							+ pBClientSimpleAppRes.toString());
		}
		return result;
	}

	/**
	 * True only for a non-null reply with result code 100.
	 */
	public static boolean isAppInfoSuccess(AppBaseInfoRes appBaseInfoRes) {
		if ((appBaseInfoRes != null)
				&& (appBaseInfoRes.resultCode == 100)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false for a null reply, for any code other than 100, and for any exception while
	 * reading the code.
	 */
	public static boolean isHistoryReportSuccess(
			UserHistoryReportRes userHistoryReportRes) {
		if ((userHistoryReportRes == null)) {
			return false;
		}
		try {
			if ((userHistoryReportRes.resultCode == 100)) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Needs a base with code 100 and at least one of appBaseInfos or parentStages non-null; empty
	 * lists still pass. Exceptions during the check are logged and give false.
	 */
	public static boolean isValidStageResponse(PBStageInfoRes pBStageInfoRes) {
		boolean result = false;
		if (pBStageInfoRes != null) {
			try {
				if (pBStageInfoRes.base != null
						&& pBStageInfoRes.base.resultCode.intValue() == 100
						&& ((pBStageInfoRes.appBaseInfos != null) || (pBStageInfoRes.parentStages != null)))
				{
					result = true;
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("RpcPbUtil",
						"isValidPBStageResponse error: PBStageInfoRes = "
								+ pBStageInfoRes.toString());
			}
		}
		return result;
	}

	/**
	 * Writes one line per app of the parent stages named in the adapter's dump list, in the form
	 * appId|locale|appName|name|. An app that appears in several listed stages keeps the name from
	 * the last one, because the map is keyed by appId. Invalid responses write nothing.
	 */
	private static void dumpLanguageResult(PBStageInfoRes responseInfoRpc) {
		if (isValidStageResponse(responseInfoRpc)) {
			List dumpLanguageResultStages = getAdapterService().getDumpLanguageResultStages();
			long start = System.currentTimeMillis();

			Map languageMap = new HashMap();
			String localeDes = LocaleHelper.getInstance().getAlipayLocaleDes();
			File file = new File("/sdcard/queryStageInfo/"
					+ System.currentTimeMillis() + "_" + localeDes
					+ "1_language.txt");
			FileWriter fileWriter = null;
	        BufferedWriter bufferedWriter = null;
			try {
				List<PBParentStageInfo> parentStages = responseInfoRpc.parentStages;
				// Without parent stages the method returns before any file is created, and the
				// finally block then closes two null writers.
				if (parentStages != null && !parentStages.isEmpty()) {
					for (PBParentStageInfo business : parentStages) {
						if (dumpLanguageResultStages.contains(business.stageCode)) {
							List appShowInfos = business.appShowInfos;
							if (appShowInfos != null && !appShowInfos.isEmpty()) {
								for (PBAppShowInfo app : (List<PBAppShowInfo>) appShowInfos) {
									languageMap.put(app.appId, app.name);
								}
							}
						}
					}
				}
				else
				{
					return;
				}

	            fileWriter = new FileWriter(file);
	            bufferedWriter = new BufferedWriter(fileWriter);
	            // Lines follow HashMap iteration order, not the order the server sent.
	            for (String key : (Set<String>) languageMap.keySet()) {
	                bufferedWriter.write(key + "|" + localeDes + "|appName|" + languageMap.get(key) + "|");
	                bufferedWriter.newLine();
	            }
	            bufferedWriter.flush();
	            bufferedWriter.close();
	            fileWriter.close();
			} catch (IOException e) {
				LogCatLog.e("RpcPbUtil",
						"dumpResult error:" + e.getMessage());
			} finally {
				IOUtil.closeStream(bufferedWriter);
				IOUtil.closeStream(fileWriter);
			}
			long paste = System.currentTimeMillis() - start;
			LogCatLog.d("RpcPbUtil", "dumpResult paste:" + paste);
		}
	}

	/**
	 * True only for result code 1002; a null reply or an exception gives false.
	 */
	public static boolean isHistoryReportRateLimited(
			UserHistoryReportRes userHistoryReportRes) {
		if ((userHistoryReportRes == null)) {
			return false;
		}
		try {
			if ((userHistoryReportRes.resultCode == 1002)) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}
}
