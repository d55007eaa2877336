package com.alipay.android.phone.nfd.nfdservice.biz.dao.ssid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alipay.android.phone.nfd.nfdservice.biz.dao.WifiRouterDataBaseHelper;
import com.alipay.android.phone.nfd.nfdservice.util.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wi-Fi sync stores the shops' SSIDs in its own database: a re-sent SSID keeps the timestamp stored
 * for it, a lookup by SSID name finds only online rows, and the offline ones are cleared by status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiSsidDaoImplTest {
    @Test
    public void storedSsidsKeepTheirTimeAndOnlyOnlineOnesAreFoundByName() {
        ContextUtils.setApplication(RuntimeEnvironment.getApplication());
        WifiSsidDaoImpl dao = new WifiSsidDaoImpl();
        dao.insertWifiSsidList(Arrays.asList(ssid(1L, "shop-a", "0", 100L), ssid(2L, "shop-b", "-1", 200L)));
        dao.insertWifiSsidList(Arrays.asList(ssid(1L, "shop-a", "0", 999L)));

        Map<Long, WifiSsid> byId = dao.queryWifiSsidBySsidIdList(Arrays.asList(1L, 2L));
        assertEquals(2, byId.size());
        assertEquals(100L, byId.get(1L).getTimeStamp());

        List<WifiSsid> byName = dao.queryWifiSsidBySsidList(Arrays.asList("shop-a", "shop-b"));
        assertEquals(1, byName.size());
        assertEquals(1L, byName.get(0).getSsidId());

        dao.deletOfflineSsid();
        assertEquals(Collections.singleton(1L), dao.queryWifiSsidBySsidIdList(Arrays.asList(1L, 2L)).keySet());
    }

    /** A database from version 6 is upgraded by building its tables anew, without their old rows. */
    @Test
    public void anUpgradeFromVersion6RebuildsTheTablesEmpty() throws Exception {
        WifiRouterDataBaseHelper helper = new WifiRouterDataBaseHelper(RuntimeEnvironment.getApplication(), null);
        helper.getWifiSsidDao().create(ssid(1L, "shop-a", "0", 100L));
        helper.getWritableDatabase().execSQL("PRAGMA user_version = 6");
        helper.close();

        helper = new WifiRouterDataBaseHelper(RuntimeEnvironment.getApplication(), null);
        assertTrue(helper.getWifiSsidDao().queryForAll().isEmpty());
        helper.close();
    }

    private static WifiSsid ssid(long id, String name, String status, long timestamp) {
        WifiSsid ssid = new WifiSsid();
        ssid.setSsidId(id);
        ssid.setSsid(name);
        ssid.setStatus(status);
        ssid.setTimeStamp(timestamp);
        return ssid;
    }
}
