/*
 * Mutable holder for a raw list of camp ids, null until set, and a raw property map that starts as
 * an empty HashMap.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampConsultiveReq {
    public List campIdList;
    public Map extProps = new HashMap();
}
