/*
 * Serves three H5 bridge actions for web pages: rewarding a comment's author through
 * SocialRewardService, uploading the first base64 image the page sends, and reporting title bar
 * height, screen density and status bar height. register and supportAction each list the same
 * three action names, and handleEvent sends each name to its own private handler. The reward and
 * upload handlers return true at once and answer the page later from a callback through the same
 * H5BridgeContext. The height handler answers before it returns. No state is kept between calls.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.LogCatLog;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageUploadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageUploadRsp;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.UploadImgObj;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.personalbase.model.RewardResult;
import com.alipay.mobile.personalbase.service.SocialRewardService;
import com.alipay.mobile.personalbase.service.SocialRewardService.RewardResultCallBack;

import java.util.HashMap;

public class StandalonePlugin implements O2OJSPlugin {
	@Override
	public boolean supportAction(String action) {
		// Keep this list, the names added in register and the branches of handleEvent in step,
		// since each spells out the three actions separately.
		return "rewardComment".equals(action) || "uploadToDjango".equals(action) || "getTitleAndStatusbarHeight".equals(action);
	}

	@Override
	public boolean handleEvent(H5Event event, final H5BridgeContext context) {
		String action = event.getAction();
		if ("rewardComment".equals(action)) {
			return doRewardComment(event, context);
		} else if ("uploadToDjango".equals(action)) {
			return uploadToDjango(event, context);
		} else if ("getTitleAndStatusbarHeight".equals(action)) {
			return getTitleAndStatusBarHeight(context);
		}
		// Any other action is reported as not handled, and no bridge result is sent for it.
		return false;
	}

	@Override
	public void register(H5EventFilter filter) {
		filter.addAction("rewardComment");
		filter.addAction("uploadToDjango");
		filter.addAction("getTitleAndStatusbarHeight");
	}

	@Override
	public void onRelease() {

	}

	/**
	 * Builds the Bundle for SocialRewardService from the page parameters. The page gets its answer
	 * through the callback, so true is returned before the reward finishes. If the user info
	 * lookup throws, only "un" and "ul" are left out of ext. If getting the service or starting
	 * the reward throws, the error is logged and the page gets rewardResult "-1".
	 */
	private boolean doRewardComment(H5Event event, final H5BridgeContext context) {
		JSONObject param = event.getParam();
		Bundle bundle = new Bundle();
		ContactAccount accountInfo = new ContactAccount();
		// The commenter's id and avatar travel in accountInfo, while the shop name and id go into
		// ext under the short keys sn and sid.
		accountInfo.userId = param.getString("commentUserId");
		accountInfo.headImageUrl = param.getString("commentUserImg");
		bundle.putString("feedId", param.getString("commentId"));
		bundle.putSerializable("accountInfo", accountInfo);
		bundle.putString("fromType", param.getString("rewardParentType"));
		bundle.putString("fromSubType", param.getString("rewardType"));

		HashMap<String, String> ext = new HashMap<String, String>();
		ext.put("sn", param.getString("shopName"));
		ext.put("sid", param.getString("shopId"));
		try {
			UserInfo userinfo = AlipayUtils.getUserInfo();
			ext.put("un", userinfo.getNick());
			ext.put("ul", userinfo.getUserAvatar());
		} catch (Exception e) {
			LogCatLog.getExceptionMsg(e);
		}
		bundle.putSerializable("ext", ext);
		try {
			SocialRewardService rs = (SocialRewardService) AlipayUtils.getExtServiceByInterface(SocialRewardService.class);
			// The callback always sends the service's memo as rewardMemo, with rewardResult "1" on
			// success and "-1" otherwise.
			rs.reward(bundle, new RewardResultCallBack() {
				@Override
				public void onRewardResult(RewardResult result) {
					JSONObject obj = new JSONObject();
					obj.put("rewardMemo", result.memo);
					if (result.success) {
						obj.put("rewardResult", "1");
					} else {
						obj.put("rewardResult", "-1");
					}
					context.sendBridgeResult(obj);
				}
			});
		} catch (Exception e) {
			LogCatLog.getExceptionMsg(e);
			JSONObject obj = new JSONObject();
			obj.put("rewardResult", "-1");
			context.sendBridgeResult(obj);
		}
		return true; 
	}
	
	private boolean uploadToDjango(H5Event event, final H5BridgeContext context){
		JSONObject param = event.getParam();
		// Only the first entry of imagesBase64List is uploaded, and an absent or empty list leaves
		// base64 as the empty string.
		JSONArray base64List= param.getJSONArray("imagesBase64List");
		String base64 = "";
		if(base64List != null && base64List.size()!=0) base64 = (String) base64List.get(0);
		// getBytes accepts both bare base64 and a data:image URI, whose prefix it strips before
		// decoding.
		byte[] bs = getBytes(base64);
		BitmapFactory.decodeByteArray(bs, 0, bs.length);
		UploadImgObj imgObj = new UploadImgObj();
		// On success the page gets the cloudId of the stored image, and on error it gets errorMsg
		// and errorCode from the response's retmsg. The remaining callbacks send nothing.
		APImageUploadCallback cb = new APImageUploadCallback() {

			@Override
			public void onStartUpload(APMultimediaTaskModel task) {

			}

			@Override
			public void onSuccess(APImageUploadRsp paramAPImageUploadRsp) {
				JSONObject obj = new JSONObject();
				obj.put("cloudId", paramAPImageUploadRsp.getTaskStatus().getCloudId());
				context.sendBridgeResult(obj);
			}

			@Override
			public void onError(APImageUploadRsp paramAPImageUploadRsp, Exception paramException) {
				JSONObject obj = new JSONObject();
				obj.put("errorMsg", paramAPImageUploadRsp.getRetmsg().getMsg());
				obj.put("errorCode", paramAPImageUploadRsp.getRetmsg().getCode());
				context.sendBridgeResult(obj);
			}

			@Override
			public void onCompressSucc(Drawable paramDrawable) {

			}

			@Override
			public void onProcess(APMultimediaTaskModel task, int current) {

			}

		};
		imgObj.setAPImageUploadCallback(cb);
		imgObj.uploadImage(bs);
		return true;
	}
	
	private boolean getTitleAndStatusBarHeight(H5BridgeContext context){
		Activity activity;
		JSONObject jo = new JSONObject();
		// The title bar height is always the fixed value 48 and is not scaled by density, unlike
		// statusBarHeight.
		jo.put("titleBarHeight", 48);
		float density = AlipayApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
		jo.put("density", density);
		Rect rectangle = new Rect();
		activity = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
		if(activity != null && density>0){
			Window window = activity.getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
			// The visible frame's top edge in pixels is turned into density-independent units: a
			// top of 72 px at density 3.0 gives 24.0. statusBarHeight is left out when there is no
			// top activity or density is not positive.
			jo.put("statusBarHeight", (rectangle.top)/density );
		}
		context.sendBridgeResult(jo);
		LogCatLog.d(H5PluginRoute.TAG,"jdoe sendresult success");
		return true;
	}
	
	private byte[] getBytes(String base64) {
        byte[] data = null;

        // For a URI such as data:image/png;base64,XXXX, everything up to and including the first
        // comma is dropped, leaving only the base64 payload.
        if (base64.startsWith("data:image")) {
            base64 = base64.substring(base64.indexOf(",") + 1);
        }

        if (base64 != null) {
            data = Base64.decode(base64, Base64.DEFAULT);
        }

        return data;
    }

}
