/*
 * Registers the APSocialNebulaPlugin.rewardJsApi H5 action and, when it fires, starts a reward
 * flow through the reward service. The page parameters are mapped into a Bundle: a ContactAccount
 * built from the reward user's id, gender and head icon, the biz number and types, an optional
 * scene id, and the ext JSON flattened to a string map. The result is reported later through a
 * RewardResultHandler bound to the bridge context.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialRewardService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SocialH5RewardPlugin implements H5Plugin {
	@Override
	public void onInitialize(final H5CoreNode node) {
	}

	@Override
	public void onPrepare(final H5EventFilter filter) {
        filter.addAction("APSocialNebulaPlugin.rewardJsApi");
	}

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
		final String action = event.getAction();
		// Actions the interceptor marks as deprecated are left unhandled by returning false before
		// any parameter is read.
		if(JsPluginInterceptor.getInstance().isActionDeprecated(event)){
			return false;
		}
        final JSONObject params = event.getParam();
		SocialLogger.info("cm",params.toJSONString());
        if("APSocialNebulaPlugin.rewardJsApi".equals(action)){
    		String bizNo = params.getString("bizNo");
        	String bizType = params.getString("bizType");
        	String bizSubType = params.getString("bizSubType");
        	String gender = params.getString("gender");
        	String headIconUrl = params.getString("headIconUrl");
    		String rewardUserId = params.getString("rewardUserId");
    		ContactAccount rewardedAccount =new ContactAccount();
    		rewardedAccount.gender = gender;
    		rewardedAccount.headImageUrl = headIconUrl;
    		rewardedAccount.userId = rewardUserId;
    		String rewardSceneId = params.getString("rewardSceneId");
        	Map<String,String> extraFromType = new HashMap<String,String>();
			String ext = params.getString("ext");
			// ext arrives as a JSON string, and each top-level value is stored as a string; for
			// example, {"a":1} becomes a -> "1".
			if(!TextUtils.isEmpty(ext)){
				JSONObject extExtra = JSONObject.parseObject(ext);
				if(extExtra!=null){
					for(Object key:extExtra.keySet()){
						String keyStr = String.valueOf(key);
						extraFromType.put(keyStr, extExtra.getString(keyStr));
					}
				}
			}
        	Bundle args=new Bundle();
        	// Bundle keys differ from the page's names: bizNo is put as bizNO, and bizType and
        	// bizSubType as fromType and fromSubType.
        	args.putString("bizNO", bizNo);
        	args.putSerializable("accountInfo", rewardedAccount);
            args.putString("fromType", bizType);
            args.putString("fromSubType",bizSubType);
            args.putSerializable("ext",(Serializable) extraFromType);
			if(!TextUtils.isEmpty(rewardSceneId)){
				args.putSerializable("sceneId", rewardSceneId);
			}

			MicroApplicationContext msmc = AlipayApplication.getInstance().getMicroApplicationContext();
			SocialRewardService SocialSdkRewardService = (SocialRewardService) msmc.findServiceByInterface(SocialRewardService.class.getName());
			SocialSdkRewardService.reward(args, new RewardResultHandler(this, context));
        }
    	// Returns true for every action that is not deprecated, including one other than
    	// rewardJsApi, which then does nothing.
    	return true;
    }

 	@Override
 	public boolean interceptEvent(final H5Event event,  final H5BridgeContext bridgeContext) {
 		return false;
 	}
 
 	@Override
 	public void onRelease() {
 	}
}
