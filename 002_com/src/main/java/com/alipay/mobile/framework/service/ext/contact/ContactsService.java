/*
 * Declares the abstract contact service through which callers start account selection,
 * contact-list picking and contact queries, and look up a single account profile by user id and
 * login id. Results come back through the callback objects passed into each call. Setters take the
 * chosen account or accounts, and getters return the additional-operation and next-operation
 * callbacks.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

public abstract class ContactsService extends ExternalService {
	
	/**
	 * 调用者进入联系人选择流程
	 * @param optionParms bundle标记启动参数的
	 */
	public abstract void selectContactAccount(final Bundle optionParms, final AccountSelectCallback callback, final AdditionalOperationCallback additionalOperation);
	
	/**
	 * 启动账号选择流程，选择后的下一步操作交给nextOperationCallback
	 * @param optionParms
	 * @param nextOperationCallback
	 */
	public abstract void selectAccountAndGo(final Bundle optionParms, final NextOperationCallback nextOperationCallback);
	
	/**
	 * 启动独立的列表选择界面，选择结果回调contactPickerCallback
	 * @param optionParms
	 * @param contactPickerCallback
	 */
	public abstract void pickFromContactsList(final Bundle optionParms, final ContactPickerCallback contactPickerCallback);
	/**
	 * 查询联系人信息，并且结果回调callback
	 * @param filter 是否支持过滤点自己，true时不会出现自己的信息
	 * @param callback
	 */
	public abstract void startQuery(final String prompt, final boolean filter, final boolean needShowCurrentContact, final ContactPickerCallback callback);
	
	/**
	 * 查询账号
	 * @param userId
	 * @return
	 */
	public abstract ContactAccount queryAccountProfile(String userId, String loginId);
	
	//返回结果的设置方法
	public abstract void setResultAccount(ContactAccount account);
	/**
	 * Takes a raw List, so the element type of the accounts is not checked at compile time.
	 */
	public abstract void setResultAccountList(List accountList);
	
	/**
	 * 获取回调
	 * @return
	 */
	public abstract AdditionalOperationCallback getAdditionalOperationCallback();
	public abstract NextOperationCallback getNextOperationCallback();
}
