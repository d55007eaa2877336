package com.alipay.android.phone.offlinepay.gencode.sync;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Base64;

import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardIdentify;
import com.alipay.android.phone.offlinepay.storage.UnifyCardDataStorage;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityShareStore;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.syncservice.sync.recv.SyncMsgReceiver;
import com.eg.android.AlipayGphone.Boot;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The card center's card-data sync: a card update that is newer than the card data kept on the
 * device replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflinepaySyncCardDataTest {
    private static final String USER = "2088000000000001";

    private static void receive(int syncKey, long timestamp) throws Exception {
        JSONObject card = new JSONObject().put("action", "CARD_DATA_UPDATE").put("cardType", "ANT00001")
                .put("cardNo", "1").put("timestamp", timestamp)
                .put("offlineDataInfo", new JSONObject().put("certType", "ALIPAY_OFFLINE_CERT_V1"));
        String pl = Base64.encodeToString(card.toString().getBytes("UTF-8"), Base64.NO_WRAP);
        String md = new JSONArray().put(new JSONObject().put("mk", syncKey).put("pl", pl)).toString();
        String sData = new JSONArray().put(new JSONObject().put("biz", "SCARDCENTER-CARDDATA-SYNC")
                .put("sKey", syncKey).put("pf", "0").put("hm", "false").put("md", md)).toString();
        String packet = new JSONObject().put("sOpCode", 2001).put("userId", USER).put("sData", sData).toString();
        SyncMsgReceiver.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).recvSyncMsg(packet);
    }

    /** The stored card's timestamp once it equals the expected one, waiting up to 5 s; else the last seen. */
    private static long storedTimestamp(Context context, long expected) throws Exception {
        long seen = -1;
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            UnifyCardData stored = new UnifyCardDataStorage().getCardData(context, new UnifyCardIdentify("ANT00001", "1"));
            seen = stored == null ? -1 : stored.getTimestamp();
            if (seen == expected) {
                break;
            }
            Thread.sleep(50);
        }
        return seen;
    }

    @Test
    public void aNewerCardUpdateReplacesTheStoredCard() throws Exception {
        Boot.program();
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        SecurityShareStore.putString(context, "currentUserId", USER);
        OfflinepaySyncCardDataRegister.registSync();
        LongLinkSyncService sync = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(LongLinkSyncService.class.getName());
        sync.updateUserInfo(USER, "session1");

        receive(1, 1000L);
        assertEquals(1000L, storedTimestamp(context, 1000L));
        receive(2, 2000L);
        assertEquals(2000L, storedTimestamp(context, 2000L));
    }
}
