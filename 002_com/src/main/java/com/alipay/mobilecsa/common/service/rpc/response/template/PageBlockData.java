/*
 * Serializable holder for one page block: its id, its name, a template id and an untyped map of
 * template settings.
 */
package com.alipay.mobilecsa.common.service.rpc.response.template;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class PageBlockData extends ToString implements Serializable{
    public String blockId;
    public String blockName;
    public String templateId;
    public Map templateInfo;
}
