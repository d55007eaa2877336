/*
 * Holds the fields shared by add, remove and replace: op name, raw path, parsed path and value.
 * Here `apply` returns the node unchanged, and the subclasses override it. `setPath` keeps `path`
 * and `jsonPath` in step by parsing at once.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.path.JsonPath;

public class JsonPatchOperation {
    protected String op;
    protected String path;
    protected JsonPath jsonPath;
    protected Object value;

    //apply operation to json object，children classes act differently
    public JSON apply(JSON node) {
        return node;
    }

    public JsonPath getJsonPath() {
        return jsonPath;
    }

    public String getOp() {
        return op;
    }

    public String getPath() {
        return path;
    }

    public Object getValue() {
        return value;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setPath(String path) {
        this.path = path;
        // Parsing here means a null path, or one not starting with "/", throws at set time rather
        // than during apply.
        this.jsonPath = JsonPath.from(path);
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The parsed `jsonPath` is left out because it mirrors `path`.
        final StringBuilder sb = new StringBuilder("JsonPatchOperation{");
        sb.append("op='").append(op).append('\'').append(", path='").append(path).append('\'').append(", value='").append(value).append('\'').append('}');
        return sb.toString();
    }
}
