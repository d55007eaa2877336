/*
 * Describes one group of dish choices: an id, a version, a name, a count limit and a raw detail
 * list.
 */
package com.alipay.kbshopdetail.rpc.model.dish;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class DishGroup extends ToString implements Serializable {
	
	public String groupId;
	public String groupVersion;
	public String groupName;
	public int countLimit;
	public List groupDetailList;
}
