package com.alipay.mobilewealth.common.service.facade.result.weaving;

import java.io.Serializable;

/**
 * A redirect the server weaves into a result (a page or url for the client to go to). The
 * results only carry it in their weavingList.
 */
public class MobileRedirectWeaving implements Serializable {
    private static final long serialVersionUID = 1L;
}
