/*
 * Hosts the add-friend screens in one container, swapping the main, search and mobile-contact
 * fragments and keeping the title bar in step with whichever one is showing. showPage replaces the
 * fragment in add_list_fragment, optionally on the back stack, and onBackStackChanged reads the
 * container back to set the title. titleBar, fragmentManager and actionType are filled by the
 * subclass once the layout is in place, and showPage and onBackStackChanged depend on that having
 * happened. On the first resume it asks the contact service to check mobile-contact permission.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.Fragment.AddFriendMainPage_;
import com.alipay.mobile.contactsapp.Fragment.AddFriendSearchPage_;
import com.alipay.mobile.contactsapp.Fragment.MobileContactPage_;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;

/**
 * 添加朋友入口
 * 
 */
public class AddFriendActivity extends SocialBaseFragmentActivity implements FragmentManager.OnBackStackChangedListener {
    public APTitleBar titleBar;

    FragmentManager fragmentManager;

    String actionType = "actionTypeMainPage";

    private boolean destroyed = false;
    private boolean permissionChecked = false;

    /**
     * Starts the app with id "20000048" through the micro-application context, passing no
     * parameters.
     */
    public final void startMobileContactApp(){
        mApp.getMicroApplicationContext().startApp(mApp.getAppId(),"20000048",null);
    }

    /**
     * Maps "AddFriendMainPage", "AddFriendSearchPage" and "MobileContactPage" to their fragments
     * and stores the tag with the fragment so it can be looked up later. Returns at once once
     * onDestroy has set destroyed.
     */
    public final void showPage(String tag, Bundle data, boolean addToBackStack) {
        if(destroyed){
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        if ("AddFriendMainPage".equals(tag)) {
            fragment = new AddFriendMainPage_();

        } else if ("AddFriendSearchPage".equals(tag)) {
            fragment = new AddFriendSearchPage_();

        } else if ("MobileContactPage".equals(tag)) {
            fragment = new MobileContactPage_();
        }
        if (data != null) {
            fragment.setArguments(data);
        }
        fragmentTransaction.replace(R.id.add_list_fragment, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null); //add to fragment back stack
        }
        // Allows committing after the activity state is saved, avoiding the exception a plain
        // commit throws then.
        fragmentTransaction.commitAllowingStateLoss();
    }

    final public void openRecommendPersonList() {


        Intent intent = new Intent(AddFriendActivity.this, RecommendPersonList_.class);
        mApp.getMicroApplicationContext().startActivity(mApp, intent);


    }

    @Override
    public void onBackStackChanged() {
        LoggerFactory.getTraceLogger().debug("ContactsApp", "onBackStackChanged");
        // Only the main and contact pages get a visible title; the search page and anything else
        // hide the title bar.
        if(fragmentManager.findFragmentById(R.id.add_list_fragment) instanceof AddFriendMainPage_ ){
            LoggerFactory.getTraceLogger().debug("ContactsApp", "onBackStackChanged 1");
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitleText(getString(R.string.add_friend_main_title));
        }else if(fragmentManager.findFragmentById(R.id.add_list_fragment) instanceof MobileContactPage_ ){
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitleText(getString(R.string.mobile_record_title));
        }else{
            LoggerFactory.getTraceLogger().debug("ContactsApp", "onBackStackChanged 2");
            titleBar.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Guarded by an instance flag so the permission check runs once per activity instance, not
        // on every resume.
        if (!permissionChecked) {
            permissionChecked = true;
            final SocialSdkContactService socialContactService = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            socialContactService.checkMobileContactPermission(this,"new",null);
        }
    }
}
