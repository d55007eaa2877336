package com.alipay.android.widget.fh.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fortune home's local cache (the one its data engine reads before the network): what it saved
 * for the signed-in user comes back on the next open, instead of the backup data.
 */
@RunWith(RobolectricTestRunner.class)
public class FortuneLocalCacheTest {
    @Test
    public void theFortuneHomeReadsBackItsSavedAnswer() throws Exception {
        Boot.program();
        Boot.signIn();
        FortuneLocalCache cache = new FortuneLocalCache(FortuneDataProcessor.getInstance());
        ResponseStorage saved = new ResponseStorage();
        saved.templateTimestamp = 7L;
        assertTrue(cache.saveCache(saved));
        assertEquals(Long.valueOf(7), ((ResponseStorage) cache.getCache()).templateTimestamp);
    }
}
