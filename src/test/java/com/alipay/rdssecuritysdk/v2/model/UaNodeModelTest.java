package com.alipay.rdssecuritysdk.v2.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;

/**
 * A repeated click on a page merges into the page's last click entry, also once the record has
 * been built for a report in between.
 */
public class UaNodeModelTest {
    @Test
    public void aClickAfterABuildStillMergesIntoTheLastEntry() throws Exception {
        UaNodeModel ua = new UaNodeModel(null);
        ua.onPage("login", "");
        ua.onControlClick("login", "btn");
        ua.buildJsonNode();
        ua.onControlClick("login", "btn");

        JSONArray actions = ua.buildJsonNode().getJSONArray("action");
        assertEquals(2, actions.length());
        assertEquals("2", actions.getJSONObject(1).getString("num"));
    }
}
