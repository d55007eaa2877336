package com.alipay.mobile.emotion.manager;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.syncservice.sync.SyncKeyManager;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A sync command of the custom emotion business leaves its sync key where the command puts it.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionSyncTest {
    @Test
    public void aCommandSetsTheSyncKeyItCarries() {
        Boot.program();
        SyncCommand command = new SyncCommand();
        command.userId = "2088000000000001";
        command.biz = "UCHAT-EMOTION";
        command.id = "2088000000000001,1,100";
        new SyncCallbackImpl().onReceiveCommand(command);
        assertEquals(100L, SyncKeyManager.getInstance().getSyncKey("UCHAT-EMOTION", "2088000000000001"));
    }
}
