package com.alipay.mobile.healthcommon.log;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.DescriptionManager;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ClientServicesLoader;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * Step counter configs: an entry whose rom pattern is found in the device's rom version wins over
 * the default entry, whatever the case of either.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigModelTest {
    @Test
    public void aRomEntryMatchesAnUpperCaseRomVersion() {
        ShadowBuild.setVersionIncremental("V9.5.1.0.OAGCNFA");
        new LauncherApplicationAgent(RuntimeEnvironment.getApplication(), null);
        DescriptionManager.getInstance().registerMetaInfo("config", new ClientServicesLoader(), getClass().getClassLoader());
        ConfigService configs = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        configs.saveConfigs(Collections.singletonMap("step_foregroundUploadTime",
                "[{\"rom\":\"default\",\"content\":\"30000\"},{\"rom\":\"V9\",\"content\":\"120000\"}]"));

        ConfigModel.reloadOneConfigInMainProc("step_foregroundUploadTime");

        assertEquals(120000L, RuntimeEnvironment.getApplication().getSharedPreferences(
                "step_proc_shared_config", Context.MODE_MULTI_PROCESS).getLong("step_foregroundUploadTime", 0));
    }
}
