package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs the forceRefreshFriends body with zero delay under the given id and tag.
 */
final class ProfileLoadTask extends BackgroundExecutor.Task {
    private final ProfileActivity_ activity;

    ProfileLoadTask(ProfileActivity_ activity, String id, String tag) {
      super(id, 0, tag);
      this.activity = activity;
    }

    @Override
    public final void execute() {
      try {
        ProfileActivity_.callSuperForceRefreshFriends(this.activity);
        return;
      } catch (Throwable exception) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
