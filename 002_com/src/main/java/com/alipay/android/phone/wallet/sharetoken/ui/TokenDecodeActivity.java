/*
 * Shows the result of decoding a share token. readIntentExtras loads the success flag, result
 * code, memo, route info, biz type and a keep-clipboard flag into fields that onCreate,
 * onNewIntent, finishAndClear and onDestroy all consult. On success, the route info is parsed into
 * a TokenInfo and initViews fills the card and binds its buttons. On failure, the memo and result
 * code decide between finishing, a toast or, for a new intent, an alert screen. When decoding
 * succeeded and clearing is not suppressed, the clipboard is cleared both in finishAndClear and on
 * destroy.
 */
package com.alipay.android.phone.wallet.sharetoken.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.sharetoken.DrawableRes;
import com.alipay.android.phone.wallet.sharetoken.IdRes;
import com.alipay.android.phone.wallet.sharetoken.LayoutRes;
import com.alipay.android.phone.wallet.sharetoken.model.TokenInfo;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenSkin;
import com.alipay.android.phone.wallet.sharetoken.service.ClipBoardHelper;
import com.alipay.android.phone.wallet.sharetoken.util.ShareTokenLog;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.HashMap;
import java.util.Map;

public class TokenDecodeActivity extends BaseShareTokenActivity {

	private static final String TAG = "TokenDecodeActivity";

	/**
	 * Package-visible and set from parseTokenInfo; null when the route info is empty or does not
	 * parse.
	 */
	TokenInfo tokenInfo;

	private AUImageView topImage;

	private ImageView iconImage;

	private AUTextView titleText;

	private AUTextView descText;

	private AUTextView primaryButton;

	private AUTextView secondaryButton;

	private LinearLayout crossCtrlLayout;

	private View spanView;

	private Bitmap defaultIcon = null;

    Map trackParams = new HashMap();

	private String decodeSuccess;

	private String resultCode;

	private String memo;

	private String routeInfos;

	private String bizType;

	private boolean noClearClip;

	/**
	 * Calls finish and returns null when the route info is empty or TokenInfo.parse yields null.
	 * finish does not stop the caller, so onCreate still sets the layout and runs initViews, which
	 * skips the token-specific views when tokenInfo is null.
	 */
	private TokenInfo parseTokenInfo(String routeInfos) {
		TokenInfo info = null;
		if (TextUtils.isEmpty(routeInfos)) {
			this.finish();
		} else {
			info = TokenInfo.parse(routeInfos);
			if (info == null) {
				this.finish();
			}
		}
		return info;
	}

	/**
	 * Binds the card views, fills them from tokenInfo and applies the skin last, so skin values
	 * win over the defaults set in between.
	 */
	private void initViews() {
		ShareTokenService service = MicroServiceUtil.getMicroService(ShareTokenService.class);

		topImage = (AUImageView) findViewById(IdRes.iv_top_image);
		iconImage = (ImageView) findViewById(IdRes.iv_icon);
		titleText = (AUTextView) findViewById(IdRes.tv_title);
		descText = (AUTextView) findViewById(IdRes.tv_desc);
		primaryButton = (AUTextView) findViewById(IdRes.btn1);
		secondaryButton = (AUTextView) findViewById(IdRes.btn2);
		crossCtrlLayout = (LinearLayout) findViewById(IdRes.cross_ctrl_layout);
		spanView = findViewById(IdRes.span);
		ShareTokenSkin skin = null;
		if (service != null) {
			skin = service.getShareTokenSkin();
		}
		// When the service and its skin exist, the skin's default icon is preferred over the
		// drawable resources below.
		if (skin != null) {
			defaultIcon = skin.getDefaultIconBitMap();
		}
		if (tokenInfo != null) {
			// 支持配置显示跨端控件
			if (tokenInfo.type.equals("1")) {
				crossCtrlLayout.setVisibility(View.VISIBLE);
				crossCtrlLayout.setOnClickListener(new BannerClickListener(this));
			}

			topImage.setImageBitmap(((BitmapDrawable) this.getResources().getDrawable(DrawableRes.df_top_image)).getBitmap());

			int df = DrawableRes.df_common_icon;
			// isSocial is compared case-insensitively with "true" to pick the social icon
			// resource; any other value, including null, keeps the common icon.
			if ("true".equalsIgnoreCase(tokenInfo.isSocial)) {
				df = DrawableRes.df_icon_image;
			}
			Drawable defaultDrawable = null;
			if (defaultIcon != null) {
				defaultDrawable = new BitmapDrawable(defaultIcon);
			} else {
				defaultDrawable = this.getResources().getDrawable(df);
			}
			MultimediaImageService multimediaService = ((MultimediaImageService) LauncherApplicationAgent
					.getInstance().getMicroApplicationContext()
					.getExtServiceByInterface(MultimediaImageService.class.getName()));
			// With the image service available and a non-empty icon URL, the default drawable is
			// passed to loadImage as the fallback image. Otherwise it is shown directly, and the
			// cast requires it to be a BitmapDrawable.
			if (multimediaService != null && !TextUtils.isEmpty(tokenInfo.icon)) {
				multimediaService.loadImage(tokenInfo.icon, iconImage, defaultDrawable);
			} else {
				iconImage.setImageBitmap(((BitmapDrawable) defaultDrawable).getBitmap());
			}

			if (!TextUtils.isEmpty(tokenInfo.title)) {
				// The converted title and description are written back into tokenInfo, so later
				// readers of these fields see the converted text.
				tokenInfo.title = EmojiUtil.ubb2utf(tokenInfo.title);
				titleText.setText(tokenInfo.title);
			} else {
				titleText.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(tokenInfo.desc)) {
				tokenInfo.desc = EmojiUtil.ubb2utf(tokenInfo.desc);
				descText.setText(tokenInfo.desc);
			}

			if (!TextUtils.isEmpty(tokenInfo.btn1)) {
				primaryButton.setText(tokenInfo.btn1);
				primaryButton.setOnClickListener(new OpenUrlTask(this));
			}
			// Empty btn1 text hides the primary button and the divider. An empty btn2 leaves the
			// secondary button with its layout text and no listener set here.
			if (TextUtils.isEmpty(tokenInfo.btn1)) {
				primaryButton.setVisibility(View.GONE);
				spanView.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(tokenInfo.btn2)) {
				secondaryButton.setText(tokenInfo.btn2);
				secondaryButton.setOnClickListener(new ActionItemClickListener(this));
			}
		}

		if (skin != null) {
			// 设置新皮肤
			ShareTokenLog.debug5(TAG, "mShareTokenSkin:" + skin);
			if (skin.getShareTokenDecodeIcon() != null) {
				topImage.setImageBitmap(skin.getShareTokenDecodeIcon());
			}
			// Colors are applied only when greater than zero. Unlike the send dialog, the positive
			// color goes to the secondary button and the negative color to the primary.
			if (skin.mColorTitle > 0) {
				titleText.setTextColor(skin.mColorTitle);
			}
			if (skin.mColorContent > 0) {
				descText.setTextColor(skin.mColorContent);
			}
			if (skin.mColorButtonPositive > 0) {
				secondaryButton.setTextColor(skin.mColorButtonPositive);
			}
			if (skin.mColorButtonNegative > 0) {
				primaryButton.setTextColor(skin.mColorButtonNegative);
			}
		}
	}

