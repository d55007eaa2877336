/*
 * Transparent host for the forward dialog. onCreate reads the request type and session details
 * from the intent, then shows a ShareDialogForward whose listeners report the choice and finish
 * the activity. The select callback is a static field that ForwardShareListener reads and that
 * finish() clears.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ShareSelectCallback;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialogForward;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

public class TransParentActivity extends SocialBaseActivity
{
  public static String forwardDialogType = "showForwardDialog";
  public static ShareSelectCallback selectCallback;
  public static String typeKey = "type";

  @Override
  public void finish()
  {
    super.finish();
    // The callback is cleared after super.finish(), so dialog listeners must use it before they
    // call finish.
    selectCallback = null;
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // A missing intent or an empty type closes the activity at once; only the type
    // "showForwardDialog" shows anything.
    if ((getIntent() == null) || (TextUtils.isEmpty(getIntent().getStringExtra(typeKey))))
    {
      finish();
      return;
    }
    if (forwardDialogType.equals(getIntent().getStringExtra(typeKey)))
    {
      RecentSession localRecentSession = new RecentSession();
      localRecentSession.itemId = getIntent().getStringExtra("itemId");
      // Missing extras fall back to itemType 1 and groupCount 0; string extras that are absent
      // stay null.
      localRecentSession.itemType = getIntent().getIntExtra("itemType", 1);
      localRecentSession.icon = getIntent().getStringExtra("icon");
      localRecentSession.groupCount = getIntent().getIntExtra("groupCount", 0);
      localRecentSession.displayName = getIntent().getStringExtra("displayName");
      ShareDialogForward localShareDialogForward = new ShareDialogForward(this, localRecentSession);
      localShareDialogForward.setOnClickListener(new ForwardShareListener(this, localRecentSession));
      localShareDialogForward.setOnCancelListener(new ForwardCancelListener(this));
      localShareDialogForward.setOnDismissListener(new TransParentDismissListener(this));
      localShareDialogForward.show();
    }
  }
}
