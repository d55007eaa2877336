/*
 * Registration state: current account, page, scene, token, type, server response and extra bundle.
 * Changes are made by taking a copy through edit(). isEmpty() tells whether anything has been set.
 * The account overload that takes three strings also calls StateUtils.update() afterwards.
 */
package com.ali.user.mobile.register.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.mobile.register.Account;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.pb.UnifyRegisterAllResPb;

public class State {
    private Account account;
    public Bundle bundle;
    public RpcException exception;
    public String page;
    public UnifyRegisterAllResPb res;
    public String scene;
    public String token;
    /**
     * volatile so a type set on one thread is seen by readers that do not lock.
     */
    public volatile int type;

    /**
     * Not final, so it can be reassigned at runtime; it starts equal to SWITCH_OFF.
     */
    public static String REG_ENTRY_SWITCH = "0";
    public static final String SWITCH_ALL = "3";
    public static final String SWITCH_KEY = "reg_entry";
    public static final String SWITCH_NEW = "1";
    public static final String SWITCH_OFF = "0";
    public static final String SWITCH_OLD = "2";

    /**
     * Builds the copy while locked on this. The account is deep-copied, or replaced by a new empty
     * Account when null, so the copy always has one. The bundle gets a new top-level Bundle, and
     * res is shared. exception is not carried over, so it is null in the copy.
     */
    public State edit() {
        State state;
        synchronized (this) {
            state = new State();
            state.type = type;
            state.res = res;
            state.scene = scene;
            state.token = token;
            state.page = page;
            state.account = account == null ? new Account() : new Account(account);
            if (bundle != null) {
                state.bundle = new Bundle(bundle);
            }
        }
        return state;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * True only when every field is unset. An empty-but-present bundle or an Account whose
     * isEmpty() is true still counts as empty, so a freshly edit()ed copy of an empty State is
     * also empty.
     */
    public boolean isEmpty() {
        return res == null && TextUtils.isEmpty(scene) && TextUtils.isEmpty(page)
                && type == 0 && TextUtils.isEmpty(token) &&
                ((bundle == null) || bundle.isEmpty())
                && (account == null || account.isEmpty());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString()).append(" ").append(type).append(" ")
                .append(scene).append(" ").append(page).append(" ");
        // Prints an empty string instead of a status when no response is set.
        Object obj = res == null ? "" : res.resultStatus;
        sb.append(obj);
        return sb.toString();
    }

    /**
     * Stores a copy, so later changes to the caller's Account do not reach this State.
     */
    public void updateAccount(Account account) {
        this.account = new Account(account);
    }

    /**
     * Creates a new Account when none exists, otherwise updates the existing one in place. Either
     * way StateUtils.update() is then called.
     */
    public void updateAccount(String first, String second, String third) {
        Account current = account;
        if (account == null) {
            account = new Account(first, second, third);
        } else {
            current.update(first, second, third);
        }
        StateUtils.update();
    }
}
