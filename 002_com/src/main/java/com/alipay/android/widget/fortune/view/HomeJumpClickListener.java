/*
 * Valid clicks on the home view open one fixed scheme link through the follow-action helper, using
 * the home view's context.
 */
package com.alipay.android.widget.fortune.view;

import android.view.View;

import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.utils.FollowActionHelper;

import java.util.Map;

class HomeJumpClickListener extends OnClickListenerWithLog {
    final FortuneHomeView homeView;

    HomeJumpClickListener(FortuneHomeView homeView, View container, String tag, Map pointInfo) {
        super(container, tag, pointInfo);
        this.homeView = homeView;
    }

    @Override
    public void onValidClick(View view) {
        // The link is fixed and each option is a separate query parameter, so changing the target
        // or its options means editing this string, not any state of the view.
        String url = "alipays://platformapi/startapp?appId=20001003&target=jubao_scene_index&homeType=global_home&&needHistory=true&historyCount=8&closeSuggest=false&needHeader=true&needMoreItem=true&startMultApp=YES&appClearTop=false&suggestActionSrc=jubao_suggest&source_type=jubao_scene_index&actionSrc=jubao_fortune_tab&spaceCode=WALLET_HOMEPAGE_SEARCH";
        FollowActionHelper.processFollowAction(homeView.getContext(), url);
    }
}
