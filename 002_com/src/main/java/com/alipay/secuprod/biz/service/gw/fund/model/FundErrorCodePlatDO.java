/*
 * Maps a standard result code, for a calling system and business scenario, to the text shown for
 * it, with the text type, a terminal flag saying whether it is for users or internal use, and a
 * memo.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundErrorCodePlatDO extends ToString implements Serializable {

    /** 编码ID */
    public String             mdmStdResCodeWritingId;

    /** 请求系统 */
    public String             callerSystemName;

    /** 标准错误代码 */
    public String             stdResultCode;

    /** 业务场景 */
    public String             bizScenario;

    /** 显示写法 */
    public String             displayWriting;

    /** 显示端 outer,用户外显,inner系统内部使用 inner */
    public String             displayTerminal;

    /** 显示写法类型 */
    public String             displayWritingType;

    /** 备注 */
    public String             memo;

}
