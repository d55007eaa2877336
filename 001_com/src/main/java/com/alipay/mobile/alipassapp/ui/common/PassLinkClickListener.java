/*
 * Turns a pass's typed link into an action on click: tel goes to the dialer, map to a geo query,
 * url to a web page or the scheme service, app and app_plat to an installed package or a download
 * prompt, and public to the scheme service. The type is matched without regard to case. It is
 * fixed at construction together with the value, url, fallback url, app id and force flag, and
 * only value is rewritten later, by the map branch. Static helpers pick colours and icons per link
 * type and turn "maps:" markers in free text into clickable spans that reuse this listener.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.channel.ChannelChecker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pass detail item value content or back view text link click listener (url, tel, map, app, app_plat, public)
 *
 */
@SuppressLint("HandlerLeak")
public class PassLinkClickListener implements View.OnClickListener {

	private static final String TAG = PassLinkClickListener.class.getSimpleName();
	
	/**
	 * (url, tel, map, app, app_plat, public)
	 */
	private final String type;
	
	/**
	 * Left non-final because a map click replaces full-width parentheses in it, so later clicks
	 * see the rewritten text.
	 */
	private String value;
	
	/**
	 * when type = "app" or "public"
	 * url to open
	 */
	private final String url;
    /**
     * Target of the download dialog when an app or app_plat package is not installed.
     */
    private final String fallbackUrl;
    /**
     * when type = app plat
     * authAndLaunch
     */
    private final String appId;
    /**
     * Passed to authAndLaunch for app_plat links; the shorter constructors set it to false.
     */
    private final boolean forceLaunch;
	/**
	 * Must be an Activity for the dialog paths, which cast it without a check.
	 */
	private final Context context;
	
	/**
	 * play store url shown in the google play tips
	 */
	public String playStoreUrl;
	
	/**
	 * Map, tel and url types, in any case, get the link colour; a null, empty or other type gets
	 * the plain value colour.
	 */
	public static int resolveTypeColor(Context context, EinfoFields attribute) {
        String type = attribute.getType();
        int res = R.color.backview_value_text_color;
        if(!StringUtils.isEmpty(type)) {
            if("map".equalsIgnoreCase(type) || "tel".equalsIgnoreCase(type)) {
                res = R.color.url_text_color;
            } else if("url".equalsIgnoreCase(type)) {
                res = R.color.url_text_color;
            }
        }
        return context.getResources().getColor(res);
    }
	
    /**
     * Returns -1 for a null, empty or non-tel/map type, so callers must check before using it as a
     * resource.
     */
    public static int getGrayIconRes(String linkType) {
        if (!StringUtils.isEmpty(linkType)) {
            if (linkType.equalsIgnoreCase("tel")) {
                return R.drawable.gray_tel;
            } else if (linkType.equalsIgnoreCase("map")) {
                return R.drawable.gray_map;
            }
        }
        return -1;
    }        
    
    /**
     * Used in place of the download dialog on the channel ChannelChecker flags. It does nothing
     * while playStoreUrl is empty, and shows no dialog once the Activity is finishing.
     */
    private void showGooglePlayTips() {
        if (StringUtils.isNotEmpty(playStoreUrl)) {
            String title = context.getString(R.string.kb_pass_alert_title);
            String positiveButtonText = context.getString(R.string.kb_pass_alert_confirm);
            // The store URL fills the format argument of the tips string.
            String message = String.format(context.getString(R.string.kb_pass_google_play_tips),playStoreUrl);

            Activity activity = (Activity)context;
            if (!activity.isFinishing() && !StringUtils.isBlank(message)) {
                APNoticePopDialog noticeDialog = new APNoticePopDialog(activity, title, message, positiveButtonText, null);

                noticeDialog.show();
            }
        }
    }    
	
