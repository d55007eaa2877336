/*
 * To-do message entry: description, title, image, action, public id and business fields (id, type,
 * args, priority, remind scene and code, create and modify times). Every field is a string except
 * the boolean iconCount.
 */
package com.alipay.publiccore.client.message;

import java.io.Serializable;

public class TodoMsgEntry extends BaseMsgEntry  implements Serializable{
	public String desc = null;
	public String image;
	public String actionType = null;
	public String actionParam = null;
	public boolean iconCount;
	public String publicId = null;
	public String title = null;
	public String businessId;
    public String gmtCreateTime;
    public String gmtModifiedTime;
    public String businessArgs;
    public String priority;
    public String businessType;
    public String remindScene;
    public String remindSceneCode;
}
