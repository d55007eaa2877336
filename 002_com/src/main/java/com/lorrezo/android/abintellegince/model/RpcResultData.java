/*
 * Plain RPC result holder: a raw config item list, description, result code and a success flag
 * that starts false.
 */
package com.lorrezo.android.abintellegince.model;

import java.util.List;

public class RpcResultData   {
    public List     configItemList;
    public String   desc;
    public String   resultCode;
    public boolean  success = false;
}
