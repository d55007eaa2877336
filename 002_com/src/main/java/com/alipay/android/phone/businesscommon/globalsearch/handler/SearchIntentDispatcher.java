/*
 * Chooses one handler from the intent's group id, lets it add or rewrite extras in place, then
 * disposes it at once. An unknown or missing group id leaves the intent untouched.
 */
package com.alipay.android.phone.businesscommon.globalsearch.handler;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.core.SearchParamsBase;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.mobile.common.logging.LogCatLog;

public final class SearchIntentDispatcher  extends  SearchParamsBase {
	
	private Activity activity ;
	public SearchIntentDispatcher(Activity activity){
		this.activity = activity ;
	}
	@Override
	public void parseIntent(Intent intent) {
		SearchParamsBase base = null ;
		String groupId = null ;
		// A failure to read the id is logged and leaves it null, so no handler runs.
		try{
			groupId = intent.getStringExtra(GROUP_ID_KEY) ;
		}catch(Exception e ){
			LogCatLog.printStackTraceAndMore(e);
		}
		// Checks run in order and the first match wins; the constants are the receivers, so a null
		// id matches nothing, and only "community" is compared ignoring case.
		if(SearchCategory.App.getName().equals(groupId)){
			base =new AppRecommendHandler(); 
		}else if(SearchCategory.PublicPlatForm.getName().equals(groupId)||SearchCategory.PublicLife.getName().equals(groupId)){
			// Two categories share the service-chat handler.
			base = new ServiceChatHandler(activity);
		}else if(TextUtils.equals(groupId, "everywhere")){
			base=new EverywhereHandler();
		}else if(SearchCategory.LifeSubscription.getName().equals(groupId)){
			base = new LifeSubscriptionHandler(activity);
		}else if(SearchCategory.CityService.getName().equals(groupId)){
		    base = new BaseSearchHandler();
		} else if("life_community_home".equals(groupId)){
		    base = new LifeCommunityHomeHandler();
        } else if ("discmap".equals(groupId)) {
            base = new DiscmapHandler();
        } else if ("community".equalsIgnoreCase(groupId)) {
            base = new BirdnestHomeTypeHandler();
        }
		if(null != base){
			base.parseIntent(intent);
			// Each handler is created per call and disposed right after use, releasing any
			// activity it holds.
			base.dispose();
		}
	}

	public void dispose() {
		activity = null ;
	}
}
