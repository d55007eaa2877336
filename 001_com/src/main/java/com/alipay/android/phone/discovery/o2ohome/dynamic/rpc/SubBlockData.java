/*
 * Holds one block's data together with a private copy of its template map.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.rpc;

import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SubBlockData implements Serializable {

    /**
     * 模板
     */
    public Map<String, String> blockTemplates;

    /***
     * 数据
     */
    public BlockDetailInfo blockData;

    public SubBlockData() {
        blockTemplates = new HashMap<>();
    }

    /**
     * putAll copies the entries, so later changes to the caller's map don't reach this one. A null
     * map throws NullPointerException.
     */
    public SubBlockData(Map<String, String> blockTemplates, BlockDetailInfo initialData) {
        this.blockTemplates = new HashMap<>();
        this.blockTemplates.putAll(blockTemplates);
        this.blockData = initialData;
    }

}
