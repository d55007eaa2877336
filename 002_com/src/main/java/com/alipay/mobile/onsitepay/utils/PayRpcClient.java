/*
 * Serves the on-site pay RPC facades by forwarding each call to a remote proxy fetched from the
 * framework's RpcService at call time. Two private helpers build the proxies. Each looks up the
 * service, gets a typed proxy, sets retry and logger level on that proxy's invoke context, and
 * returns it for the caller to invoke at once. Each public method picks its own retry flag, and a
 * config-server switch can force retry off for every call. Instances come from getInstance, while
 * the static header variant of the render call needs none.
 */
package com.alipay.mobile.onsitepay.utils;

import com.alipay.livetradeprod.core.model.VerifyDeviceReq;
import com.alipay.livetradeprod.core.model.base.VerifyDeviceRes;
import com.alipay.livetradeprod.core.model.rpc.CheckPhoneModelReq;
import com.alipay.livetradeprod.core.model.rpc.CheckPhoneModelRes;
import com.alipay.livetradeprod.core.model.rpc.GetDynamicIdReq;
import com.alipay.livetradeprod.core.model.rpc.GetDynamicIdRes;
import com.alipay.livetradeprod.core.model.rpc.ModifyFacePaySwitchReq;
import com.alipay.livetradeprod.core.model.rpc.ModifyFacePaySwitchRes;
import com.alipay.livetradeprod.core.model.rpc.QueryBuyerReq;
import com.alipay.livetradeprod.core.model.rpc.QueryBuyerRes;
import com.alipay.livetradeprod.core.model.rpc.SendTodoReq;
import com.alipay.livetradeprod.core.model.rpc.SendTodoRes;
import com.alipay.livetradeprod.core.model.rpc.SoundWavePayReq;
import com.alipay.livetradeprod.core.model.rpc.SoundWavePayRes;
import com.alipay.livetradeprod.core.model.rpc.pb.ChangePayChannelPriorityReq;
import com.alipay.livetradeprod.core.model.rpc.pb.ChangePayChannelPriorityRes;
import com.alipay.livetradeprod.core.model.rpc.pb.DecodeReq;
import com.alipay.livetradeprod.core.model.rpc.pb.DecodeRes;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsReq;
import com.alipay.livetradeprod.core.model.rpc.pb.GetInitArgsRes;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelReq;
import com.alipay.livetradeprod.core.model.rpc.pb.GetPayChannelRes;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderReq;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderRes;
import com.alipay.livetradeprod.core.model.rpc.pb.SendCtuReq;
import com.alipay.livetradeprod.core.model.rpc.pb.SendCtuRes;
import com.alipay.livetradeprod.core.service.gw.FacePayRpcFacade;
import com.alipay.livetradeprod.core.service.gw.SoundWavePayRpcFacade;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import java.util.Map;

/**
 * Implements both facades so callers can use one object; it keeps no per-call state, since each
 * method obtains its proxy when called.
 */
public class PayRpcClient implements FacePayRpcFacade, SoundWavePayRpcFacade {
    /**
     * Created lazily by getInstance; the private constructor keeps other classes from making more.
     */
    private static PayRpcClient instance = null;

    private PayRpcClient() {
    }

    /**
     * Static entry that needs no instance; it requests retry (subject to the config switch) and
     * passes the caller's headers, so a null or empty map behaves like renderResultPagePB.
     */
    public static RenderRes renderResultPageWithHeaders(RenderReq args, Map<String, String> headers) {
        return getFacePayProxy(true, headers).renderResultPagePB(args);
    }

    /**
     * Order matters: the context settings are applied before the proxy is returned, so they hold
     * for the call the caller makes next on it. Example: retry=true with the config value "yes"
     * gives allowRetry false.
     */
    private static FacePayRpcFacade getFacePayProxy(boolean retry, Map<String, String> headers) {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        FacePayRpcFacade rpc = rpcService.getRpcProxy(FacePayRpcFacade.class);
        // Retry is forced off when this config value equals "YES", ignoring case. Any other value,
        // including a missing one, keeps the caller's retry flag.
        boolean disable_retry = "YES".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_DISABLE_RPC_RETRY"));
        if (disable_retry) {
            retry = false;
        }
        RpcInvokeContext context = rpcService.getRpcInvokeContext(rpc);
        // Headers are set only when there is at least one entry; a null or empty map leaves the
        // context's headers untouched.
        if (headers != null && !headers.isEmpty()) {
            context.setRequestHeaders(headers);
        }
        context.setAllowRetry(retry);
        context.setRpcLoggerLevel(1);
        return rpc;
    }

