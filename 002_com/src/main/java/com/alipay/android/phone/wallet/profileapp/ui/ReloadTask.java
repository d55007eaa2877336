package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the addFriend body with zero delay under the given id and tag.
 */
final class ReloadTask extends BackgroundExecutor.Task {
  private final ProfileActivity_ activity;

  ReloadTask(ProfileActivity_ activity, String id, String tag) {
    super(id, 0, tag);
    this.activity = activity;
  }

  @Override
  public final void execute() {
    try {
      ProfileActivity_.callSuperAddFriend(this.activity);
      return;
    } catch (Throwable exception) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
    }
  }
}
