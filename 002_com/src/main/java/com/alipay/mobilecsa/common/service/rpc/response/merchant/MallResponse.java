/*
 * Mall summary for display: id, name, link, activity name, cover image, slogan, logo, a raw list
 * of branch images and an untyped extension map.
 */
package com.alipay.mobilecsa.common.service.rpc.response.merchant;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MallResponse extends BaseRpcResponse implements Serializable{
	public String mallId;
	public String mallName;
	public Map    ext;
	public String mallUrl;
	public String activityName;
	public String coverImage;
	public String slogan;
	public String mallLogo;
    public List   branchImages;
}
