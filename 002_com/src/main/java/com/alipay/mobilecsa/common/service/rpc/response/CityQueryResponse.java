/*
 * Response returning a raw list of cities with the common envelope fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class CityQueryResponse extends BaseRpcResponse implements Serializable {

    public List cityList;
}
