/*
 * Loads the user's joined communities for a share-to-groups screen. queryMyJoinedGroups builds a
 * QueryMyCommunitiesReq and passes it to JoinedCommunitiesLoader with a
 * ShareGroupsNetworkCallback, which reports back to the view. The constructor gets an IO executor
 * and a disk LRU cache service from the application context.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.proguard.community.JoinedCommunitiesLoader;
import com.alipay.mobile.group.proguard.f.MyCommunitiesView;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryMyCommunitiesReq;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShareToGroupsPresenter {
    public ThreadPoolExecutor executor;
    public DiskLruCacheService diskCache;
    public ActivityResponsable responsable;
    public MyCommunitiesView view;
    /**
     * A new loader is created for each presenter, and queryMyJoinedGroups sends its fetch through
     * it.
     */
    public JoinedCommunitiesLoader cache = new JoinedCommunitiesLoader();

    public ShareToGroupsPresenter(MyCommunitiesView view, ActivityResponsable responsable) {
        this.view = view;
        this.responsable = responsable;
        MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        // The executor is looked up by TaskScheduleService's interface name on the micro
        // application context and is of IO type.
        this.executor = ((TaskScheduleService) microContext.findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.IO);
        this.diskCache = new DiskLruCacheService(microContext.getApplicationContext());
    }

    public final void queryMyJoinedGroups(String userId, String logonId, String sceneCode, boolean loadFromCache) {
        QueryMyCommunitiesReq req = new QueryMyCommunitiesReq();
        // If either id is null, both come from the logged-in user. Example: userId given with
        // logonId null still sends the current user's userId and logonId.
        if (userId == null || logonId == null) {
            UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
            req.logonId = userInfo.getLogonId();
            req.userId = userInfo.getUserId();
        } else {
            req.userId = userId;
            req.logonId = logonId;
        }
        req.sceneCode = sceneCode;
        // The same ShareGroupsNetworkCallback is used whether or not the cache flag is set.
        req.cache = loadFromCache;
        // With no screen context or no view, the request is built but never sent, and only an
        // error is logged.
        if (this.responsable == null || this.view == null) {
            LogCatUtil.error("ShareToGroupsPresenter.class", "mActivityResponsable or mIGroupMyJoinedView is null");
        } else {
            this.cache.fetchJoined(this.responsable, req, new ShareGroupsNetworkCallback(this));
        }
    }
}
