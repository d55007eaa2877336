package com.alipay.publiccore.client.req;

import java.io.Serializable;

/**
 * Request for public accounts recommended to the user.
 */
public class OfficialSmartRecommendReq implements Serializable {

}
