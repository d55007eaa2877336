package com.alipay.android.phone.messageboxstatic.biz.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Clicking the push of a message not stored yet keeps it read for 90 days. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTaskTest {
    @Test
    public void theReadRecordOfAClickedPushOutlivesADaysCleanup() throws Exception {
        Boot.program();
        Boot.signIn();
        PushMsgBroadcastReceiver receiver = new PushMsgBroadcastReceiver();
        new PushClickTask(receiver, new Intent().putExtra("msgId", "m1")).run();

        receiver.messageBoxDao.deleteOverdueReadmsg(System.currentTimeMillis() + 86400000L, "2088000000000001");

        assertEquals(1, receiver.messageBoxDao.deleteReadMsgById("m1", "2088000000000001"));
    }
}
