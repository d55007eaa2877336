/*
 * Serializable holder with fields named like KBRedMindResult's; serializing succeeds only if the
 * list elements are serializable too.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import java.io.Serializable;
import java.util.List;

/**
 * 可序列化的卡券请求结果
 */
public class KBRedMindResultSerializable implements Serializable {
    public List<RedMindInfoSerializable> redMindInfoList;
    public String                        followingDiscount;
    public String                        moreListUrl;
    public String                        moreDiscount;
    public String                        viewPassDetails;
    public String                        validEnd;
    /**
     * Boolean wrappers rather than primitives, so each flag can be null when unset.
     */
    public Boolean                       goToDetail;
    public Boolean                       hasRedPion;
    public Boolean                       queryShopSuccess;
}
