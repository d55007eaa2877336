package com.ali.user.mobile.register.router;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.gw.GWUrlSetting;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.register.Account;
import com.ali.user.mobile.register.model.SimpleRequest;
import com.ali.user.mobile.register.model.State;
import com.ali.user.mobile.register.store.ActionCenter;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.vo.mobilegw.login.ExternParams;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileapp.biz.rpc.unifyregister.UnifyRegisterFacade;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.pb.UnifyRegisterAllReqPb;
import com.alipay.mobileapp.biz.rpc.unifyregister.vo.pb.UnifyRegisterAllResPb;

import java.util.ArrayList;
import java.util.Map;

/**
 * Sends one step of the registration to the register gateway on a background thread and gives
 * the answer back to the action center as a new state: type 2 when the step went through
 * (resultStatus 200), type -2 otherwise, with res null when the call itself failed.
 */
public class RPCRouter {
    private static final String TAG = "Reg_RPCRouter";

    public void fetch(final SimpleRequest request, final State state, final ActionCenter actionCenter) {
        final IRouterHandler top = RouterPages.getTopHandler();
        final BaseActivity activity = top == null ? null : top.getActivity();
        if (request.showDialog && activity != null) {
            activity.showProgress("");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (request.waitBeforeRpc > 0) {
                        Thread.sleep(request.waitBeforeRpc);
                    }
                } catch (InterruptedException e) {
                    AliUserLog.w(TAG, e);
                }
                long start = System.currentTimeMillis();
                state.scene = request.scene;
                try {
                    UnifyRegisterFacade facade = RpcManager.getRpcFactory2(
                            LauncherApplicationAgent.getInstance().getApplicationContext(),
                            GWUrlSetting.getMobileGW()).getRpcProxy(UnifyRegisterFacade.class);
                    UnifyRegisterAllResPb res = facade.unifyRegisterAll(toReq(request, state));
                    state.res = res;
                    state.exception = null;
                    if (res != null && res.token != null) {
                        state.token = res.token;
                    }
                    state.type = (res != null && res.resultStatus != null && 200 == res.resultStatus) ? 2 : -2;
                } catch (RpcException e) {
                    AliUserLog.w(TAG, "rpc fail " + request, e);
                    state.res = null;
                    state.exception = e;
                    state.type = -2;
                }
                request.rpcTime = System.currentTimeMillis() - start;
                if (request.showDialog && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissProgress();
                        }
                    });
                }
                actionCenter.onRemoteState(state);
            }
        }, TAG).start();
    }

    UnifyRegisterAllReqPb toReq(SimpleRequest request, State state) {
        UnifyRegisterAllReqPb req = new UnifyRegisterAllReqPb();
        req.scene = request.scene;
        req.token = state.token;
        Account account = state.getAccount();
        if (account != null) {
            req.countryCode = account.getFullAreaCode();
            req.mobileNo = account.getAccountForRPC();
        }
        req.smsCode = request.smsCode;
        req.securityId = request.securityId;
        req.queryPassword = request.queryPassword;
        req.rdsInfo = request.rdsInfo;
        req.externParams = new ArrayList<ExternParams>();
        if (request.ext != null) {
            for (Map.Entry<String, String> entry : request.ext.entrySet()) {
                ExternParams param = new ExternParams();
                param.key = entry.getKey();
                param.value = entry.getValue();
                req.externParams.add(param);
            }
        }
        return req;
    }
}
