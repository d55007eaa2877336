/*
 * Three key type constants, valued 0, 1 and 2.
 */
package com.alipay.mobile.commonui.widget.controller;

public interface IKeyBoardType {
     final static int TAB_TYPE = 0;
     final static int OPERATE_TYPE = 1;
     final static int FUNCTION_TYPE=2;
}
