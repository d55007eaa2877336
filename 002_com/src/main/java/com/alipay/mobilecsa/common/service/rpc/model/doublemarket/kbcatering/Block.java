/*
 * Serializable block unit. It pairs a template id and that template's JSON text with the raw data
 * map shown in the block and the block's id.
 */
package com.alipay.mobilecsa.common.service.rpc.model.doublemarket.kbcatering;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * 区块单元（区块模板的描述和展现的内容）
 */
public class Block extends ToString implements Serializable{
    public String              templateId;      // 模板Id
    public String              templateJson;    // 对应的模板内容
    public Map                 data;            // 区块中展现的内容
    public String              blockId;         // 区块id
}
