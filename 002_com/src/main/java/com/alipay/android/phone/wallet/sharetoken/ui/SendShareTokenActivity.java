/*
 * Shows the dialog that offers to copy a share token to one of two chat apps. onCreate reads the
 * title, content, token, channel and biz type from the intent. It then checks which of two chat
 * packages are installed and wires each button to the listener class for that case, and the
 * channel extra can narrow the dialog to a single button. Finally it applies the icon and colors
 * from the service's skin and records an exposure event. The click listeners hold this activity
 * and use its trackParams, its channel-type fields and launchTargetApp.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.sharetoken.IdRes;
import com.alipay.android.phone.wallet.sharetoken.LayoutRes;
import com.alipay.android.phone.wallet.sharetoken.StringRes;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenSkin;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenUtil;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendShareTokenActivity extends BaseShareTokenActivity {

	private static final String TAG = "SendShareTokenActivity";

	private String title = "";

	private String content = "";

	private String token = "";

	private AUTextView primaryButton;

	private AUTextView secondaryButton;

	private AUTextView contentText;

	private AUTextView titleText;

	private View spanView;

	private AUIconView closeButton;

	private ImageView iconView;

    /**
     * Raw map shared with the click listeners for their click events. onCreate adds bizType only
     * when that extra is non-empty, just before the exposure event.
     */
    Map trackParams = new HashMap();
	/**
	 * share channel
	 */
	private String channel = "0";

	/**
	 * Returns true when either the explicit launch or the configured fallback was started. It
	 * returns false only when the first start throws and no fallback component can be built.
	 * Example: the given component fails to start, and the shareTokenIntent config holds
	 * QQPackageName "p" and QQclassName "c"; a call with qqChannelType (0) builds an intent for
	 * p/c. A channelType other than the two field values leaves both names empty and returns
	 * false.
	 */
	final Boolean launchTargetApp(String packageName, String className, int channelType) {
		boolean result = true;
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(packageName, className));
		// The new-task flag is needed because this first attempt starts from the application
		// context, not from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			ShareTokenUtil.getAppContext().startActivity(intent);
		} catch (Exception e) {
			ShareTokenLog.error9(TAG, "exception", e);
			Intent targetIntent = null;
			String shareTokenIntent = ShareTokenUtil.getConfig("shareTokenIntent");
			ShareTokenLog.debug5(TAG, "shareTokenIntent:" + shareTokenIntent);
			// Each of these cases leaves targetIntent null and returns false: an empty or missing
			// config, JSON that parses to null, or a missing package or class name.
			if (!TextUtils.isEmpty(shareTokenIntent)) {
				JSONObject json = JSON.parseObject(shareTokenIntent);
				if (json != null) {
					String packageName1 = "";
					String className1 = "";
					if (channelType == wechatChannelType) {
						packageName1 = json.getString("WXPackageName");
						className1 = json.getString("WXclassName");
					}
					if (channelType == qqChannelType) {
						packageName1 = json.getString("QQPackageName");
						className1 = json.getString("QQclassName");
					}
					ShareTokenLog.debug5(TAG, "packageName:" + packageName1 + " className:" + className1);
					if (!TextUtils.isEmpty(packageName1) && !TextUtils.isEmpty(className1)) {
						targetIntent = new Intent();
						targetIntent.setComponent(new ComponentName(packageName1, className1));
						targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}
				}
			}
			if (targetIntent == null) {
				return false;
			} else {
				startActivity(targetIntent);
			}
		}
		return result;
	}

	/**
	 * Collapses the dialog to the primary button alone, relabels it with the know string and
	 * replaces any listener it already had. Callers can therefore invoke it after the share
	 * listeners have been wired.
	 */
	private void showSingleButton() {
		primaryButton.setVisibility(View.VISIBLE);
		primaryButton.setText(getString(StringRes.konw));
		secondaryButton.setVisibility(View.GONE);
		spanView.setVisibility(View.GONE);
		primaryButton.setOnClickListener(new ClearBroadcastReceiver(this));
	}

	/**
	 * Scans the full installed-package list for an exact package-name match. A null or empty name
	 * returns false without querying. If the query throws, a monitor report is sent and the method
	 * returns false, just as for an app that is absent.
	 */
	private static boolean isAppInstalled(String packageName) {

		if (!TextUtils.isEmpty(packageName)) {
			LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
			PackageManager packageManger = agent.getPackageManager();
			List<PackageInfo> pkgInfoList = null;
			try {
				pkgInfoList = packageManger.getInstalledPackages(0);
			} catch (Exception e) {
				LoggerFactory.getMonitorLogger().mtBizReport("ShareToken", "parse_installed_package",
						"1004", null);
			}

			if (pkgInfoList != null) {
				PackageInfo info = null;
				for (int i = 0; i < pkgInfoList.size(); i++) {
					info = pkgInfoList.get(i);
					if (packageName.equals(info.packageName)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ShareTokenLog.debug5(TAG, "onBackPressed");
	}

	/** qq channel */
	int qqChannelType = 0;

	/** wechat channel */
	int wechatChannelType = 1;

	/**
	 * Read from the intent in onCreate and added to trackParams only when it is non-empty.
	 */
	private String bizType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareTokenLog.debug5(TAG, "onCreate");
		// Extras other than channel are read without a presence check, so a missing one becomes
		// null. The view code tests them with TextUtils.isEmpty, which treats null and empty
		// alike.
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("channel")) {
				channel = intent.getStringExtra("channel");
			}
			title = intent.getStringExtra("extra_share_title");
			content = intent.getStringExtra("extra_share_content");
			token = intent.getStringExtra("extra_share_token");
            bizType = intent.getStringExtra("extra_share_biztype");

			ShareTokenLog.debug5(TAG, "title:" + title + " content:" + content + " channel:" + channel + " token:" + token);
		}
		setContentView(LayoutRes.activity_send_share_token);

		// Both checks run before any button is wired, because the button layout below depends on
		// which packages are present.
		boolean hasWeiXin = isAppInstalled("com.tencent.mm");
		boolean hasQQ = isAppInstalled("com.tencent.mobileqq");
		primaryButton = (AUTextView) findViewById(IdRes.btn1);
		secondaryButton = (AUTextView) findViewById(IdRes.btn2);
		contentText = (AUTextView) findViewById(IdRes.content);
		titleText = (AUTextView) findViewById(IdRes.title);
		spanView = findViewById(IdRes.span);
		closeButton = (AUIconView) findViewById(IdRes.close);
		iconView = (ImageView) findViewById(IdRes.iv_icon);

		// The close icon is wired in every case, whichever apps are installed.
		closeButton.setOnClickListener(new CloseClickListener(this));
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(title);
		} else {
			titleText.setText(StringRes.send_token_dlg_title);
		}

		if (!TextUtils.isEmpty(content)) {
			contentText.setText(content);
		}

		// With both packages, the primary button targets qqChannelType and the secondary targets
		// wechatChannelType. The channel then trims the choice: "1" shows only the know button,
		// "2", "4" or "5" keep only the secondary, "3" or "6" keep only the primary. Any other
		// value, including the default "0", shows both.
		if (hasQQ && hasWeiXin) {
			primaryButton.setText(getString(StringRes.copy_to_qq));
			secondaryButton.setText(getString(StringRes.copy_to_weixin));
			primaryButton.setOnClickListener(new QqShareClickListener(this));
			secondaryButton.setOnClickListener(new WechatShareClickListener(this));

			if (channel.equals("1")) {
                showSingleButton();
			} else if (channel.equals("2")
					|| channel.equals("4")
					|| channel.equals("5")) {
				primaryButton.setVisibility(View.GONE);
				spanView.setVisibility(View.GONE);
				secondaryButton.setVisibility(View.VISIBLE);
			} else if (channel.equals("3")
					|| channel.equals("6")) {
				secondaryButton.setVisibility(View.GONE);
				spanView.setVisibility(View.GONE);
				primaryButton.setVisibility(View.VISIBLE);
			}
		} else if (hasWeiXin) {
			secondaryButton.setVisibility(View.VISIBLE);
			secondaryButton.setText(getString(StringRes.copy_to_weixin));
			primaryButton.setVisibility(View.GONE);
			spanView.setVisibility(View.GONE);
			secondaryButton.setOnClickListener(new CardHideTask(this));
			if (channel.equals("1")) {
                showSingleButton();
			} else if (channel.equals("3")) {
                showSingleButton();
			}
		} else if (hasQQ) {
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setText(getString(StringRes.copy_to_qq));
			secondaryButton.setVisibility(View.GONE);
			spanView.setVisibility(View.GONE);
			primaryButton.setOnClickListener(new LoadGroupsTask(this));
			if (channel.equals("1")) {
                showSingleButton();
			} else if (channel.equals("2")) {
                showSingleButton();
			}
		} else {
			// neither app installed, only the know button
			primaryButton.setVisibility(View.VISIBLE);
			primaryButton.setText(getString(StringRes.konw));
			secondaryButton.setVisibility(View.GONE);
			spanView.setVisibility(View.GONE);
			primaryButton.setOnClickListener(new CancelListener(this));
			SpmTracker.click(this, "a69.b3220.c7338.d12777", "SocialChat", trackParams);
		}

		// set Skin
		ShareTokenService service = MicroServiceUtil.getMicroService(ShareTokenService.class);
		if (service != null) {
			if (service.getShareTokenSkin() != null) {
				final ShareTokenSkin skin = service.getShareTokenSkin();
				if (skin.getShareTokenEncodeIcon() != null) {
					iconView.setImageBitmap(skin.getShareTokenEncodeIcon());
				}
				if (skin.mColorTitle > 0) {
					titleText.setTextColor(skin.mColorTitle);
				}

				if (skin.mColorContent > 0) {
					contentText.setTextColor(skin.mColorContent);
				}
				if (skin.mColorButtonPositive > 0) {
					primaryButton.setTextColor(skin.mColorButtonPositive);
					secondaryButton.setTextColor(skin.mColorButtonPositive);
				}
			}
		}

        // Send dialog expose
        if (!TextUtils.isEmpty(bizType)) {
            trackParams.put("bizType", bizType);
        }
        // Exposure is recorded last, so trackParams already carries bizType when it was present.
        SpmTracker.expose(this, "a69.b3220.c7338", "SocialChat", trackParams);
    }

}
