/*
 * Builds the list of orders awaiting comment from a list of dynamic blocks. Counts and orders are
 * read only from blocks named "wait_comment_list" whose data is a JSONObject. Orders stay raw
 * fastjson JSONObjects, unlike OrderDataModel, and isReserve caps how many are taken.
 */
package com.alipay.android.phone.o2o.comment.personal.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobilecsa.common.service.facade.model.DynamicBlockInstance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 未评价订单数据模型
 */
public class DynamicOrderDataModel implements Serializable {

    /**
     * 未评价订单总数
     */
    public long totalSize;

    /**
     * 是否还有更多未评价订单
     */
    public boolean hasNextPage;

    /**
     * 订单信息
     */
    public List myOrderDetail;

    @SuppressWarnings("unchecked")
    public DynamicOrderDataModel(List response, boolean isReserve) {
        myOrderDetail = new ArrayList();
        // The raw list is cast without a check, so any element that is not a DynamicBlockInstance
        // throws ClassCastException while iterating.
        for ( DynamicBlockInstance simpleBlockInstance : (List<DynamicBlockInstance>) response) {

           if( TextUtils.equals(simpleBlockInstance.blockName, "wait_comment_list")){
                Object data = simpleBlockInstance.data;

                 if ( data instanceof  JSONObject) {
                     JSONObject obj = (JSONObject)data;
                     // Each matching block overwrites the totals while its orders are appended, so
                     // with two such blocks the totals come from the last one and the list holds
                     // orders from both.
                     totalSize = obj.getLong("totalSize");
                     hasNextPage = obj.getBoolean("hasNextPage");

                     JSONArray orderDetails =  obj.getJSONArray("myLorrezoOrderDetail");
                     if (orderDetails != null) {

                         int orderDetailSize = orderDetails.size();
                         int reserveSize = 3;
                         int generateSize = orderDetailSize;
                         // With isReserve and 5 orders, generateSize becomes 3; with 2 orders it
                         // stays 2, and without isReserve every order is taken.
                         if (isReserve) {
                             if (orderDetailSize > reserveSize) {
                                 generateSize = reserveSize;
                             }
                         }

                         for (int i = 0; i < generateSize; i++) {

                             JSONObject orderDetail = (JSONObject)orderDetails.get(i);
                             myOrderDetail.add(orderDetail);
                         }
                     }
                 }
            }
        }
    }
}
