/*
 * Extends ToString directly. It holds a type and an objectId, a primitive priseOption flag that is
 * false by default, and a raw extend Map.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class PriseObjectRequest extends ToString implements Serializable {
	public String type;
	public String objectId; //id
	public boolean priseOption;
	public Map extend;
}
