package com.alipay.mobilewealth.core.model.models.account;

import java.io.Serializable;

/**
 * The user's assets, as the wealth account shows them.
 */
public class UserAssetInfo implements Serializable {

}
