/*
 * Sends an unfollow request when the unfollow button in the home footer is clicked. It builds a
 * TmLifeDoUnFollowRequest for the page's publicId and passes it to the home presenter's model,
 * along with an UnfollowCallback that holds that presenter and publicId.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.tmlife.presenter.HomePresenter;
import com.alipay.mobile.pubsvc.tmlife.presenter.UnfollowCallback;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowRequest;

/**
 *@ClassName:    HomeUnFollowClickListener
 *@Description:  首页底部提示语部分，取消关注按钮点击监听器
 */

final class HomeUnFollowClickListener implements View.OnClickListener {

    final TMLifeHomeActivity activity;
    
    HomeUnFollowClickListener(TMLifeHomeActivity pactivity) {
        this.activity = pactivity;
    }
    
    @Override
    public void onClick(View paramView) {
        HomePresenter presenter = this.activity.homePresenter;
        String publicId = this.activity.publicId;
        LogCatUtil.debug("PP_TMLifeHomePresenter", "requestUnFollow: publicId=" + publicId);
        TmLifeDoUnFollowRequest request = new TmLifeDoUnFollowRequest();
        // The request's appId carries the publicId, so the request and the callback both refer to
        // the same account.
        request.appId = publicId;
        presenter.model.requestUnFollow(request, new UnfollowCallback(presenter, publicId));
    }

}
