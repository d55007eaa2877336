package com.alipay.android.app.trans;

import android.text.TextUtils;

import com.alipay.android.app.trans.config.RequestConfig;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The pay engine's transport to the cashier server: a request's fields go to the RPC gateway as
 * the cashier's dispatch operation (v1, or v2 for a page's actions) through the framework's RPC
 * service, and the answer's fields come back; a request that does not get through fails with an
 * IOException.
 */
public class Transport {
    /** The request field that names the server zone's gateway url of a v2 request. */
    public static final String KEY_LDC_URL = "ldcUrl";

    /** The cashier's dispatch operations at the RPC gateway. */
    interface CashierDispatchFacade {
        @OperationType("alipay.msp.cashier.dispatch.pb")
        Map<String, String> dispatch(Map<String, String> request);

        @OperationType("alipay.msp.cashier.dispatch.pb.v2")
        Map<String, String> dispatchV2(Map<String, String> request);
    }

    public ResData requestByPbv1(ReqData reqData, RequestConfig config) throws IOException {
        CashierDispatchFacade facade = getFacade(config, null);
        ResData resData = new ResData();
        try {
            resData.resData = answer(facade.dispatch(reqData.getData()));
        } catch (RpcException e) {
            throw new IOException(e);
        }
        return resData;
    }

    public ResData requestByPbv2(ReqData reqData, RequestConfig config) throws IOException {
        Map<String, String> request = new HashMap<String, String>(reqData.getData());
        CashierDispatchFacade facade = getFacade(config, request.remove(KEY_LDC_URL));
        ResData resData = new ResData();
        try {
            resData.result = answer(facade.dispatchV2(request));
        } catch (RpcException e) {
            throw new IOException(e);
        }
        return resData;
    }

    /** A proxy of its own for each request, so that its gateway url and retry are its own. */
    private static CashierDispatchFacade getFacade(RequestConfig config, String gatewayUrl) throws IOException {
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        RpcService rpcService = context == null ? null
                : (RpcService) context.findServiceByInterface(RpcService.class.getName());
        if (rpcService == null) {
            throw new IOException("no RPC service");
        }
        CashierDispatchFacade facade = rpcService.getRpcProxy(CashierDispatchFacade.class);
        RpcInvokeContext invokeContext = rpcService.getRpcInvokeContext(facade);
        invokeContext.setAllowRetry(config != null && config.isRetry());
        if (!TextUtils.isEmpty(gatewayUrl)) {
            invokeContext.setGwUrl(gatewayUrl);
        }
        return facade;
    }

    /** The answer's fields; an answer with no body has none. */
    private static Map<String, String> answer(Map<String, String> result) {
        return result == null ? new HashMap<String, String>() : result;
    }
}
