/*
 * Handles taps on pass detail fields according to their type. A tel field dials through DialUtil
 * and a map field opens a geo query. A url field goes to the scheme service or an H5 page. An app
 * or app_plat field launches an installed package or offers a download, and a public field hands
 * the url field to the scheme service. The static helpers pick a color and an icon for a field
 * type, and turn maps: markers in free text into tappable spans, each backed by its own map
 * listener. The dialogs cast the context to Activity.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.ServiceLocator;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.EinfoFields;
import com.alipay.mobile.alipassapp.ui.helper.ChannelChecker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Types are matched case-insensitively, and an unknown type makes a tap do nothing.
 */
public class FieldClickListener implements OnClickListener {
	private static final String LOG_TAG = FieldClickListener.class.getSimpleName();
	private final Context context;
        private final String appId;
        private final boolean needAuth;
        private final String type;
        private final String downloadUrl;
	/**
	 * value is not final because the map branch rewrites it, so the normalized text persists
	 * across taps.
	 */
	private String value;
        private final String url;

        /**
         * No constructor sets appName, so callers assign it; the Google Play tip stays hidden
         * while it is empty.
         */
        public String appName;

        /**
         * url, downloadUrl and appId stay null; app is not stored by any constructor.
         */
        public FieldClickListener(final Context context, final String type, final String value, final ActivityApplication app) {
            this(context, type, value, null, null, app);
        }
	/**
	 * appId is passed as null, so an app_plat tap from a listener built here never reaches
	 * authAndLaunch.
	 */
	public FieldClickListener(final Context context, final String type, final String value, final String url, final String downloadUrl, final ActivityApplication app) {
		this(context, type, null, value, false, url, downloadUrl, app);
	}

        public FieldClickListener(final Context context, final String type, final String appId, final String value, final boolean needAuth, final String url, final String downloadUrl, final ActivityApplication app) {
		this.context = context;
                this.type = type;
                this.appId = appId;
                this.needAuth = needAuth;
		this.value = value;
                this.url = url;
                this.downloadUrl = downloadUrl;
	}

	/**
	 * map, tel and url fields get the link color; an empty type or any other type keeps the normal
	 * value color.
	 */
	public static int getValueColor(Context context, EinfoFields f) {
		int res = R.color.backview_value_text_color;
		String type = f.getType();
		if (StringUtils.isEmpty(type)) {
			res = R.color.backview_value_text_color; // 兼容处理，防止为空影响用户
		} else if ("map".equalsIgnoreCase(type)) {
			res = R.color.url_text_color;
		} else if ("tel".equalsIgnoreCase(type)) {
			res = R.color.url_text_color;
		} else if ("url".equalsIgnoreCase(type)) {
			res = R.color.url_text_color;
		}
		return context.getResources().getColor(res);
	}

	/**
	 * Returns -1 for anything but tel or map, so callers must check for -1 before using the result
	 * as a drawable id.
	 */
	public static int getDetailIconRes(String type) {
		int res = -1;
		if(StringUtils.isEmpty(type)) {
			res = -1;
		} else if(type.equalsIgnoreCase("tel")) {
			res = R.drawable.detail_tel;
		} else if(type.equalsIgnoreCase("map")) {
			res = R.drawable.detail_map;
		}
		
		return res;
	}
	public static int getGrayIconRes(String type) {
		int res = -1;
		if(StringUtils.isEmpty(type)) {
			res = -1;
		} else if(type.equalsIgnoreCase("tel")) {
			res = R.drawable.gray_tel;
		} else if(type.equalsIgnoreCase("map")) {
			res = R.drawable.gray_map;
		}
		
		return res;
	}
	@Override
	public void onClick(View v) {
		// An empty type falls through every branch, so the tap is ignored.
		if(StringUtils.isEmpty(type)) {
                }else if(type.equalsIgnoreCase("tel")) {
				DialUtil.dial(context, value);

                } else if(type.equalsIgnoreCase("map")) {
                        if (StringUtils.isNotEmpty(value)) {
                            // Full-width parentheses become ASCII ones before the text is used as
                            // the map query.
                            value = value.replace("（","(");
                            value = value.replace("）", ")");
                        }
			// geo:0,0 with a q parameter asks a map app to search for the text instead of showing
			// fixed coordinates.
			Uri uri = Uri.parse("geo:0,0?q="+value);
			Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
			try {
                            AlipayUtils.startActivity(mapIntent);
                        } catch (ActivityNotFoundException exp) {
                            LoggerFactory.getTraceLogger().error("StackTrace", exp);
                        }

                } else if(type.equalsIgnoreCase("url")) {
                    // Values starting with alipays go through the scheme service and skip the
                    // network check; value must be non-null here.
                    if(value.startsWith("alipays")){
                        SchemeService schemeService =ServiceLocator.getSchemeService();

                        if(schemeService!=null){
                            schemeService.process(Uri.parse(value));
                        }
                    }else{
                        String url = value;
		    if (!NetworkUtils.isNetworkAvailable(context)) {
		    	SimpleToast.makeToast(context, R.string.alipass_nonetwork_toast, 0).show();
		    	return ;
		    }
                        PassUtils.openH5Page(url, true);
                    }

                } else if (type.equalsIgnoreCase("app")) {
			final String appPkgName = value;
                        final String mUrl = url;
                        final String mDownloadUrl = downloadUrl;
			PackageManager mgr = context.getPackageManager();
			// A null launch intent means the package has no launchable activity here, so the user
			// gets either the Google Play tip or the download dialog, depending on the channel.
			Intent intent = mgr.getLaunchIntentForPackage(appPkgName);
			if (intent == null) {
                                if (ChannelChecker.isTargetChannel()) {
                                    showGooglePlayTips();
                                } else {
                                    showDownloadDialog(mDownloadUrl);
                                }
			} else {
                                String scheme = mUrl == null ? "" : Uri.parse(mUrl).getScheme();
                                if (StringUtils.isNotEmpty(scheme)) {
                                    AlipayUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
                                } else {
                                    try {
                                        AlipayUtils.startActivity(intent);
                                    } catch (ActivityNotFoundException exp) {
                                        LoggerFactory.getTraceLogger().error("StackTrace", exp);
                                    }
                                }
			}
                } else if (type.equalsIgnoreCase("app_plat")) {
                        final String appPkgName = value;
                        final String mDownloadUrl = downloadUrl;
                        // The install check is the same as in the app branch. An installed package
                        // is launched through AppManageService with appId and needAuth; if appId
                        // or the service is null, nothing happens.
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(appPkgName);
			if (intent == null) {
                                if (ChannelChecker.isTargetChannel()) {
                                    showGooglePlayTips();
                                } else {
                                    showDownloadDialog(mDownloadUrl);
                                }
                        } else {
                            AppManageService service = ServiceLocator.getAppManageService();
                            if (service != null && appId != null) {
                                service.authAndLaunch(appId, value, needAuth, null);
                            }
                        }
                } else if (type.equalsIgnoreCase("public")) {
                        // This branch reads the url field, not value.
                        if (StringUtils.isEmpty(url)) {
                                return;
                        }
                        Uri mUri = Uri.parse(url);
                        if (mUri != null) {
                                ServiceLocator.getSchemeService().process(mUri);
                        }
                }
	}

