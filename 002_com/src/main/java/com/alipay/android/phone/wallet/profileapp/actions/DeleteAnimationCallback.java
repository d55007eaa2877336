/*
 * Runs when the delete animation ends and posts the deleted card to the owning controller as a
 * one-item list with action 4.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper.DeleteAnimationEndCallback;

import java.util.ArrayList;
import java.util.List;

final class DeleteAnimationCallback implements DeleteAnimationEndCallback {
    final DeleteAnimationStarter starter;

    DeleteAnimationCallback(DeleteAnimationStarter deleteAnimationStarter) {
        this.starter = deleteAnimationStarter;
    }

    public final void onDeleteAnimationDone(BaseCard baseCard) {
        // Uses the card held by CardDeleteTask rather than the callback's argument.
        List arrayList = new ArrayList(1);
        arrayList.add(this.starter.deleteTask.card);
        ProfileListController.postLoadedCardList(this.starter.deleteTask.owner, 4, arrayList);
    }
}
