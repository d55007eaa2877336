/*
 * Holds the single process-wide registration context: one ActionCenter wired to a LocalRouter for
 * local callbacks and an RPCRouter for remote ones, plus the carrier service. getInstance builds
 * it lazily with double-checked locking, so every caller shares the same routers and state. goReg
 * seeds the ActionCenter with an account and opens the phone registration screen. recover uses
 * login history and the saved State to decide whether to resume registration through goReg.
 */
package com.ali.user.mobile.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ali.user.mobile.db.LoginHistoryDao;
import com.ali.user.mobile.register.carrier.CarrierService;
import com.ali.user.mobile.register.carrier.CarrierServiceImpl;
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
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile RegContext instance;
    public LocalRouter localRouter = new LocalRouter();
    public RPCRouter rpcRouter = new RPCRouter();

    public ActionCenter actionCenter;
    public CarrierService carrierService;

    private RegContext() {
        actionCenter = new ActionCenter();
        carrierService = CarrierServiceImpl.getInstance();
        // Callbacks are wired once here, so assigning new objects to localRouter or rpcRouter
        // later does not change what the ActionCenter calls.
        actionCenter.setLocalCallback(localRouter);
        actionCenter.setRemoteCallback(rpcRouter);
    }

    public static RegContext getInstance() {
        if(instance == null) {
            synchronized (RegContext.class) {
                if(instance == null) {
                    instance = new RegContext();
                }
            }
        }
        return instance;
    }


    public void goReg(Activity context, final Bundle data, final Account account){
        if(context != null){
            Intent intent = new Intent(context, RegPurePhoneActivity.class);
            if(data != null){
                intent.putExtras(data);
            }
            // The launching activity's own extras are added after data, so for a key present in
            // both, the activity's value wins.
            if(context.getIntent().getExtras() != null){
                intent.putExtras(context.getIntent().getExtras());
            }
            // The account is written into the ActionCenter before startActivity, so the state
            // already holds it when the screen is launched.
            if(account != null && actionCenter != null){
                actionCenter.updateAccount(account);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 续跑，如果返回true，则说明进入了注册流程，否则，说明未进入注册流程。
     */
    public boolean recover(Activity context){
        boolean recovered = false;
        List historyList = LoginHistoryDao.get(LauncherApplicationAgent.getInstance().getApplicationContext()).getHistoryList(null);
        // Any login history entry causes the saved registration state to be cleared and nothing to
        // be resumed.
        if(historyList != null && !historyList.isEmpty()){
            StateUtils.clearState();
            recovered = false;
        } else {
            State lastState = StateUtils.fromSp();
            // Resuming needs a non-empty saved State; it is loaded into the ActionCenter before
            // goReg, which gets no bundle or account and so forwards only the launching activity's
            // extras.
            if(!lastState.isEmpty() && actionCenter != null){
                actionCenter.initState(lastState);
                goReg(context, null, null);
                recovered = true;
            } else {
                recovered = false;
            }
        }
        return recovered;
    }
}
