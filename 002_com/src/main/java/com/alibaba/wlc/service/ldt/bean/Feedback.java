/*
 * Holds one user's feedback about a number: their note and contact details, feedback type, the
 * previous tag and their correction, timestamps, state and reason.
 */
package com.alibaba.wlc.service.ldt.bean;

import java.util.Date;

public class Feedback {

	public String id;

	public String note;//用户描述

	public String number;// 客户反馈关联的号码

	public String contactNumber;//用户手机号

	public String contactEmail;//用户邮箱

	public int feedbackType;// 套餐中定义的type

	public PhoneNumber oldPhoneNumber;//老的用户号码标注，如新数据此节点为空
	public YellowPage newYellowPage;//用户更正后的号码标注。如新数据用户未填,此节点为空

	public Date gmtCreate;

	public Date gmtModified;

	public int state;//当前状态

	public String reason;// 用户和开放不一致反馈原因

}
