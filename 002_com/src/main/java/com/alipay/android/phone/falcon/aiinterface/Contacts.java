/*
 * Holds the JSON key names and numeric error codes shared by the H5 plugin and its callbacks. Each
 * key string equals its field name.
 */
package com.alipay.android.phone.falcon.aiinterface;

import com.alipay.android.hackbyte.ClassVerifier;

public class  Contacts {
	static public String uniquePicID = "uniquePicID";

	static public String businessID = "businessID";

	static public  String companyID = "companyID";

	static public String success = "success";

	static public String recogResult = "recogResult";

	static public String maxRecResult = "maxRecResult";

    static public String lastReadResult = "lastReadResult";

	static public String publicUrl = "publicUrl";

	static public String modifyResult = "modifyResult";

	static public String errCode = "errCode";

	/**
	 * The plugin sends INPUTPARAM_ERR when a request has no params, RUNTIME_ERR when handling
	 * throws, and QUIT when the user quits.
	 */
	static public int RPC_FAILED = 10;

	static public int INPUTPARAM_ERR = 11;

	static public int RUNTIME_ERR = 12;

	static public int QUIT =  13;

	static public int UNAVAILABLE = 14;

	public Contacts() {
    if (Boolean.FALSE) {ClassVerifier.class.toString();}
  }


	
}
