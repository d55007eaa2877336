/*
 * Receives the outcome of the profile RPC started by loadProfile and applies it to the popup's
 * views. On exception or failure it only closes the progress dialog, shows any server memo as a
 * toast, and clears the shared loading flag. On success it fills the location, tag icon and praise
 * and best lines; for another user it also sets up the message and feed buttons from key/value
 * settings. It then shows the popup centered on the activity's decor view. Every callback clears
 * ProfilePopupWindow.loading only when the popup's activity is non-null.
 */
package com.alipay.mobile.group.view.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobilecommunity.common.service.rpc.resp.EntryStringString;
import com.alipay.mobilecommunity.common.service.rpc.resp.QuerySimpleProfileResp;

final class ProfileRpcSubscriber extends RpcSubscriber {
    final ProfilePopupWindow popup;
    

    ProfileRpcSubscriber(ProfilePopupWindow profilePopupWindow) {
        this.popup = profilePopupWindow;
    }
    
    @Override
    protected final void onException(Exception e, RpcTask task) {
        // With a null activity nothing is reset here, so loading stays true.
        super.onException(e, task);
        LogCatUtil.debug("ProfilePopupWindow", "result onException");
        if (popup.activity != null) {
            if (popup.activity instanceof BaseActivity) {
                ((BaseActivity) popup.activity).dismissProgressDialog();
            }
            ProfilePopupWindow.loading = false;
        }
    }
    
    @Override
    protected final void onFail(Object result) {
        // The cast comes before super.onFail, so result must be a QuerySimpleProfileResp or null.
        QuerySimpleProfileResp response = (QuerySimpleProfileResp) result;
        super.onFail(result);
        LogCatUtil.debug("ProfilePopupWindow", "result failed=" + response);
        if (popup.activity != null) {
            if (popup.activity instanceof BaseActivity) {
                ((BaseActivity) popup.activity).dismissProgressDialog();
                // A toast appears only on a BaseActivity host, and only when the server sent a
                // non-empty memo.
                if (response != null && !TextUtils.isEmpty(response.memo)) {
                    ((BaseActivity) popup.activity).toast(response.memo, Toast.LENGTH_SHORT);
                }
            }
            ProfilePopupWindow.loading = false;
        }
    }
    
