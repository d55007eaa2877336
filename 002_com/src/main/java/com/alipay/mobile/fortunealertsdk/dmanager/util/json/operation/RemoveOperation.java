/*
 * Applies a "remove" step. A root path yields null. Otherwise the parent node is located and
 * either an existing object key or an array element chosen by numeric index or query match is
 * deleted in place. Missing keys, unmatched queries and out-of-range indexes all throw
 * JsonPatchException, and any value set on the operation is ignored.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.ArrayIndexToken;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.PathToken;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.QueryToken;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchException;

/**
 * Removes the value at the path; removing the root yields null.
 */
public final class RemoveOperation extends JsonPatchOperation {

    public RemoveOperation() {
        this.op = "remove";
    }

    /**
     * Copies the fields of a generic operation but forces `op` to "remove".
     */
    public RemoveOperation(JsonPatchOperation operation) {
        this.op = "remove";
        this.path = operation.path;
        this.value = operation.value;
        this.jsonPath = operation.jsonPath;
    }

    @Override
    public JSON apply(final JSON origin) {
        // No value check, since remove never uses `value`.
        if (jsonPath == null) {
            throw new JsonPatchException("removeOperation apply,jsonpath is null");
        }

        JSON jsonNode = origin;

        // Removing the root returns null even if `origin` itself is null.
        if (jsonPath.isRoot()) {
            jsonNode = null;
            return jsonNode;
        }

        if (jsonNode == null) {
            throw new JsonPatchException("removeOperation apply,empty jsonNode");
        }

        final Object target = jsonPath.parent().evaluate(jsonNode);
        if (target == null) {
            throw new JsonPatchException("removeOperation apply,cannot find parentNode from this path");
        }

        if (target instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) target;
            String key = jsonPath.lastToken().key;
            // A missing key throws instead of being ignored, so remove is strict where add is not.
            if (!jsonObject.containsKey(key)) {
                throw new JsonPatchException("removeOperation apply,cannot remove unexisted key from jsonobject");
            }
            jsonObject.remove(key);
        } else if (target instanceof JSONArray) {
            final JSONArray jsonArray = (JSONArray) target;

            // Only index and query tokens set this. "-" is not handled, so it keeps -1 and throws
            // below.
            int index = -1;
            final PathToken lastToken = jsonPath.lastToken();
            if (lastToken instanceof ArrayIndexToken) {
                index = ((ArrayIndexToken) lastToken).index;
            } else if (lastToken instanceof QueryToken) {
                QueryToken queryToken = (QueryToken) lastToken;
                index = queryToken.findIndex(jsonArray);
            }

            if (jsonArray != null) {
                // Unlike insertion, index must be below size. With 3 elements, 0 to 2 are valid
                // and 3 throws.
                if (index < 0 || index >= jsonArray.size()) {
                    throw new JsonPatchException("remove from jsonArray,IndexOutOfBounds, index=" + index
                            + ",array size=" + jsonArray.size());
                }
                // Later elements shift one place to the left.
                jsonArray.remove(index);
            }
        }

        // Returns the same root reference, now changed, or unchanged if the parent was neither an
        // object nor an array.
        return jsonNode;
    }
}
