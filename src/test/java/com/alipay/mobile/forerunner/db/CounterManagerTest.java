package com.alipay.mobile.forerunner.db;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.forerunner.db.info.CountInfo;
import com.eg.android.AlipayGphone.Boot;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Counts of one event without extra parameters add up in one stored row, which one commit reports
 * as one event.
 */
@RunWith(RobolectricTestRunner.class)
public class CounterManagerTest {
    @Test
    public void countsWithoutExtraParametersAddUpInOneRow() throws Exception {
        Boot.program();
        CounterManager.getInstance().doAddCount("forerunner_test", 1, null);
        CounterManager.getInstance().doAddCount("forerunner_test", 2, new HashMap());

        List<CountInfo> rows = CounterDataHelper.getInstance(LoggerFactory.getLogContext().getApplicationContext())
                .getCounterModelDao().queryForAll();
        assertEquals(1, rows.size());
        assertEquals(3, rows.get(0).getCount());
    }
}