    @Override
    protected final void onSuccess(Object object) {
        QuerySimpleProfileResp response = (QuerySimpleProfileResp) object;
        super.onSuccess(response);
        LogCatUtil.debug("ProfilePopupWindow", "result=" + response);
        // A null response skips every view update, but the code after this block still shows the
        // popup.
        if (response != null) {
            // Any exception while filling the views is logged and swallowed, so the dialog
            // dismissal and showAtLocation below still run.
            try {
                // The pin is given explicit bounds of 8 by 11 dp in pixels, because
                // setCompoundDrawables draws with the bounds as given; 3 dp of padding separates
                // it from the text.
                if (!TextUtils.isEmpty(response.location) && popup.locationView != null) {
                    Drawable drawable = ContextCompat.getDrawable(popup.activity, DrawableRes.profile_location);
                    drawable.setBounds(0, 0, DensityUtil.dip2px(popup.activity, 8),
                            DensityUtil.dip2px(popup.activity, 11));
                    popup.locationView.setText(response.location);
                    popup.locationView.setCompoundDrawables(drawable, null, null, null);
                    popup.locationView.setCompoundDrawablePadding(DensityUtil.dip2px(popup.activity, 3));
                    popup.locationView.setVisibility(View.VISIBLE);
                } else if (popup.locationView != null) {
                    popup.locationView.setVisibility(View.GONE);
                }
                
                if (popup.genderIcon != null) {
                    // The icon is chosen from response.tag: "male", "female" or "admin". Any other
                    // value, including null, hides the icon.
                    if ("male".equals(response.tag)) {
                        Drawable drawable = ContextCompat
                                .getDrawable(popup.activity, DrawableRes.profile_male);
                        popup.genderIcon.setImageDrawable(drawable);
                    } else if ("female".equals(response.tag)) {
                        Drawable drawable = ContextCompat.getDrawable(popup.activity,
                                DrawableRes.profile_female);
                        popup.genderIcon.setImageDrawable(drawable);
                    } else if ("admin".equals(response.tag)) {
                        Drawable drawable = ContextCompat.getDrawable(popup.activity,
                                DrawableRes.profile_admin);
                        popup.genderIcon.setImageDrawable(drawable);
                    } else {
                        popup.genderIcon.setVisibility(View.GONE);
                    }
                }
                
                // Both stay null unless the content entries supply them, so missing keys hide the
                // matching lines below.
                String praise = null;
                String best = null;
                if (response.content != null && response.content.entries != null
                        && popup.praiseView != null && popup.bestView != null) {
                    // When a key repeats, the last entry wins, since each match overwrites the
                    // variable.
                    for (EntryStringString entryStringString : (java.util.List<EntryStringString>) response.content.entries) {
                        if ("praiseStr".equals(entryStringString.key)) {
                            praise = entryStringString.value;
                        }
                        if ("bestStr".equals(entryStringString.key)) {
                            best = entryStringString.value;
                        }
                    }
                }
                if (!TextUtils.isEmpty(praise)) {
                    popup.praiseView.setText(praise);
                    popup.praiseView.setVisibility(View.VISIBLE);
                } else {
                    popup.praiseView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(best)) {
                    popup.bestView.setText(best);
                    popup.bestView.setVisibility(View.VISIBLE);
                } else {
                    popup.bestView.setVisibility(View.GONE);
                }
                // The message and feed settings are applied only to another user's profile; the
                // own profile checks just showPost in the else branch.
                if (!popup.isSelf) {
                    String dmSwitch = null;
                    String showPost = null;
                    String dmPreference = null;
                    String dmRefuseToast = null;
                    String gender = null;
                    if (response.settings != null && response.settings.entries != null) {
                        // Settings are scanned once, and a later duplicate key overwrites an
                        // earlier one. A gender entry relabels the feed button at once: "female"
                        // selects the her-feed text, and any other value the he-feed text.
                        for (EntryStringString entryStringString : (java.util.List<EntryStringString>) response.settings.entries) {
                            if ("dmSwitch".equals(entryStringString.key)) {
                                dmSwitch = entryStringString.value;
                            } else if ("dmPreference".equals(entryStringString.key)) {
                                dmPreference = entryStringString.value;
                            } else if ("dmRefuseToast".equals(entryStringString.key)) {
                                dmRefuseToast = entryStringString.value;
                            } else if ("showPost".equals(entryStringString.key)) {
                                showPost = entryStringString.value;
                            } else if ("gender".equals(entryStringString.key)){
                                gender = entryStringString.value;
                                if (popup.feedButton != null) {
                                    String txt = null;
                                    if ("female".equals(gender)) {
                                        txt = popup.activity.getString(GroupStringIds.profile_her_feed);
                                    } else {
                                        txt = popup.activity.getString(GroupStringIds.profile_he_feed);
                                    }
                                    popup.feedButton.setText(txt);
                                }

                            }
                        }
                    }
                    // Messaging is hidden only when dmSwitch is exactly "false". A missing key or
                    // any other value attaches PrivateLetterClickListener with the preference, the
                    // whole response and the refuse toast, and logs an exposure.
                    if ("false".equals(dmSwitch) && popup.letterButton != null && popup.divider != null) {// 不可私信
                        popup.letterButton.setVisibility(View.GONE);
                        popup.divider.setVisibility(View.GONE);
                    } else if (popup.letterButton != null) {
                    	popup.letterButton.setOnClickListener(new PrivateLetterClickListener(popup, dmPreference, response, dmRefuseToast));
                    	GroupTracker.trackCommunityExposure("a24.b3671.c8581", popup.communityId);
                    }
                    
                    // showPost works the same way: only "false" hides the feed button and divider;
                    // otherwise HisFeedClickListener is attached and an exposure is logged.
                    if ("false".equals(showPost) && popup.feedButton != null && popup.divider != null) {
                        // 对方不给看
                        popup.feedButton.setVisibility(View.GONE);
                        popup.divider.setVisibility(View.GONE);
                    } else if (popup.feedButton != null) {
                        popup.feedButton.setOnClickListener(new HisFeedClickListener(popup));
                        GroupTracker.trackCommunityExposure("a24.b3671.c8582", popup.communityId);
                    }
                    // With both set to "false", e.g. dmSwitch="false" and showPost="false", the
                    // hidden feed button becomes visible again as the single confirm button.
                    if ("false".equals(dmSwitch) && "false".equals(showPost)) {// 不可私信,并且不给看动态
                        popup.showConfirmOnly();
                    }
                } else {
                    // On the own profile, a showPost entry equal to "false" collapses the buttons
                    // to confirm, replacing the FeedClickListener set in the constructor.
                    if (response.settings != null && response.settings.entries != null) {
                        for (EntryStringString entryStringString : (java.util.List<EntryStringString>) response.settings.entries) {
                            if ("showPost".equals(entryStringString.key)) {
                                if ("false".equals(entryStringString.value)) {// 不给看
                                    popup.showConfirmOnly();
                                }
                            }
                        }
                    }
                }
                
            } catch (Throwable e) {
                LogCatUtil.error("ProfilePopupWindow", e);
            }
        }
        // Runs whether or not the response was usable: the dialog closes, the popup is shown
        // centered with no offset, and only then is the flag cleared.
        if (popup.activity != null) {
            if (popup.activity instanceof BaseActivity) {
                ((BaseActivity) popup.activity).dismissProgressDialog();
            }
            popup.showAtLocation(popup.activity.getWindow().getDecorView(),
                            android.view.Gravity.CENTER, 0, 0);
            ProfilePopupWindow.loading = false;
        }
    }
}
