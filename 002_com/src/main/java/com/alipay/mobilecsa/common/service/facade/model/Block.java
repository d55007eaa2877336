/*
 * Serializable holder for one block: ids, a template id and JSON, a type and untyped data.
 */
package com.alipay.mobilecsa.common.service.facade.model;

import java.io.Serializable;

public class Block extends ToString implements Serializable {
    public String blockId;
    public Object data;
    public String logicId;
    public String templateId;
    public String templateJson;
    public String type;
}
