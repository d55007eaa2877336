/*
 * Implements the framework's ContactsService by forwarding picking, selection and query requests
 * to SocialSdkContactService, which is looked up from the micro-application context on each call.
 * Each pick or select first clears results, which delivers null to any callback still pending, and
 * only then registers the new caller. Results are one-shot: setResultAccount and
 * setResultAccountList deliver to the registered callback at most once and then drop it, so a
 * second result for the same request is discarded.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.AccountSelectCallback;
import com.alipay.mobile.framework.service.ext.contact.AdditionalOperationCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactsService;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;

import java.util.List;

public class OldContactsServiceImpl extends ContactsService {
	/**
	 * Pending receiver for setResultAccountList; set by selectContactAccount and cleared after
	 * each delivery.
	 */
	AccountSelectCallback accountSelectCallback;
	/**
	 * Pending receiver for setResultAccount; set by pickFromContactsList and cleared after each
	 * delivery.
	 */
	private ContactPickerCallback pickerCallback;

	@Override
	public AdditionalOperationCallback getAdditionalOperationCallback() {
		return null;
	}
	@Override
	public NextOperationCallback getNextOperationCallback() {
		return null;
	}
	@Override
	protected void onCreate(Bundle saveInstanceState) {
		LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "SocialSdkContactService onCreate");
	}
	@Override
	protected void onDestroy(Bundle bundleSavedState) {
		LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "SocialSdkContactService onDestroy");
	}
	@Override
	public void pickFromContactsList(Bundle inParams, ContactPickerCallback callback) {
		// Must run before the new callback is stored, otherwise clearing would immediately hand
		// null to this caller.
		clearResults();
		pickerCallback = callback;
		SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
		socialSdkContactService.pickFromContactsList();
	}
	@Override
	public ContactAccount queryAccountProfile(String uid, String provider) {
		// Only provider "1" is looked up, in the cached AliAccountDaoOp; every other provider,
		// including null, yields null.
		if ("1".equals(provider)) {
			AliAccountDaoOp accountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
			return accountDaoOp.getAccountById(uid);
		} else {
			return null;
		}
	}
	@Override
	public void selectAccountAndGo(Bundle bundle, NextOperationCallback callback) {
		clearResults();
		SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
		// A null bundle or any type other than "multi" falls back to single recent-account
		// selection. The callback here goes straight to the service and is not stored, so later
		// setResult calls do not reach it.
		if (bundle != null && "multi".equals(bundle.getString("type"))) {
			socialSdkContactService.selectMultiAccount(bundle, callback);
		} else {
			socialSdkContactService.selectSingleRecentAccount(bundle, callback);
		}
	}
	@Override
	public void selectContactAccount(Bundle inParams,
			AccountSelectCallback callback,
			AdditionalOperationCallback opCallback) {
		clearResults();
		accountSelectCallback = callback;
		
		SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
		// The service receives this wrapper rather than the caller's callback; the caller's
		// callback is also kept in accountSelectCallback for setResultAccountList.
		AccountSelectOperationCallback socialOpCallback = new AccountSelectOperationCallback(this, callback);
		if (inParams != null && "multi".equals(inParams.getString("type"))) {
			socialSdkContactService.selectMultiAccount(inParams, socialOpCallback);
		} else {
			socialSdkContactService.selectSingleRecentAccount(inParams, socialOpCallback);
		}
	}
	/**
	 * Flushes both pending callbacks with null, so a caller whose earlier request never completed
	 * is answered with null.
	 */
	void clearResults() {
		setResultAccount(null);
		setResultAccountList(null);
	}
	@Override
	public void setResultAccount(ContactAccount account){
		if(pickerCallback != null){
			LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "选择手机联系人回调给H5:"+(account==null?"account==null":account.getPhoneNumber()));
			pickerCallback.onAccountReturned(account);
		}
		// Cleared even when it was already null, which makes delivery one-shot.
		pickerCallback = null;
	}
	@Override
	@SuppressWarnings("rawtypes")
	public void setResultAccountList(List s){
		if(accountSelectCallback!=null){
			accountSelectCallback.onAccountReturned(s);
		}
		accountSelectCallback = null;
	}
	@Override
	public void startQuery(String contactId, boolean autoInsert, boolean deleteSrc, ContactPickerCallback mCallback) {
		SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
		socialSdkContactService.startQuery(contactId, mCallback);
	}
}
