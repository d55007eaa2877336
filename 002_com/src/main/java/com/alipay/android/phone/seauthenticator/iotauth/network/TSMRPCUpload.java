package com.alipay.android.phone.seauthenticator.iotauth.network;

import com.alipay.fidoserver.common.service.facade.TSMAdapterService;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.HashMap;

public class TSMRPCUpload {
    private static TSMRPCUpload instance = null;
    private static Object lock = new Object();
    private TSMAdapterService service = null;

    private TSMRPCUpload() {
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        service = rpcService.getBgRpcProxy(TSMAdapterService.class);
        RpcInvokeContext context = rpcService.getRpcInvokeContext(service);
        context.setTimeout(2 * 60 * 1000l);//2min
        context.setBgRpc(true);
        context.setCompress(true);
        context.setRequestHeaders(new HashMap<String, String>());
    }

    public static final TSMRPCUpload getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new TSMRPCUpload();
            }
            return instance;
        }
    }

    public final String sendData(String jsonData) {
        synchronized (this) {
            String out = "";
            try {
                out = service.sendDataToYunTrust(jsonData);
                LogCatUtil.info("TSMRPCUpload", out);
            } catch (Exception e) {
                LogCatUtil.error("TSMRPCUpload error", e);
            }
            return out;
        }
    }
}
