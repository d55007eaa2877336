package com.alipay.mobile.fortunealertsdk.dmanager.util.json.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchException;

import org.junit.Test;

/**
 * A JSON pointer finds the value it names in a parsed document: keys, array indexes and escaped
 * slashes; a missing step gives null and a bad escape is refused.
 */
public class JsonPathTest {
    private final Object doc = JSON.parse("{\"a\":[10,20],\"b/c\":{\"d\":\"x\"}}");

    @Test
    public void pathFindsTheValueItNames() {
        assertEquals(20, JsonPath.from("/a/1").evaluate(doc));
        assertEquals("x", JsonPath.from("/b~1c/d").evaluate(doc));
        assertNull(JsonPath.from("/missing/d").evaluate(doc));
    }

    @Test(expected = JsonPatchException.class)
    public void trailingEscapeIsRefused() {
        JsonPath.from("/x~");
    }
}
