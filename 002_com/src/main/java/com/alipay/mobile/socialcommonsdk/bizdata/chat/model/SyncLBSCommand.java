package com.alipay.mobile.socialcommonsdk.bizdata.chat.model;

/**
 * 同步的lbs command
 */
public class SyncLBSCommand {

    /** 命令特殊op 取值:lbs,live-lbs,upgrade */
    public String operation;

    /** 如果为upgrade,指定区分模板 */
    public String templateCode;
}
