package com.alipay.kbcomment.common.service.facade.model.common;

import java.io.Serializable;

/**
 * One block of a dynamic comment page: its name, its template and the data the template binds.
 */
public class DynamicBlockInstance implements Serializable {
    public String blockName;
    public String templateName;
    public String templateInfo;
    /** Serializing fails unless the runtime value of data is Serializable. */
    public Object data;
}
