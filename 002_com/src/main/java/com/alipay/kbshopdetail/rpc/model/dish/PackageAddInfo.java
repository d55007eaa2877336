/*
 * Bundles two raw lists, fixed groups and group details; CartAddRequest carries it as
 * packageAddInfo.
 */
package com.alipay.kbshopdetail.rpc.model.dish;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class PackageAddInfo extends ToString implements Serializable {
	public List fixedGroupList;
	public List groupDetailList;
}
