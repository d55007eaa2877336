/*
 * Applies an "add" step to a fastjson tree. A root path makes the result of
 * JsonPatchUtils.parseOnlyJson(value) the whole new document. Any other path is resolved to its
 * parent node, and the value is put under the last token's key or inserted into an array. The
 * array index comes from a numeric token, from a query token's first match, or from "-", which
 * means the current size. The tree passed in is changed in place and returned, so `path` or
 * `jsonPath` must be set before `apply` is called.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.ArrayIndexToken;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.PathToken;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.QueryToken;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchException;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchUtils;

/**
 * Adds a value at the path; "-" as the last array token appends to the end.
 */
public final class AddOperation extends JsonPatchOperation {

    public AddOperation() {
        op = "add";
    }

    /**
     * Copies path, parsed path and value from a generic operation and forces `op` to "add",
     * whatever the source's op was.
     */
    public AddOperation(JsonPatchOperation operation) {
        this.op = "add";
        this.path = operation.path;
        this.value = operation.value;
        this.jsonPath = operation.jsonPath;
    }

    @Override
    public JSON apply(final JSON jsonNode) {
        // This check runs before the root check, so a null value is rejected even when the whole
        // document would be replaced.
        if (value == null) {
            throw new JsonPatchException("addoperation apply,cannot add null to json");
        }

        if (jsonPath == null) {
            throw new JsonPatchException("addoperation apply,jsonpath is null");
        }

        // At the root the input node is ignored and may be null.
        if (jsonPath.isRoot()) {
            return JsonPatchUtils.parseOnlyJson(value);
        }

        if (jsonNode == null) {
            throw new JsonPatchException("addoperation apply,empty jsonNode");
        }

        // For "/a/b/0" this evaluates "/a/b" on the node, so every step up to the parent must
        // already exist.
        final Object target = jsonPath.parent().evaluate(jsonNode);
        if (target == null) {
            throw new JsonPatchException("addoperation apply,cannot find parentNode from this path");
        }

        if (target instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) target;
            // Put overwrites a key that already exists, so here add also behaves as replace for
            // object members.
            jsonObject.put(jsonPath.lastToken().key, value);
        } else if (target instanceof JSONArray) {
            final JSONArray jsonArray = (JSONArray) target;

            // Stays -1 when the last token is neither an index nor a query and its key is not "-",
            // which makes the bounds check below throw.
            int index = -1;
            final PathToken lastToken = jsonPath.lastToken();
            if (lastToken instanceof ArrayIndexToken) {
                index = ((ArrayIndexToken) lastToken).index;
            } else if (lastToken instanceof QueryToken) {
                QueryToken queryToken = (QueryToken) lastToken;
                index = queryToken.findIndex(jsonArray);
            } else if ("-".equals(lastToken.key)) {
                index = jsonArray.size();
            }

            Object jsonObject = value;
            if (jsonArray != null) {
                // Insertion allows index == size. With 3 elements, index 3 appends and index 4
                // throws.
                if (index < 0 || index > jsonArray.size()) {
                    throw new JsonPatchException("insert to jsonArray,IndexOutOfBounds, index=" + index
                            + ",array size=" + jsonArray.size());
                }
                // Shifts the element at `index` and all later elements one place to the right.
                jsonArray.add(index, jsonObject);
            }
        }

        // When the parent is neither an object nor an array, nothing changes and no error is
        // raised.
        return jsonNode;
    }
}
