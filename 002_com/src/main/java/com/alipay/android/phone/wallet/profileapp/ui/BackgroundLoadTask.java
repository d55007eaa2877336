package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the deleteFriend body with zero delay under the given id and tag.
 */
final class BackgroundLoadTask extends BackgroundExecutor.Task {
  BackgroundLoadTask(ProfileActivity_ activity, String id, String tag) {
    super(id, 0, tag);
    this.activity = activity;
  }

  private final ProfileActivity_ activity;

  @Override
  public final void execute() {
    try {
      ProfileActivity_.callSuperDeleteFriend(this.activity);
      return;
    } catch (Throwable exception) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
    }
  }
}
