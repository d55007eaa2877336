/*
 * Carries one discussion-group sync item: an operation string with the pb group, its config,
 * member and permission lists, and a tip.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.model;

import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupVO;
import com.alipay.mobilechat.biz.group.rpc.response.pb.PersonalGroupConfig;

import java.util.List;

/**
 * 讨论组
 */
public class SyncDiscussionModel {
    public String operation;
    public GroupVO groupBreif;
    public PersonalGroupConfig config;

    public List members;
    public List permissions;
    public DiscussionTip tip;
}
