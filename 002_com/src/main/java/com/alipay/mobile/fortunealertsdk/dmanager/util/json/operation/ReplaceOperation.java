/*
 * Applies a "replace" step. A root path returns the result of JsonPatchUtils.parseOnlyJson(value).
 * Any other path locates the parent node and overwrites a value that must already exist, either an
 * object key or an array slot chosen by numeric index or query match. The tree is changed in place
 * and returned. A null value, an absent key or a bad index throws JsonPatchException.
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
 * Replaces an existing value at the path.
 */
public final class ReplaceOperation extends JsonPatchOperation {

    public ReplaceOperation() {
        this.op = "replace";
    }

    /**
     * Takes path, parsed path and value from a generic operation and forces `op` to "replace".
     */
    public ReplaceOperation(JsonPatchOperation operation) {
        this.op = "replace";
        this.path = operation.path;
        this.value = operation.value;
        this.jsonPath = operation.jsonPath;
    }

    @Override
    public JSON apply(final JSON jsonNode) {

        // Checked before the root case, so a null value cannot replace even the whole document.
        if (value == null) {
            throw new JsonPatchException("replaceOperation apply,cannot add null to json");
        }

        if (jsonPath == null) {
            throw new JsonPatchException("replaceOperation apply,jsonpath is null");
        }

        // The input node is not read here and may be null.
        if (jsonPath.isRoot()) {
            return JsonPatchUtils.parseOnlyJson(value);
        }

        if (jsonNode == null) {
            throw new JsonPatchException("replaceOperation apply,empty jsonNode");
        }

        final Object target = jsonPath.parent().evaluate(jsonNode);
        if (target == null) {
            throw new JsonPatchException("replaceOperation apply,cannot find parentNode from this path");
        }

        if (target instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) target;
            String key = jsonPath.lastToken().key;
            // Requiring the key to exist is what separates replace from add, which would create
            // it.
            if (jsonObject.containsKey(key)) {
                jsonObject.put(key, value);
            } else {
                throw new JsonPatchException("replaceOperation apply,cannot replace unexisted key from jsonobject");
            }

        } else if (target instanceof JSONArray) {
            final JSONArray jsonArray = (JSONArray) target;

            // "-" is not handled, so a key token keeps -1 and fails the bounds check.
            int index = -1;
            final PathToken lastToken = jsonPath.lastToken();
            if (lastToken instanceof ArrayIndexToken) {
                index = ((ArrayIndexToken) lastToken).index;
            } else if (lastToken instanceof QueryToken) {
                QueryToken queryToken = (QueryToken) lastToken;
                index = queryToken.findIndex(jsonArray);
            }

            Object jsonObject = value;
            if (jsonArray != null) {
                // With 3 elements, indexes 0 to 2 are replaced and 3 throws, because there is no
                // slot to overwrite.
                if (index < 0 || index >= jsonArray.size()) {
                    throw new JsonPatchException("set to jsonArray,IndexOutOfBounds, index=" + index
                            + ",array size=" + jsonArray.size());
                }
                // Keeps the array size. The old element returned by set is discarded.
                jsonArray.set(index, jsonObject);
            }
        }

        // A parent that is neither an object nor an array leaves the tree unchanged without error.
        return jsonNode;
    }
}
