/*
 * A serializable group record that extends ToString and holds a name, an id and a raw, untyped
 * List of modules.
 */
package com.alipay.mobilewealth.biz.service.gw.model.home;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class WealthHomeModuleGroup extends ToString implements Serializable {
    public String groupName;

    public String groupId;

    public List modules;
}
