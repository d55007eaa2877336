/*
 * Describes one search hit for display. It holds an id, an order string and a show type, plus a
 * string-to-string map of extra fields. That map is reachable only through containsKey, get, put
 * and putAll.
 */
package com.alipay.android.phone.publicplatform.common.search.model;

import java.util.HashMap;
import java.util.Map;

public class SearchUiModel {

    private String              uniqueId;
    private String              order;
    private String              showType;
    private Map<String, String> extras = new HashMap<String, String>();

    /**
     * Needed to tell a missing field from one stored with a null value, because get returns null
     * in both cases.
     */
    public boolean containsKey(String field) {
        return extras.containsKey(field);
    }

    public String get(String field) {
        return extras.get(field);
    }

    public String getOrder() {
        return order;
    }

    public String getShowType() {
        return showType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * Returns the value previously stored for the field, or null if there was none. A duplicate
     * field overwrites the earlier value.
     */
    public String put(String field, String value) {
        return extras.put(field, value);
    }

    /**
     * Entries from the map overwrite any existing fields with the same keys.
     */
    public void putAll(Map<? extends String, ? extends String> map) {
        extras.putAll(map);
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
