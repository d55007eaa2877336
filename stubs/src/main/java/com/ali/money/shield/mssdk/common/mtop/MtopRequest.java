// Stand-in for the mobile-security SDK's (mssdk) mtop request data (outside SDK, not served here).
// Holds only the members the project sets: the api name, the client info and the request data.
package com.ali.money.shield.mssdk.common.mtop;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopRequest implements IMTOPDataObject {
    public String apiName;
    public String client;
    public String data;

    public MtopRequest(String apiName) {
        this.apiName = apiName;
    }
}
