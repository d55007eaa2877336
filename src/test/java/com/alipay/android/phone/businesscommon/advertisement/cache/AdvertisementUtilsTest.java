package com.alipay.android.phone.businesscommon.advertisement.cache;

import static org.junit.Assert.assertTrue;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.eg.android.AlipayGphone.Boot;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A space shows only the ads whose period is running, also those without behaviour rules. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementUtilsTest {
    @Test
    public void anAdWithoutBehavioursIsDroppedOnceItsPeriodHasEnded() {
        Boot.program();
        SpaceObjectInfo ad = new SpaceObjectInfo();
        ad.objectId = "ad1";
        ad.gmtStart = System.currentTimeMillis() - 2 * 86400000L;
        ad.gmtEnd = System.currentTimeMillis() - 86400000L;
        assertTrue(AdvertisementUtils.filterValidObjects(new SpaceInfo(), Collections.singletonList(ad)).isEmpty());
    }
}
