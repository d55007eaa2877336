/*
 * Runs one contact action chosen by the displayType intent extra and reports the outcome through
 * shared services. Type 0 opens the system phone picker and turns the chosen row into a
 * ContactAccount for ContactsService; type 1 queries an account for a search input; type 3 shows
 * an add-friend verification input dialog built from the add_friend bundle. onCreate reads the
 * extras and looks up the services, onResume performs the action once, and onActivityResult closes
 * the page and hands back the picked contact, an empty account on failure, or null on cancel.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APInputDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactsService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.processer.AccountQueryHelper;
import com.alipay.mobile.socialcontactsdk.contact.view.AddFriendVerifyDialog;
import com.alipay.mobile.socialcontactsdk.contact.view.VerifyConfirmListener;
import com.alipay.mobile.socialcontactsdk.contact.view.VerifyNegativeListener;
import com.alipay.mobile.socialcontactsdk.contact.view.VerifyCancelListener;
import com.alipay.mobile.socialcontactsdk.contact.view.ShowKeyboardRunnable;
import com.alipay.mobile.socialcontactsdk.contact.view.VerifyMessageLengthWatcher;

public class TransparentActivity extends BaseActivity
{
  public ContactsService contactsService;
  /**
   * 0 phone picker, 1 account search, 3 add-friend dialog, -1 already handled; a missing intent or
   * extra means 0.
   */
  private int displayType = 0;
  private Bundle extras = null;
  SocialSdkContactService mAts;
  private String searchInput;
  /**
   * Whether the query helper shows an error dialog; defaults to true when the extra is absent.
   */
  boolean searchInputRemind = true;
  private String searchScheme = null;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    super.onActivityResult(requestCode, resultCode, intent);
    // The page is closed first; the result is still delivered to ContactsService below.
    finish();
    // Request code 3 matches the picker launched in onResume.
    if ((resultCode == Activity.RESULT_OK) && (this.contactsService != null))
    {
      // An OK result with any other request code is ignored and sets nothing.
      if (requestCode == 3)
      {
        try
        {
          Uri contactDataUri = intent.getData();
          ContactAccount resultAccount = new ContactAccount();
          // A null data Uri still delivers the empty account created above.
          if (contactDataUri == null)
          {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "选择手机联系人失败Uri==null");
          }
          else
          {
            // Only the first row is read, taking the number from data1 and the name from
            // display_name.
            Cursor cursor = getContentResolver().query(contactDataUri, new String[] { "data1", "display_name" }, null, null, null);
            try
            {
              if ((cursor != null) && (cursor.moveToNext()))
              {
                String phoneNo = cursor.getString(cursor.getColumnIndex("data1"));
                String name = cursor.getString(cursor.getColumnIndex("display_name"));
                LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "选择手机联系人系统返回号码：" + phoneNo);
                // Without a number the account stays empty, even if a name was found.
                if (phoneNo != null)
                {
                  resultAccount.name = name;
                  resultAccount.phoneNo = phoneNo;
                }
              }
              else
              {
                LoggerFactory.getTraceLogger().info("SocialSdk_Sdk", "选择手机联系人无法获取号码");
              }
            }
            catch (Exception e)
            {
              LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "选择手机联系人失败");
              LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
            finally
            {
              // The cursor is closed on every path once queried, including when reading throws.
              if (cursor != null)
                cursor.close();
            }
          }
          // Reached after any handled cursor problem, so callers get an empty account rather than
          // none.
          this.contactsService.setResultAccount(resultAccount);
        }
        catch (SecurityException e)
        {
          // Any exception, including a security refusal, yields an empty account; only a non-OK
          // result gives null.
          this.contactsService.setResultAccount(new ContactAccount());
          LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }
        catch (Exception e)
        {
          this.contactsService.setResultAccount(new ContactAccount());
          LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "选择手机联系人失败");
          LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }
      }
    }
    else if (this.contactsService != null)
    {
      LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "选择手机联系人用户取消或点击Back");
      // Any non-OK result, including a cancel, clears both the single and list results to null.
      this.contactsService.setResultAccount(null);
      this.contactsService.setResultAccountList(null);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.transparent_layout);
    MicroApplicationContext microAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
    this.contactsService = ((ContactsService)microAppContext.findServiceByInterface(ContactsService.class.getName()));
    this.mAts = ((SocialSdkContactService)microAppContext.findServiceByInterface(SocialSdkContactService.class.getName()));
    Intent intent = getIntent();
    // With no intent the type falls back to 0, so the intent reads below only run when it exists.
    if (intent != null)
      this.displayType = intent.getIntExtra("displayType", 0);
    else
      this.displayType = 0;
    if (this.displayType == 1)
    {
      this.searchInput = intent.getStringExtra("search_input");
      this.searchInputRemind = intent.getBooleanExtra("search_input_remind", true);
      this.searchScheme = intent.getStringExtra("search_input_scheme");
      // With no search input the picker callback gets null, is cleared, and the page finishes
      // without querying.
      if (TextUtils.isEmpty(this.searchInput))
      {
        if (this.mAts != null)
        {
          ContactPickerCallback contactPickerCallback = this.mAts.getContactPickerCallback();
          if (contactPickerCallback != null)
          {
            contactPickerCallback.onAccountReturned(null);
            this.mAts.clearContactPickerCallback();
          }
        }
        finish();
      }
    }
    else if (this.displayType == 3)
    {
      // May be null; onResume then uses an empty bundle.
      this.extras = intent.getBundleExtra("add_friend");
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // each handled display type runs once; -1 keeps later resumes from repeating it
    switch (this.displayType)
    {
    case 0:
      // With no app host the picker cannot be launched, so the result is set to null right away.
      if ((this.mApp == null) && (this.contactsService != null))
      {
        LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", "选择手机联系人mApp==null，直接return");
        this.contactsService.setResultAccount(null);
      }
      else
      {
        try
        {
          Intent intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
          // Launched through the micro-app context on the host app rather than by
          // startActivityForResult on this activity.
          this.mApp.getMicroApplicationContext().startExtActivityForResult(this.mApp, intent, 3);
        }
        catch (Exception e)
        {
          LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
          // A failed launch reports an empty account so the waiting caller still gets a result.
          this.contactsService.setResultAccount(new ContactAccount());
        }
      }
      this.displayType = -1;
      break;
    case 1:
    {
      this.displayType = -1;
      AccountQueryHelper helper = new AccountReturnHelper(this, this, this.searchScheme);
      // Error dialogs during the query follow the search_input_remind extra, true by default.
      helper.setShowErrorDialog(this.searchInputRemind);
      helper.startQuery(this.searchInput);
      break;
    }
    case 3:
      // Nothing is shown on a finishing page; displayType is still set to -1 below.
      if (!isFinishing())
      {
        AddFriendVerifyDialog dialog = new AddFriendVerifyDialog(this, new VerifyDialogCallback(this));
        Bundle extras = this.extras;
        if ((dialog.activity != null) && (!dialog.activity.isFinishing()))
        {
          // A missing add_friend bundle becomes an empty one, so sourceBizType is null and
          // requestSendEnabled false.
          if (extras == null)
            extras = new Bundle();
          dialog.sourceBizType = extras.getString("source_biz_type");
          dialog.requestSendEnabled = extras.getBoolean("record_add_status", false);
          ContactAccount account = AddFriendVerifyDialog.parseAccount(extras);
          // The current user's cached account gives the name used to prefill the message; without
          // it there is no prefill.
          ContactAccount myAccount = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).getAccountById(BaseHelperUtil.obtainUserId());
          String displayName;
          if (myAccount != null)
            displayName = myAccount.getDisplayName();
          else
            displayName = "";
          // Checked again right before the dialog is built; a finishing activity gets no dialog.
          if (!dialog.activity.isFinishing())
          {
            APInputDialog inputDialog = new APInputDialog(dialog.activity,
                dialog.activity.getString(R.string.create_chat_room_add_friend),
                dialog.activity.getString(R.string.create_group_add_friend_tip),
                dialog.activity.getString(R.string.add_friend_verify_send),
                dialog.activity.getString(R.string.cancel));
            // All three listeners get the same dialog and parsed account.
            inputDialog.setPositiveListener(new VerifyConfirmListener(dialog, account));
            inputDialog.setNegativeListener(new VerifyNegativeListener(dialog, account));
            inputDialog.setOnCancelListener(new VerifyCancelListener(dialog, account));
            inputDialog.show();
            APEditText inputContent = inputDialog.getInputContent();
            inputContent.setSupportEmoji(true);
            // Messages are capped at 40 characters, including any prefilled greeting.
            inputContent.setFilters(new InputFilter[] { new InputFilter.LengthFilter(40) });
            if (!TextUtils.isEmpty(displayName))
            {
              // The greeting is the i_am string followed by the display name, with the cursor
              // placed at its end.
              inputContent.setText(dialog.activity.getString(R.string.i_am) + displayName);
              inputContent.setSelection(inputContent.length());
            }
            // Posted to the input view's queue so it runs after show() has returned.
            inputContent.post(new ShowKeyboardRunnable(dialog, inputContent));
            inputContent.addTextChangedListener(new VerifyMessageLengthWatcher(dialog, inputContent));
          }
        }
      }
      this.displayType = -1;
      break;
    default:
      break;
    }
  }
}
