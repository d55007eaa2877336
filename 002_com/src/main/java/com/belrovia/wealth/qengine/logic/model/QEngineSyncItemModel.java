/*
 * Plain holder for one sync request: a tag, an int data type and an untyped symbol list.
 */
package com.belrovia.wealth.qengine.logic.model;

import java.util.List;

public class QEngineSyncItemModel extends QEngineBaseModel {

    /**
     * 请求数据的标识
     */
    public String tag;

    /**
     * 请求数据的数据类型
     */
    public int dataType;

    /**
     * 请求数据的股票列表
     */
    public List symbolList;
}
