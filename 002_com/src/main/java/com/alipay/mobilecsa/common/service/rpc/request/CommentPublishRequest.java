/*
 * Base request holding one comment's content, score, face, personNum, anonymous flag, images and
 * tags, plus shop, item and trade ids. Its lists and subScoreMap are raw types, so element types
 * are unchecked; ints default to 0 and anonymous to false.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CommentPublishRequest extends BaseRpcRequest implements Serializable {
	public String activityId;
    public boolean anonymous;
    public String bizId;
    public List commentTagInfos;
    public String content;
    public List craftsmanIds;
    public List displayGoodIds;
    public List displayGoodNames;
    public int face;
    public String from;
    public List imgs;
    public String itemId;
    public List itemInfoList;
    public String orderBizType;
    public int personNum;
    public String questionId;
    public int score;
    public String shopId;
    public List subScore;
    public Map subScoreMap;
    public List tags;
    public String tradeNo;
}
