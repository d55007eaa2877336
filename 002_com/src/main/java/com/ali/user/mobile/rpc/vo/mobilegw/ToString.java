/*
 * Declares no members, so subclasses such as GwCommonRes get only Object's behaviour through it.
 */
package com.ali.user.mobile.rpc.vo.mobilegw;

public class ToString {
}
