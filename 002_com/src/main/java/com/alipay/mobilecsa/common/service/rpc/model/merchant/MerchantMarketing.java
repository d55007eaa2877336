/*
 * Wraps a merchant's list of marketing entries with a link, type, icon and student data. Total and
 * hasMore are separate fields, not derived from marketingInfoList, so the list's size need not
 * match total.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class MerchantMarketing extends ToString implements Serializable {
    public List               marketingInfoList;

    public String             jumpUrl;

    public String             type;

    public boolean            hasMore;

    public int                total;

    public String             icon;
    
    public boolean			  student;
    
    public String			  studentCertifyUrl;
}
