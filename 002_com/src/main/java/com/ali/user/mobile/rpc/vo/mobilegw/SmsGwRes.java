/*
 * Reports the result of an SMS call as a success flag, a code and a message.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

public class SmsGwRes implements Serializable {

    public boolean success;

    public String code;

    public String msg;

}
