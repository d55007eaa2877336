/*
 * Puts a runtime request for READ_CONTACTS in front of the parent's contact read and inflates a
 * fallback transparent layout. getReadContactsPermission, which the parent's onResume and dialog
 * flow call, proceeds at once when the activity already holds the permission and otherwise asks
 * the system with request code 1. onRequestPermissionsResult then either continues the parent's
 * read or reports denial through notifyPermissionDenied.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.socialcontactsdk.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactPermissionFragment_ extends ContactPermissionFragment
  implements HasViews
{
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  private View rootView_;
  /**
   * Single-entry array shared by the check and the request, so both use the same permission set.
   */
  private final String[] permissions_ = { "android.permission.READ_CONTACTS" };

  public final View findViewById(int id)
  {
    View view;
    if (this.rootView_ == null)
      view = null;
    else
      view = this.rootView_.findViewById(id);
    return view;
  }

  @Override
  public final void getReadContactsPermission()
  {
    // Calling super directly, here and in the result callback, bypasses this override so the
    // permission is not requested again.
    if (PermissionUtils.hasSelfPermissions(getActivity(), this.permissions_))
      super.getReadContactsPermission();
    else
      PermissionUtils.requestPermissions(this, this.permissions_, 1);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    // Makes this instance's notifier current only for super.onCreate, then restores the previous
    // one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    this.rootView_ = view;
    if (this.rootView_ == null)
    {
      // Used only when the parent builds no view; the fragment manager attaches it, not the
      // inflater.
      int layoutId = R.layout.transparent_layout;
      this.rootView_ = inflater.inflate(layoutId, container, false);
    }
    return this.rootView_;
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    switch (requestCode)
    {
    case 1:
      // Only request code 1 is acted on; the results are checked with verifyPermissions, and every
      // code is still passed to the parent.
      boolean granted = PermissionUtils.verifyPermissions(grantResults);
      if (granted)
        super.getReadContactsPermission();
      else
        notifyPermissionDenied();
      break;
    default:
      break;
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
