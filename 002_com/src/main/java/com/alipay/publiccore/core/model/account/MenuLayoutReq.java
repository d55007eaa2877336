package com.alipay.publiccore.core.model.account;

import java.io.Serializable;

/**
 * Request for the menu layout of a public account.
 */
public class MenuLayoutReq implements Serializable {

}
