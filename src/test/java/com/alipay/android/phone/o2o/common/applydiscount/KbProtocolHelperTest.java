package com.alipay.android.phone.o2o.common.applydiscount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop agreement: its protocols come from the "o2o_protocol_info" config, read on the
 * helper's first use and again at most every 30 minutes.
 */
@RunWith(RobolectricTestRunner.class)
public class KbProtocolHelperTest {
    /** Soon after the phone starts, the first use still reads the config and asks for agreement. */
    @Test
    public void firstUseSoonAfterBootReadsTheConfig() throws Exception {
        Boot.program();
        ConfigService config = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        config.saveConfigs(Collections.singletonMap("o2o_protocol_info",
                "{\"protocolKey\":\"k1\",\"protocolName\":\"Terms\",\"protocolUrl\":\"https://example.com/terms\"}"));

        KbProtocolHelper helper = KbProtocolHelper.getInstance();
        assertEquals("k1", helper.getProtocolKey());
        assertTrue(helper.needProtocol());
    }

    /** A config that fails to read once and then comes back as before gives its protocols again. */
    @Test
    public void aConfigBackAfterOneBadReadGivesItsProtocols() {
        final String[] value = {"{\"protocolKey\":\"k1\",\"protocolName\":\"Terms\"}"};
        MerchantProtocolConfig config = new MerchantProtocolConfig() {
            @Override
            protected String getConfigByKey(String key) {
                return value[0];
            }
        };
        config.syncConfig();
        String good = value[0];
        value[0] = "{\"protocolKey\":";
        config.syncConfig();
        value[0] = good;
        config.syncConfig();
        assertEquals(1, config.getProtocolList().size());
    }
}
