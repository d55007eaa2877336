/*
 * Turns each card of a list into a friend feed and writes it through the DAO of the given
 * FriendFeedDaoOp, as a Callable whose result is always null.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.data;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialtimelinesdk.socialcard.model.FriendFeed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

// Batch task: stores each card as a new friend feed row
final class FriendFeedBatchSaver
  implements Callable
{
  final List cards;
  final FriendFeedDaoOp daoOp;

  FriendFeedBatchSaver(FriendFeedDaoOp daoOp, List cards)
  {
    this.daoOp = daoOp;
    this.cards = cards;
  }

  public final Object call() throws Exception
  {
    Iterator iterator = this.cards.iterator();
    while (iterator.hasNext())
    {
      FriendFeed feed = FriendFeed.createFriendFeed((BaseCard)iterator.next());
      // Each feed's localId is zeroed before the write, whatever createFriendFeed put there, so no
      // id from the card reaches createOrUpdate.
      feed.localId = 0L;
      this.daoOp.dao.createOrUpdate(feed);
    }
    return null;
  }
}
