package com.alipay.edge.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient;
import com.alipay.edge.EdgeRiskService;
import com.alipay.edge.face.EdgeRiskResult;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.common.rpc.ext.RpcCommonInterceptorManager;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.Transport;
import com.alipay.mobile.common.transport.http.HttpUrlHeader;
import com.alipay.mobile.common.transport.http.HttpUrlResponse;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;
import com.alipay.mobileprod.biz.transfer.TransferService;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoReq;
import com.alipay.mobilesecurity.biz.gw.service.auth.MdeductServiceGwFacade;
import com.alipay.mobilesecurity.core.model.auth.req.MdeductItemReq;
import com.eg.android.AlipayGphone.Boot;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The edge security watches the user's RPC calls: once the security SDK has its context, its
 * setup adds the edge interceptor to every RPC call; each answered call whose operation type is
 * on the edge list reaches the edge engine as an "rpc" action under its code, and the others do
 * not. The edge engine under the registered edge risk service is native (a stand-in here), so the
 * test puts a recording service in its place; and the gateway cannot be reached (its stand-in), so
 * the calls go through an RPC factory whose transport answers each with an empty result. It boots
 * the program as StartTest does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RpcEdgeInterceptorTest {
    @Test
    public void listedRpcCallsReachTheEdgeEngineUnderTheirCodes() {
        Context app = Boot.program();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        final List<String> posted = new CopyOnWriteArrayList<String>();
        context.registerService(EdgeRiskService.class.getName(), new EdgeRiskService() {
            @Override
            public int postUserAction(String appKey, Map userActionMap) {
                posted.add(appKey + " " + userActionMap);
                return 0;
            }

            @Override
            public int initialize(Context context) { return 0; }
            @Override
            public EdgeRiskResult getRiskResult(String appKey, Map userActionMap, int timeout) { return null; }
            @Override
            public int putStringMemKV(String key, String value) { return 0; }
            @Override
            public String getStringMemKV(String key) { return null; }
            @Override
            public void updateResource(String fileName) { }
            @Override
            public void syncWithServerNow() { }
            @Override
            protected void onCreate(Bundle bundle) { }
            @Override
            protected void onDestroy(Bundle bundle) { }
        });

        // An app asking for a device token gives the SDK its context; the edge setup runs on its thread.
        DeviceTokenClient.getInstance(app);
        long end = System.currentTimeMillis() + 20000;
        while (!RpcCommonInterceptorManager.getInstance().contains(RpcEdgeInterceptor.class)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(RpcCommonInterceptorManager.getInstance().contains(RpcEdgeInterceptor.class));

        RpcFactory rpc = new RpcFactory(new DefaultConfig() {
            @Override
            public Transport getTransport() {
                return new Transport() {
                    @Override
                    public Future<Response> execute(Request request) {
                        HttpUrlHeader header = new HttpUrlHeader();
                        header.setHead("Result-Status", "1000");
                        return CompletableFuture.completedFuture((Response) new HttpUrlResponse(header, 200, "OK", "{}".getBytes()));
                    }
                };
            }
        });
        rpc.setContext(app);
        MdeductServiceGwFacade mdeduct = rpc.getRpcProxy(MdeductServiceGwFacade.class);
        mdeduct.getMdeductListByUser(); // listed: r23
        mdeduct.getDetailMdeduct(new MdeductItemReq()); // not listed
        rpc.getRpcProxy(TransferService.class).queryReceiverInfo(new QueryReceiverInfoReq()); // listed: r32

        assertEquals(Arrays.asList("rpc {operationType=r23}", "rpc {operationType=r32}"), posted);
    }
}