    /**
     * Same steps as getFacePayProxy, including the config switch, but sets no request headers.
     */
    private static SoundWavePayRpcFacade getSoundWavePayProxy(boolean retry) {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        SoundWavePayRpcFacade rpc = rpcService.getRpcProxy(SoundWavePayRpcFacade.class);
        boolean disable_retry = "YES".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_DISABLE_RPC_RETRY"));
        if (disable_retry) {
            retry = false;
        }
        RpcInvokeContext context = rpcService.getRpcInvokeContext(rpc);
        context.setAllowRetry(retry);
        context.setRpcLoggerLevel(1);
        return rpc;
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * creating an instance.
     */
    public static PayRpcClient getInstance() {
        if (instance == null) {
            synchronized (PayRpcClient.class) {
                if (instance == null) {
                    instance = new PayRpcClient();
                }
            }
        }
        return instance;
    }

    /**
     * Forwarding calls that pass false run with retry disabled whatever the config switch says.
     */
    public ChangePayChannelPriorityRes changePayChannelPriority(ChangePayChannelPriorityReq args) {
        return getSoundWavePayProxy(false).changePayChannelPriority(args);
    }

    public CheckPhoneModelRes checkPhoneModel(CheckPhoneModelReq args) {
        return getSoundWavePayProxy(false).checkPhoneModel(args);
    }

    public SoundWavePayRes createFastPayTradeAndAutoPay(SoundWavePayReq args) {
        return null;
    }

    public DecodeRes decodePB(DecodeReq args) {
        return getSoundWavePayProxy(false).decodePB(args);
    }

    public GetDynamicIdRes getDynamicId(GetDynamicIdReq args) {
        return getSoundWavePayProxy(false).getDynamicId(args);
    }

    public com.alipay.livetradeprod.core.model.rpc.pb.GetDynamicIdRes getDynamicIdPB(
            com.alipay.livetradeprod.core.model.rpc.pb.GetDynamicIdReq args) {
        return null;
    }

    /**
     * Passes true, so retry is allowed unless ONSITEPAY_DISABLE_RPC_RETRY is YES; getPayChannelPB,
     * queryBuySoundWavePayRes and sendCtu do the same.
     */
    public GetInitArgsRes getInitArgsPB(GetInitArgsReq args) {
        return getSoundWavePayProxy(true).getInitArgsPB(args);
    }

    public GetPayChannelRes getPayChannelPB(GetPayChannelReq args) {
        return getSoundWavePayProxy(true).getPayChannelPB(args);
    }

    public ModifyFacePaySwitchRes modifyFacePaySwitch(ModifyFacePaySwitchReq args) {
        return getSoundWavePayProxy(false).modifyFacePaySwitch(args);
    }

    public void payResultAck(String args) {
        getSoundWavePayProxy(false).payResultAck(args);
    }

    public QueryBuyerRes queryBuySoundWavePayRes(QueryBuyerReq args) {
        return getSoundWavePayProxy(true).queryBuySoundWavePayRes(args);
    }

    /**
     * Instance form of the render call: same face-pay proxy with retry requested, but no extra
     * headers.
     */
    public RenderRes renderResultPagePB(RenderReq args) {
        return getFacePayProxy(true, null).renderResultPagePB(args);
    }

    public SendCtuRes sendCtu(SendCtuReq args) {
        return getSoundWavePayProxy(true).sendCtu(args);
    }

    public SendTodoRes sendTodo(SendTodoReq args) {
        return getSoundWavePayProxy(false).sendTodo(args);
    }

    public VerifyDeviceRes verifyDevice(VerifyDeviceReq args) {
        return getSoundWavePayProxy(false).verifyDevice(args);
    }
}
