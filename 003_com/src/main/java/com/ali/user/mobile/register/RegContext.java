/*
 * Holds the process-wide registration context: one ActionCenter wired at construction to a
 * LocalRouter for local callbacks and an RPCRouter for remote ones. goReg starts the phone
 * registration screen, optionally seeding the ActionCenter with an account first. recover decides
 * whether an interrupted registration can be resumed. It resumes only when there is no login
 * history and the stored State is non-empty; otherwise it clears the stored State.
 */
package com.ali.user.mobile.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.db.LoginHistoryDao;
import com.ali.user.mobile.register.model.State;
import com.ali.user.mobile.register.model.StateUtils;
import com.ali.user.mobile.register.router.LocalRouter;
import com.ali.user.mobile.register.router.RPCRouter;
import com.ali.user.mobile.register.store.ActionCenter;
import com.ali.user.mobile.register.ui.RegPurePhoneActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

public class RegContext {
    /**
     * volatile is required by the double-checked locking in getInstance so other threads never see
     * a partly built instance.
     */
    private static volatile RegContext instance = null;
    public ActionCenter actionCenter;
    public LocalRouter localRouter = new LocalRouter();
    public RPCRouter rpcRouter = new RPCRouter();

    /**
     * The callbacks are attached here, so every ActionCenter reached through getInstance already
     * has both routers set.
     */
    private RegContext() {
        actionCenter = new ActionCenter();
        actionCenter.setLocalCallback(localRouter);
        actionCenter.setRemoteCallback(rpcRouter);
    }

    public static RegContext getInstance() {
        if (instance == null) {
            synchronized (RegContext.class) {
                if (instance == null) {
                    instance = new RegContext();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when activity is null. Extras from the given bundle are added first, then the
     * calling activity's own extras, so on a duplicate key the calling activity's value overwrites
     * the bundle's.
     */
    public void goReg(Activity activity, Bundle bundle, Account account) {
        if (activity != null) {
            Intent intent = new Intent(activity, RegPurePhoneActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (activity.getIntent().getExtras() != null) {
                intent.putExtras(activity.getIntent().getExtras());
            }
            // The account is pushed into the ActionCenter before startActivity, so the new screen
            // can read it from the State.
            if (account != null && actionCenter != null) {
                actionCenter.updateAccount(account);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Returns true only when it has restored a saved State and launched registration. When login
     * history exists, the saved State is discarded and false is returned.
     */
    public boolean recover(Activity activity) {
        List historyList = LoginHistoryDao.get(LauncherApplicationAgent.getInstance().getApplicationContext()).getHistoryList(null);
        if (historyList == null || historyList.isEmpty()) {
            State state = StateUtils.fromSp();
            if (!state.isEmpty() && actionCenter != null) {
                actionCenter.initState(state);
                RegistParam registParam = new RegistParam();
                registParam.country = state.getAccount().getFullAreaCode();
                registParam.countryName = state.getAccount().getAreaName();
                registParam.registAccount = state.getAccount().getAccountForRPC();
                // Launched with no bundle or account, because the ActionCenter already holds the
                // restored State.
                goReg(activity, null, null);
                return true;
            }
            return false;
        }
        StateUtils.clearState();
        return false;
    }
}
