package com.alipay.android.phone.wallet.buscode.dao.response;

import java.util.List;

public class QuerySupportedCitiesResponse extends BCBaseResponse {
    /**
     * Raw List; nothing enforces that its entries are SubScene objects.
     */
    public List                subScenes;
}
