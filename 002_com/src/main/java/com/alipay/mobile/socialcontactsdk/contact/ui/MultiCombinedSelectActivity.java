/*
 * Hosts a contact-selection fragment and controls how leaving the screen releases the contact
 * service's pending callback. The subclass fills in fromRecent, dataType and contentFragment while
 * it binds views. finish and onBackPressed both read fromRecent and share the backPressed and
 * callbackCleared flags, so clearCallback is issued at most once. Both look up
 * SocialSdkContactService lazily from the application context. onResume asks that service to check
 * the mobile contact permission on the first resume, unless the data type is onlyFriend.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CreateGroupCombinedFragment_;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MultiCombinedSelectActivity
  extends SocialBaseFragmentActivity
{
  protected APFrameLayout fragmentContainer;
  Fragment contentFragment;
  String dataType;
  /**
   * Set in onDestroy; the subclass skips its fragment commit once this is true.
   */
  boolean destroyed;
  boolean fromRecent = false;
  private boolean permissionChecked = false;
  private SocialSdkContactService contactService;
  /**
   * Guards clearCallback so that finish and onBackPressed together call it at most once.
   */
  public boolean callbackCleared = false;
  private float touchStartY = 0.0F;
  /**
   * Set by onBackPressed; once true, finish skips both its activity sweep and its callback
   * clearing.
   */
  private boolean backPressed = false;
  
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      this.touchStartY = event.getY();
    }
    if (event.getAction() == MotionEvent.ACTION_MOVE)
    {
      float tmpFloat = event.getY();
      // The move counts in either direction: with touchStartY 300, a move to 240 (a difference of
      // 60) hides the keyboard, while a move to 280 (a difference of 20) does not.
      if ((this.touchStartY - tmpFloat > 50.0F) || (tmpFloat - this.touchStartY > 50.0F)) {
        KeyBoardUtil.hideKeyBoard(this, this.fragmentContainer);
      }
    }
    // The event is always passed on, so hiding the keyboard does not consume the gesture.
    return super.dispatchTouchEvent(event);
  }
  
  /**
   * The empty body writes nothing to outState, including the superclass's own saved state.
   */
  protected void onSaveInstanceState(Bundle outState) {}
  
  public void finish()
  {
    if (this.contactService == null) {
      this.contactService = ((SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName()));
    }
    // When the screen was opened from recent and is closed other than by Back, every still-live
    // activity tracked in NextOpWithActionCallback.activityRefs is finished and the list is
    // emptied; null or cleared references are skipped.
    if ((this.fromRecent) && (this.contactService != null) && (!this.backPressed))
    {
      if (NextOpWithActionCallback.activityRefs != null) {
        Iterator localIterator = NextOpWithActionCallback.activityRefs.iterator();
        while (localIterator.hasNext())
        {
          WeakReference localWeakReference = (WeakReference)localIterator.next();
          if ((localWeakReference != null) && (localWeakReference.get() != null)) {
            ((Activity)localWeakReference.get()).finish();
          }
        }
        NextOpWithActionCallback.activityRefs.clear();
      }
    }
    if ((this.contactService != null) && (!this.backPressed) && (!this.callbackCleared))
    {
      this.callbackCleared = true;
      this.contactService.clearCallback();
    }
    super.finish();
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request code 10 with an OK result and non-null data is handled; the GroupInfo extra's
    // id, display name, image and member count are passed to the fragment.
    if ((requestCode == 10) && (resultCode == Activity.RESULT_OK) && (data != null))
    {
      GroupInfo groupInfo = (GroupInfo)data.getSerializableExtra("groupInfo");
      if ((groupInfo != null) && (this.contentFragment != null)) {
        ((CreateGroupCombinedFragment_)this.contentFragment).handleGroupSelected(groupInfo.groupId, groupInfo.getDisplayName(), groupInfo.groupImg, groupInfo.groupMemberIds.size());
      }
    }
  }
  
  public void onBackPressed()
  {
    // Set before super.onBackPressed so that, if that call ends in finish, finish sees the flag
    // and skips its own cleanup.
    this.backPressed = true;
    if (this.contactService == null) {
      this.contactService = ((SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName()));
    }
    // When not opened from recent, the tracked activity list is cleared without finishing those
    // activities. Any next-op callback is handed to MultiSelectBackRunnable on a background
    // thread, and then the service callback is cleared.
    if ((!this.fromRecent) && (this.contactService != null))
    {
      if (NextOpWithActionCallback.activityRefs != null) {
        NextOpWithActionCallback.activityRefs.clear();
      }
      NextOpWithActionCallback nextOpCallback = this.contactService.getNextOpActionCallback();
      if (nextOpCallback != null) {
        BackgroundExecutor.execute(new MultiSelectBackRunnable(this, nextOpCallback));
      }
      if (!this.callbackCleared)
      {
        this.callbackCleared = true;
        this.contactService.clearCallback();
      }
    }
    super.onBackPressed();
  }
  
  protected void onDestroy()
  {
    this.destroyed = true;
    super.onDestroy();
  }
  
  protected void onResume()
  {
    super.onResume();
    // permissionChecked limits the check to the first resume of this instance, and the onlyFriend
    // data type skips it entirely.
    if ((!this.permissionChecked) && (!TextUtils.equals(this.dataType, "onlyFriend")))
    {
      this.permissionChecked = true;
      SocialSdkContactService contactService2 = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
      contactService2.checkMobileContactPermission(this, "select", null);
    }
  }
}