	/**
	 * Overwrites every field on each call, so values from an earlier intent do not carry over: a
	 * missing string extra becomes null, and a missing noclearclip flag becomes false.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			decodeSuccess = intent
					.getStringExtra("extra_token_decode_success");
			resultCode = intent
					.getStringExtra("extra_token_decode_resultCode");
			memo = intent
					.getStringExtra("extra_token_decode_memo");
			routeInfos = intent
					.getStringExtra("extra_token_decode_routeInfos");
            bizType = intent.getStringExtra("extra_token_decode_biztype");
			noClearClip = intent.getBooleanExtra("extra_token_decode_noclearclip", false);
			ShareTokenLog.debug5(TAG, "success:" + decodeSuccess + " resultCode:" + resultCode
					+ " memo:" + memo + " routeInfo:" + routeInfos);
		}
	}

	/**
	 * Clears the clipboard only when decoding succeeded and the noclearclip extra was not set. The
	 * failure paths call this with decodeSuccess not "true", so there it only finishes.
	 */
	final void finishAndClear() {
		if (!noClearClip && TextUtils.equals(decodeSuccess, "true")) {
			ClipBoardHelper.clearClipboard();
		}
		this.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareTokenLog.debug5(TAG, "onCreate");
		readIntentExtras();
		// On failure, an empty memo finishes at once, and result code "10002" only logs a warning
		// and sets no layout. Any other code toasts the memo and finishes.
		if (!TextUtils.equals(decodeSuccess, "true")) {
			if (TextUtils.isEmpty(memo)) {
				finishAndClear();
			} else if (TextUtils.equals(resultCode, "10002")) {
				ShareTokenLog.warn5(TAG, "resultCode：10002");
			} else {
				// toast the memo and finish
				toast(memo, Toast.LENGTH_SHORT);
				finish();
			}
		} else {
			tokenInfo = parseTokenInfo(routeInfos);
			setContentView(LayoutRes.activity_get_share_token);
			initViews();
            // btn2A is preferred, and btn1A is added only when btn2A is empty. bizType is put even
            // when it is null.
            if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.btn2A)) {
                trackParams.put("btn2A", tokenInfo.btn2A);
            } else if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.btn1A))
                trackParams.put("btn1A", tokenInfo.btn1A);
            trackParams.put("bizType", bizType);
			// The exposure event is sent only when the token parsed.
			if (tokenInfo != null) {
                SpmTracker.expose(this, "a69.b3220.c7339", "SocialChat", trackParams);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Repeats the clipboard check, so the clipboard is also cleared when the activity ends
		// without finishAndClear, for example on back press.
		if (!noClearClip && TextUtils.equals(decodeSuccess, "true")) {
			ClipBoardHelper.clearClipboard();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ShareTokenLog.debug5(TAG, "onNewIntent");
		// setIntent must come first, because readIntentExtras reads the extras through
		// getIntent().
		setIntent(intent);

		readIntentExtras();
		// Unlike onCreate, result code "70001" toasts and finishes. Any other code with a memo
		// swaps in the alert layout, which shows the memo with an OK button bound to
		// ChoiceListener.
		if (!TextUtils.equals(decodeSuccess, "true")) {
			if (TextUtils.isEmpty(memo)) {
				finishAndClear();
			} else if (TextUtils.equals(resultCode, "70001")) {
				toast(memo, Toast.LENGTH_SHORT);
				finish();
			} else {
				setContentView(LayoutRes.activity_get_share_token_alert);
				TextView btnOk = (TextView) findViewById(IdRes.ok);
				TextView alertText = (TextView) findViewById(IdRes.alert_content);
				alertText.setText(memo);
				btnOk.setOnClickListener(new ChoiceListener(this));
			}
		} else {
			// A successful new intent rebuilds the card but, unlike onCreate, records no exposure
			// event and leaves trackParams unchanged.
			tokenInfo = parseTokenInfo(routeInfos);
			setContentView(LayoutRes.activity_get_share_token);
			initViews();
		}
	}
}
