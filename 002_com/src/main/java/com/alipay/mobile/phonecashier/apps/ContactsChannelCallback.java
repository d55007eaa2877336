/*
 * Relays the channel picked by SocialBizHelper's contacts selector back to SubstitutePayApp,
 * pairing the request bundle kept at construction with the bundle that describes the chosen
 * channel.
 */
package com.alipay.mobile.phonecashier.apps;

import android.os.Bundle;

import com.alipay.android.app.helper.SocialBizHelper;

final class ContactsChannelCallback
  implements SocialBizHelper.ChannelCallback
{
  final Bundle bundle;
  final SubstitutePayApp substitutePayApp;

  ContactsChannelCallback(SubstitutePayApp paramSubstitutePayApp, Bundle paramBundle)
  {
    this.substitutePayApp = paramSubstitutePayApp;
    this.bundle = paramBundle;
  }

  public final void onChannelSelected(Bundle paramBundle)
  {
    this.substitutePayApp.startSocialChannelActivity(this.bundle, paramBundle);
  }
}
