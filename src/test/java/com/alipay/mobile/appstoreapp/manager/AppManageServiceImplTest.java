package com.alipay.mobile.appstoreapp.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opening apps as the launcher does: the framework hands out the app manager, which finds an app of
 * the app table and keeps the apps last opened first in the recent list. It boots the program as
 * StartTest does, in the same sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppManageServiceImplTest {
    @Test
    public void theAppLastOpenedComesFirstInTheRecentList() {
        Boot.program();
        AppManageService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AppManageService.class.getName());
        assertTrue(service instanceof AppManageServiceImpl);
        for (String appId : new String[]{"77700001", "77700002"}) {
            AppEntity entity = new AppEntity();
            entity.setAppId(appId);
            entity.setName("app " + appId);
            entity.setInstallerType("H5App");
            AppDao.getDao().saveOrUpdateAppEntity(entity);
        }
        assertEquals("77700001", service.getAppById("77700001").getAppId());

        service.addRecentApp("77700001");
        service.addRecentApp("77700002");
        service.addRecentApp("77700001");
        List<App> recent = service.getRecentApps(false);
        long end = System.currentTimeMillis() + 10000;
        while ((recent.size() < 2 || !"77700001".equals(recent.get(0).getAppId())) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
            recent = service.getRecentApps(false);
        }
        assertEquals("77700001", recent.get(0).getAppId());
        assertEquals("77700002", recent.get(1).getAppId());
        assertEquals(2, recent.size());
    }

    @Test
    public void aPromotedAppAlreadyOnTheHomeKeepsItsPlaceInTheRecommendStage() {
        Boot.program();
        AppManageService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AppManageService.class.getName());
        OpenplatformAdapterService adapter = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(OpenplatformAdapterService.class.getName());
        for (String appId : new String[]{"77700003", "77700004"}) {
            AppEntity entity = new AppEntity();
            entity.setAppId(appId);
            entity.setName("app " + appId);
            entity.setInstallerType("H5App");
            AppDao.getDao().saveOrUpdateAppEntity(entity);
        }
        App other = service.getAppById("77700004");
        App promoted = service.getAppById("77700003");
        SpaceInfoTable space = new SpaceInfoTable();
        space.spaceCode = "MARKET_CORNER_TEST";
        space.spaceObjectList = "[{\"objectId\":\"1\",\"widgetId\":\"77700003\"}]";
        AdDBCacheSingleton.getInstance().insertOrUpdateSpaceInfo(space);
        Stage recommend = new Stage();
        recommend.setStageCode(adapter.getMarketRecommentStage());
        recommend.setApps(new ArrayList<App>(Arrays.asList(other, promoted)));
        Stage home = new Stage();
        home.setStageCode(adapter.getAppHomeSubStage());
        home.setApps(new ArrayList<App>(Arrays.asList(promoted)));

        MarketStageUtil.copyCornerApps(new ArrayList<Stage>(Arrays.asList(recommend, home)), "MARKET_CORNER_TEST");

        assertEquals(2, recommend.getApps().size());
        assertSame(other, recommend.getApps().get(0));
        assertSame(promoted, recommend.getApps().get(1));
    }
}
