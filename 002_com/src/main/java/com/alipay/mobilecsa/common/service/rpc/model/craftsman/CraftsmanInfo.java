package com.alipay.mobilecsa.common.service.rpc.model.craftsman;

import java.io.Serializable;
import java.util.List;

/**
 * 手艺人对象 
 * 
 */
public class CraftsmanInfo extends BaseCraftsmanInfo implements Serializable{
	
	/**
	 * workYears is free text rather than a number.
	 */
	public String workYears;						//手艺人从业时间 
    public String introduction;						//手艺人介绍
    public String shopLogo;							//店铺logo
    public String shopName;							//店铺名称
    
    /**
     * Nothing ties worksNum, commentNum or videoNum to the sizes of their lists, and unset counts
     * read as 0.
     */
    public int worksNum;							//作品总数
    public List wokesList;			//手艺人作品台 手
    public int commentNum;							//点评数  
    public List craftsmanCommentList;//手艺人的评论列表
    public List subScores;				//subScore的列表
    public int videoNum;							//视频总数
    public List craftsmanVideoList;  //视频列表
    }
