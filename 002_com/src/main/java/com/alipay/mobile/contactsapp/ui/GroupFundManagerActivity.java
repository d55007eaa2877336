/*
 * Shows a group's fund bills in two tabs: index 0 is a pay-bill list fragment and index 1 is an
 * income fragment. Tabs are switched by hiding the other fragment and adding or showing the chosen
 * one in a fragment transaction. The bottom button starts KeepAccountsActivity or
 * ChargeFundActivity, depending on which fragment is current. onActivityResult turns a successful
 * result into flags such as isRefreshNeeded and isSuccessPending. Whether the user is the group
 * master decides if the title bar's right button, the bottom button and its container are visible;
 * announcements from AdvertisementService can hide them again. The group's total amount comes from
 * DataCenterHelper and is shown rounded to two decimals.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.iconfont.model.IconInfo;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APSwitchTab;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.UpdataTotalAmountEnum;
import com.alipay.mobile.contactsapp.fragment.IncomeBIllManagerFragment;
import com.alipay.mobile.contactsapp.fragment.PayBIllListFragment;
import com.alipay.mobile.contactsapp.utils.DataCenterHelper;
import com.alipay.mobile.contactsapp.utils.GroupMasterCheck;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GroupFundManagerActivity extends SocialBaseFragmentActivity
  implements View.OnClickListener
{
  /**
   * Cleared to an empty string after a successful result for request 13.
   */
  public String batchId;
  public String groupId;
  public boolean isChanged = false;
  public boolean isGroupMaster;
  /**
   * Set after a successful result for request 11 or 13.
   */
  public boolean isRefreshNeeded = false;
  /**
   * Set only after a successful result for request 14, the one started from the pay tab.
   */
  public boolean isSuccessPending = false;
  private AdvertisementService advertisementService;
  /**
   * onResume re-shows this text as an announcement when it is not empty.
   */
  private String announcementText = "";
  AUTitleBar titleBar;
  APSwitchTab tabSwitch;
  private DataCenterHelper dataCenter;
  Context context;
  private APButton payButton;// 底部操作按钮
  private Fragment previousFragment = null;// 上一个Fragment
  private Fragment currentFragment = null;// 当前显示的Fragment
  private Fragment payFragment;// 付款列表
  private Fragment incomeFragment;// 收款管理列表
  private String listType;
  private Boolean isPayTab = false;// 当前是否为付款列表，否则为收款列表
  private final String pageName = "GroupFundManagerActivity";// 资金管理Activity页面名称
  private APLinearLayout buttomContainer;
  private APTextView totalAmountText;

  /**
   * Exceptions thrown by the service are logged and swallowed, so a failed announcement still
   * reaches the visibility update below.
   */
  private void showAnnouncement(String paramString)
  {
    try
    {
      if (this.advertisementService != null)
        this.advertisementService.addAnnouncement(this, paramString, true);
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", localException);
    }
    // This restores visibility from isGroupMaster, so for a group master the buttons become
    // visible again. Any hiding must come after this call.
    updateButtonsVisibility();
  }

  private void updateButtonsVisibility()
  {
    // The right title button, the bottom button and its container always switch together; only
    // isGroupMaster decides their state.
    if (!this.isGroupMaster)
    {
      this.titleBar.getRightButton().setVisibility(View.GONE);
      this.payButton.setVisibility(View.GONE);
      this.buttomContainer.setVisibility(View.GONE);
      return;
    }
    this.titleBar.getRightButton().setVisibility(View.VISIBLE);
    this.payButton.setVisibility(View.VISIBLE);
    this.buttomContainer.setVisibility(View.VISIBLE);
  }

  private void removeAnnouncement()
  {
    try
    {
      if (this.advertisementService != null)
        this.advertisementService.removeAnnouncement(this);
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", localException);
    }
  }

  public final ActivityApplication getActivityApplication()
  {
    return this.mApp;
  }

  /**
   * Index 0 selects the pay list and 1 the income list, each created on first use. Any other value
   * keeps the fragments chosen by the last call, so the first call must pass 0 or 1 or
   * localFragment1 is null.
   */
  public final void showFragment(int paramInt)
  {
    if (paramInt == 0)
    {
      if (this.payFragment == null)
        this.payFragment = new PayBIllListFragment();
      this.payButton.setText(R.string.fund_group_keep_pay);
      this.currentFragment = this.payFragment;
      // The other tab's fragment becomes previous. It is null until that tab has been opened once,
      // and the isAdded check below handles that.
      this.previousFragment = this.incomeFragment;
    }
    else if (paramInt == 1)
    {
      if (this.incomeFragment == null)
        this.incomeFragment = new IncomeBIllManagerFragment();
      this.payButton.setText(R.string.charge_fund);
      this.currentFragment = this.incomeFragment;
      this.previousFragment = this.payFragment;
    }
    Fragment localFragment1 = this.currentFragment;
    Fragment localFragment2 = this.previousFragment;
    String str;
    // These tags are the ones onCreate passes to findFragmentByTag after recreation. Any non-zero
    // index gets the income tag.
    if (paramInt == 0)
      str = "payFragment";
    else
      str = "incomeFragment";
    LogCatLog.d("GroupFundManagerActivity", "showFragment : " + localFragment1);
    FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
    // Hiding instead of removing keeps the other fragment and its state alive, so switching back
    // only needs show().
    if ((localFragment2 != null) && (localFragment2.isAdded()))
      localFragmentTransaction.hide(localFragment2);
    if (!localFragment1.isAdded())
      localFragmentTransaction.add(R.id.tabcontent, localFragment1, str);
    else
      localFragmentTransaction.show(localFragment1);
    // Allowing state loss lets the switch commit even after onSaveInstanceState without an
    // IllegalStateException; the change may then be missing from the restored state.
    localFragmentTransaction.commitAllowingStateLoss();
  }

  public final void updateTotalAmount(UpdataTotalAmountEnum paramUpdataTotalAmountEnum, String paramString)
  {
    String str = this.dataCenter.updateTotalAmount(paramUpdataTotalAmountEnum, paramString);
    if (!StringUtils.isEmpty(str))
    {
      // Rounding mode 4 is BigDecimal.ROUND_HALF_UP: "12.345" becomes "12.35" and "5" becomes
      // "5.00". Text that is not a number throws NumberFormatException.
      BigDecimal localBigDecimal = new BigDecimal(str).setScale(2, 4);
      this.totalAmountText.setText(localBigDecimal.toString());
      return;
    }
    // A null or empty total from the data center is shown as "0.00".
    this.totalAmountText.setText("0.00");
  }

  public final void showAnnouncementAndHide(String paramString)
  {
    // Empty or null text changes nothing. Otherwise the buttons are hidden only after
    // showAnnouncement has reset them, and the bottom container stays as that reset left it.
    if (!TextUtils.isEmpty(paramString))
    {
      showAnnouncement(paramString);
      this.payButton.setVisibility(View.GONE);
      this.titleBar.getRightButton().setVisibility(View.GONE);
    }
  }

  public final void resetAnnouncement()
  {
    // Removes the announcement first, then shows or hides the buttons again from isGroupMaster.
    removeAnnouncement();
    updateButtonsVisibility();
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    boolean bool;
    // Only a result Intent whose "isSuccess" extra is true is acted on; resultCode is ignored, and
    // a missing Intent counts as failure.
    if (paramIntent != null)
      bool = paramIntent.getBooleanExtra("isSuccess", false);
    else
      bool = false;
    if (!bool)
      return;
    // Request 11: the user is no longer treated as group master, so the master-only buttons are
    // hidden right away.
    if (paramInt1 == 11)
    {
      this.isRefreshNeeded = true;
      this.isGroupMaster = false;
      updateButtonsVisibility();
      return;
    }
    // Request 13 is the one ChargeFundActivity is started with from the income tab.
    if (paramInt1 == 13)
    {
      this.isRefreshNeeded = true;
      this.batchId = "";
      return;
    }
    if (paramInt1 == 14)
    {
      this.isSuccessPending = true;
      return;
    }
  }

  public void onClick(View paramView)
  {
    Intent localIntent;
    Bundle localBundle;
    // The choice is made by identity against the two tab fragments. Pay starts
    // KeepAccountsActivity with request 14, and income starts ChargeFundActivity with request 13;
    // both pass the group id under "group_id".
    if (this.currentFragment == this.payFragment)
    {
      localIntent = new Intent(this, KeepAccountsActivity.class);
      localBundle = new Bundle();
      localBundle.putString("group_id", this.groupId);
      localIntent.putExtras(localBundle);
      this.mApp.getMicroApplicationContext().startActivityForResult(this.mApp, localIntent, 14);
    }
    if (this.currentFragment == this.incomeFragment)
    {
      localIntent = new Intent(this, ChargeFundActivity.class);
      localBundle = new Bundle();
      localBundle.putString("group_id", this.groupId);
      localIntent.putExtras(localBundle);
      this.mApp.getMicroApplicationContext().startActivityForResult(this.mApp, localIntent, 13);
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.funds_manager_layout);
    LoggerFactory.getTraceLogger().verbose("GroupFundManagerActivity", "onCreate");
    // After recreation the fragment manager still holds the earlier fragments. Finding them by tag
    // lets showFragment reuse them instead of adding a second copy.
    if (paramBundle != null)
    {
      FragmentManager localFragmentManager = getSupportFragmentManager();
      this.payFragment = localFragmentManager.findFragmentByTag("payFragment");
      this.incomeFragment = localFragmentManager.findFragmentByTag("incomeFragment");
    }
    this.context = this;
    this.dataCenter = new DataCenterHelper();
    this.advertisementService = ((AdvertisementService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AdvertisementService.class.getName()));
    // 设置标题
    this.titleBar = ((AUTitleBar)findViewById(R.id.main_titleBar));
    this.titleBar.getTitleBarRelative().setBackgroundColor(getResources().getColor(R.color.custom_chatBg_title));
    this.titleBar.getTitleText().setTextColor(getResources().getColor(R.color.colorWhite));
    this.titleBar.getRightButton().setContentDescription(getString(R.string.description_more));
    // 设置菜单项
    ArrayList localArrayList = new ArrayList();
    IconInfo localIconInfo = new IconInfo();
    localIconInfo.type = 3;
    localIconInfo.drawable = getResources().getDrawable(R.drawable.edit_entry_group_req);
    localArrayList.add(new MessagePopItem(localIconInfo, getString(R.string.fund_change_entry_group)));
    // 设置菜单点击事件
    AUFloatMenu menu = new AUFloatMenu(this);
    // The menu's click listener gets the menu itself, and the right button's listener gets the
    // menu plus its single item, so the button opens this menu.
    menu.setOnClickListener(new FundMenuItemClickListener(this, menu));
    this.titleBar.getRightButton().setOnClickListener(new FundMenuClickListener(this, menu, localArrayList));

    this.payButton = ((APButton)findViewById(R.id.buttom_button));
    this.buttomContainer = ((APLinearLayout)findViewById(R.id.buttom_container));
    this.payButton.setOnClickListener(this);

    // 设置 tab Switch
    this.tabSwitch = ((APSwitchTab)findViewById(R.id.bill_swich_tab));// 设置选项卡
    this.tabSwitch.setTabSwitchListener(new GroupFundTabListener(this));

    this.totalAmountText = ((APTextView)findViewById(R.id.fund_text_hint_mount));

    Intent localIntent = getIntent();
    if (localIntent != null)
    {
      Bundle localBundle = localIntent.getExtras();
      if (localBundle != null)
      {
        this.groupId = localBundle.getString("groupId");
        // The group id is cached under a key that ends with the current user id, so each user's
        // cached group is kept apart.
        DataCenterHelper.saveSecurityString("cache_current_fund_group_id" + this.dataCenter.userInfo.getUserId(), this.groupId);
        this.batchId = localBundle.getString("batchId");
        this.listType = localBundle.getString("listType");
      }
      else
      {
        // Without extras the screen goes back, but onCreate keeps running with groupId, batchId
        // and listType null.
        onBackPressed();
      }
    }
    
    // Master status is computed before updateButtonsVisibility runs at the end of onCreate, which
    // depends on it.
    this.isGroupMaster = new GroupMasterCheck(this.groupId).isGroupMaster();// 是否是群主
    
    Boolean isShowGathering = false;// 是否默认显示收款列表

    // 显示Tab并设定默认显示的列表
    this.isPayTab = true;// 默认显示付款列表
    // A listType of "gathering" opens the income tab (index 1).
    if ((this.isPayTab.booleanValue()) && (StringUtils.equals(this.listType, "gathering")))
      isShowGathering = true;
    int i;
    if (isShowGathering)
    {
      this.isPayTab = false;// 默认显示收款列表
      i = 1;
    }
    else if ((this.currentFragment != null) && (this.currentFragment == this.incomeFragment))
      i = 1;
    else
      i = 0;
    // The tab widget and the shown fragment get the same index so the selected tab matches the
    // visible list.
    this.tabSwitch.setCurrentSelTab(i);// 设置tab选项卡
    showFragment(i);
    updateButtonsVisibility();
    // GETTOTALAMOUNT with a null value reads the stored total rather than changing it.
    updateTotalAmount(UpdataTotalAmountEnum.GETTOTALAMOUNT, null);
  }

  @Override
  protected void onDestroy()
  {
    // The announcement is removed while the activity is still alive, before super.onDestroy tears
    // it down.
    removeAnnouncement();
    super.onDestroy();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (!TextUtils.isEmpty(this.announcementText))
      showAnnouncement(this.announcementText);
  }
}
