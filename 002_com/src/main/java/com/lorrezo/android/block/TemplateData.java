/*
 * Holds one row for TemplateDelegate: the business JSON, optional node info that the view holder
 * prefers when set, and the block key, which toString appends.
 */
package com.lorrezo.android.block;

import com.alibaba.fastjson.JSONObject;

public final class TemplateData implements IDelegateData {
    public JSONObject bizData;
    public Object nodeInfo;
    public String uniqueKey;

    public TemplateData() {
    }

    protected final void finalize() throws Throwable {
        if (this.nodeInfo != null) {
            this.nodeInfo = null;
        }

        super.finalize();
    }

    public final String toString() {
        return super.toString() + "[" + this.uniqueKey + "]";
    }

    public final String uniqueKey() {
        return this.uniqueKey;
    }
}
