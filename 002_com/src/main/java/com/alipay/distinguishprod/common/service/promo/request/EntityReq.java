/*
 * Request shared by the entity create, join and query calls; its flags are "true"/"false" strings,
 * defaulting to no prize counting and entity creation on.
 */
package com.alipay.distinguishprod.common.service.promo.request;

public class EntityReq {


    /**
     * 活动ID
     */

    public String campId;


    /**
     * 实体ID
     */
    public String entityId;


    /**
     * 操作人ID
     */

    public String userID;


    /**
     * 是否需要中奖计数，true：需要，false：不需要
     */

    public String prizeModel="false";


    /**
     * 关联名字
     */
    public String relationName;


    /**
     * 是否创建实体，true：创建，false：不创建
     */
    public String createFlag="true";
}
