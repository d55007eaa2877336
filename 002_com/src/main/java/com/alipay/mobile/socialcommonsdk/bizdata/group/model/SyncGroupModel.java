/*
 * Same shape as the discussion sync item, but built on the non-pb GroupVO and config, and without
 * a tip.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.group.model;

import com.alipay.mobilechat.biz.group.rpc.response.GroupVO;
import com.alipay.mobilechat.biz.group.rpc.response.PersonalGroupConfig;

import java.util.List;

public class SyncGroupModel {
    public String operation;
    public GroupVO groupBreif;
    public PersonalGroupConfig config;

    public List members;
    public List permissions;
}
