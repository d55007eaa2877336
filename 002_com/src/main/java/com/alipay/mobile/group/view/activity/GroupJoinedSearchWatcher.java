/*
 * Text watcher for the joined-communities search box that filters as the user types. Non-empty
 * text runs the activity's search and shows the result. Empty text leaves search mode and reloads
 * the full list through the presenter.
 */
package com.alipay.mobile.group.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.List;

final class GroupJoinedSearchWatcher
  implements TextWatcher
{
  final GroupJoinedActivity activity;
  
  GroupJoinedSearchWatcher(GroupJoinedActivity paramGroupJoinedActivity)
  {
    this.activity = paramGroupJoinedActivity;
  }
  
  public final void afterTextChanged(Editable paramEditable) {}
  
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    if (!TextUtils.isEmpty(paramCharSequence))
    {
      String str = paramCharSequence.toString();
      List localList = this.activity.searchCommunities(str);
      if (localList != null)
      {
        // Search mode and keyword are set only when there are results. An empty result list is
        // still shown, but the previous mode and keyword stay.
        if (localList.size() > 0)
        {
          this.activity.adapter.searchMode = true;
          this.activity.adapter.searchKeyword = str;
        }
        this.activity.adapter.setData(localList);
      }
    }
    else if (this.activity.presenter != null)
    {
      // This runs only when a presenter exists; with none, clearing the text leaves the current
      // list and search mode unchanged.
      this.activity.adapter.searchMode = false;
      this.activity.adapter.searchKeyword = "";
      this.activity.presenter.refreshCommunities();
    }
  }
}
