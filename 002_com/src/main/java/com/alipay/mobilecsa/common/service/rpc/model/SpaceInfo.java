/*
 * Serializable layout slot with a code, an integer height and the list of objects placed in it.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class SpaceInfo implements Serializable {
    public String   spaceCode;
    public int      height; //空格的高度
    public List<SpaceObjectInfo>   spaceObjectList; 
}
