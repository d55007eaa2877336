/*
 * Serializable holder for one template: its id, its type and its definition kept as a JSON string.
 */
package com.lorrezo.kbretailprod.model.supermarket.shopdetail;

import com.lorrezo.kbretailprod.common.facade.model.ToString;

import java.io.Serializable;

public class TemplateInfo extends ToString implements Serializable {
    public String templateId;
    public String templateType;
    public String templateJson;
}
