/*
 * Serializable holder of a template id, its JSON text and a type.
 */
package com.alipay.mobilecsa.common.service.facade.model;

import java.io.Serializable;

public class TemplateInfo extends ToString implements Serializable {
    public String templateId;
    public String templateJson;
    public String type;
}
