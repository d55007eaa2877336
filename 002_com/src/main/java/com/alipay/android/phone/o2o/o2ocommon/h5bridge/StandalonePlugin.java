/*
 * Handles three page bridge actions. It registers and recognises their names, and handleEvent
 * dispatches each event by its action string. A comment reward goes through sendReward to a social
 * reward service. A base64 image is decoded and handed to an upload helper. Title and status bar
 * sizes are measured from the top activity. Results reach the page through the H5BridgeContext: at
 * once for the size query, and later from callbacks for the reward and the upload, so handleEvent
 * returns true before those answers arrive. Unknown actions return false.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;

/**
 *
 * 桥接独有的插件
 *
 */
public class StandalonePlugin implements O2OJSPlugin {
    /**
     * Maps the page's comment fields into the Bundle that SocialRewardService.reward reads. The
     * result comes back later through the callback. Both paths return true, so the event counts as
     * handled; when the service call throws, the page receives rewardResult "-1".
     */
    private boolean sendReward(H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        JSONObject param = h5Event.getParam();
        Bundle bundle = new Bundle();
        ContactAccount contactAccount = new ContactAccount();
        // The commenter's id and avatar travel as a ContactAccount under "accountInfo", and the
        // comment id becomes "feedId".
        contactAccount.userId = param.getString("commentUserId");
        contactAccount.headImageUrl = param.getString("commentUserImg");
        bundle.putString("feedId", param.getString("commentId"));
        bundle.putSerializable("accountInfo", contactAccount);
        bundle.putString("fromType", param.getString("rewardParentType"));
        bundle.putString("fromSubType", param.getString("rewardType"));
        // Shop name and id, plus the current user's nick and avatar, go into a map stored under
        // "ext" with the short keys sn, sid, un and ul.
        HashMap hashMap = new HashMap();
        hashMap.put("sn", param.getString("shopName"));
        hashMap.put("sid", param.getString("shopId"));
        // If the user info lookup throws, the exception is logged and the reward still goes out
        // with only the shop entries in the map.
        try {
            UserInfo userInfo = AlipayUtils.getUserInfo();
            hashMap.put("un", userInfo.getNick());
            hashMap.put("ul", userInfo.getUserAvatar());
        } catch (Exception e) {
            O2OLog.getInstance().getExceptionMsg(e);
        }
        bundle.putSerializable("ext", hashMap);
        try {
            ((SocialRewardService) AlipayUtils.getExtServiceByInterface(SocialRewardService.class)).reward(bundle, new SocialRewardService.RewardResultCallBack() {
                @Override
                public void onRewardResult(RewardResult rewardResult) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("rewardMemo", (Object) rewardResult.memo);
                    // The page reads rewardResult as a string, "1" for success and "-1" otherwise,
                    // with the service's memo passed alongside.
                    if (rewardResult.success) {
                        jsonObject.put("rewardResult", (Object) "1");
                    } else {
                        jsonObject.put("rewardResult", (Object) "-1");
                    }
                    h5BridgeContext.sendBridgeResult(jsonObject);
                }
            });
            return true;
        } catch (Exception e2) {
            O2OLog.getInstance().getExceptionMsg(e2);
            // The failure reply carries no rewardMemo, only rewardResult "-1".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("rewardResult", (Object) "-1");
            h5BridgeContext.sendBridgeResult(jsonObject);
            return true;
        }
    }

    /**
     * Holds no resources, so release does nothing.
     */
    @Override
    public void onRelease() {
    }

    @Override
    public void register(H5EventFilter h5EventFilter) {
        // These three names must match the ones accepted in supportAction and the branches in
        // handleEvent.
        h5EventFilter.addAction("rewardComment");
        h5EventFilter.addAction("uploadToDjango");
        h5EventFilter.addAction("getTitleAndStatusbarHeight");
    }

    @Override
    public boolean supportAction(String str) {
        return "rewardComment".equals(str) || "uploadToDjango".equals(str) || "getTitleAndStatusbarHeight".equals(str);
    }

    @Override
    public boolean handleEvent(H5Event h5Event, final H5BridgeContext h5BridgeContext) {
        // Each comparison calls equals on the constant, so a null action falls through to the
        // final false.
        String action = h5Event.getAction();
        if ("rewardComment".equals(action)) {
            return sendReward(h5Event, h5BridgeContext);
        } else if ("uploadToDjango".equals(action)) {
            // Only the first entry of imagesBase64List is uploaded. A missing or empty list leaves
            // str as the empty string.
            JSONArray jsonArray = h5Event.getParam().getJSONArray("imagesBase64List");
            String str = "";
            if (jsonArray != null && jsonArray.size() != 0) {
                str = (String) jsonArray.get(0);
            }
            // strip a data URI prefix such as "data:image/png;base64,"
            if (str.startsWith("data:image")) {
                // Everything after the first comma is kept, so "data:image/png;base64,AAAA"
                // becomes "AAAA".
                str = str.substring(str.indexOf(",") + 1);
            }
            // Flag 0 is Base64.DEFAULT. Input with bad padding makes decode throw
            // IllegalArgumentException out of handleEvent.
            byte[] decode = str != null ? Base64.decode(str, 0) : null;
            BitmapFactory.decodeByteArray(decode, 0, decode.length);
            UploadImgObj uploadImgObj = new UploadImgObj();
            // The callback answers the page once per upload: the cloud id on success, or the error
            // message and code on failure. The start, compress and progress hooks send nothing.
            uploadImgObj.setAPImageUploadCallback(new APImageUploadCallback() {
                @Override
                public void onStartUpload(APMultimediaTaskModel taskModel) {
                }

                @Override
                public void onCompressSucc(Drawable drawable) {
                }

                @Override
                public void onProcess(APMultimediaTaskModel taskModel, int i) {
                }

                @Override
                public void onSuccess(APImageUploadRsp uploadRsp) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cloudId", (Object) uploadRsp.getTaskStatus().getCloudId());
                    h5BridgeContext.sendBridgeResult(jsonObject);
                }

                @Override
                public void onError(APImageUploadRsp uploadRsp, Exception exc) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("errorMsg", (Object) uploadRsp.getRetmsg().getMsg());
                    jsonObject.put("errorCode", (Object) uploadRsp.getRetmsg().getCode());
                    h5BridgeContext.sendBridgeResult(jsonObject);
                }
            });
            // Returns at once. The page's answer comes later from one of the callback methods
            // above.
            uploadImgObj.uploadImage(decode);
            return true;
        } else if ("getTitleAndStatusbarHeight".equals(action)) {
            JSONObject jsonObject = new JSONObject();
            // The title bar height is the fixed 48, while statusBarHeight is measured below.
            jsonObject.put("titleBarHeight", (Object) 48);
            // The DisplayMetrics density is also sent to the page.
            float f = AlipayApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
            jsonObject.put("density", (Object) Float.valueOf(f));
            Rect rect = new Rect();
            // The top activity is held in a weak reference and may already be gone. In that case,
            // or when density is not positive, statusBarHeight is left out of the reply.
            Activity activity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
            if (activity != null && f > 0.0f) {
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // The top of the visible frame in pixels is divided by density. For example,
                // rect.top 72 at density 3.0 gives 24.0.
                jsonObject.put("statusBarHeight", (Object) Float.valueOf(rect.top / f));
            }
            h5BridgeContext.sendBridgeResult(jsonObject);
            O2OLog.getInstance().debug(H5PluginRoute.TAG, "kaifu sendresult success");
            return true;
        } else {
            return false;
        }
    }
}