	private void showGooglePlayTips() {

        // The context must be an Activity; no dialog is shown on a finishing one.
        if(StringUtils.isNotEmpty(appName)){
                String title = context.getString(R.string.kb_pass_alert_title);
                String confirmText = context.getString(R.string.kb_pass_alert_confirm);
                String tips = String.format(context.getString(R.string.kb_pass_google_play_tips), appName);
                if (!((Activity)context).isFinishing() && !StringUtils.isBlank(tips))
                {
                        new APNoticePopDialog(context, title, tips, confirmText, null).show();
                }
        }
	}
        /**
         * 从内容中抽取出真正的地图信息
         * @param context
         * @param source
         * @param view
         */
	public static void linkifyMaps(Context context, String source,
			APTextView view, ActivityApplication app) {
		if (StringUtils.isEmpty(source)) {
			return;
		}
		try {
			// preIndex counts matches so far, starting at 1. Each start is shifted left by the
			// markers before the match, and each end by the markers up to and including it.
			int preIndex = 1;
			List<TextRange> textRanges = new ArrayList<TextRange>();
			String patternStr = "maps:";
			// .*? is lazy and . stops at line ends, so each match runs from maps: to the first
			// newline after it.
			Pattern pattern = Pattern.compile(patternStr+".*?\n");
			Matcher matcher = pattern.matcher(source);
			while(matcher.find()){
				// txt keeps its trailing newline, which reaches the map listener's query.
				String txt = matcher.group().replace(patternStr, "");
				// 根据maps:前面的个数，填充起始位置
				int start = matcher.start()-patternStr.length()*(preIndex-1);
				// 根据maps:的个数填充结束位置
				int end = matcher.end()-patternStr.length()*(preIndex)-1;
				// Example, source "a maps:X\nb maps:Y\n": the first match spans 2..9, giving start
				// 2 and end 9-5-1=3. The second spans 11..18 with preIndex 2, giving 11-5=6 and
				// 18-10-1=7. In the stripped text "a X\nb Y\n" these cover exactly X and Y; the -1
				// keeps the newline out of the span.
				textRanges.add(new TextRange(txt,start,end));
				preIndex++;
			}
			// 去除所有的maps标记
			String value = source.replaceAll(patternStr, "");
			// The spans are set on the text with every maps: removed, which is why the offsets
			// were shifted.
			SpannableString sp = new SpannableString(value);
			for(TextRange tr:textRanges){
				FieldClickListener clickListener = new FieldClickListener(
						context, "map", tr.text, app);
				sp.setSpan(new LinkSpan(clickListener), tr.start, tr.end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			view.setText(sp);

			view.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (RuntimeException e) {
			// A runtime failure, such as a span range out of bounds, is only logged, and the view
			// can keep its old text.
			LoggerFactory.getTraceLogger().error(LOG_TAG, e);
		}
	}

	/**
	 * 用浏览器打开地址，缺少协议时补上 http://
	 */
	static void openInBrowser(String address) {
		if (StringUtils.isNotEmpty(address)) {
			if (!address.startsWith("http://") && !address.startsWith("https://")) {
				address = "http://" + address;
			}
			try {
				AlipayUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
			} catch (ActivityNotFoundException exp) {
				LoggerFactory.getTraceLogger().error("StackTrace", exp);
			}
		}
	}

        private void showDownloadDialog(final String aDownloadUrl) {
		int title = R.string.alipass_download_ok;
		// The confirm button's listener receives this listener and the download url.
		ConfirmClickListener l = new ConfirmClickListener(this, aDownloadUrl);
		int btnText = R.string.alipass_cancel;
		String message = context.getResources().getString(R.string.alipass_download_message);
                Activity _activity = (Activity) context;
		APNoticePopDialog popDialog = null;
		if (!_activity.isFinishing() && !StringUtils.isBlank(message)) {
			popDialog = new APNoticePopDialog(_activity, "", message, _activity.getString(title), _activity.getString(btnText));
			popDialog.setPositiveListener(l);
			popDialog.setNegativeListener((OnClickNegativeListener)null);
			// The dialog is not cancelable, so the back key cannot close it, and the cancel button
			// has no listener.
			popDialog.setCancelable(false);
			popDialog.show();
		}

	}

}
