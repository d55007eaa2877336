package com.alipay.publiccore.client.req;

import java.io.Serializable;

/**
 * Base of the public account queries.
 */
public class BaseQuery implements Serializable {

}
