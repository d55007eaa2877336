/*
 * A serializable module record that extends ToString and holds text, icon and jump links, an index
 * stored as a String, and an untyped extInfos map. Its two flags, hidden and useCache, start
 * false.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class WealthHomeModuleInfo extends ToString implements Serializable {
    public String               widgetId;

    public boolean              hidden  = false;

    public String               title;

    public String               iconUrl;

    public String               jumpUrl;

    public String               index;

    public boolean              useCache = false;

    public String               mainInfo;

    public String               secondaryInfo;

    public Map                  extInfos;
}
