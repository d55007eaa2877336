/*
 * Plain holder for one entity participant; creator defaults to false.
 */
package com.alipay.distinguishprod.common.service.promo.model;

public class EntityUser {

    public String nickName;

    public String userId;

    public String headUrl;

    public boolean creator = false;

}
