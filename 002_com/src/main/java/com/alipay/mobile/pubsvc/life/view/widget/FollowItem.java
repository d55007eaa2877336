/*
 * Row model for the clean-follow list. It copies the id, name and avatar of one account model and
 * adds a selected flag that the list actions toggle.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

final class FollowItem {
    final CleanFollowAdapter adapter;
    FollowItem(CleanFollowAdapter adapter, FollowAccountShowModel model){
        this.adapter = adapter;
        objectId    = model.followObjectId;
        name        = model.name;
        avatar      = model.avatar;
    }
    public String name;
    public String avatar;
    public String objectId;
    boolean selected;
}
