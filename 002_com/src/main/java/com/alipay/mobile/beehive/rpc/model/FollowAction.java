package com.alipay.mobile.beehive.rpc.model;

import java.util.List;
import java.util.Map;

/**
 * An action an RPC answer asks the client to take afterwards (a toast, an alert, a page ...): its
 * type, the details in extInfo, and the actions that the user's choice triggers.
 */
public class FollowAction {
    public String type;
    public Map<String, Object> extInfo;
    public String triggerType;
    public List<FollowAction> triggerActions;
}
