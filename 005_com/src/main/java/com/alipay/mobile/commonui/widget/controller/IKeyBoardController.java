/*
 * Key code constants plus one callback taking the clicked key's model and a StringBuilder.
 */
package com.alipay.mobile.commonui.widget.controller;

public interface IKeyBoardController {

     static final int DEL_KEY = 2;
     static final int BLANK_KEY = 0;
     static final int ZERO_KEY = 1;
     
     
     public void onKeyClicked(KeyBoardModel model, StringBuilder sb);
}
