/*
 * Runnable that adds one card to the group home list through GroupHomeActivity_.callSuperAddCard.
 * It skips the add if the activity is already finishing when the task runs.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

final class GroupHomeCardTask
  implements Runnable
{
  final GroupHomeActivity_ activity;
  final BaseCard card;
  
  GroupHomeCardTask(GroupHomeActivity_ paramGroupHomeActivity_, BaseCard paramBaseCard)
  {
    this.activity = paramGroupHomeActivity_;
    this.card = paramBaseCard;
  }
  
  public final void run()
  {
    if (!this.activity.isFinishing()) {
      GroupHomeActivity_.callSuperAddCard(this.activity, this.card);
    }
  }
}
