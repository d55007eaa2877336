/*
 * Opens the add-friend page, GenerateZhiCodeActivity or the signature page, depending on this
 * app's id and its launch Bundle. onCreate keeps the Bundle for onStart, onRestart routes with the
 * Bundle it receives, and onDestroy drops the saved one.
 */
package com.alipay.mobile.contactsapp;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.contactsapp.ui.AddFriendActivity_;
import com.alipay.mobile.contactsapp.ui.GenerateZhiCodeActivity;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.socialcontactsdk.contact.ui.SignaturePageActivity_;

/**
 * @ClassName: ContactsSignatureApp
 * @Description: (签名页与吱口令生成页的入口)
 */
public class ContactsSignatureApp extends ActivityApplication {

    /**
     * Launch Bundle held between onCreate and onStart; cleared in onDestroy.
     */
    private Bundle savedParams;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onCreate");

        savedParams = params;
    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onStart");

        dispatchSignatureRoute(savedParams);
    }

    @Override
    protected void onStop() {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onStop");
    }

    @Override
    protected void onDestroy(Bundle params) {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onDestroy");

        savedParams = null;
    }

    @Override
    protected void onRestart(Bundle params) {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onRestart");

        // Routes with the Bundle from the restart rather than savedParams.
        dispatchSignatureRoute(params);
    }

    private void dispatchSignatureRoute(Bundle params) {
        // For app id 20000817 only the actionType value matters, and the Bundle itself is never
        // forwarded to the opened page.
        if ("20000817".equals(getAppId())) {
            // A null Bundle or any other actionType, including a missing one, opens
            // GenerateZhiCodeActivity.
            if (null != params && "open_add_friend_main_page".equals(params.getString(ContactsApp.ACTIONTYPE))) {
                Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), AddFriendActivity_.class);
                getMicroApplicationContext().startActivity(this, intent);
            } else {
                LoggerFactory.getTraceLogger().verbose("ContactsApp", "跳转到吱口令生成页面");
                Intent generaterIntent = new Intent(getMicroApplicationContext().getApplicationContext(), GenerateZhiCodeActivity.class);
                getMicroApplicationContext().startActivity(this, generaterIntent);
            }

        } else {
            // Every other app id opens the signature page with CLEAR_TOP, copying the extras only
            // when a Bundle was given.
            Intent signatureRouteIntent = new Intent(getMicroApplicationContext().getApplicationContext(), SignaturePageActivity_.class);
            signatureRouteIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (params != null) {
                signatureRouteIntent.putExtras(params);
            }
            
			getMicroApplicationContext().startActivity(this, signatureRouteIntent);
		}
    }
}
