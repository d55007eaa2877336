/*
 * Result of the entity create, join and query calls: status fields, then the entity's relation
 * name, creator id and id, a lottery flag, prize detail and the participant list; success is false
 * until set.
 */
package com.alipay.distinguishprod.common.service.promo.response;

import com.alipay.distinguishprod.common.service.promo.model.EntityUser;
import com.alipay.distinguishprod.common.service.promo.model.PrizeDetail;

import java.util.List;
import java.util.Map;

public class EntityResp {
    public boolean success = false;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public int showType = 0;
    public Map extraInfo;

    /**
     * 关联名字
     */
    public String relationName;

    /**
     * 创建实体userId
     */
    public String createUserId;

    /**
     * 实体ID
     */
    public String entityId;

    public String lotteryFlag;

    public PrizeDetail prizeDetail;

    public List<EntityUser> entityUsers;
}
