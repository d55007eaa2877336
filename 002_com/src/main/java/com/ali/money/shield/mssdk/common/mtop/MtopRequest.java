package com.ali.money.shield.mssdk.common.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One request of the money-shield SDK to the MTOP gateway: the API it calls, the client info and
 * the request data, both as JSON text.
 */
public class MtopRequest implements IMTOPDataObject {
    public String API_NAME;
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String client = null;
    public String data = null;

    public MtopRequest(String apiName) {
        this.API_NAME = apiName;
    }
}
