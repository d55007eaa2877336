package com.alipay.mobile.securitycommon.taobaobind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobileapp.biz.rpc.taobao.bind.vo.BindTaobaoReq;
import com.alipay.mobileapp.biz.rpc.taobao.bind.vo.BindTaobaoRes;
import com.alipay.mobileapp.biz.rpc.taobao.bind.vo.TaobaoBindFacade;

/**
 * Binds the signed-in account to its Taobao account through the bind rpc. Code 1000 is a bind
 * that is done; any other code with a memo is shown on AliuserBindActivity, and the caller hears
 * the outcome once the user answers there (notifyUserGrant).
 */
public class TaobaoBindService {
    private static final String TAG = "TaobaoBindService";
    private static TaobaoBindService instance;

    private final Context context;
    private OnBindCaller grantCaller;
    private Bundle grantResult;

    private TaobaoBindService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TaobaoBindService getInstance(Context context) {
        if (instance == null) {
            instance = new TaobaoBindService(context);
        }
        return instance;
    }

    /**
     * Bind asked for by a page; params carry "userId".
     */
    public void alipayAccountBind(Bundle params, OnBindCaller caller) {
        bind(params, caller);
    }

    /**
     * Bind asked for when an app that needs the Taobao account starts; params carry "userId".
     */
    public void alipayBindTaobao(Bundle params, OnBindCaller caller) {
        bind(params, caller);
    }

    private void bind(final Bundle params, final OnBindCaller caller) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                caller.onPreRpc();
                BindTaobaoRes res = null;
                try {
                    BindTaobaoReq req = new BindTaobaoReq();
                    req.userid = params.getString("userId");
                    RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                            .findServiceByInterface(RpcService.class.getName());
                    res = rpcService.getRpcProxy(TaobaoBindFacade.class).alipayAccountBinding(req);
                } catch (Exception e) {
                    LogCatLog.e(TAG, "bind rpc failed", e);
                }
                caller.onPostRpc();
                onBindResult(res, caller);
            }
        }, TAG).start();
    }

    final void onBindResult(BindTaobaoRes res, OnBindCaller caller) {
        Bundle result = new Bundle();
        if (res == null) {
            caller.onBindError(result);
            return;
        }
        result.putString("resultCode", res.resultCode);
        result.putString("memo", res.memo);
        result.putString("taobaoId", res.taobaoId);
        result.putString("h5Url", res.h5Url);
        if ("1000".equals(res.resultCode)) {
            caller.onBindSuccess(result);
        } else if (res.memo != null) {
            synchronized (this) {
                grantCaller = caller;
                grantResult = result;
            }
            Intent intent = new Intent(context, AliuserBindActivity.class);
            intent.putExtra("bindToken", res);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            caller.onBindError(result);
        }
    }

    /**
     * The user's answer on AliuserBindActivity: 1 confirms the bind, -1 refuses it, 0 closes a
     * page that only informed.
     */
    public void notifyUserGrant(int grant) {
        OnBindCaller caller;
        Bundle result;
        synchronized (this) {
            caller = grantCaller;
            result = grantResult;
            grantCaller = null;
            grantResult = null;
        }
        if (caller == null) {
            return;
        }
        result.putInt("userGrant", grant);
        if (grant == 1) {
            caller.onBindSuccess(result);
        } else {
            caller.onBindError(result);
        }
    }
}