	public static void linkifyText(Context context, String text, APTextView backTextView, ActivityApplication activityApp){
    	if(StringUtils.isEmpty(text)){
    		return;
    	}
    	try {
        	List<ListItemInfo> itemInfos = new ArrayList<ListItemInfo>();
        	// Non-greedy, so each match runs from "maps:" to the first newline after it; a marker
        	// with no newline after it is not linked, but its prefix is still stripped below.
        	Pattern pattern = Pattern.compile("maps:.*?\n"); 
        	Matcher matcher = pattern.matcher(text); 
        	int idx = 1;
        	while (matcher.find()) {    
        		String name = matcher.group().replace("maps:", "");
        		// Offsets are shifted into the text with every "maps:" removed: each earlier match
        		// took out five characters, and end also drops this match's own prefix and the
        		// newline. For "A maps:X\nB" the match spans 2 to 9, giving start 2 and end 3,
        		// which covers "X" in "A X\nB".
        		int start = matcher.start() - "maps:".length() * (idx - 1);
        		int end = matcher.end() - "maps:".length() * idx - 1;
        		itemInfos.add(new ListItemInfo(name, start, end));
        		idx++;
        	} 
        	// The spans are set on the text with every marker removed, which is what the shifted
        	// offsets refer to.
        	SpannableString ss = new SpannableString(text.replaceAll("maps:", ""));
        	// open link if needed
        	for(ListItemInfo item : itemInfos){
                LinkSpan myclickspan = new LinkSpan(new PassLinkClickListener(context, "map", item.name, activityApp));
                ss.setSpan(myclickspan, item.start, item.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	}
        	backTextView.setText(ss);
        	backTextView.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (RuntimeException e) {
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
    }
    
    /**
     * Same rule as getGrayIconRes, but with the detail drawables.
     */
    public static int getDetailIconRes(String linkType) {
        if (!StringUtils.isEmpty(linkType)) {
            if (linkType.equalsIgnoreCase("tel")) {
                return R.drawable.detail_tel;
            } else if (linkType.equalsIgnoreCase("map")) {
                return R.drawable.detail_map;
            }
        }
        return -1;
    }     
    
    // opens the download url, defaulting to http when no scheme is given
    static void openDownloadUrl(String downloadUrl) {
        // An empty url does nothing.
        if (StringUtils.isNotEmpty(downloadUrl)) {
            String theUrl = downloadUrl;
            if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://")) {
                theUrl = "http://" + downloadUrl;
            }
            try {
                // A missing handler is logged, not thrown.
                AlipayUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(theUrl)));
            } catch (ActivityNotFoundException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
    }
    
    /**
     * The dialog has no title and cannot be cancelled, so the user must pick a button. The
     * positive button gets a DialogPositiveListener built from this listener and the url, and the
     * negative button gets no listener.
     */
    private void showDownloadDialog(final String downloadUrl) {
        Activity activity = (Activity)context;

        int positiveButtonResId = R.string.alipass_download_ok;
        DialogPositiveListener positiveListener = new DialogPositiveListener(this, downloadUrl);

        int negativeButtonResId = R.string.alipass_cancel;

        String message = context.getResources().getString(R.string.alipass_download_message);
   
        if (!activity.isFinishing() && !StringUtils.isBlank(message)) {
            APNoticePopDialog dialog = new APNoticePopDialog(activity, "",
                message, context.getString(positiveButtonResId), context.getString(negativeButtonResId));

            dialog.setPositiveListener(positiveListener);
            dialog.setNegativeListener(null);
            dialog.setCancelable(false);

            dialog.show();
        }
    } 
	
	public PassLinkClickListener(Context context, String linkType, String linkValue, ActivityApplication activityApp) {
		// Sets appId, url and fallbackUrl to null and forceLaunch to false, so an installed
		// app_plat package is never launched through this form.
		this(context, linkType, linkValue, null, null, activityApp);
	}
	
	public PassLinkClickListener(Context context, String linkType, String linkValue, 
	        String appUrl, String fallbackUrl, ActivityApplication activityApp) {
	    // appId is null here, so an installed app_plat package is not launched through this form
	    // either.
	    this(context, linkType, null, linkValue, false, appUrl, fallbackUrl, activityApp);
	}
	
	public PassLinkClickListener(Context context, String linkType, String appId, String linkValue, boolean forceLaunch,
			String appUrl, String fallbackUrl, ActivityApplication activityApp) {
		this.context = context;
		this.type = linkType;
		this.appId = appId;
		this.forceLaunch = forceLaunch;
		this.value = linkValue;
		this.url = appUrl;
		this.fallbackUrl = fallbackUrl;
	}

	@Override
	public void onClick(View v) {
		// A null or empty type, or one matching none of the branches below, makes a click do
		// nothing.
		if (StringUtils.isEmpty(type)) {
			return;
		}

		// DialerLauncher.dial handles a missing "tel:" prefix and devices with no dialer.
		if (type.equalsIgnoreCase("tel")) {
			// open dialer
            DialerLauncher.dial(context, value);
		} else if (type.equalsIgnoreCase("map")) {
			// open map app
			if(StringUtils.isNotEmpty(value)){
				// Full-width parentheses become ASCII before encoding; for example, "（A）" becomes
				// "(A)", which the geo URI then carries as its q parameter.
				value = value.replace("（", "(").replace("）", ")");
			}
            // The 0,0 coordinates leave the location to the q search text.
            Intent intent = new Intent(Intent.ACTION_VIEW, 
            		Uri.parse("geo:0,0?q=" + Uri.encode(value)));  
            try {
            	AlipayUtils.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				LoggerFactory.getTraceLogger().error("StackTrace", e);
			} 
		} else if (type.equalsIgnoreCase("url")) {
			// Values starting with "alipays" go to SchemeService; anything else opens as a web
			// page only when the network is up, and otherwise a toast shows.
			if (!this.value.startsWith( "alipays")) {
	            String theUrl = value;
	            if (!NetworkUtils.isNetworkAvailable(context)) {
	                SimpleToast.makeToast(context, R.string.alipass_nonetwork_toast, Toast.LENGTH_SHORT).show();
	            } else {
	                PassUtils.openWebPage(theUrl, true);
	            }
			} else {
				SchemeService schemeService = ServiceLocator.getSchemeService();
				// Nothing happens if the service lookup returns null.
				if (schemeService != null) {
					schemeService.process(Uri.parse(this.value));
				}
			}
		} else if (type.equalsIgnoreCase("app")) {
		    
		    // For app links, value is the package name, url an optional URI to open the app with,
		    // and fallbackUrl the download address.
		    final String packageName = this.value;
    	    final String downloadUrl = this.url;
    	    final String fallbackUrl = this.fallbackUrl;
    	    
    	    PackageManager pm = context.getPackageManager();
    	    Intent intent = pm.getLaunchIntentForPackage(packageName);
    	    // No launch intent means the package is not installed: the ChannelChecker channel gets
    	    // the store tips, and all others get the download dialog.
    	    if(null == intent){
                // show dialog if app not install yet
                if (ChannelChecker.isChannel5136()) {
                    showGooglePlayTips();
                } else {
                    showDownloadDialog(fallbackUrl);
                }
            }else{
                // open app with scheme if needed
                String scheme = "";
                if (downloadUrl != null) {
                    Uri uri = Uri.parse(downloadUrl);
                    scheme = uri.getScheme();
                }
                
                if(StringUtils.isNotEmpty(scheme)){
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));  
                }
                try {
                	AlipayUtils.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LoggerFactory.getTraceLogger().error("StackTrace", e);
                }
            }

		} else if (type.equalsIgnoreCase("app_plat")) {
            // Same install check as for app, but an installed package is started through
            // authAndLaunch with appId and value; this is skipped when the service or appId is
            // null.
            final String packageName = this.value;
            final String fallbackUrl = this.fallbackUrl;
            
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            if(null == intent){
                // show dialog if app not install yet
                if (ChannelChecker.isChannel5136()) {
                    showGooglePlayTips();
                } else {
                    showDownloadDialog(fallbackUrl);
                }
            }else{
                AppManageService appManageService = ServiceLocator.getAppManageService();
                if (appManageService != null && appId != null) {
                    appManageService.authAndLaunch(appId, value, forceLaunch, null);
                }
            }
        } else if (type.equalsIgnoreCase("public")) {
            
            // Only url is used: when it is non-empty it is parsed and handed to the scheme
            // service.
            if (!StringUtils.isEmpty(this.url)) {
                Uri phoneUri = Uri.parse(this.url);
                if (phoneUri != null) {
                    ServiceLocator.getSchemeService().process(phoneUri);
                }
            }
        }
	}
}
