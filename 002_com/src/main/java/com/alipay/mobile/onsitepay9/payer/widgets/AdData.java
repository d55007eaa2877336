/*
 * Plain holder for one ad's title, icon, schema and raw extras map, with typed getters for three
 * extras keys and a toString for logging.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import java.util.HashMap;
import java.util.Map;

public final class AdData {

    public String icon;
    /**
     * The getters cast values for "type", "desc" and "share_title" to String, so a missing key
     * yields null and a non-String value throws ClassCastException.
     */
    public Map extras = new HashMap();
    public String schema;
    public String title;

    public final String getType() {
        return (String) this.extras.get("type");
    }

    public final String getDesc() {
        return (String) this.extras.get("desc");
    }

    public final String getShareTitle() {
        return (String) this.extras.get("share_title");
    }

    @Override
    public final String toString() {
        return String.format("title: %s, icon %s, schema %s, ext: %s", new Object[]{this.title, this.icon, this.schema, this.extras});
    }

}
