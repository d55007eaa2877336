package com.alipay.mobile.publicsvc.ppchat.proguard.callback;

import com.alipay.publiccore.client.tmlife.pb.TmLifeDoUnFollowResponse;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

/** 设置界面的回调接口 */
public interface SettingsCallback extends ChatActivityCallback {

    /** 加载设置成功 */
    void onSettingsLoaded(TmLifeQuerySettingsResponse response);

    /** 取消关注返回 */
    void onUnfollowResult(TmLifeDoUnFollowResponse response);

}
