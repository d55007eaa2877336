package com.alipay.gotone.biz.service.rpc.response;

/**
 * 返回小喇叭
 */
public class MsgBoxRecord {

    /**
     * 模板id
     */
    public String templateId;
    /**
     * 模板code
     */
    public String templateCode;
    /**
     * 模板类型
     */
    public String templateType;
    /**
     * 模板名称
     */
    public String templateName;
    /**
     * 业务场景
     */
    public String bizName;
    /**
     * 消息id
     */
    public String msgId;
    /**
     * 消息类型
     */
    public String msgType;
    /**
     * 小喇叭title
     */
    public String title;
    /**
     * icon信息
     */
    public String icon;
    /**
     * 小喇叭发送时间
     */
    public long gmtCreate = 0;
    /**
     * 小喇叭结束时间,为空则不调用该信息
     */
    public long gmtValid = 0;
    /**
     * 链接信息，为空则不跳转
     */
    public String link;
    /**
     * 链接名称，替代默认的查看
     */
    public String linkName;
    /**
     * 过期跳转信息
     */
    public String expireLink;
    /**
     * 指令类型
     */
    public String commandType;
    /**
     * 底纹内容： 暂定
     */
    public String content;
    /**
     * 消息背后的osn业务id，用于去重，防止不同时间的应该合并的消息
     */
    public String businessId;
    /**
     * 消息菜单项目
     */
    public String menus;
    /**
     * 主页信息，为空则不显示
     */
    public String homePageTitle;
    /**
     * delete或者新增 状态（用于返回给管家做业务处理）
     */
	public String status;
	/**
	 *  消息撤回能力的元数据（表示什么消息可以被撤回）
	 */
	public String recallType;
	/**
	 *  1 为大图片卡片消息 其他为现有消息
	 */
	public String statusFlag;
	
	/**
	 * 可撤回时间
	 */
	public String operate;
	/**
	 * 额外信息,json串，里面有模板ID，消息内容
	 */
	public String extraInfo;
	
}
