/*
 * Bridges four page actions to contact services. onPrepare registers the action names, and
 * handleEvent sends each one to a private handler and returns true even when no name matches. The
 * chooseContact and alipayContact actions each build an options Bundle and meet in
 * realChooseContact. That method gives the Bundle to ContactsService along with a selection
 * callback and a listener for the right title button. The contact action opens the contact picker,
 * and contactSync starts a contacts upload for the current user. convertContact and
 * convertAlipayContact are package-visible and turn ContactAccount data into JSON results; the
 * callbacks built here are all handed this plugin instance.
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
import com.alipay.mobile.h5container.api.H5Event.Error;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.List;

public class H5ContactPlugin extends H5SimplePlugin {

    public static final String TAG          = "H5ContactPlugin";
    /**
     * Action names matched with equals in handleEvent, so a page must send them exactly as
     * written, with the same case.
     */
    public static final String  CONTACT      = "contact";
    public static final String  CONTACT_SYNC = "contactSync";
    public static final String  ALIPAY_CONTACT = "alipayContact";


    /** 选择支付宝好友 **/
    public static final String CHOOSE_CONTACT = "chooseContact";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(CONTACT);
        filter.addAction(CONTACT_SYNC);
        filter.addAction(ALIPAY_CONTACT);
        filter.addAction(CHOOSE_CONTACT);
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext bridgeContext) {

        // Each action goes to exactly one handler; the if chain makes a name that matches none of
        // the four a silent no-op.
        String action = event.getAction();
        if (CONTACT.equals(action)) {
            selectContact(bridgeContext);
        } else if (ALIPAY_CONTACT.equals(action)) {
            selectAlipayContact(event, bridgeContext);
        } else if (CHOOSE_CONTACT.equals(action)) {

            chooseContact(event, bridgeContext);
        } else if (CONTACT_SYNC.equals(action)) {
            contactSync(bridgeContext);
        }
        return true;
    }

    /**
     * Copies page parameters into the option keys that realChooseContact passes on to
     * ContactsService.selectContactAccount.
     */
    private void chooseContact(final H5Event event, H5BridgeContext bridgeContext) {

        JSONObject params = event.getParam();

        String type = H5Utils.getString(params, "type");
        String title = H5Utils.getString(params, "title");
        // multiMax defaults to 50 when the page leaves it out. If reading it throws, the page gets
        // INVALID_PARAM and no selector opens.
        int multiMax = 0;
        try {
            multiMax = H5Utils.getInt(params, "multiMax", 50);
        } catch (Exception e) {
            H5Log.e(TAG, e);
            bridgeContext.sendError(event, Error.INVALID_PARAM);
            return;
        }
        String multiMaxText = H5Utils.getString(params, "multiMaxText");
        String multiButtonText = H5Utils.getString(params, "multiButtonText");
        String contactUrl = H5Utils.getString(params, "url");
        String titleButtonText = H5Utils.getString(params, "rightBarTitle");
        boolean modal = H5Utils.getBoolean(params, "modal", false);
        boolean recent = H5Utils.getBoolean(params, "enableRecent", false);

        Bundle options = new Bundle();
        // Any type other than exactly "single" becomes "multi", including a missing type or
        // "SINGLE", because equals is case-sensitive.
        if ("single".equals(type)) {
            options.putString("type", type);
        } else {
            options.putString("type", "multi");
        }
        // Optional texts are put only when non-empty, so the service sees the key as absent rather
        // than empty. multiMax, url, recent and modal are always put, and url may be null.
        if (!TextUtils.isEmpty(title)) {
            options.putString("title", title);
        }
        options.putInt("multiMax", multiMax);
        options.putString("url", contactUrl);
        options.putBoolean("recent", recent);
        if (!TextUtils.isEmpty(titleButtonText)) {
            options.putString("titleButtonText", titleButtonText);
        }
        if (!TextUtils.isEmpty(multiMaxText)) {
            options.putString("multiMaxText", multiMaxText);
        }
        if (!TextUtils.isEmpty(multiButtonText)) {
            options.putString("multiButtonText", multiButtonText);
        }
        options.putBoolean("modal", modal);
        // The event's own action name is forwarded so the selection callback is built knowing
        // which action started it.
        realChooseContact(options, event.getAction(), bridgeContext);

    }

    private void realChooseContact(final Bundle contactBundle, String sendActionType, H5BridgeContext bridgeContext) {

        // When the service cannot be found, the method only logs a warning and returns, and no
        // result or error is sent to the page.
        ContactsService contactsService = (ContactsService) NebulaBiz
            .getExtServiceByInterface(ContactsService.class.getName());
        if (contactsService == null) {
            H5Log.w(TAG, "failed to get contact service.");
            return;
        }

        // Reads back the title button text stored by chooseContact with a null default. For
        // alipayContact that key is never set, so the listener gets null.
        String titleButtonText = H5Utils.getString(contactBundle, "titleButtonText", null);
        contactsService.selectContactAccount(contactBundle, new ContactSelectCallback(H5ContactPlugin.this, bridgeContext, sendActionType),
                new AdditionalOperationClickListener(this, titleButtonText, bridgeContext));
    }

    /**
     * Always asks for a single selection. Only modal is taken from the page, so multiMax, url,
     * recent and the texts are left unset.
     */
    private void selectAlipayContact(H5Event event, final H5BridgeContext bridgeContext) {

        if (event == null) {
            return;
        }

        // create options for select alipay contact
        Bundle contactBundle = new Bundle();
        contactBundle.putString("type", "single");
        if (event.getParam() != null) {
            boolean modal = H5Utils.getBoolean(event.getParam(), "modal", false);
            contactBundle.putBoolean("modal", modal);
        }
        realChooseContact(contactBundle, event.getAction(), bridgeContext);
    }

    /**
     * Opens the contact picker with a null first argument; the selection comes back through
     * ContactPickerListener, which holds this plugin and the bridge context.
     */
    private void selectContact(final H5BridgeContext bridgeContext) {

        final ContactsService contactsService = (ContactsService) NebulaBiz
            .getExtServiceByInterface(ContactsService.class.getName());
        contactsService.pickFromContactsList(null, new ContactPickerListener(H5ContactPlugin.this, bridgeContext));

    }

    /**
     * Needs a logged-in user. If getUserInfo returns null, the page gets an "error" result
     * carrying the ordinal of UNKNOWN_ERROR, and nothing is uploaded.
     */
    private void contactSync(H5BridgeContext bridgeContext) {

        AuthService authService = (AuthService) NebulaBiz
            .getExtServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService.getUserInfo();
        if (userInfo == null) {
            bridgeContext.sendBridgeResult("error", Error.UNKNOWN_ERROR.ordinal());
            return;
        }

        ContactsUploader contactSync = new ContactsUploader(
            LauncherApplicationAgent.getInstance().getMicroApplicationContext(), userInfo);
        // Upload permission is granted on the uploader before the upload is started.
        contactSync.permitContactsUpload();

        ContactsUploaderStrategy strategy = new ContactsUploaderStrategy();
        strategy.setAppend(true);
        // Appends to existing data and passes 30 as the full-upload interval to the strategy.
        strategy.setUploadAllTimeInterval(30);

        ContactsUploadCallback uploadCallback = new ContactsUploadCallback(this, bridgeContext);
        // The logged delta covers only the call to uploadContactsWithErrorCode. The upload outcome
        // reaches the page through ContactsUploadCallback.
        long start = System.currentTimeMillis();
        contactSync.uploadContactsWithErrorCode(strategy, uploadCallback, false);
        long end = System.currentTimeMillis();

        H5Log.d(TAG, "contact sync delta time " + (end - start));
    }

    /**
     * convert List<ContactAccount> to result param
     */
    final JSONObject convertContact(List<ContactAccount> contacts) {

        // A null or empty list gives {"error":"11"}, with the code as a string. Otherwise there is
        // one JSON object per account, in list order, under "contacts".
        JSONObject contactResult = new JSONObject();
        if (contacts == null || contacts.isEmpty()) {
            contactResult.put("error", "11");
            H5Log.d(TAG, "no contact returned");
        } else {
            JSONArray contactArray = new JSONArray();
            for (ContactAccount contact : contacts) {
                JSONObject c = new JSONObject();
                // name is skipped when null. userId and headImageUrl are always put, even when
                // null.
                if (contact.name != null) {
                    c.put("name", contact.name);
                }
                c.put("userId", contact.userId);
                c.put("headImageUrl", contact.headImageUrl);
                String loginId = contact.account;
                //如果loginId中有@，则保存为邮箱 否则保存为手机号
                if (!TextUtils.isEmpty(loginId) && loginId.contains("@")) {
                    c.put("email", loginId);
                    c.put("mobile", "");
                } else {
                    c.put("email", "");
                    c.put("mobile", loginId);
                }
                // account is added only for a non-empty login id, while mobile above may still
                // carry a null or empty id.
                if (!TextUtils.isEmpty(loginId)) {
                    c.put("account", loginId);
                }
                // 标记联系人来源
                String from = contact.isFrom;
                // Only the three known sources are copied to "from"; any other value, or null,
                // leaves "from" out.
                if ("contact".equals(from)) {
                    c.put("from", "contact");
                } else if ("account".equals(from)) {
                    c.put("from", "account");
                } else if ("input".equals(from)) {
                    c.put("from", "input");
                }
                contactArray.add(c);
            }
            if (!contactArray.isEmpty()) {
                contactResult.put("contacts", contactArray);
            }
        }
        return contactResult;
    }

    /**
     * convert ContactAccount to result param
     */
    final JSONObject convertAlipayContact(ContactAccount contact) {

        // A null contact gives {"error":3}, with the code as a number, unlike the string "11" used
        // by convertContact.
        JSONObject alipayContactResult = new JSONObject();
        if (contact == null) {
            alipayContactResult.put("error", 3);
            H5Log.d(TAG, "no contact returned");
        } else {
            if (contact.name != null) {
                alipayContactResult.put("name", contact.name);
            }
            // An "account" source gives type "alipay" with the login id, and a "contact" source
            // gives type "mobile" with the phone number. Any other source yields only the name.
            if (TextUtils.equals(contact.isFrom, "account")) {
                alipayContactResult.put("type", "alipay");
                if (contact.getLoginId() != null) {
                    alipayContactResult.put("account", contact.getLoginId());
                }
            } else if (TextUtils.equals(contact.isFrom, "contact")) {
                alipayContactResult.put("type", "mobile");
                if (contact.getPhoneNumber() != null) {
                    alipayContactResult.put("mobile", contact.getPhoneNumber());
                }
            }
        }
        return alipayContactResult;
    }

}
