package com.alipay.mobile.rome.syncservice.sync.recv;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.syncservice.sync.db.SyncMsgDb;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A 2001 sync packet of the logged-in user is kept in the sync message table, handed to the
 * callback its business registered with the sync service, and its sync key is kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncMsgReceiverTest {
    @Test
    public void aSyncPacketIsStoredHandedToItsBusinessAndItsKeyKept() throws Exception {
        Boot.program();
        LongLinkSyncService sync = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(LongLinkSyncService.class.getName());
        final List<SyncMessage> got = new ArrayList<SyncMessage>();
        sync.registerBizCallback("chat", new ISyncCallback() {
            public void onReceiveMessage(SyncMessage message) { got.add(message); }
            public void onReceiveCommand(SyncCommand command) { }
        });
        sync.updateUserInfo("2088000000000001", "session1");
        String md = "[{\"mk\":7,\"pl\":\"hello\"}]";
        String sData = new JSONArray().put(new org.json.JSONObject().put("biz", "chat").put("sKey", 42)
                .put("pf", "0").put("hm", "false").put("md", md)).toString();
        String packet = new org.json.JSONObject().put("sOpCode", 2001).put("userId", "2088000000000001")
                .put("sData", sData).toString();

        SyncMsgReceiver.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).recvSyncMsg(packet);

        assertEquals(1, got.size());
        assertEquals("42", got.get(0).id); // the packet's sync key, not the message's mk (7)
        assertEquals("hello", new JSONArray(got.get(0).msgData).getJSONObject(0).getString("pl"));
        assertEquals(1, SyncMsgDb.getInstance().queryMsgs("chat", 1).size()); // kept and handed over
        assertEquals(0, SyncMsgDb.getInstance().queryMsgs("chat", 0).size());
        assertEquals("42", sync.getBizSyncKey("2088000000000001", "chat"));
    }
}
