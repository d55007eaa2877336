/*
 * Hosts the contacts main page. onCreate inflates the container, reads the returnAppId extra and
 * adds the contact list fragment. switchFragment adds that list, or for the group page hides the
 * list and pushes the group list onto the back stack. Back presses finish the activity, start
 * another app when the back stack is empty, or pop one entry. A vertical drag during touch
 * dispatch hides the keyboard, and the first onResume runs a single contact permission check. The
 * finishing flag, set in onDestroy, stops any later fragment transactions.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.fragment.BackHandledFragment;
import com.alipay.mobile.socialcontactsdk.contact.fragment.ContactListMainPageFragment_;
import com.alipay.mobile.socialcontactsdk.contact.fragment.GroupListMainPage_;

import java.util.HashMap;
import java.util.List;

public class ContactMainPageActivity extends BaseFragmentActivity implements ActivityOpCallback
{
    private View contactContainer;
    private FragmentManager fragmentManager;
    private boolean finishing;
    /**
     * Cleared in onDestroy.
     */
    private final HashMap pageCache = new HashMap();
    private boolean permissionChecked = false;
    private boolean returnToApp = false;
    /**
     * Y position of the most recent ACTION_DOWN; move events are measured against it.
     */
    private float lastTouchY = 0.0F;

    public final void onOperationRequested()
    {
    }

    public final void popFragment()
    {
        fragmentManager.popBackStack();
    }

    public final void showFragment(BackHandledFragment backhandledfragment)
    {
    }

    /**
     * A tag that matches neither page builds no fragment but still commits an empty transaction.
     */
    public final void switchFragment(String s, Bundle bundle, boolean flag)
    {
        if (!finishing)
        {
            FragmentTransaction fragmenttransaction = fragmentManager.beginTransaction();
            if ("ContactMainPage".equals(s))
            {
                ContactListMainPageFragment_ contactlistmainpagefragment_ = new ContactListMainPageFragment_();
                contactlistmainpagefragment_.setOpCallback(this);
                if (bundle != null)
                {
                    contactlistmainpagefragment_.setArguments(bundle);
                }
                // add rather than replace keeps the list in place underneath the pages added
                // later.
                fragmenttransaction.add(R.id.fragmentContainer, contactlistmainpagefragment_, s);
                MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL_FRIEND", "PHASE_SOCIAL_FRIEND");
            } else
            if ("GroupMainPage".equals(s))
            {
                GroupListMainPage_ grouplistmainpage_ = new GroupListMainPage_();
                if (bundle != null)
                {
                    grouplistmainpage_.setArguments(bundle);
                }
                // This expects the ContactMainPage fragment to be added already; it is hidden, not
                // removed, and the back stack entry makes popping show it again.
                fragmenttransaction.hide(fragmentManager.findFragmentByTag("ContactMainPage")).add(R.id.fragmentContainer, grouplistmainpage_, s);
                fragmenttransaction.addToBackStack(null);
            }
            // finishing is checked again just before the commit, in case onDestroy ran after the
            // first check.
            if (!finishing)
            {
                fragmenttransaction.commitAllowingStateLoss();
            }
        }
    }

    public final void onListAction(List list, View view)
    {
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
            // Example: a down at y=200 followed by a move at y=260 gives a gap of 60, which is
            // over 50, so the keyboard is hidden; every later move past that gap hides it again.
            if (lastTouchY - f > 50.0F || f - lastTouchY > 50.0F)
            {
                KeyBoardUtil.hideKeyBoard(this, contactContainer);
            }
        }
        return super.dispatchTouchEvent(motionevent);
    }

    @Override
    public void onBackPressed()
    {
        if (returnToApp)
        {
            // Set from the returnAppId extra equal to "back"; the activity simply closes and the
            // fragment stack is ignored.
            finish();
        } else
        if (fragmentManager.getBackStackEntryCount() <= 0)
        {
            // At the root page no fragment is popped; instead another app is started with an
            // actionType bundle, and this activity is not finished.
            Bundle bundle = new Bundle();
            bundle.putString("actionType", "20000217");
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000166", "20000001", bundle);
        } else
        {
            fragmentManager.popBackStack();
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b376", this);
        setContentView(R.layout.fragment_container_layout);
        contactContainer = findViewById(R.id.fragmentContainer);
        Intent intent = getIntent();
        Bundle extras = null;
        if (intent != null)
        {
            try
            {
                extras = intent.getExtras();
                // If the intent has no extras, getString throws a NullPointerException, which is
                // caught and logged, and returnToApp stays false.
                returnToApp = TextUtils.equals("back", extras.getString("returnAppId"));
            }
            catch (Exception exception)
            {
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", exception);
            }
        }
        if (extras == null)
        {
            extras = new Bundle();
        }
        extras.putString("title", getString(R.string.contacts));
        fragmentManager = getSupportFragmentManager();
        Bundle arguments = new Bundle();
        arguments.putBoolean("withMe", true);
        // The first page always starts with withMe set to true.
        switchFragment("ContactMainPage", arguments, false);
    }

    @Override
    protected void onDestroy()
    {
        // Setting the flag before super.onDestroy makes any later switchFragment call return
        // without committing.
        finishing = true;
        pageCache.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b376", this, "SocialChat", null);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b376", this);
        // The flag limits the permission check to the first resume of this instance.
        if (!permissionChecked)
        {
            permissionChecked = true;
            ((SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName())).checkMobileContactPermission(this, "friend", null);
        }
    }
}
