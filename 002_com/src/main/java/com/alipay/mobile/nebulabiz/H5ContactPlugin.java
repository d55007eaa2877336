/*
 * Serves four contact actions. "contact" opens the contacts list through
 * ContactsService.pickFromContactsList. "alipayContact" and "chooseContact" build a Bundle of
 * options and pass it through realChooseContact to selectContactAccount. "contactSync" uploads the
 * user's contacts through ContactsUploader. Answers come from callback objects that hold this
 * plugin and the bridge context. convertContact and convertAlipayContact are package-visible
 * helpers that turn ContactAccount results into the JSON sent to the page.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactsService;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploader;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderStrategy;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.List;

public class H5ContactPlugin extends H5SimplePlugin {

    public static final String ALIPAY_CONTACT = "alipayContact";
    public static final String CONTACT = "contact";
    public static final String CONTACT_SYNC = "contactSync";
    public static final String CHOOSE_CONTACT = "chooseContact";

    public static final String TAG = "H5ContactPlugin";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(CONTACT);
        filter.addAction(CONTACT_SYNC);
        filter.addAction(ALIPAY_CONTACT);
        filter.addAction(CHOOSE_CONTACT);
    }

    /**
     * True is returned for every action, including one that matches none of the four branches.
     */
    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (CONTACT.equals(action)) {
            selectContact(bridgeContext);
        }
        else if (ALIPAY_CONTACT.equals(action)) {
            selectAlipayContact(event,bridgeContext);
        }
        else if (CHOOSE_CONTACT.equals(action)) {
            chooseContact(event,bridgeContext);
        }
        else if (CONTACT_SYNC.equals(action)) {
            contactSync(bridgeContext);
        }
        return true;
    }

    /**
     * Reads the page parameters into a Bundle for the contact selector. A multiMax that cannot be
     * read ends the call with INVALID_PARAM. Any type other than exactly "single", including null,
     * becomes "multi". title, rightBarTitle, multiMaxText and multiButtonText are added only when
     * non-empty, while url, recent and modal are always put.
     */
    private void chooseContact(H5Event event,final H5BridgeContext bridgeContext) {
        JSONObject param = event.getParam();
        String type = H5Utils.getString(param, "type");
        String title = H5Utils.getString(param, "title");
        // 50 stays in effect when the page sends no multiMax.
        int multiMax = 50;
        try {
            multiMax = H5Utils.getInt(param, "multiMax", multiMax);
        } catch (Exception e) {
            H5Log.e(TAG, e);
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        String multiMaxText = H5Utils.getString(param, "multiMaxText");
        String multiButtonText = H5Utils.getString(param, "multiButtonText");
        String url = H5Utils.getString(param, "url");
        String rightBarTitle = H5Utils.getString(param, "rightBarTitle");
        boolean modal = H5Utils.getBoolean(param, "modal", false);
        boolean enableRecent = H5Utils.getBoolean(param, "enableRecent", false);
        Bundle options = new Bundle();
        // The comparison is case-sensitive, so "Single" also becomes "multi".
        if(!"single".equals(type)){
            type = "multi";
        }
        options.putString("type", type);
        if (!TextUtils.isEmpty(title)) {
            options.putString("title", title);
        }
        options.putInt("multiMax", multiMax);
        options.putString("url", url);
        options.putBoolean("recent", enableRecent);
        if (!TextUtils.isEmpty(rightBarTitle)) {
            // The right-bar title is stored under "titleButtonText", the key realChooseContact
            // reads back for the click callback.
            options.putString("titleButtonText", rightBarTitle);
        }
        if (!TextUtils.isEmpty(multiMaxText)) {
            options.putString("multiMaxText", multiMaxText);
        }
        if (!TextUtils.isEmpty(multiButtonText)) {
            options.putString("multiButtonText", multiButtonText);
        }
        options.putBoolean("modal", modal);
        realChooseContact(options, event.getAction(), bridgeContext);
    }

    /**
     * Uploads contacts for the logged-in user. Without user info, the page gets an "error" result
     * carrying the ordinal of UNKNOWN_ERROR. Otherwise the result is reported through
     * UploadResultCallback, which holds the bridge context.
     */
    private void contactSync(H5BridgeContext bridgeContext) {
        AuthService authService = (AuthService)NebulaBiz.getExtServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService.getUserInfo();
        if(userInfo != null)
        {
            ContactsUploader contactsUploader = new ContactsUploader(LauncherApplicationAgent.getInstance().getMicroApplicationContext(), userInfo);
            // Upload permission is granted before the strategy is built and the upload starts.
            contactsUploader.permitContactsUpload();

            ContactsUploaderStrategy strategy = new ContactsUploaderStrategy();
            // The strategy appends contacts and sets an upload-all interval of 30; the unit is
            // decided inside ContactsUploaderStrategy.
            strategy.setAppend(true);
            strategy.setUploadAllTimeInterval(30);

            UploadResultCallback uploadResultCallback = new UploadResultCallback(this, bridgeContext);

            // The logged delta only covers the time until uploadContactsWithErrorCode returns.
            long startTime = System.currentTimeMillis();

            contactsUploader.uploadContactsWithErrorCode(strategy, uploadResultCallback,false);

            long deltaTime = System.currentTimeMillis() - startTime;
            H5Log.d(TAG, "contact sync delta time "+deltaTime);
        } else {
            bridgeContext.sendBridgeResult("error", H5Event.Error.UNKNOWN_ERROR.ordinal());
        }
    }

    /**
     * A null event returns with no reply. The selector is always single-choice, and modal is set
     * only when the event has parameters.
     */
    private void selectAlipayContact(H5Event event,final H5BridgeContext bridgeContext) {
        if (event == null)
            return;

        Bundle options = new Bundle();
        options.putString("type", "single");
        if (event.getParam() != null) {
            boolean modal = H5Utils.getBoolean(event.getParam(), "modal", false);
            options.putBoolean("modal", modal);
        }
        realChooseContact(options, event.getAction(), bridgeContext);
    }

    private void selectContact(final H5BridgeContext bridgeContext) {
        ContactsService contactsService = (ContactsService)NebulaBiz.getExtServiceByInterface(ContactsService.class.getName());
        // The first argument to pickFromContactsList is null, and the result goes to
        // ContactPickCallback.
        contactsService.pickFromContactsList(null, new ContactPickCallback(this, bridgeContext));
    }

    /**
     * Both choose actions end here. If ContactsService is missing, only a warning is logged and
     * the page gets no reply. The handler receives the action that started the selection, and the
     * click callback gets the "titleButtonText" option, or null if none was set.
     */
    private void realChooseContact(Bundle options, String action, final H5BridgeContext bridgeContext){
        final ContactsService mContactsService = (ContactsService)NebulaBiz.getExtServiceByInterface(ContactsService.class.getName());
        if ( mContactsService == null ) {
            H5Log.w(TAG, "failed to get contact service.");
        } else {
            String buttonText = H5Utils.getString(options, "titleButtonText", null);
            mContactsService.selectContactAccount(options, new AccountSelectHandler(this,
                    bridgeContext, action), new ContactClickCallback(this, buttonText, bridgeContext));
        }
    }

    final JSONObject convertContact(List<ContactAccount> contactAccounts) {
        JSONObject contact = new JSONObject();
        if (contactAccounts != null && !contactAccounts.isEmpty()) {

            JSONArray contacts = new JSONArray();
            for(ContactAccount contactAccount : contactAccounts){
                JSONObject jsonContact = new JSONObject();
                if (contactAccount.name != null) {
                    jsonContact.put("name", contactAccount.name);
                }
                jsonContact.put("userId", contactAccount.userId);
                jsonContact.put("headImageUrl", contactAccount.headImageUrl);
                String account = contactAccount.account;
                if (TextUtils.isEmpty(account) || !account.contains("@")) {
                    jsonContact.put("email", "");
                    jsonContact.put("mobile", account);
                } else {
                    jsonContact.put("email", account);
                    jsonContact.put("mobile", "");
                }
                // The raw account is added only when it is non-empty, so an empty account shows
                // only as an empty email.
                if(!TextUtils.isEmpty(account)){
                    jsonContact.put("account", account);
                }
                String isFrom = contactAccount.isFrom;
                if ("contact".equals(isFrom)) {
                    jsonContact.put("from", "contact");
                }
                else if ("account".equals(isFrom)) {
                    jsonContact.put("from", "account");
                }
                else if ("input".equals(isFrom)) {
                    jsonContact.put("from", "input");
                }
                contacts.add(jsonContact);
            }
            if(!contacts.isEmpty()){
                contact.put("contacts", contacts);
            }
        } else {
            contact.put("error", "11");
            H5Log.d(TAG, "no contact returned");
        }
        return contact;
    }

    /**
     * A null account gives {"error":3}, with the code as an integer. isFrom "account" adds type
     * "alipay" and the login id. isFrom "contact" adds type "mobile" and the phone number. Any
     * other isFrom yields only the name.
     */
    final JSONObject convertAlipayContact(ContactAccount contactAccount) {
        JSONObject jo = new JSONObject();
        if (contactAccount == null) {
            jo.put("error", 3);
            H5Log.d(TAG, "no contact returned");
        } else {
            if (contactAccount.name != null) {
                jo.put("name", contactAccount.name);
            }
            if (TextUtils.equals(contactAccount.isFrom, "account")) {
                jo.put("type", "alipay");
                if (contactAccount.getLoginId() != null) {
                    jo.put("account", contactAccount.getLoginId());
                }
            }
            else if (TextUtils.equals(contactAccount.isFrom, "contact")) {
                jo.put("type", "mobile");
                if (contactAccount.getPhoneNumber() != null) {
                    jo.put("mobile", contactAccount.getPhoneNumber());
                }
            }
        }
        return jo;
    }


}
