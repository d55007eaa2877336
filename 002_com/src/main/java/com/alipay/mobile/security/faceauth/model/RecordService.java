/*
 * Contract for writing result records, with overloads adding a user code, extra info and a
 * property map, plus a unique ID.
 */
package com.alipay.mobile.security.faceauth.model;

import java.util.Map;

public interface RecordService {

    public void setExtProperty(Map prop);

    public void write(int result);

    public void write(int result, String userCode, String extInfo);

    public void write(int from, String userCode, String extInfo,
                      Map prop);

    public void write(int from, String userCode);

    public void setUniqueID(String uniqueID);

    public String getUniqueID();

}
