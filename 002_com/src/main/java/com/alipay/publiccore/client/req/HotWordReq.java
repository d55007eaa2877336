package com.alipay.publiccore.client.req;

import java.io.Serializable;

/**
 * Request for the hot words of the public account search.
 */
public class HotWordReq implements Serializable {

}
