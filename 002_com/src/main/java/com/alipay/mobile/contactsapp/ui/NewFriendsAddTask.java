/*
 * Runnable that carries an account and a recommended person. When run, it hands both, with its
 * activity, to NewFriendsActivity.applyAccountChange. It has no logic of its own, and whoever
 * posts it decides the thread it runs on.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;

final class NewFriendsAddTask implements Runnable {
  final NewFriendsActivity activity;
  final ContactAccount account;
  final RecommendPerson person;

  NewFriendsAddTask(NewFriendsActivity newFriendsActivity, ContactAccount contactAccount, RecommendPerson recommendPerson) {
    this.activity = newFriendsActivity;
    this.account = contactAccount;
    this.person = recommendPerson;
  }

  public final void run() {
    NewFriendsActivity.applyAccountChange(this.activity, this.account, this.person);
  }
}
