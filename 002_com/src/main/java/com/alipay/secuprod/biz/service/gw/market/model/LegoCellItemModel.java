/*
 * Holds one item inside a lego cell: its type and id, the parameters for opening a third-party
 * page (scm, pid, resource position, app id, path and request map), a name and a nested raw list.
 */
package com.alipay.secuprod.biz.service.gw.market.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * lego item定义
 */
public class LegoCellItemModel extends ToString implements Serializable {
    /** item type */
    public String type;
    /** item id */
    public String cellId;
    /** 第三方页面scm */
    public String scm;
    /** 第三方页面参数 */
    public String pid;
    /** 第三方页面位置 */
    public String clientResourceID;
    /** 第三方appId */
    public String appId;
    /** 第三方页面参数 */
    public String appPath;
    /** 第三方页面参数 */
    public Map requestPara;

    /** fragment */
    public String name;
    /** 列表中 */
    public List list;

    /**
     * Plain flags with no logic in this class; both are false unless set.
     */
    public boolean hasRedPoint;
    public boolean autoRefresh;
}
