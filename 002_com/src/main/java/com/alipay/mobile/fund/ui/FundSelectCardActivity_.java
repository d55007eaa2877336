/*
 * Subclass that moves work onto other threads: loadCardList and openNewExpressCard go to
 * BackgroundExecutor, renderCardList is posted to the UI thread with no delay, and finishActivity
 * is posted after 300 ms. Because these overrides replace the superclass methods, the superclass's
 * own calls to renderCardList or finishActivity, including those inside loadCardList and onCreate,
 * are posted too instead of running inline. Each setContentView variant notifies the view-changed
 * notifier once the layout is set.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundSelectCardActivity_ extends FundSelectCardActivity implements HasViews {
   /**
    * Installed as the current notifier only while super.onCreate runs.
    */
   private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

   public FundSelectCardActivity_() {
      if(Boolean.FALSE.booleanValue()) {
         ClassVerifier.class.toString();
      }

   }

   // Entry points for the task and runnable classes to reach the superclass implementations.
   static void accessRenderCardList(FundSelectCardActivity_ activity) {
      activity.superRenderCardList();
   }

   static void accessOpenNewExpressCard(FundSelectCardActivity_ activity, Bundle bundle, NewExpressCardCallback callback) {
      activity.superOpenNewExpressCard(bundle, callback);
   }

   static void accessFinishActivity(FundSelectCardActivity_ activity) {
      activity.superFinishActivity();
   }

   static void accessLoadCardList(FundSelectCardActivity_ activity) {
      activity.superLoadCardList();
   }

   @Override
   public final void loadCardList() {
      // Returns at once and hands a task built with this activity and two empty strings to the
      // background executor.
      BackgroundExecutor.execute(new SelectCardLoadTask(this, "", ""));
   }

   @Override
   public final void openNewExpressCard(Bundle param0, NewExpressCardCallback param1) {
      // The bundle and callback are passed into the task unchanged, so the service call happens
      // off the calling thread.
      BackgroundExecutor.execute(new ExpressCardBackgroundTask(this, "", "", param0, param1));
   }

   @Override
   public final void renderCardList() {
      UiThreadExecutor.runTask("", new SelectCardGuardRunnable(this), 0L);
   }

   @Override
   public final void finishActivity() {
      // Finishing waits 300 ms, so a finish requested while loadCardList runs takes effect
      // afterwards through the UI executor.
      UiThreadExecutor.runTask("", new SelectCardUpdateRunnable(this), 300L);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The previous notifier is restored afterwards, so only setContentView calls made during
      // this onCreate go to this activity's notifier.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public final void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      this.viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public final void setContentView(View view) {
      super.setContentView(view);
      this.viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public final void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.viewChangedNotifier.notifyViewChanged(this);
   }

   /**
    * Private bridges to super calls, because the static access methods cannot use super
    * themselves.
    */
   private void superRenderCardList() {
      super.renderCardList();
   }

   private void superOpenNewExpressCard(Bundle bundle, NewExpressCardCallback callback) {
      super.openNewExpressCard(bundle, callback);
   }

   private void superFinishActivity() {
      super.finishActivity();
   }

   private void superLoadCardList() {
      super.loadCardList();
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T extends View> T internalFindViewById(int id) {
      // The unchecked cast lets callers choose the view type; a wrong type fails with
      // ClassCastException where the result is assigned.
      return (T) findViewById(id);
   }
}
