/*
 * Copies a FollowAccountShowModel's object id, name, latest message and avatar into the fields the
 * follow-account list reads, plus a checked flag that starts false.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist3;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

public final class FollowAccountItem extends FollowAccountShowModel
{
  public String objectId;
  public String displayName;
  public String lastMessage;
  public String avatarUrl;
  public boolean checked;

  /**
   * Only the four fields declared here are taken from model. The fields this object inherits are
   * not copied from it.
   */
  public FollowAccountItem(FollowAccountShowModel model)
  {
    this.objectId = model.followObjectId;
    this.displayName = model.name;
    this.lastMessage = model.latestMsg;
    this.avatarUrl = model.avatar;
  }
}
