/*
 * Result extending CommonResult with a raw list of users, so an unset list reads as null, not as
 * empty.
 */
package com.alipay.secuprod.biz.service.gw.community.result.user;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class SecuUserVoListResult extends CommonResult implements Serializable {

    public List               secuUserVos;

}
