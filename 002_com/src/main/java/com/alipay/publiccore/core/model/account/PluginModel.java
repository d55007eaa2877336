/*
 * Serializable holder of three public strings: an empty-message logo, its description, and a
 * public id.
 */
package com.alipay.publiccore.core.model.account;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class PluginModel extends ToString implements Serializable {

    public String     emptyMsgLogo;
    public String     emptyMsgDesc;
    public String     publicId;

}
