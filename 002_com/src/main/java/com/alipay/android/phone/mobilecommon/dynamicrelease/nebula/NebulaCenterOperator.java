/*
 * Builds and sends the union-resource RPC that asks the server for updates to Nebula H5 resources.
 * getDefaultRpcFactory wires an RpcFactory to NebulaRpcConfig, which supplies the app key, URL and
 * NebulaTransport, and to ServerTimeListener, which records the server time from response headers;
 * both read the context held here. rpcRequest fills the request with product, device, network and
 * runtime details and turns the caller's id-to-version map into resource params through
 * getH5ResourceParams. It then sends the request on a background RPC proxy and returns the result
 * only when the result is present and reports success.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.nebula;

import android.content.Context;
import android.os.Build;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.AndroidRuntimeCompat;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.CpuAbiReader;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.RuntimeInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobileappcommon.biz.rpc.dynamic.UnionResourceFacade;
import com.alipay.mobileappcommon.biz.rpc.dynamic.WireLiteWrapper;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionPlatformType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceIdv;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceParam;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceRequest;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb.UnionResourceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * process request for fetching the update data
 * with the configurations of the rpc factory
 *
 */
public class NebulaCenterOperator {
    private static final String TAG = "DynamicRelease";

    /**
     * Package-visible so that NebulaRpcConfig and ServerTimeListener can use it for preferences,
     * device info and the URL lookup.
     */
    Context context;

    public NebulaCenterOperator(Context context) {
        this.context = context;
    }

    /**
     * Builds a new factory on every call, so each factory carries its own config, HttpManager and
     * header listener.
     */
    public RpcFactory getDefaultRpcFactory() {
        RpcFactory rpcFactory = new RpcFactory(new NebulaRpcConfig(this));
        rpcFactory.addRpcHeaderListener(new ServerTimeListener(this));
        rpcFactory.setContext(context);

        return rpcFactory;
    }

    /**
     * Always returns a list holding exactly one NEBULA param, whose identity list gets one entry
     * per map entry in the map's iteration order. A null or empty map yields that one param with
     * an empty identity list. Keys and values are cast to String, so the map must hold only
     * strings. For example, {"app1": "1.0"} gives one entry with resId app1 and resVersion 1.0.
     */
    protected List getH5ResourceParams(Map H5Versions) {
        if (H5Versions == null || H5Versions.size() == 0) {
            H5Versions = new HashMap<>();
        }

        ArrayList<UnionResourceParam> list = new ArrayList<UnionResourceParam>();
        UnionResourceParam unionResourceParam = new UnionResourceParam();
        unionResourceParam.bizType = UnionResourceBizType.NEBULA;
        List<UnionResourceIdv> idvList = new ArrayList<UnionResourceIdv>();
        // The list is attached before it is filled, so the entries added in the loop below appear
        // in the returned param.
        unionResourceParam.resourceIdv = idvList;

        list.add(unionResourceParam);

        Iterator iterater = H5Versions.entrySet().iterator();

        // 构建策略用到的RPC参数
        while (iterater.hasNext()) {
            Map.Entry vEntry = (Map.Entry) iterater.next();

            LoggerFactory.getTraceLogger().info(TAG, "appid:" + (String) vEntry.getKey() + " ,appversion:" + (String) vEntry.getValue());

            UnionResourceIdv idv = new UnionResourceIdv();
            idv.resId = (String) vEntry.getKey();
            idv.resVersion = (String) vEntry.getValue();

            idvList.add(idv);
        }

        return list;
    }

    public UnionResourceResult rpcRequest(RuntimeInfo runtimeInfo, RpcFactory rpcFactory, Map types) {
        // Without runtime info, the user, product, version and channel come from the current log
        // context, and extraInfo is left null.
        if (runtimeInfo == null) {
            LogContext logContext = LoggerFactory.getLogContext();
            runtimeInfo = new RuntimeInfo(logContext.getUserId(), logContext.getProductId(), logContext.getProductVersion(),
                    logContext.getChannelId(), null);
        }

        LoggerFactory.getTraceLogger().debug(TAG, "DynamicReleaseCenterOperator.rpcRequest(runtimeInfo=" + runtimeInfo + ", types=" + types);
        // A null type map becomes an empty one, which still sends a request carrying one empty
        // Nebula param.
        if (types == null) {
            types = new HashMap();
        }

        // A factory supplied by the caller is used as it is, without the default config or the
        // server-time listener.
        if (rpcFactory == null) {
            rpcFactory = getDefaultRpcFactory();
        }

        UnionResourceRequest unionResourceRequest = new UnionResourceRequest();
        unionResourceRequest.platform = UnionPlatformType.android;
        unionResourceRequest.productId = runtimeInfo.productId;
        unionResourceRequest.productVersion = runtimeInfo.productVersion;
        unionResourceRequest.releaseVersion = LoggerFactory.getLogContext().getReleaseCode();
        unionResourceRequest.utdid = DeviceInfo.createInstance(context).getmDid();
        unionResourceRequest.clientId = DeviceInfo.createInstance(context).getClientId();
        unionResourceRequest.phoneBrand = Build.BRAND;
        unionResourceRequest.phoneModel = Build.MODEL;
        unionResourceRequest.vmType = WireLiteWrapper.toUnionAndroidVmType(AndroidRuntimeCompat.getVmType());
        unionResourceRequest.channel = runtimeInfo.channelId;
        unionResourceRequest.apiLevel = Build.VERSION.SDK_INT + "";
        unionResourceRequest.netType = DeviceInfo.createInstance(context).getAccessPoint();
        unionResourceRequest.uid = runtimeInfo.userId;
        unionResourceRequest.cpuInstructionList = CpuAbiReader.getCpuAbis();
        unionResourceRequest.manufacturer = Build.MANUFACTURER;
        unionResourceRequest.extraInfo = runtimeInfo.extraInfo;
        unionResourceRequest.resourceParam = getH5ResourceParams(types);

        // osVersion is set inside its own try, so a failure here is logged and the request is
        // still sent without it.
        try {
            unionResourceRequest.osVersion = Build.VERSION.RELEASE;

        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        LoggerFactory.getTraceLogger().warn(TAG, "rpc request: " + unionResourceRequest);

        // Network and proxy failures are caught and logged. Callers see them only as a null
        // result, the same as an unsuccessful response.
        try {
            UnionResourceResult result = rpcFactory.getBgRpcProxy(UnionResourceFacade.class).getUnionResource(unionResourceRequest);
            LoggerFactory.getTraceLogger().warn(TAG, "rpc result: " + result);

            return result != null && result.success ? result : null;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
            return null;
        }
    }

    /**
     * Convenience form that takes runtime info from the log context and uses the default factory.
     */
    public UnionResourceResult rpcRequest(Map types) {
        return rpcRequest(null, null, types);
    }
}
