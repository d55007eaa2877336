package com.alipay.mobile.publicsvc.ppchat.proguard.view;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 
 * <p>
 * 聊天列表View接口
 * </p>
 */
public interface ChatListView extends ChatView {

	/**
	 * <p>
	 * 展示消息
	 * </p>
	 * 
	 * @param msg
	 */
	void showMessage(String msg);

	/**
	 * <p>
	 * 展示新添加的消息
	 * </p>
	 * 
	 * @param msgList
	 */
	void appendMessages(List msgList);

	/**
	 * <p>
	 * 展示消息列表
	 * </p>
	 * 
	 * @param msgList
	 */
	void showMessageList(List msgList);

	/**
	 * <p>
	 * 显示服务通知
	 * </p>
	 * 
	 * @param msg
	 */
	void showNotice(String msg);

	/**
	 * <p>
	 * 显示聊天页面
	 * </p>
	 * 
	 * @param viewHolder
	 */
	void showChatPage(ViewHolder viewHolder);

	/**
	 * <p>
	 * 显示列表及两个附加Map
	 * </p>
	 * 
	 * @param msgList
	 * @param linkMap
	 * @param imgMap
	 */
	void showDynamicsWithExtras(List msgList, Map linkMap, Map imgMap);

	/**
	 * <p>
	 * 显示带参数的list
	 * </p>
	 * 
	 * @param msgList
	 * @param success
	 * @param refresh
	 */
	void showListWithFlags(List msgList, boolean success, boolean refresh);

	/**
	 * <p>
	 * 展示关注公户的返回结果
	 * </p>
	 * 
	 * @param showModel
	 */
	void showFollowAccount(FollowAccountShowModel showModel);

	/**
	 * <p>
	 * 刷新View
	 * </p>
	 */
	void refreshView();

}
