/*
 * Answers the page's "getLifestyleInfo" bridge call with the logo, name and follow status of one
 * public account linked to the page's app. It reads a cache kept per user and app first, and falls
 * back to an RPC when it must. handleEvent records the target page, and getLifestyleInfo later
 * reads the appId from it, so a page must have been set by this or an earlier event; onRelease
 * clears it. The cache holds a JSON object with a stringified array of account entries and a
 * deadline one day ahead. An empty cache, an empty array or a passed deadline sends the request to
 * getLifestyleInfoFromRPC, which runs on a pooled thread, replies to the page and rewrites the
 * cache. Both paths filter entries through checkAllowedNonSubject and read the follow status
 * through queryPPFollowStatus.
 */
package com.alipay.mobile.tinyappservice.h5plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.tinyappservice.LoginUserUtil;
import com.alipay.mobile.tinyappservice.config.TinyAppConfig;
import com.alipay.openhome.facade.mini.MiniPublicRelationRpcService;
import com.alipay.openhome.facade.mini.modal.PublicRelationModelPB;
import com.alipay.openhome.facade.mini.modal.PublicRelationRequestPB;
import com.alipay.openhome.facade.mini.modal.PublicRelationResultPB;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;

public class H5LifestylePlugin extends H5SimplePlugin {

	/**
	 * Action name that onPrepare registers and handleEvent matches.
	 */
	private static final String GET_LIFESTYLE_INFO = "getLifestyleInfo";

	static final String TAG = H5LifestylePlugin.class.getSimpleName();

	// key
	private static final String ID_KEY = "publicId";
	/**
	 * NAME_KEY and LOGO_KEY appear both in cached entries and in the bridge result. ID_KEY and
	 * SAME_OWNER_KEY appear only in cached entries, and IS_FOLLOWED_KEY only in the result.
	 */
	private static final String NAME_KEY = "name";
	private static final String IS_FOLLOWED_KEY = "isFollowed";
	private static final String LOGO_KEY = "logo";
	private static final String SAME_OWNER_KEY = "sameOwner";

	// 缓存key
	private static final String LIFESTYLE_INFO_KEY = "lifestyle_info";
	// 缓存key
	private static final String DEADLINE_KEY = "deadline";
	// 缓存有效期，1天
	private static final long DEADLINE_INTERVAL = 1000 * 60 * 60 * 24;

