/*
 * Loads the communities the user has joined, either from the network through a
 * JoinedCommunitiesLoader instance or from cache through that class's static method. Results go to
 * MyJoinedNetworkCallback or MyJoinedCacheCallback, which reach the page through view3; detachView
 * clears view3 after the base class detaches.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.JoinedCommunitiesLoader;
import com.alipay.mobile.group.proguard.f.MyCommunitiesView;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryMyCommunitiesReq;

/**
 * 我的社区主要的页面事件处理逻辑类。
 *
 */
public final class MyCommunitiesPresenter extends BasePresenter2 {
    MyCommunitiesView view3;
    private final JoinedCommunitiesLoader communitiesLoader  = new JoinedCommunitiesLoader();

    public MyCommunitiesPresenter(final MyCommunitiesView view,
                                  final ActivityResponsable responsable,
                                  final GroupApp app) {
        super(view, responsable, app);
        view3 = view;
    }

    public final void loadMyCommunities(String userId, String logonId, String sceneCode, boolean isCache) {
        final QueryMyCommunitiesReq req = new QueryMyCommunitiesReq();
        // Both ids must be given to be used; if either is null, both come from the signed-in
        // user's info, and with no user info the method returns without sending a request.
        if (userId != null && logonId != null) {
            req.userId = userId;
            req.logonId = logonId;
        } else {
            UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
            if (userInfo == null) {
                return;
            }
            req.logonId = userInfo.getLogonId();
            req.userId = userInfo.getUserId();
        }
        req.sceneCode = sceneCode;
        req.cache = isCache;
        communitiesLoader.fetchJoined(
                responsable,
                req,
                new MyJoinedNetworkCallback(this));
    }

    @Override
    public final void detachView() {
        super.detachView();
        view3 = null;
    }

    /**
     * Reads only the cached joined list and takes no request parameters.
     */
    public final void refreshCommunities() {
        JoinedCommunitiesLoader.loadCachedJoined(
                new MyJoinedCacheCallback(this));
    }
}
