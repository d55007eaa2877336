package com.alipay.mobilewealth.biz.service.gw.model.bollywood;

import java.io.Serializable;

/**
 * A film-fund product, as its detail page shows it.
 */
public class BollywoodProductInfo implements Serializable {

}