	/**
	 * Page taken from the last event whose target was an H5Page. getLifestyleInfo reads its params
	 * without a null check, and onRelease resets it to null.
	 */
	private H5Page h5Page;

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext context) {
		String action = event.getAction();

        // Stored before dispatch, so that getLifestyleInfo in this same call reads this page's
        // appId.
        if (event.getTarget() instanceof H5Page) {
            h5Page = (H5Page) event.getTarget();
        }

		if (GET_LIFESTYLE_INFO.equals(action)) {
			getLifestyleInfo(event, context);
		}
		// Returns true for any action, matched or not.
		return true;
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		super.onPrepare(filter);

		// Subscribes to getLifestyleInfo so that the container routes this action to handleEvent.
		filter.addAction(GET_LIFESTYLE_INFO);
	}

	@Override
	public void onRelease() {
		h5Page = null;
	}

	/**
	 * 获取生活号信息
	 * <p/>
	 * 先取缓存并判断缓存有效，再取rpc
	 */
	private void getLifestyleInfo(H5Event event, final H5BridgeContext context) {
		// A missing or empty publicId is answered with error 13 before any cache or RPC work
		// starts.
		String pid = H5Utils.getString(event.getParam(), ID_KEY);
		if (TextUtils.isEmpty(pid)) {
			JSONObject errorResult = new JSONObject();
			errorResult.put("error", 13);
			errorResult.put("errorMessage", "publicId is null");
			context.sendBridgeResult(errorResult);
			return;
		}

		// The user id is part of the cache key and of the follow query, so a caller without a
		// login gets error 14.
		String userId = LoginUserUtil.getUserId();
		if (TextUtils.isEmpty(userId)) {
			JSONObject errorResult = new JSONObject();
			errorResult.put("error", 14);
			errorResult.put("errorMessage", "用户未登录");
			context.sendBridgeResult(errorResult);
			return;
		}

		String appId = H5Utils.getString(h5Page.getParams(), "appId");

		H5Log.d(TAG, "getLifestyleInfo..." + "publicId=" + pid + ", appId=" + appId);

		// get cache
		SecurityCacheService cacheService = (SecurityCacheService) H5Utils
				.findServiceByInterface(SecurityCacheService.class.getName());
		// The key is built from user and app, for example user "u1" and app "a1" give
		// "u1_a1_lifestyle", so each pair has its own entry. A missing or empty value goes
		// straight to the RPC.
		String styleInfo = cacheService.getString(null, generateLifestyleInfoKey(userId, appId));
		if (TextUtils.isEmpty(styleInfo)) {
			H5Log.d(TAG, "getLifestyleInfo... styleInfo is empty, DO rpc!");
			getLifestyleInfoFromRPC(userId, appId, pid, context);
			return;
		}
		try {
			org.json.JSONObject styleInfoJson = new org.json.JSONObject(styleInfo);
			// optString returns "" when the key is absent, and parsing "" as a JSONArray throws.
			// The throw is caught below, so the caller gets error 17 rather than an RPC.
			JSONArray lifestyleInfoArray = new JSONArray(styleInfoJson.optString(LIFESTYLE_INFO_KEY));
			if (lifestyleInfoArray.length() == 0) {
				H5Log.d(TAG, "getLifestyleInfo... lifestyleInfoArray is empty, DO rpc!");
				getLifestyleInfoFromRPC(userId, appId, pid, context);
				return;
			}

			// optLong gives 0 when the deadline is missing, so such a cache counts as expired and
			// triggers the RPC.
			long deadline = styleInfoJson.optLong(DEADLINE_KEY);
			if (System.currentTimeMillis() > deadline) {
				// out of date
				H5Log.d(TAG, "getLifestyleInfo... storage out of date, DO rpc!");
				getLifestyleInfoFromRPC(userId, appId, pid, context);
				return;
			}

			org.json.JSONObject lifestyleInfo = null;
			// The first entry whose publicId matches and that passes the owner check is used, and
			// any later matches are ignored.
			for (int i = 0; i < lifestyleInfoArray.length(); i++) {
				org.json.JSONObject data = lifestyleInfoArray.getJSONObject(i);
				if (TextUtils.equals(pid, data.optString(ID_KEY)) && checkAllowedNonSubject(data.optBoolean(SAME_OWNER_KEY))) {
					lifestyleInfo = data;
					break;
				}
			}

			if (lifestyleInfo != null) {
				JSONObject result = new JSONObject();
				String logoUrl = lifestyleInfo.optString(LOGO_KEY);
				String name = lifestyleInfo.optString(NAME_KEY);
				// The follow status is not cached; it is queried afresh on every hit.
				boolean followStatus = queryPPFollowStatus(userId, pid);
				result.put(LOGO_KEY, logoUrl);
				result.put(NAME_KEY, name);
				result.put(IS_FOLLOWED_KEY, followStatus);
				context.sendBridgeResult(result);
				return;
			} else {
				H5Log.d(TAG, "getLifestyleInfo... storage not found!");
			}
		} catch (Throwable e) {
			// Any parse or lookup error falls through to the error 17 reply below.
			H5Log.e(TAG, "getLifestyleInfo...e=" + e);
		}

		// Also reached when the cache is still valid but holds no matching entry; in that case no
		// RPC is made until the deadline passes.
		context.sendError(17, "no data");
	}

	/**
	 * When allowNonSubject is on in TinyAppConfig, every entry passes; otherwise only entries
	 * whose account has the same owner as the app pass.
	 */
	final boolean checkAllowedNonSubject(boolean sameOwner) {
		if (TinyAppConfig.getInstance().allowNonSubject) {
			H5Log.d(TAG, "checkAllowedNonSubject...allow non subject");
			return true;
		}
		return sameOwner;
	}

	/**
	 * For example, userId "u1" and appId "a1" give the key "u1_a1_lifestyle".
	 */
	final String generateLifestyleInfoKey(String userId, String appId) {
		return userId + "_" + appId + "_lifestyle";
	}

	/**
	 * rpc获取数据，缓存并回调
	 */
	private void getLifestyleInfoFromRPC(final String userId, final String appId, final String pid, final H5BridgeContext context) {
		// thread
		TaskScheduleService taskScheduleService = (TaskScheduleService) H5Utils.findServiceByInterface(TaskScheduleService.class.getName());
		// The RPC and all of its replies run on this pool thread, not on the caller's thread.
		ThreadPoolExecutor executor = taskScheduleService.acquireExecutor(ScheduleType.NORMAL);
		executor.execute(new Runnable() {

			@Override
			public void run() {
				// rpc
				PublicRelationRequestPB request = new PublicRelationRequestPB();
				request.appId = appId;
				request.userId = userId;
				RpcService rpcService = (RpcService) H5Utils.findServiceByInterface(RpcService.class.getName());
				MiniPublicRelationRpcService rpc = rpcService
						.getRpcProxy(MiniPublicRelationRpcService.class);

				PublicRelationResultPB resultPB = null;
				try {
					// An exception is only logged and leaves resultPB null, which the check below
					// answers with error 15.
					resultPB = rpc.queryRelatePublic(request);
				} catch (Exception e) {
					H5Log.e(TAG, "getLifestyleInfoFromRPC...rpc error=" + e);
				}
				if (resultPB == null || !resultPB.success) {
					H5Log.e(TAG, "getLifestyleInfoFromRPC...rpc failed.");
					context.sendError(15, "rpc failed");
					return;
				}

				List<PublicRelationModelPB> models = resultPB.publicRelationModelList;
				if (models == null || models.isEmpty()) {
					H5Log.e(TAG, "getLifestyleInfoFromRPC...rpc data empty.");
					context.sendError(16, "rpc data empty");
					return;
				}

				// Records whether any reply has been sent. Each model that matches sends its own
				// result inside the loop.
				boolean foundForSpseify = false;
				JSONArray array = new JSONArray();
				for (PublicRelationModelPB model : models) {
					if(checkAllowedNonSubject(model.relationSamePid) && TextUtils.equals(pid, model.publicId)){
						foundForSpseify = true;
						JSONObject result = new JSONObject();
						result.put(LOGO_KEY, model.logo);
						result.put(NAME_KEY, model.publicName);
						result.put(IS_FOLLOWED_KEY, queryPPFollowStatus(userId, pid));
						context.sendBridgeResult(result);
					}
					// Every model is cached, whether or not it matched, so later cache reads can
					// filter with the config as it stands then.
					try {
						org.json.JSONObject value = new org.json.JSONObject();
						value.put(ID_KEY, model.publicId);
						value.put(NAME_KEY, model.publicName);
						value.put(LOGO_KEY, model.logo);
						value.put(SAME_OWNER_KEY, model.relationSamePid);
						array.put(value);
					} catch (JSONException e) {
						H5Log.e(TAG, "getLifestyleInfoFromRPC...e=" + e);
					}
				}

				// save
				int length = array.length();
				H5Log.d(TAG, "getLifestyleInfoFromRPC...save local, length is " + length);
				// length is 0 only when every entry failed to serialize; in that case the cache is
				// left untouched.
				if (length > 0) {
					try {
						org.json.JSONObject styleInfoJson = new org.json.JSONObject();
						styleInfoJson.put(LIFESTYLE_INFO_KEY, array.toString());
						// The deadline is the current time plus 86,400,000 ms, that is one day.
						styleInfoJson.put(DEADLINE_KEY, System.currentTimeMillis() + DEADLINE_INTERVAL);

						SecurityCacheService cacheService = (SecurityCacheService) H5Utils
								.findServiceByInterface(SecurityCacheService.class.getName());
						cacheService.set(null, generateLifestyleInfoKey(userId, appId), styleInfoJson.toString());
					} catch (JSONException e) {
						H5Log.e(TAG, "getLifestyleInfoFromRPC...save error=" + e);
					}
				}

				// Error 17 is sent after the cache is saved, only when no model matched the
				// publicId and the owner check.
				if(!foundForSpseify){
					context.sendError(17, "no data");
				}
			}
		});
	}

	/**
	 * 判断是否关注
	 */
	final boolean queryPPFollowStatus(String userId, String pid) {
		H5Log.d(TAG, "queryPPFollowStatus");
		PublicPlatformService pps = (PublicPlatformService) H5Utils.findServiceByInterface(PublicPlatformService.class.getName());
		if (pps == null) {
			H5Log.d(TAG, "queryPPFollowStatus...pps is null");
			return false;
		}

		return pps.isFollow(userId, pid);
	}

}
