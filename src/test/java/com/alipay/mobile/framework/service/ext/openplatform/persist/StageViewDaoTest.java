package com.alipay.mobile.framework.service.ext.openplatform.persist;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.eg.android.AlipayGphone.Boot;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A second stage stored without an app list yet reads back as an empty app list. */
@RunWith(RobolectricTestRunner.class)
public class StageViewDaoTest {
    @Test
    public void aSecondStageStoredWithoutAppsHasAnEmptyAppList() {
        Boot.program();
        StageViewEntity row = new StageViewEntity();
        row.setUserId("2088000000000001");
        row.setParentStageCode("testStage");
        row.setSecondStageCode("testSecondStage");
        OpenplatformDaoHelper.saveStageViews(row);
        assertEquals(Collections.emptyList(),
                OpenplatformDaoHelper.getAppListBySecStage("2088000000000001", "testSecondStage"));
    }
}
