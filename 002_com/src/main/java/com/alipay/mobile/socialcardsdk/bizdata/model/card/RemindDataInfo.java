package com.alipay.mobile.socialcardsdk.bizdata.model.card;

import java.util.HashMap;
import java.util.List;

/**
 * Reminds read from the remind table, with the accounts their actors and contents name.
 */
public class RemindDataInfo {

    public List<Remind> remindInfoList;

    /**
     * Accounts by user id, as the contact service returns them.
     */
    public HashMap contentAccountMap;
}
