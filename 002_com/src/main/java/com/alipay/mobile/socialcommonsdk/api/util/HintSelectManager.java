/*
 * Keeps a list of ContactAccount objects chosen as hints and opens the contact service's
 * multi-select page to edit it. The constructor routes clicks on the anchor view to
 * HintSelectClickListener and creates HintSelectOperationCallback, which the select page receives;
 * both are built on this manager. onAccountsSelected replaces the list and informs the
 * OnHintSelectedListener. Callers read the selection as accounts or as "userId,account" strings.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HintSelectManager {
    /**
     * Joins a user id and its account inside one entry of getSelectedUserStringList.
     */
    public static final String HINT_ACCOUNT_LOGINED_SEP = ",";
    public static final String HINT_ACCOUNTS_SEP = ";";

    /**
     * A raw list whose entries are cast to ContactAccount when read, so only ContactAccount
     * objects may be added.
     */
    ArrayList selectedAccounts = new ArrayList();
    OnHintSelectedListener listener;
    private View anchorView;
    private NextOperationCallback operationCallback;
    private SocialSdkContactService contactService;
    /**
     * Defaults to 10 and is sent to the select page as multiMax; change it with setMultiMaxCount
     * before calling openSelectPage.
     */
    private int maxCount = 10;

    public static abstract class OnHintSelectedListener {
        public abstract boolean onClickOpenPage();
        public abstract void onHintSelected(List selectedList);

        public void onBackClick() {
        }

        public void onHintBtnClick() {
        }
    }

    public HintSelectManager(View view, OnHintSelectedListener listener) {
        // A null view leaves the manager unwired: no click listener, listener or operation
        // callback is set.
        if (view == null) {
            return;
        }
        this.anchorView = view;
        this.listener = listener;
        this.anchorView.setOnClickListener(new HintSelectClickListener(this));
        operationCallback = new HintSelectOperationCallback(this);
    }

    private ArrayList getUserIdList() {
        ArrayList alist = new ArrayList();
        Iterator iterator = this.selectedAccounts.iterator();

        while (iterator.hasNext()) {
            ContactAccount account = (ContactAccount) iterator.next();
            alist.add(account.userId);
        }

        return alist;
    }

    // Replaces the selection with the accounts picked on the select page and notifies the listener
    void onAccountsSelected(List list) {
        this.selectedAccounts.clear();
        if (list != null && list.size() > 0) {
            this.selectedAccounts.addAll(list);
        }
        if (this.listener != null) {
            this.listener.onHintSelected(list);
        }
    }

    /**
     * Returns the live internal list rather than a copy, so a caller's changes alter the
     * selection.
     */
    public ArrayList getAllSelectAccount() {
        return selectedAccounts;
    }

    public ArrayList getSelectedUserStringList() {
        ArrayList alist = new ArrayList();
        Iterator iterator = this.selectedAccounts.iterator();

        while (iterator.hasNext()) {
            ContactAccount account = (ContactAccount) iterator.next();
            // Example: userId "u1" with account "acc1" gives the entry "u1,acc1".
            alist.add(account.userId + HINT_ACCOUNT_LOGINED_SEP + account.account);
        }
        return alist;
    }


    public void openSelectPage() {
        if (this.listener != null) {
            this.listener.onHintBtnClick();
        }
        // The contact service is looked up once and cached; if the lookup fails, only an error is
        // logged and it is tried again on the next call.
        if (this.contactService == null) {
            this.contactService = (SocialSdkContactService) AlipayApplication.getInstance().
                    getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        }

        if (this.contactService == null) {
            SocialLogger.error("cm", "mContactService is null");
        } else {
            // The request asks for multi-select without the current user and carries the ids
            // already selected, the cap, and the title string when an anchor view exists.
            Bundle params = new Bundle();
            params.putString("type", "multi");
            params.putBoolean("withMe", false);
            params.putSerializable("extra_origin_user", this.getUserIdList());
            params.putInt("multiMax", this.maxCount);
            if (this.anchorView != null) {
                String tmp = this.anchorView.getContext().getResources().getString(R.string.msg_at_hint_m1);
                if (!TextUtils.isEmpty(tmp)) {
                    params.putString("title", tmp);
                }
            }
            // With type fixed at 1, canCancelOriginal and selectNone are both always true.
            int type = 1;
            params.putInt("selectionOverMaxTipType", type);
            params.putBoolean("canCancelOriginal", type != 0);
            params.putBoolean("selectNone", type != 0);
            this.contactService.selectMultiAccount(params, this.operationCallback);
        }
    }


    /**
     * Replaces the selection without notifying the listener; null or empty input just clears it.
     */
    public void setHintList(List selectedAccounts) {
        this.selectedAccounts.clear();
        if (selectedAccounts != null && !selectedAccounts.isEmpty()) {
            this.selectedAccounts.addAll(selectedAccounts);
        }
    }

    public void setMultiMaxCount(int multiMax) {
        this.maxCount = multiMax;
    }
}
