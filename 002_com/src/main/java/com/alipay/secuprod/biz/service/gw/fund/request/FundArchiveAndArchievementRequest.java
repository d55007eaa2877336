/*
 * Asks about several funds at once by a list of codes.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FundArchiveAndArchievementRequest
extends ToString
implements Serializable {
    /**
     * Initialised to an empty list so callers can add codes without a null check.
     */
    public List fundCodeList = new ArrayList();
}
