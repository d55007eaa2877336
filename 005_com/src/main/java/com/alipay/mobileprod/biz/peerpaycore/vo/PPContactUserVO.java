/*
 * Serializable holder of a contact's id, account, head URL, name and nickname, all as public
 * fields.
 */
package com.alipay.mobileprod.biz.peerpaycore.vo;

import java.io.Serializable;

public class PPContactUserVO  implements Serializable{
	public String id;

	public String account;

	public String headUrl;

	public String name;
	
	public String nickName;
}
