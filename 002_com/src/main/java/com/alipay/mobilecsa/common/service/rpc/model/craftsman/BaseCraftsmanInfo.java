package com.alipay.mobilecsa.common.service.rpc.model.craftsman;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 手艺人 概要信息对象 
 */
public class BaseCraftsmanInfo extends ToString implements Serializable {
	public String craftsmanId;						//手艺人order用id
    public String craftsmanName;					//手艺人姓名
    public String craftsmanGrade;					//手艺人等级  
    /**
     * Only 1 means certified, since 2 is pending and 3 is rejected, so a nonzero test is not
     * enough.
     */
    public int certificated;        //是否是认证过的手艺人 0是否， 1是, 2 认证中，3 认证被拒绝
    public String craftsmanImg;						//手艺人小图标
    public String shopId;							//店铺id
    public double score;							//店铺的分数的平均分
    public double star;								//店铺的平均star(星级）
    public String praise;							//基于这些Comment的好评率
    /**
     * Raw List of skills with no fixed element type.
     */
    public List skill;					//手艺人的技能
    public String pid;								//passed as pid to the craftsman page
    public String videoId;							//passed as videoId to the craftsman page
    public String pageUrl;}							//手艺人的连接
