package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.view.View;

final class ClearSearchClickListener
  implements View.OnClickListener
{
  final RecentSelectPageActivity activity;

  ClearSearchClickListener(RecentSelectPageActivity recentselectpageactivity)
  {
    this.activity = recentselectpageactivity;
  }

  public final void onClick(View v)
  {
    // The no-result text is hidden before the query is cleared.
    this.activity.emptyAccountText.setVisibility(View.GONE);
    this.activity.searchEditView.setText("");
  }
}
