/*
 * Keyboard count constants; LETTER_NUM of 36 equals LETTER_LINE_NUM times LETTER_ROW_NUM, six by
 * six.
 */
package com.alipay.mobile.commonui.widget.controller;

public interface IKeyBoardNum {
     final static int TAB_NUM = 3;
     final static int LETTER_NUM = 36;
     final static int FUNCTION_NUM = 3;
     final static int LETTER_LINE_NUM = 6;
     final static int LETTER_ROW_NUM = 6;
}
