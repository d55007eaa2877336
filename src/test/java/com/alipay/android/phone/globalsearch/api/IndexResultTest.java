package com.alipay.android.phone.globalsearch.api;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search answer whose first table has hits but no field list still yields every table.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexResultTest {
    @Test
    public void aTableWithoutAFieldListKeepsItsHitsAndTheTablesAfterIt() {
        String json = "{\"all_result\":["
                + "{\"table_name\":\"apps\",\"docs_return\":1,\"pkey_arr\":[\"a1\"]},"
                + "{\"table_name\":\"friends\",\"docs_return\":1,\"pkey_arr\":[\"f1\"],"
                + "\"field_id_arr\":[1],\"field_list\":\"name,nickName\"}]}";
        List<IndexResult> results = IndexResult.parseResults(json, false);

        assertEquals(2, results.size());
        assertEquals(Arrays.asList("a1"), results.get(0).getRowIdList());
        assertEquals(Arrays.asList("nickName"), results.get(1).getFieldList());
    }
}
