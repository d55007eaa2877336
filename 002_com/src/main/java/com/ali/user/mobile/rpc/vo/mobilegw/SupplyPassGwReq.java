/*
 * A request that adds three password strings and an option flag to the fields it inherits from
 * GwCommonReq.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

public class SupplyPassGwReq extends GwCommonReq implements Serializable {

    public String             paymentPassword;

    public String             queryPassword;

    public String             simplePassword;

    public boolean            optionStatus;

}
