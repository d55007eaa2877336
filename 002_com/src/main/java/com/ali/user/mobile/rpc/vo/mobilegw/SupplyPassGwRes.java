/*
 * Adds a success flag, code and message to the common gateway response fields.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

public class SupplyPassGwRes extends GwCommonRes implements Serializable {

    public boolean            success;

    public String             code;

    public String             msg;

}
