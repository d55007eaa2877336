package com.alipay.mobile.socialtimelinesdk.data;

public class GroupingListModel$GroupingInfoModelWrapper
{
  /**
   * In GroupingListModel, the values public and private mark a group without child labels.
   */
  public String groupId;
  public String groupName;
  public String groupTips;
}
