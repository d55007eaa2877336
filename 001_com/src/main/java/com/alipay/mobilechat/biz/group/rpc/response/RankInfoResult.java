/*
 * Result object holding a ranking: a list of per-user rank entries plus a total count, a total
 * money amount kept as a string, and a liveTag flag, all exposed through getters and setters.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.util.ArrayList;
import java.util.List;

public class RankInfoResult extends CommonResult
{
  private int totalCount;
  private String totalMoney;
  private boolean liveTag;
  /**
   * Starts empty, so getRankInfoList returns a list before any set; setRankInfoList stores
   * whatever reference it is given, including null.
   */
  private List<UserRankVO> rankInfoList = new ArrayList<>();

  public List<UserRankVO> getRankInfoList()
  {
    return this.rankInfoList;
  }

  public int getTotalCount()
  {
    return this.totalCount;
  }

  public String getTotalMoney()
  {
    return this.totalMoney;
  }

  public boolean isLiveTag()
  {
    return this.liveTag;
  }

  public void setLiveTag(boolean paramBoolean)
  {
    this.liveTag = paramBoolean;
  }

  public void setRankInfoList(List<UserRankVO> paramList)
  {
    this.rankInfoList = paramList;
  }

  public void setTotalCount(int paramInt)
  {
    this.totalCount = paramInt;
  }

  public void setTotalMoney(String paramString)
  {
    this.totalMoney = paramString;
  }

  @Override
  public String toString()
  {
    // Prints the fields in the order totalMoney, totalCount, liveTag, rankInfoList rather than
    // declaration order; a fresh instance gives RankInfoResult [totalMoney=null, totalCount=0,
    // liveTag=false, rankInfoList=[]].
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("RankInfoResult ");
    localStringBuilder.append("[totalMoney=").append(this.totalMoney);
    localStringBuilder.append(", totalCount=").append(this.totalCount);
    localStringBuilder.append(", liveTag=").append(this.liveTag);
    localStringBuilder.append(", rankInfoList=").append(this.rankInfoList);
    localStringBuilder.append("]");
    return localStringBuilder.toString();
  }
}
