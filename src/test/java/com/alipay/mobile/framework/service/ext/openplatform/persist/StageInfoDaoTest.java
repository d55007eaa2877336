package com.alipay.mobile.framework.service.ext.openplatform.persist;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.framework.service.ext.openplatform.app.AppStageInfo;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.eg.android.AlipayGphone.Boot;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Apps saved into a stage whose stored row holds no app list yet are kept. */
@RunWith(RobolectricTestRunner.class)
public class StageInfoDaoTest {
    @Test
    public void appsSavedIntoAStageRowWithoutAppsAreKept() {
        Boot.program();
        StageInfoEntity row = new StageInfoEntity();
        row.setUserId("2088000000000001");
        row.setStageCode("testStage");
        StageInfoDao.getDao().saveStageInfoEntity(row);
        AppStageInfo app = new AppStageInfo();
        app.appId = "77700001";
        StageInfoDao.getDao().saveAppStageInfo("2088000000000001", "testStage", "test", Collections.singletonList(app));
        List<AppStageInfo> saved = StageInfoDao.getDao().getAppStageInfo("2088000000000001", "testStage");
        assertEquals(1, saved.size());
        assertEquals("77700001", saved.get(0).appId);
    }
}
