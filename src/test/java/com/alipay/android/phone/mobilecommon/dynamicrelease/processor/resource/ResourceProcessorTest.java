package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.resource;

import static org.junit.Assert.assertTrue;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.RequestCanceller;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceBizType;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceInfo;
import com.alipay.mobileappcommon.biz.rpc.dynamic.model.wrapper.DynamicResourceItem;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resources are fetched over the network, and the request's canceller can stop the fetch. */
@RunWith(RobolectricTestRunner.class)
public class ResourceProcessorTest {
    @Test
    public void aFullDownloadWithoutListenerStopsWhenCancelled() throws Exception {
        final byte[] first = "first half ".getBytes("UTF-8");
        final byte[] second = "second half".getBytes("UTF-8");
        final RequestCanceller canceller = new RequestCanceller();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // the rest of the file is sent only after the fetch was cancelled
                exchange.sendResponseHeaders(200, first.length + second.length);
                OutputStream out = exchange.getResponseBody();
                out.write(first);
                out.flush();
                canceller.cancelAll();
                out.write(second);
                out.close();
            }
        });
        server.start();
        try {
            DynamicResourceInfo info = new DynamicResourceInfo();
            info.bizType = DynamicResourceBizType.RESOURCE;
            info.version = "1";
            DynamicResourceItem item = new DynamicResourceItem();
            item.resId = "res-a";
            item.resVersion = "1";
            item.resStatus = 1;
            item.fileUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/res";
            byte[] whole = (new String(first, "UTF-8") + new String(second, "UTF-8")).getBytes("UTF-8");
            item.fileMD5 = Md5Verifier.genInputStreamMd5sum(new ByteArrayInputStream(whole));
            assertTrue(new ResourceProcessor(RuntimeEnvironment.getApplication())
                    .fetchResources(info, Arrays.asList(item), canceller, 0, 0, null).isEmpty());
        } finally {
            server.stop(0);
        }
    }
}
