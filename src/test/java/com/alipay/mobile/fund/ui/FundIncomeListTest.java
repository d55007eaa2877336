package com.alipay.mobile.fund.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fund income list: the rows handed to its adapter are counted by the list that shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class FundIncomeListTest {
    @Test
    public void theListCountsTheRowsItIsGiven() {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        FundIncomeListActivity$FundIncomeAdapter adapter = new FundIncomeListActivity$FundIncomeAdapter(list.getContext());
        list.setAdapter(adapter);
        adapter.updateItems(Arrays.asList(new FundIncomeListActivity$FundIncomeItem()), 0f, 1f, 10f);
        assertEquals(1, list.getCount());
    }
}
