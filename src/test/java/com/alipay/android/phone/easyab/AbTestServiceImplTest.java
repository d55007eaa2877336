package com.alipay.android.phone.easyab;

import static org.junit.Assert.assertNull;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A bundle registered with an empty normal config but a patch config gets no configs, not a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class AbTestServiceImplTest {
    @Test
    public void aPatchForABundleWithoutNormalConfigsGivesNoConfigs() {
        Boot.program();
        ConfigService configs = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        Map<String, String> values = new HashMap<String, String>();
        values.put(AbTestServiceImpl.ALL_NORMAL_BIZ_CONFIG_REGISTER, "scan:scan_normal");
        values.put(AbTestServiceImpl.ALL_PATCH_BIZ_CONFIG_REGISTER, "scan:scan_patch");
        values.put("scan_patch", "<easy-pt><biz role=\"torch\" bundle=\"scan\"></biz></easy-pt>");
        configs.saveConfigs(values);

        AbTestServiceImpl service = new AbTestServiceImpl() {
            {
                onCreate(null);
            }
        };
        assertNull(service.getConfigs("scan", "torch"));
    }
}
