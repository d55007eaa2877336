/*
 * Routes a launch bundle's "path" value to one of several group screens, or to the publish handler
 * of GroupService, each time the app starts or restarts. onCreate stores the bundle and creates a
 * main-thread Handler. onRestart replaces the stored bundle before routing, so the newest
 * parameters are the ones used. A static field holds a communities response shared by all callers,
 * and a disk cache is built the first time it is asked for. On destroy, a GroupStartTask is
 * scheduled for five seconds later and a static adapter map is cleared.
 */
package com.alipay.mobile.group.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.group.GroupService;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.view.activity.GroupBoxActivity;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.group.view.activity.GroupHomeActivity_;
import com.alipay.mobile.group.view.activity.GroupJoinedActivity;
import com.alipay.mobile.group.view.activity.GroupSettingActivity_;
import com.alipay.mobile.group.view.activity.GroupTopicActivity;
import com.alipay.mobile.group.view.adapter.GroupHomeMsgAdapter;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

public class GroupApp extends ActivityApplication {
    private Bundle          launchParams = null;
    DiskLruCacheService     diskCache;
    /**
     * Static, so the value outlives this app instance and is shared with any class calling the
     * setter or getter.
     */
    private static QueryMyCommunitiesResp myCommunities;
    
    private Handler mainHandler;

    public static void setMyCommunities(QueryMyCommunitiesResp resp){
    	myCommunities = resp;
    }
    
    /**
     * Returns null until setMyCommunities has been called with a non-null response.
     */
    public static QueryMyCommunitiesResp getMyCommunities(){
    	if (myCommunities != null) {
    		return myCommunities;
    	}
    	return null;
    }

    @Override
    public String getEntryClassName() {
        // No entry class is named here; the screen to open is chosen in launchPages2 from the
        // launch bundle.
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
        LoggerFactory.getTraceLogger().debug("GroupApp", "onCreate()");
        launchParams = params;
        // Bound to the main looper, so the task posted in onDestroy runs on the UI thread;
        // onDestroy depends on onCreate having set this handler.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    
    
    
    @Override
	protected void onDestroy(Bundle bundle) {
		// run the deferred task after 5 seconds
        mainHandler.postDelayed(new GroupStartTask(this), 5 * 1000);
        // The map is static, so it is cleared here to keep its entries from carrying over into the
        // next launch.
        if (GroupHomeMsgAdapter.cardExtraMap != null) {
        	GroupHomeMsgAdapter.cardExtraMap.clear();
        }
	}

	/**
     * return disk lru cache instance.
     */
    public final DiskLruCacheService getDiskCache() {
        // Built on the first call from the application context and reused by every later call.
        if (diskCache == null) {
            diskCache = new DiskLruCacheService(getMicroApplicationContext().getApplicationContext());
        }
        return diskCache;
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onRestart(android.os.Bundle)
     */
    @Override
    protected void onRestart(Bundle params) {
        // Replaces the stored bundle so that routing uses the parameters of this restart, not
        // those from onCreate.
        this.launchParams = params;
        launchPages2();
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onStart()
     */
    @Override
    protected void onStart() {
        launchPages2();
    }

    /*
     * (non-Javadoc)
     * @see com.alipay.mobile.framework.app.ActivityApplication#onStop()
     */
    @Override
    protected void onStop() {

    }

    private void launchPages2() {
        LogCatLog.d("GroupApp", "launchPages()");
        Bundle extDataBundle = launchParams;
        // launchParams must be non-null here; a missing "path" key gives null, which isEmpty
        // treats like "" and so opens the joined-groups page.
        String path = extDataBundle.getString("path");
        Application context = AlipayApplication.getInstance().getApplicationContext();
        // launch joined groups page.
        if (TextUtils.isEmpty(path)) {
            Intent intent = new Intent(context, GroupJoinedActivity.class);
            // The whole bundle is forwarded so that the target screen can read its own keys from
            // it.
            intent.putExtras(launchParams);
            getMicroApplicationContext().startActivity(this, intent);
        } else if ("homepage".equals(path)) {
            Intent intent = new Intent(context, GroupHomeActivity_.class);
            intent.putExtras(launchParams);
            getMicroApplicationContext().startActivity(this, intent);
        } else if ("feedDetail".equals(path)) {
        	 Intent intent = new Intent(context, GroupFeedDetailActivity.class);
             intent.putExtras(launchParams);
             getMicroApplicationContext().startActivity(this, intent);
        } else if ("publish".equals(path)) {
            // Publishing opens no screen here; the service handles it, and any Throwable is logged
            // and swallowed so routing cannot crash the app.
            Class serviceClass = GroupService.class;
            try {
                ((GroupService) MicroServiceUtil.getExtServiceByInterface(serviceClass)).handlePublish(launchParams);
            } catch (Throwable error) {
                LogCatLog.e("GroupApp", error);
            }
        } else if ("nickNameEdit".equals(path)) {
        	Intent intent = new Intent(context, GroupSettingActivity_.class);
            intent.putExtras(launchParams);
            getMicroApplicationContext().startActivity(this, intent);
        }  else if ("groupBoxHome".equals(path)) {

        	Intent intent = new Intent(context, GroupBoxActivity.class);
        	intent.putExtras(launchParams);
        	getMicroApplicationContext().startActivity(this, intent);
        } else if ("topicPage".equals(path)) {
        	Intent intent = new Intent(context, GroupTopicActivity.class);
        	intent.putExtras(launchParams);
        	getMicroApplicationContext().startActivity(this, intent);
        }
    }

}
