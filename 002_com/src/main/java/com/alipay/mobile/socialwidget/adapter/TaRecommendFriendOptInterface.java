/*
 * Callback through which the recommendation grid reports which option was tapped and for which
 * person.
 */
package com.alipay.mobile.socialwidget.adapter;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

/** 
 * @param optType :
 * 0 : 点击添加好友按钮
 * 1 : 直接点击添加好友
 * 2 : 点击某个人
 * 4 : 点击更多用户 
 */
public interface TaRecommendFriendOptInterface {
    public void onOptionClick(int optType, RecommendPerson model);
}
