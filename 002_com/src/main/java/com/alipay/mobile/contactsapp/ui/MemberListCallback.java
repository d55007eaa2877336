/*
 * Loads group members for GroupSingleSelectActivity. onPostExecute rebuilds the activity's members
 * list from a GroupMemberQueryRes, marks the current user's entry as selected, moves it to the
 * front and installs a fresh adapter. The other callbacks do nothing.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.contactsapp.billlist.adapter.GroupMemberListAdapter;
import com.alipay.mobile.contactsapp.billlist.model.SelectedAliAccount;
import com.alipay.mobile.contactsapp.common.rpc.common.IUiCallback;
import com.alipay.mobile.contactsapp.membership.res.GroupMemberQueryRes;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.ArrayList;
import java.util.List;

final class MemberListCallback
  implements IUiCallback
{
  final GroupSingleSelectActivity activity;

  private MemberListCallback(GroupSingleSelectActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument is unused; this constructor only delegates to the private one.
   */
  MemberListCallback(GroupSingleSelectActivity activity, byte ignored)
  {
    this(activity);
  }

  public final void onCancelled()
  {
  }

  public final void onPostExecute(Object result)
  {
    // Stops before touching views once the activity is gone or finishing.
    if ((this.activity == null) || (this.activity.isFinishing()))
      return;
    this.activity.dismissProgressDialog();
    // A null result or null dataList dismisses only the progress dialog and leaves the existing
    // list and adapter untouched.
    if ((result != null) && (((GroupMemberQueryRes)result).dataList != null))
    {
      List dataList = ((GroupMemberQueryRes)result).dataList;
      if (this.activity.members == null)
        this.activity.members = new ArrayList();
      // Reuses the existing list, clearing it, so entries from an earlier load are not repeated.
      if (this.activity.members.size() > 0)
        this.activity.members.clear();
      int selfIndex = 0;
      for (int index = 0; index < dataList.size(); index++)
      {
        ContactAccount account = (ContactAccount)dataList.get(index);
        // Only the current user's entry is wrapped as selected, and that account becomes
        // selectedAccount. If the user is absent, selectedAccount keeps its previous value.
        if (StringUtils.equals(account.getUserId(), BaseHelperUtil.obtainUserId()))
        {
          this.activity.members.add(new SelectedAliAccount(account, Boolean.valueOf(true)));
          this.activity.selectedAccount = account;
          selfIndex = index;
        }
        else
        {
          this.activity.members.add(new SelectedAliAccount(account, Boolean.valueOf(false)));
        }
      }
      // Move the current user to the top of the list
      if (selfIndex != 0)
      {
        SelectedAliAccount selfAccount = (SelectedAliAccount)this.activity.members.get(selfIndex);
        this.activity.members.remove(selfIndex);
        this.activity.members.add(0, selfAccount);
      }
      // A new adapter is built on every successful load, not updated in place.
      this.activity.memberAdapter = new GroupMemberListAdapter(this.activity, this.activity.imageService, this.activity.members);
      this.activity.listView.setAdapter(this.activity.memberAdapter);
    }
  }

  public final void onPreExecute()
  {
  }

  public final void onProgressUpdate(int progress)
  {
  }
}
