/*
 * Plain data holder for one block: template id, block and logic ids, its data, template JSON and
 * an extension map.
 */
package com.alipay.kbshopdetail.facade.model;

import java.util.Map;

/**
 * data is typed Object, so readers must know its concrete class before casting.
 */
public class Block extends ToString{

    /**
     * block模板id
     */
    public String templateId;

    /**
     * block tabId
     */
    public String blockId;

    /**
     * 逻辑blockId
     */
    public String logicId;

    /**
     * 数据
     */
    public Object data;

    /**
     * 模板AST
     */
    public String templateJson;

    /**
     * 扩展信息
     */
    public Map ext;

}
