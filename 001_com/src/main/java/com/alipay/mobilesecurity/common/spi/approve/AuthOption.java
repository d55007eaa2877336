/*
 * Holds one option of an authorization prompt: its key, its display text, and two flags for
 * whether it starts checked and whether checking is forced. Fields are public and assigned
 * directly.
 */
package com.alipay.mobilesecurity.common.spi.approve;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilesecurity.common.spi.copy.ToString;

import java.io.Serializable;

public class AuthOption extends ToString implements Serializable{

	 /**
	  * 该选项对应的key
	  */
	 public String optionKey;

	 /**
	  * 该选项对应的描述文字
	  */
	 public String optionText;

	 /**
	  * 默认勾选？
	  */
	 public boolean defaultChecked;

	 /**
	  * 强制勾选？
	  */
	 public boolean forceChecked;

	 public AuthOption() {
		 if (Boolean.FALSE) {
			 System.out.print(ClassVerifier.class);
		 }
	 }
}
