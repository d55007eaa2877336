/*
 * Three tab constants, 0 through 2; KeyBoardModel's tab default -1 is outside them.
 */
package com.alipay.mobile.commonui.widget.controller;

public interface IKeyBoardTab {
     static final int SMALL_TAB = 0;
     static final int CAPITAL_TAB = 1;
     static final int SPECIAL_TAB = 2;
}
