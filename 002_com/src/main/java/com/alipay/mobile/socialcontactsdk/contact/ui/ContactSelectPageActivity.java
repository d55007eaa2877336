/*
 * Hosts contact-selection fragments picked by tag in switchFragment, and registers itself as the
 * callback of each one. Selections return through onListAction to the contact service's
 * NextOperationCallback, which decides whether the activity stays open. A back press that no
 * fragment consumes finishes the activity and reports code 2 to that same callback. A result for
 * request 101 turns the returned member ids into existing accounts and adds them to
 * multiFriendFragment on the UI thread. The destroyed flag stops new transactions, and phone-book
 * mode triggers a single permission check on resume.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.fragment.BackHandledFragment;
import com.alipay.mobile.socialcontactsdk.contact.fragment.GroupMultiSelectIndexedFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.MultiFriendSelectFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.PhoneBookSingleFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.RecentListSelectFriendFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.SelectGroupFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.SingleFriendSelectFragment_;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ContactSelectPageActivity extends SocialBaseFragmentActivity
    implements ActivityOpCallback
{

    APFrameLayout contentContainer;
    FragmentManager fragmentManager;
    String selectMode;
    /**
     * Set in onDestroy and checked twice in switchFragment, once before the fragment is built and
     * once before the commit.
     */
    boolean destroyed;
    boolean useExitAnimation;
    /**
     * While this is null, showExistingAccounts delivers nothing.
     */
    MultiFriendSelectFragment_ multiFriendFragment;
    boolean phoneBookMode;
    /**
     * Set through showFragment; this fragment gets the first chance to consume a back press.
     */
    private BackHandledFragment currentFragment;
    private SocialSdkContactService contactService;
    private final HashMap singleSelectFriendCache = new HashMap();
    private final HashMap recentFriendCache = new HashMap();
    private boolean permissionChecked;
    private float lastTouchY = 0.0F;

    public ContactSelectPageActivity()
    {
        selectMode = "single";
        useExitAnimation = false;
        destroyed = false;
    }

    /**
     * Lazy lookup through the inherited mApp, so callers must go through this method before using
     * contactService.
     */
    private void ensureContactService()
    {
        if (contactService == null)
        {
            contactService = (SocialSdkContactService)mApp.getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        }
    }

    public final void onOperationRequested()
    {
        // With an empty back stack this closes the activity; otherwise it returns one page.
        if (fragmentManager.getBackStackEntryCount() <= 0)
        {
            finish();
        } else
        {
            fragmentManager.popBackStack();
        }
    }

    public void onListAction(List list, View view)
    {
        ensureContactService();
        NextOperationCallback nextoperationcallback = contactService.getNextOperationCallback();
        if (nextoperationcallback != null)
        {
            // removeAll with a singleton null removes every null entry, not just the first one.
            list.removeAll(Collections.singleton(null));
            if (!nextoperationcallback.handleNextOperation(1, this, view, list))
            {
                // A false return means the callback did not keep the flow, so the activity closes
                // and the callback is unregistered; true leaves both in place.
                finish();
                contactService.clearCallback();
            }
        } else
        {
            finish();
        }
    }

    public final void popFragment()
    {
        fragmentManager.popBackStack();
    }

    public final void showFragment(BackHandledFragment backhandledfragment)
    {
        currentFragment = backhandledfragment;
    }

    public final void switchFragment(String s, Bundle bundle, boolean flag)
    {
        if (destroyed)
        {
            return;
        }
        Fragment fragment = null;
        if ("TAG_RECENT_FRIEND_SELECT".equals(s))
        {
            fragment = new RecentListSelectFriendFragment_();
            ((RecentListSelectFriendFragment_) (fragment)).setOpCallback(this);
        } else
        if ("TAG_SINGLE_FRIEND_SELECT".equals(s))
        {
            fragment = new SingleFriendSelectFragment_();
            ((SingleFriendSelectFragment_) (fragment)).setOpCallback(this);
        } else
        if ("TAG_SINGLE_PHONEBOOK_SELECT".equals(s))
        {
            fragment = new PhoneBookSingleFragment_();
            ((PhoneBookSingleFragment_) (fragment)).setOpCallback(this);
            // The flag is never reset, so once a phone-book page has been shown, onResume will run
            // the permission check.
            phoneBookMode = true;
        } else
        if ("TAG_GROUP_MEMBER_MULTI".equals(s))
        {
            fragment = new GroupMultiSelectIndexedFragment_();
            ((GroupMultiSelectIndexedFragment_) (fragment)).setOpCallback(this);
        } else
        if ("TAG_SINGLE_GROUP_LIST".equals(s))
        {
            fragment = new SelectGroupFragment_();
            ((SelectGroupFragment_) (fragment)).setOpCallback(this);
        }
        // An unknown tag leaves fragment null, so nothing is committed.
        if (!destroyed && fragment != null)
        {
            FragmentTransaction fragmenttransaction = fragmentManager.beginTransaction();
            if (bundle != null)
            {
                fragment.setArguments(bundle);
            }
            // replace removes the current page; when flag is true, the back stack entry named by
            // the tag lets onOperationRequested pop back to it.
            fragmenttransaction.replace(R.id.fragmentContainer, fragment, s);
            if (flag)
            {
                fragmenttransaction.addToBackStack(s);
            }
            fragmenttransaction.commitAllowingStateLoss();
        }
    }

    protected void showExistingAccounts(ArrayList arraylist)
    {
        if (arraylist == null || arraylist.isEmpty())
        {
            return;
        }
        // The query returns a map keyed by id strings; removing the current user's id keeps that
        // user out of the added list.
        HashMap accounts = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).queryExistingAccounts(arraylist, true, true);
        // The current user is never added
        accounts.remove(BaseHelperUtil.obtainUserId());
        // Values are collected in the map's iteration order, so no ordering is guaranteed.
        List arraylist1 = new ArrayList();
        for (String s : (Set<String>) accounts.keySet())
        {
            arraylist1.add(accounts.get(s));
        }

        if (!arraylist1.isEmpty() && multiFriendFragment != null)
        {
            // The fragment update is posted to the UI thread, because this method may be reached
            // from a thread other than the UI thread.
            runOnUiThread(new GroupContactsAddRunnable(this, arraylist1));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent)
    {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            lastTouchY = motionevent.getY();
        }
        // Hide the keyboard once the finger has moved more than 50px vertically
        if (motionevent.getAction() == MotionEvent.ACTION_MOVE)
        {
            float f = motionevent.getY();
            // Example: a down at y=100 and a move at y=40 differ by 60, which is over 50, so the
            // keyboard is hidden.
            if (lastTouchY - f > 50.0F || f - lastTouchY > 50.0F)
            {
                KeyBoardUtil.hideKeyBoard(this, contentContainer);
            }
        }
        return super.dispatchTouchEvent(motionevent);
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Only request 101 with RESULT_OK (-1) and a non-null intent is handled; any other result
        // is ignored.
        if (i == 101 && j == -1 && intent != null)
        {
            showExistingAccounts(intent.getStringArrayListExtra("groupMemberIds"));
        }
    }

    @Override
    public void onBackPressed()
    {
        // A fragment that returns true consumes the back press; otherwise the activity exits.
        if (currentFragment == null || !currentFragment.onBackPressed())
        {
            int i = -1;
            if (useExitAnimation)
            {
                // getIdentifier returns 0 when the name is not found, which then means no exit
                // animation.
                i = getResources().getIdentifier("push_down_out", "anim", "com.eg.android.AlipayGphone");
            }
            finish();
            if (useExitAnimation)
            {
                // overridePendingTransition takes effect because it comes right after finish; the
                // enter argument 0 means no animation.
                overridePendingTransition(0, i);
            }
            ensureContactService();
            NextOperationCallback nextoperationcallback = contactService.getNextOperationCallback();
            if (nextoperationcallback != null)
            {
                // Code 2 is reported with no context, view or list, and the callback is then
                // cleared, so it fires only once.
                nextoperationcallback.handleNextOperation(2, null, null, null);
                contactService.clearCallback();
            }
        }
        // The keyboard is hidden on every back press, even when a fragment consumed it.
        KeyBoardUtil.hideKeyBoard(AlipayApplication.getInstance().getApplicationContext(), contentContainer);
    }

    @Override
    protected void onDestroy()
    {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The check runs only in phone-book mode and only once for each instance.
        if (!permissionChecked && phoneBookMode)
        {
            permissionChecked = true;
            ((SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName())).checkMobileContactPermission(this, "select", null);
        }
    }
}
