/*
 * Response body for one label's shop recommendations: paging state, shown count, the shop list and
 * node info keyed by int.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData;

import android.util.SparseArray;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.util.ArrayList;
import java.util.List;

public class RecommendData extends BaseRpcResponse {

    public String dtLogMonitor;
    public boolean hasMore;
    public String labelId;
    public String title;
    public int hasShowNumber;
    public List shopDetails;
    public SparseArray nodeInfo;


    /**
     * Starts with empty containers so callers can add to them without null checks.
     */
    public RecommendData() {
        shopDetails = new ArrayList();
        nodeInfo = new SparseArray();
    }
}
