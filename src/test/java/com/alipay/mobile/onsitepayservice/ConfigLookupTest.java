package com.alipay.mobile.onsitepayservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.DescriptionManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ClientServicesLoader;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The framework hands out services by interface name: a service that a MetaInfo (here the common
 * services loader) describes is made on its first lookup, and every caller gets that one instance.
 * The pay code's loop query service starts a new loop once the last one has ended by itself, and
 * hands a paid answer to the pay page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigLookupTest {
    @Test
    public void describedServiceIsMadeOnFirstLookupAndSharedByCallers() {
        new LauncherApplicationAgent(RuntimeEnvironment.getApplication(), null);
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        assertNull(context.findServiceByInterface(ConfigService.class.getName()));

        DescriptionManager.getInstance().registerMetaInfo("config", new ClientServicesLoader(), getClass().getClassLoader());
        ConfigService service = context.findServiceByInterface(ConfigService.class.getName());
        service.saveConfigs(Collections.singletonMap("onsite_pay_switch", "on"));

        assertEquals("on", ConfigLookup.getConfigValue("onsite_pay_switch"));
        assertSame(service, context.getExtServiceByInterface(ConfigService.class.getName()));
    }

    @Test
    public void aLoopThatEndsByItselfLetsTheNextOneStart() throws Exception {
        new LauncherApplicationAgent(RuntimeEnvironment.getApplication(), null);
        OnsitepayLoopServiceImpl service = new OnsitepayLoopServiceImpl();
        assertTrue(service.startLoopQueryTask("", null));
        service.loopThread.join();

        assertTrue(service.startLoopQueryTask("", null));
    }

    @Test
    public void aPaidAnswerToTheLoopQueryReachesThePayPage() throws Exception {
        new LauncherApplicationAgent(RuntimeEnvironment.getApplication(), null);
        OnsitepayLoopServiceImpl service = new OnsitepayLoopServiceImpl();
        service.setQueryRpcExcuter(() -> "{\"success\":true,\"queryOrNo\":false,\"action\":\"soundWavePaySuccessPush\",\"dynamicId\":\"281234567890123456\"}");
        List<String> calls = new ArrayList<>();
        OnsitepayLoopService.LoopCallBack page = (OnsitepayLoopService.LoopCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OnsitepayLoopService.LoopCallBack.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        service.startLoopQueryTask("281234567890123456", page);
        service.loopThread.join();

        assertEquals(Collections.singletonList("onAutoPaySuccess"), calls);
    }
}
