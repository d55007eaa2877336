/*
 * Holds the suggestions returned for one typed query, along with the session, bucket and search
 * ids.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oSuggestResult implements Serializable {
    public String query; // 输入的关键字
    public String sessionId;
    public String bucketId; // 分桶id
    public String searchId;
    public List suggests; // 返回提示信息列表
}
