/*
 * Serializable pair of a jump type string and a jump URL.
 */
package com.alipay.mobilebill.common.service.facade.model;

import java.io.Serializable;

public class ActionParam implements Serializable {

    public String autoJumpType;
    public String autoJumpUrl;
}
