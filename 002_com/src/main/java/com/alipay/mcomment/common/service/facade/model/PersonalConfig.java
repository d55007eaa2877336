package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * PersonalConfig
 */
public class PersonalConfig extends ToString implements Serializable{

    /**
     * background
     */
    public String background;

}
