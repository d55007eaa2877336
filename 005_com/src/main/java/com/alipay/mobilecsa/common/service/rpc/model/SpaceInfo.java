/*
 * Serializable ad slot holding its code, an int height that reads 0 when unset, and a list of
 * SpaceObjectInfo contents.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class SpaceInfo implements Serializable {

    /**
     * 广告位编码
     */
    public String spaceCode;

    /**
     * 广告位高度（可选）
     */
    public int height;

    /**
     * 广告位内容
     */
    public List<SpaceObjectInfo> spaceObjectList;
}
