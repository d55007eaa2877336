package com.alipay.mobile.nebulabiz.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The H5 container's app provider reads the apps of the app table through the H5 app center's app
 * database: a Nebula app's "*" version becomes the stored one, and another app is no resource app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5AppCenterServiceImplTest {
    @Test
    public void theAppProviderReadsTheAppTableThroughTheAppCenter() {
        Boot.program();
        AppEntity nebulaApp = new AppEntity();
        nebulaApp.setAppId("77700003");
        nebulaApp.setInstallerType("H5App");
        nebulaApp.setPkgVersion("1.0.0.7");
        nebulaApp.setExtra("{\"launchMode\":\"NebulaApp\",\"sub_url\":\"/index.html\"}");
        AppDao.getDao().saveOrUpdateAppEntity(nebulaApp);
        AppEntity plainApp = new AppEntity();
        plainApp.setAppId("77700004");
        plainApp.setInstallerType("H5App");
        AppDao.getDao().saveOrUpdateAppEntity(plainApp);

        H5AppProvider provider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        assertEquals("1.0.0.7", provider.getVersion("77700003"));
        assertEquals("/index.html", provider.getAppInfo("77700003").sub_url);
        assertFalse(provider.isNebulaApp("77700004"));
    }
}
