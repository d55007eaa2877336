/*
 * UI-thread step of card deletion that starts the delete animation on the controller's list and
 * split data, with DeleteAnimationCallback to run when it ends.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

final class DeleteAnimationStarter implements Runnable {
    final CardDeleteTask deleteTask;

    DeleteAnimationStarter(CardDeleteTask cardDeleteTask) {
        this.deleteTask = cardDeleteTask;
    }

    public final void run() {
        this.deleteTask.owner.activity.deleteAnimationHelper.startDeleteOperation(this.deleteTask.owner.listView, this.deleteTask.owner.splitData, this.deleteTask.card, new DeleteAnimationCallback(this));
    }
}
