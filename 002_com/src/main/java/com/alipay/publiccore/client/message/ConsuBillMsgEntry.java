/*
 * Extends the base entry with a title, a raw data list, an extension map, and an action type and
 * parameter that default to null.
 */
package com.alipay.publiccore.client.message;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConsuBillMsgEntry extends BaseMsgEntry implements Serializable {
    public List data;
    public String title;
    public Map extInfo;
    public String actionType = null;
    public String actionParam = null;
}
