package com.alipay.mobile.framework.service.ext.security.bean;

import java.io.Serializable;

/**
 * The account data that UserInfoService.queryUserInfo returns for one logon id.
 */
public class UserMode implements Serializable {
}
