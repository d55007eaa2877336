package com.alipay.mobile.tinyappservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.alipay.mobile.tinyapp.biz.R;
import com.alipay.mobile.tinyappservice.activities.MiniProgramOpenSettingActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A mini program's page calls "openSetting": the H5 container makes the plugin that the biz plugin
 * list declares for it, which opens the settings screen of the page's app; the screen, started with
 * that intent, names the app in its no-info text (a fresh program has no setting to list).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenSettingTest {
    @Test
    public void openSettingShowsTheAppsSettingsScreen() throws Exception {
        Boot.program();
        AppEntity app = new AppEntity();
        app.setAppId("77700021");
        app.setName("Tea Shop");
        app.setInstallerType("H5App");
        app.setPkgVersion("1.0.0.1");
        app.setExtra("{\"launchMode\":\"NebulaApp\",\"sub_url\":\"/index.html\"}");
        AppDao.getDao().saveOrUpdateAppEntity(app);

        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/index.html");
        params.putString("appId", "77700021");
        bundle.setParams(params);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        H5Page page = service.createPage(host, bundle);

        final JSONObject[] answer = new JSONObject[1];
        H5Event event = new H5Event.Builder().id("1").action("openSetting").param(new JSONObject())
                .target(page).type("call").build();
        assertTrue(service.sendEvent(event, new H5BaseBridgeContext() {
            @Override
            public boolean sendBack(JSONObject data, boolean keepCallback) {
                answer[0] = data;
                return true;
            }
        }));
        assertEquals(Boolean.TRUE, answer[0].getBoolean("success"));

        Intent intent = Boot.nextStartedActivity();
        assertEquals(MiniProgramOpenSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("77700021", intent.getStringExtra("appId"));

        MiniProgramOpenSettingActivity screen = Robolectric.buildActivity(MiniProgramOpenSettingActivity.class, intent)
                .setup().get();
        View noInfo = screen.findViewById(R.id.no_info_layout);
        long end = System.currentTimeMillis() + 10000;
        while (noInfo.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(View.VISIBLE, noInfo.getVisibility());
        String text = ((TextView) screen.findViewById(R.id.no_info_text)).getText().toString();
        assertTrue(text, text.startsWith("Tea Shop "));
    }

    /**
     * A signed-in user's mini program page asks "getLifestyleInfo" with nothing cached: the relation
     * query has no server here, and the page is answered with the plugin's rpc error.
     */
    @Test
    public void lifestyleInfoAnswersTheRpcErrorWhenTheQueryFails() throws Exception {
        Boot.program();
        Boot.signIn();
        H5Service service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        H5Bundle bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("url", "https://example.com/index.html");
        params.putString("appId", "77700022");
        bundle.setParams(params);
        H5Page page = service.createPage(Robolectric.buildActivity(Activity.class).setup().get(), bundle);

        final JSONObject[] answer = new JSONObject[1];
        JSONObject param = new JSONObject();
        param.put("publicId", "2015000000000001");
        H5Event event = new H5Event.Builder().id("2").action("getLifestyleInfo").param(param)
                .target(page).type("call").build();
        assertTrue(service.sendEvent(event, new H5BaseBridgeContext() {
            @Override
            public boolean sendBack(JSONObject data, boolean keepCallback) {
                answer[0] = data;
                return true;
            }
        }));
        // The query runs on a pool thread.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(Integer.valueOf(15), answer[0].getInteger("error"));
    }
}
