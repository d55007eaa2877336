/*
 * Mall id, name, logo and address, an extension map, raw lists of branch images and mall maps, and
 * a taxi link string.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MallMapResponse extends BaseRpcResponse implements Serializable{
	public String mallId;
	public String mallName;
	public String mallLogo;
	public String mallAddress;
	public Map    extInfo;		
	public List   branchImages;
	public List   mallMaps;
    public String taxiUrl;
}
