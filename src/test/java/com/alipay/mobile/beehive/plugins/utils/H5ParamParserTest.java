package com.alipay.mobile.beehive.plugins.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

/** An H5 plugin reads its call's parameters with defaults for what the page leaves out. */
public class H5ParamParserTest {
    @Test
    public void readsGivenValuesAndFallsBackOnlyForMissingOnes() {
        JSONObject param = JSON.parseObject("{\"count\":3,\"multi\":true,\"types\":[\"a\",\"b\"],\"empty\":[]}");
        assertEquals(3, H5ParamParser.getInt(param, "count", 9));
        assertEquals(9, H5ParamParser.getInt(param, "missing", 9));
        assertTrue(H5ParamParser.getBoolean(param, "multi", false));
        assertArrayEquals(new String[] {"a", "b"}, H5ParamParser.getStringArr(param, "types", null));
        String[] fallback = {"x"};
        assertArrayEquals(fallback, H5ParamParser.getStringArr(param, "empty", fallback));
    }

    @Test
    public void nullParamsGiveEmptyStringButMissingKeyGivesNull() {
        assertEquals("", H5ParamParser.getString(null, "title"));
        assertNull(H5ParamParser.getString(new JSONObject(), "title"));
    }
}
