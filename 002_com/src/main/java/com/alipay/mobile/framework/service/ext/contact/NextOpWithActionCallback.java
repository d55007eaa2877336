/*
 * Defines the hook a caller implements to act on a user operation, either going back or clicking
 * next, after a selection flow. The flow passes the current Activity and a SendNextAction that
 * carries the selected accounts, friend and stranger flags, the item type, state for a
 * friend-request check box, a group id and extra data. confirmSend on that action returns a
 * Bundle.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import android.os.Bundle;

public interface NextOpWithActionCallback {
	
	/**
	 * As an interface field it is implicitly static and final, so one list is shared by every user
	 * of the interface; the synchronized wrapper guards single calls, but iterating over it still
	 * needs a lock on the list.
	 */
	public final static List activityRefs = Collections.synchronizedList(new ArrayList());
	
	public enum UserOperation {
		GO_BACK, GO_NEXT_CLICK
	}

	public enum SelectItemType {
		PERSON, GROUP
	}

	boolean handleNextOperation(final UserOperation how, final Activity activity, final NextOpWithActionCallback.SendNextAction sendNextAction);

    public static abstract class SendNextAction {

    	  public static final String PARAM_ID			  = "targetId";
          public static final String PARAM_TYPE		 	  = "targetType";
          public static final String PARAM_NAME		 	  = "name";
          public static final String PARAM_ICON			  = "icon";
          public static final String PARAM_EXTRATEXT	  = "extraText";
          public static final String PARAM_GROUPCOUNT	  = "groupMemberCount";

    	// 是否需要聊天界面的是否需要发送好友请求的展示
    	public boolean needSendFriendRequest = false;

    	public List accounts;

    	public boolean hasFriend;

    	public boolean hasStranger;

    	public SelectItemType selectItemType;

    	/**
    	 * 是否打上校验好友请求的按钮
    	 */
    	public boolean showRequestCheck;
    	/**
    	 * 展示的提示信息
    	 */
    	public String requestCheckText;

    	/**
    	 * 是否已经勾选
    	 */
    	public boolean isRequestChecked;

    	/**
    	 * 群id
    	 */
    	public String groupId;

    	public Bundle extraData;

    	/**
    	 * withExtra chooses whether extra content goes into the returned Bundle; implementers
    	 * define its contents.
    	 */
    	public abstract Bundle confirmSend(boolean withExtra); // 确定并跳转的方法
    }
}
