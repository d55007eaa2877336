/*
 * Serializable holder pairing a block name with a template name, template info string and untyped
 * data.
 */
package com.alipay.mobilecsa.common.service.facade.model;

import java.io.Serializable;

public class DynamicBlockInstance extends ToString implements Serializable {
    public String blockName;
    public Object data;
    public String templateInfo;
    public String templateName;
}
