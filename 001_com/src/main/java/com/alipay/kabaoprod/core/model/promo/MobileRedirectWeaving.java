package com.alipay.kabaoprod.core.model.promo;

import java.io.Serializable;

/**
 * A redirect the server weaves into a card result (a page or url for the client to go to). The
 * results only carry it in their weavingList.
 */
public class MobileRedirectWeaving implements Serializable {
    private static final long serialVersionUID = 1L;
}
