package com.ali.user.mobile.register.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.register.Account;
import com.ali.user.mobile.register.RegContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Keeps the registration state in shared preferences, so an interrupted registration can be
 * reopened (RegContext.recover). Only the plain fields and the account are kept; the response,
 * the bundle and the exception are not.
 */
public class StateUtils {
    private static final String TAG = "Reg_StateUtils";
    private static final String SP_NAME = "aliuser_reg_state";
    private static final String KEY_TYPE = "type";
    private static final String KEY_SCENE = "scene";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PAGE = "page";
    private static final String KEY_AREA_CODE = "areaCode";
    private static final String KEY_AREA_NAME = "areaName";
    private static final String KEY_PHONE = "phone";

    private static SharedPreferences getSp() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves the action center's current state; without an action center or a state nothing is
     * written.
     */
    public static void update() {
        RegContext regContext = RegContext.getInstance();
        if (regContext.actionCenter == null || regContext.actionCenter.getState() == null) {
            AliUserLog.w(TAG, "update, no state");
            return;
        }
        toSp(regContext.actionCenter.getState());
    }

    public static void toSp(State state) {
        if (state == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = getSp().edit();
            editor.putInt(KEY_TYPE, state.type);
            editor.putString(KEY_SCENE, state.scene);
            editor.putString(KEY_TOKEN, state.token);
            editor.putString(KEY_PAGE, state.page);
            Account account = state.getAccount();
            editor.putString(KEY_AREA_CODE, account == null ? null : account.getAreaCode());
            editor.putString(KEY_AREA_NAME, account == null ? null : account.getAreaName());
            editor.putString(KEY_PHONE, account == null ? null : account.getPhone());
            editor.apply();
        } catch (Throwable t) {
            AliUserLog.w(TAG, t);
        }
    }

    /**
     * Never null: with nothing saved the state is empty (State.isEmpty).
     */
    public static State fromSp() {
        State state = new State();
        try {
            SharedPreferences sp = getSp();
            state.type = sp.getInt(KEY_TYPE, 0);
            state.scene = sp.getString(KEY_SCENE, null);
            state.token = sp.getString(KEY_TOKEN, null);
            state.page = sp.getString(KEY_PAGE, null);
            state.updateAccount(new Account(sp.getString(KEY_AREA_CODE, null),
                    sp.getString(KEY_AREA_NAME, null), sp.getString(KEY_PHONE, null)));
        } catch (Throwable t) {
            AliUserLog.w(TAG, t);
        }
        return state;
    }

    public static void clearState() {
        try {
            getSp().edit().clear().apply();
        } catch (Throwable t) {
            AliUserLog.w(TAG, t);
        }
    }
}
