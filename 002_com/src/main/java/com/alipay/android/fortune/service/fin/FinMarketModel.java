/*
 * Plain holder for an md5 string, a status string and a service-id list.
 */
package com.alipay.android.fortune.service.fin;

import java.util.List;

public class FinMarketModel {

    public String md5;
    public String status;
    public List serviceIds;
}
