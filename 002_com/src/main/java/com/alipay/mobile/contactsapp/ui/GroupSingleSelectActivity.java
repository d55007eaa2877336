/*
 * Lets the user pick one member of a group. onCreate reads the group id from "group_id" or else
 * "groupId" and requires a user id from BaseHelperUtil. It then shows a progress dialog and runs
 * the group member-list RPC with MemberListCallback. Tapping a row marks that SelectedAliAccount
 * as the only selected entry, stores its account and redraws the list. startTransferOwner runs the
 * transfer-owner RPC for a target user with TransferResultCallback. showConfirmDialog shows an
 * alert whose confirm button is labelled R.string.pay and handled by ExitConfirmListener.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.billlist.adapter.GroupMemberListAdapter;
import com.alipay.mobile.contactsapp.billlist.model.SelectedAliAccount;
import com.alipay.mobile.contactsapp.common.rpc.bizcenter.BaseGroupRpcTaskCenter;
import com.alipay.mobile.contactsapp.common.rpc.bizcenter.FundManagerRpcTaskCenter;
import com.alipay.mobile.contactsapp.common.rpc.common.NetworkService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupSingleSelectActivity extends SocialBaseFragmentActivity
  implements AdapterView.OnItemClickListener
{
  protected APListView listView;
  protected MemberListCallback memberCallback;
  GroupMemberListAdapter memberAdapter;
  /**
   * Raw list indexed by row position in onItemClick; every element must be a SelectedAliAccount,
   * or the casts there throw.
   */
  protected List members = new ArrayList();
  protected APTitleBar titleBar;
  protected String groupId;
  protected String userId;
  protected ContactAccount selectedAccount;
  protected TransferResultCallback transferCallback;
  protected MultimediaImageService imageService;

  /**
   * Static entry point that takes the activity explicitly. It shows the progress dialog first and
   * keeps the callback in a field before starting the async transfer for the activity's group.
   */
  static void startTransferOwner(GroupSingleSelectActivity activity, String targetUserId)
  {
    activity.showProgressDialog(null);
    activity.transferCallback = new TransferResultCallback(activity, (byte)0);
    NetworkService.doAsyncJob(true, FundManagerRpcTaskCenter.getInstance().transferOwnerJob(activity.groupId, targetUserId), activity.transferCallback);
  }

  public final void showConfirmDialog(String paramString1, String paramString2, Boolean paramBoolean)
  {
    alert(null, paramString1, getString(R.string.pay), new ExitConfirmListener(this, paramBoolean), paramString2, null);
  }

  @Override
  public void finish()
  {
    super.finish();
  }

  @Override
  public void onBackPressed()
  {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.group_master_select_layout);
    this.imageService = ((MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName()));
    this.listView = ((APListView)findViewById(R.id.account_contacts_list));
    this.titleBar = ((APTitleBar)findViewById(R.id.title_name));
    this.titleBar.setGenericButtonListener(new FundTransferClickListener(this));
    Intent intent = getIntent();
    if (intent != null)
    {
      Bundle bundle = intent.getExtras();
      if (bundle != null)
      {
        this.groupId = bundle.getString("group_id");
        // Falls back to the "groupId" key when "group_id" is missing or empty.
        if (TextUtils.isEmpty(this.groupId))
          this.groupId = bundle.getString("groupId");
      }
      else
      {
        // With no extras the activity finishes, but onCreate still runs on below with groupId
        // null.
        onBackPressed();
      }
    }
    this.userId = BaseHelperUtil.obtainUserId();
    // Without a logged-in user id the screen finishes and no member query is sent.
    if (TextUtils.isEmpty(this.userId))
    {
      onBackPressed();
    }
    else
    {
      this.listView.setOnItemClickListener(this);
      showProgressDialog(null);
      this.memberCallback = new MemberListCallback(this, (byte)0);
      // The true flag and callback are handed to NetworkService; the member list arrives later
      // through memberCallback.
      NetworkService.doAsyncJob(true, BaseGroupRpcTaskCenter.getInstance().queryGroupMemberList(this.groupId), this.memberCallback);
    }
  }

  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The row position indexes members directly, so members must stay in the same order as the
    // adapter's rows.
    SelectedAliAccount selectedAliAccount = (SelectedAliAccount)this.members.get(paramInt);
    // Clears every selection before setting the tapped one. Tapping row 2 after row 0 leaves only
    // row 2 selected, so at most one entry is selected at a time.
    for (int i = 0; i < this.members.size(); i++)
    {
      if (((SelectedAliAccount)this.members.get(i)).selected)
        ((SelectedAliAccount)this.members.get(i)).selected = false;
    }
    ((SelectedAliAccount)this.members.get(paramInt)).selected = true;
    this.selectedAccount = selectedAliAccount.account;
    this.memberAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
