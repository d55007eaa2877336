package com.alipay.mobile.beehive.api;

import java.util.List;
import java.util.Map;

/**
 * What the app does for the location picker beyond picking: sending a place to a friend,
 * collecting places, and sharing a place with a user.
 */
public interface PoiExtExecutor {
    void sendToFriend(String sender, String name, String poiId);

    void collectLocation(List<Map> locations);

    void addShareUser(String userId);
}
