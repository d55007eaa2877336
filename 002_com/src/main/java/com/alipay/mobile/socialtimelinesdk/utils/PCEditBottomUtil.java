/*
 * Wires a bottom edit bar to a caller-supplied EventListener. Construction registers a
 * keyboard-state listener on the given KeyBoardRelativeLayout. Clicks on the bar's buttons reach
 * the listener through onClick.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.socialcommonsdk.api.view.EditBottomView;
import com.alipay.mobile.socialcommonsdk.api.widget.KeyBoardRelativeLayout;

public class PCEditBottomUtil implements View.OnClickListener {
   protected Activity activity;
   private KeyBoardRelativeLayout.OnSoftKeyboardListener keyboardListener = new KeyboardStateListener(this);
   protected EditBottomView editBottomView;
   protected PCEditBottomUtil.EventListener eventListener;
   protected boolean visible = false;

   public PCEditBottomUtil(Activity activity, KeyBoardRelativeLayout keyboardLayout, EditBottomView editBottomView, PCEditBottomUtil.EventListener eventListener) {
      this.activity = activity;
      this.eventListener = eventListener;
      this.editBottomView = editBottomView;
      keyboardLayout.setOnSoftKeyboardListener(this.keyboardListener);
   }

   public final void bindClickListeners(boolean withTopic, boolean withPhone, boolean withCap) {
      // The emotion button is always bound. The topic, phone and cap buttons are bound only when
      // their flags are true, so unbound buttons never reach onViewClick.
      this.editBottomView.getEmotionView().setOnClickListener(this);
      if (withTopic) {
         this.editBottomView.getTopicView().setOnClickListener(this);
      }

      if (withPhone) {
         this.editBottomView.getPhoneView().setOnClickListener(this);
      }

      if (withCap) {
         this.editBottomView.getCapView().setOnClickListener(this);
      }

   }

   public final boolean isVisible() {
      return this.visible;
   }

   public void onClick(View view) {
      // Every bound view goes to the same onViewClick call, which has to tell buttons apart by the
      // view passed in; a null listener drops the click.
      if (this.eventListener != null) {
         this.eventListener.onViewClick(view);
      }

   }

    public interface EventListener {
       void onEditBottomClick();

       void onKeyboardStateChange(int i);

       void onViewClick(View v);
    }
}
