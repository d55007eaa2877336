/*
 * Pairs one block's detail data with its template definitions.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 返回某模块的数据
 */
public class SubBlockData implements Serializable {
    //当前块的模版定义
    public Map blockTemplates = new HashMap();
    //返回的块数据
    public BlockDetailInfo blockData;

    public SubBlockData() {}

    /**
     * Copies the given templates into its own map, so later changes to mapTemplate are not
     * reflected. A null mapTemplate throws NullPointerException.
     */
    public SubBlockData(Map mapTemplate, BlockDetailInfo blockDetailInfo) {
        this.blockTemplates.putAll(mapTemplate);
        this.blockData = blockDetailInfo;
    }


}
