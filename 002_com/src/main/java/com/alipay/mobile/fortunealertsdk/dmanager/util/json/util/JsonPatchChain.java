/*
 * Runs a list of patch operations over a fastjson value in insertion order, each one receiving the
 * result of the one before, and returns the last result.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util.json.util;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation.JsonPatchOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Applies a list of json patch operations in order.
 */
public final class JsonPatchChain {
    /**
     * Raw list: apply casts each element to JsonPatchOperation, so any other element type fails
     * with a ClassCastException.
     */
    public final List operations = new ArrayList();

    public final JSON apply(JSON json) {
        Iterator iterator = this.operations.iterator();

        while(iterator.hasNext()) {
            JsonPatchOperation operation = (JsonPatchOperation)iterator.next();
            // An empty list returns the input unchanged.
            json = operation.apply(json);
        }

        return json;
    }

    @Override
    public final String toString() {
        return this.operations.toString();
    }
}
