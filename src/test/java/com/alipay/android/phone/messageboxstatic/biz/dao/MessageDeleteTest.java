package com.alipay.android.phone.messageboxstatic.biz.dao;

import static org.junit.Assert.assertEquals;

import com.alipay.android.phone.messageboxstatic.biz.db.ServiceInfo;
import com.alipay.android.phone.messageboxstatic.biz.db.TradeInfo;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting a stored service or trade message by its id reports the one row it removed. */
@RunWith(RobolectricTestRunner.class)
public class MessageDeleteTest {
    @Test
    public void deletingAStoredServiceMessageCountsIt() throws Exception {
        Boot.program();
        ServiceInfo info = new ServiceInfo();
        info.id = "s1";
        info.msgId = "m1";
        info.userId = "u1";
        ServiceDao.getDao().insertMessageInfo(info, "u1");
        assertEquals(1, ServiceDao.getDao().deleteByMsgId("m1", "u1"));
    }

    @Test
    public void deletingAStoredTradeMessageCountsIt() throws Exception {
        Boot.program();
        TradeInfo info = new TradeInfo();
        info.id = "t1";
        info.msgId = "m2";
        info.userId = "u1";
        TradeDao.getDao().insertMessageInfo(info, "u1");
        assertEquals(1, TradeDao.getDao().deleteByMsgId("m2", "u1"));
    }
}
