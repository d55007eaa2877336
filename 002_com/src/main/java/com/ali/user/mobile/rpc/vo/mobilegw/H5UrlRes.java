/*
 * Adds the returned H5 URL to the common gateway response fields.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

public class H5UrlRes extends GwCommonRes implements Serializable {

	public String h5Url;

}
