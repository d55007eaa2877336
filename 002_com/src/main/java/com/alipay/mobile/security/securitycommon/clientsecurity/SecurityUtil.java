/*
 * Static helpers for a security client. They launch pages, the dialer and H5 views, run work on
 * framework executors, and read a stored login time. They also parse a sync payload, measure
 * views, mask accounts and names, check login state and URI prefixes, drive the soft keyboard, and
 * query or clear platform accounts of one type. Masking is a chain: hide picks mail or mobile
 * masking, and hideMobileNumber tries mainland, Hong Kong/Macau, Taiwan and generic "code-number"
 * patterns in that order. The only static state is the prefix list, filled once in the static
 * initializer; most other methods look up framework services on every call.
 */
package com.alipay.mobile.security.securitycommon.clientsecurity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APCheckboxWithLinkText;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.h5container.service.H5Service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 安全的工具类
 * 
 * 
 */

public class SecurityUtil {
	private static final String TAG = "SecurityUtil";

	//无需自动登录的uri前缀
	private final static List mNoNeedAutoLoginLists;

	/**
	 * URI prefixes checked by isNoNeedAutoLogin; the last one is also the prefix isRegisterFromPC
	 * tests against.
	 */
	private static final String MODIFY_PAY_PWD_FROM_MSP = "alipays://platformapi/startapp?appid=20000013";
	private static final String FORGOT_LOGIN_PWD_FROM_MSP = "alipays://platformapi/startapp?appid=20000015";
	private static final String FORGOT_MOBILE_PWD_FROM_MSP = "alipays://platformapi/startapp?appid=20000060";
	private static final String WAP_TOKEN_REGISTER_FROM_PC_URI_PREFIX = "alipays://platformapi/startapp?appid=20000009";
	private AlertDialog mAlertDialog;

	static {
		// The list is raw-typed and isNoNeedAutoLogin casts each entry to String, so only strings
		// may be added here.
		mNoNeedAutoLoginLists = new ArrayList<>();
		mNoNeedAutoLoginLists.add(WAP_TOKEN_REGISTER_FROM_PC_URI_PREFIX);
		mNoNeedAutoLoginLists.add(FORGOT_MOBILE_PWD_FROM_MSP);
		mNoNeedAutoLoginLists.add(FORGOT_LOGIN_PWD_FROM_MSP);
		mNoNeedAutoLoginLists.add(MODIFY_PAY_PWD_FROM_MSP);
	}

	/**
	 * 跳转web平台应用
	 * 
	 * @param bizName
	 */
	public static void OpenWebApp(String bizName) {
		Bundle bundle = new Bundle();
		// The name is Base64 encoded with DEFAULT flags, which wrap lines and end with a newline,
		// and getBytes uses the platform default charset.
		bundle.putString("entry", Base64.encodeToString(bizName.getBytes(), Base64.DEFAULT));
		try {
			AlipayApplication.getInstance().getMicroApplicationContext()
					.startApp("", "20000007", bundle);
		} catch (AppLoadException e) {
			// A load failure is only logged; the caller gets no signal that the app did not start.
			LoggerFactory.getTraceLogger().error("", e.getMessage());
		}
	}

	/**
	 * 调起拨号界面
	 * 
	 */
	public static void callPhoneDial(Context context, String phoneNumber) {
		// The pattern accepts only ASCII digits, and an empty string matches because * allows zero
		// digits; a '+', space or dash goes to the error branch.
		if ( phoneNumber != null && phoneNumber.matches("^[0-9]*$")) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
			// NEW_TASK is needed because the context may not be an Activity, and starting an
			// activity from a non-Activity context requires it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			LoggerFactory.getTraceLogger().error(TAG, "手机号码格式不正确：" + phoneNumber);
		}
	}

	/**
	 * 执行runnable
	 * @param type
	 * @param runnable
	 */
	public static void executeTask(final ScheduleType type, final Runnable runnable) {
		// 获取TaskScheduleService
		TaskScheduleService tasks = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(TaskScheduleService.class.getName()));
		if (tasks != null) {
			tasks.acquireExecutor(type).execute(runnable);
		}else{
			// Without the scheduling service the task still runs, on a new dedicated thread, so
			// execution does not depend on the service.
			LoggerFactory.getTraceLogger().warn(TAG, "taskScheduleService = null and new SecurityUtil_Thread");
			new Thread(runnable,"SecurityUtil_Thread").start();
		}
	}

	/**
	 * 延迟执行runnable
	 * @param runnable
	 * @param delay
	 * @param unit
	 */
	public static void scheduleTask(Runnable runnable, int delay, TimeUnit unit) {
		TaskScheduleService tasks = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(TaskScheduleService.class.getName()));
		if (tasks != null) {
			tasks.acquireScheduledExecutor().schedule(runnable, delay, unit);
		}else{
			// Unlike executeTask there is no fallback: when the service is missing the runnable is
			// dropped after this warning.
			LoggerFactory.getTraceLogger().warn(TAG, "taskScheduleService = null");
		}
	}

	public static Date getPasswordLoginTime(SimpleDateFormat sdfUtc) {
		// Reads the stored value from the deviceLock preferences; when the key is absent a fixed
		// default string is parsed, so the method never returns null from a missing key.
		String passwordLoginServerTime = LauncherApplicationAgent.getInstance().getApplicationContext()
												.getSharedPreferences("deviceLock", Context.MODE_PRIVATE)
			.getString("loginServerTimeWithpwd","2016-04-12 20:57:59");
		LoggerFactory.getTraceLogger().info(TAG, String.format("上次账密登录时间:%s",passwordLoginServerTime));
		try {
			// The caller's formatter fixes the pattern and time zone; a stored string that does
			// not fit it raises a ParseException.
			return sdfUtc.parse(passwordLoginServerTime);
		} catch (ParseException e) {
			// 方法未声明受检异常，解析异常原样抛出
			throw SecurityUtil.<RuntimeException>rethrowUnchecked(e);
		}
	}

	/**
	 * Because T is inferred as RuntimeException at the call site, the checked exception passes the
	 * compiler and propagates unchanged; the method never returns, and its return type only lets
	 * callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Takes the last element of the array, reads its "pl" string and parses that string as an
	 * object. For example, [{"pl":"{}"},{"pl":"{\"a\":1}"}] gives {"a":1}. An empty array leads to
	 * index -1 and getJSONObject throws.
	 */
	public static JSONObject getSyncPayload(final String jsonResponse)
			throws Exception {
		JSONArray ja = new JSONArray(jsonResponse);
		String payLoad = ja.getJSONObject(ja.length() - 1).getString("pl");
		return new JSONObject(payLoad);
	}

	public static int getViewHeight(View view){
		// UNSPECIFIED in both directions gives the size the view asks for with no parent limit, so
		// it works before layout; it overwrites the view's measured size.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));

		return view.getMeasuredHeight();
	}

	public static int getViewWidth(View view){
		// Same unconstrained measure as getViewHeight, then the width is read.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));

		return view.getMeasuredWidth();
	}
	/**
	 * The two type values hide understands; any other type returns data unchanged.
	 */
	public final static String HIDEACCOUNT = "hideaccount";// 隐藏账户
	public final static String HIDENAME = "hidename";// 隐藏姓名
	/**
	 * 账户为邮箱时@前保留前3位后接***，为手机号时按号码类型脱敏。
	 * 姓名长度为2-3位时首字用*代替；4-6位时显示****加后两位；超过6位时显示首字、****和后两位。
	 * @param data
	 * @param type
	 * @return
	 */
	public static String hide(String data, String type) {
		// Null gives an empty string, not null, so the result can be shown directly.
		if (data == null) {
			return "";
		}
		if (HIDEACCOUNT.equals(type)) {
			// The only mail test is the presence of '@', so any string containing it goes to
			// hideMail.
			if (data.contains("@")) {
				//邮箱
				data = hideMail(data);
			} else {
				//手机号
				data = hideMobileNumber(data);
			}

		} else if (HIDENAME.equals(type) && data.length() > 1 && data.length() <= 3) {
			// Lengths 2 to 3: "ABC" becomes "*BC". A one-character name matches no name branch and
			// is returned as is.
			data = "*" + data.substring(1);
		} else if (HIDENAME.equals(type) && data.length() > 3 && data.length() <= 6) {
			// Lengths 4 to 6 always give six characters: "ABCDE" becomes "****DE".
			data = "****" + data.substring(data.length() - 2);
		} else if (HIDENAME.equals(type) && data.length() > 6) {
			// "ABCDEFGH" becomes "A****GH"; first character, four stars, last two.
			data = data.substring(0,1)+"****"+data.substring(data.length() - 2);
		}
		return data;
	}

	/**
	 * 港澳电话号码脱敏，保留后2位
	 * 144-23456782 -> 144-23****82
	 * 3456781 -> 34****81
	 * @param data
	 * @return
	 */
	public static String hideHongkongOrMacou(String data){
		// The replaced span's length varies while the inserted "****" is fixed, so the output
		// length can change.
		StringBuilder sb = new StringBuilder(data);
		int index = data.indexOf('-');
		if(index > 0) {
			// With a dash, masking starts three characters after it and stops two before the end:
			// "852-12345678" replaces [6,10) and gives "852-12****78".
			sb.replace(index + 3, data.length() - 2, "****");
		} else{
			// Without a dash, masking starts at index 2: "3456781" replaces [2,5) and gives
			// "34****81".
			sb.replace(2, data.length() - 2, "****");
		}

		return sb.toString();
	}

	/**
	 * 台湾电话号码脱敏，保留后3位
	 * @param data
	 * @return
	 */
	public static String hideTaiwan(String data){
		StringBuilder sb = new StringBuilder(data);
		int index = data.indexOf('-');
		if(index > 0){
			// Same as the Hong Kong/Macau helper but keeps three trailing characters:
			// "886-912345678" replaces [6,10) and gives "886-91****678".
			sb.replace(index + 3, data.length() - 3, "****");
		}  else{
			sb.replace(2, data.length() - 3, "****");
		}

		return sb.toString();
	}

	/**
	 * 是否是国际电话，格式为“区号-号码”且两段都是数字
	 * @param data
	 * @return
	 */
	public  static boolean isOversea(String  data){
		int index = data.indexOf('-');
		boolean isOverSea = false;
		// The dash may not be first or last, so both split parts are non-empty; only the first two
		// parts are checked.
		if(index > 0 && index < data.length() - 1){
			String[] numbers = data.split("-");
			// "\\d{1,}" needs the whole part to be one or more digits, so "852-12a" is not
			// overseas.
			if(numbers[0].matches("\\d{1,}") && numbers[1].matches("\\d{1,}")){
				isOverSea = true;
			}
		}

		return isOverSea;
	}

	/**
	 * 国际海外电话号码脱敏：
	 * 号码部分分成三份，保留前面向上取整的三分之一和后面向下取整的三分之一，中间用*代替
	 *
	 * @param data 需要掩码的数字
	 * @return
	 */
	public static String hideOversea(String  data){
		int index = data.indexOf('-');
		if(index > 0 && index < data.length() - 1){
			String[] numbers = data.split("-");
			//只处理两段的号码，区号-号码
			if(2 == numbers.length){
				int divisor = numbers[1].length() / 3;
				// Example with 10 digits: divisor 3, remainder 1, so startPosition is 4 and
				// hidedCount 3; "1-1234567890" becomes "1-1234***890". With 9 digits it is 3, 3
				// and 3, giving "123***789".
				int startPosition =  (numbers[1].length() % 3 == 0) ? divisor : (divisor + 1);
				int hidedCount =  numbers[1].length() - startPosition - divisor;
				StringBuilder sb = new StringBuilder(data.length());
				sb.append(numbers[0]).append('-').append(numbers[1].substring(0, startPosition));
				// For one digit hidedCount is 0 and nothing is masked; for two digits one star
				// replaces the second digit.
				for(int i=0;i < hidedCount;i++){
					sb.append('*');
				}
				sb.append(numbers[1].substring(startPosition + hidedCount));
				data = sb.toString();
			}
		}

		return data;
	}


	
	/**
	 * 大陆手机号脱敏：保留前3位和后2位，中间用******代替
	 * @param data
	 * @return
	 */
	public static String hidePhone(String data) {
		// Example: "13812345678" becomes "138******78". With the 86 prefix, "8613812345678" keeps
		// "861" and the last two. The input needs at least three characters.
		String frontSegment = data.substring(0, 3);
		String behindSegment = data.substring(data.length() - 2, data.length());
		data = frontSegment + "******" + behindSegment;
		return data;
	}

		/**
         * 邮箱脱敏：@前部分不少于3位时保留前3位，否则全部保留，之后接***，@及之后原样保留
         *
         * @param data
         * @return
         */
        public static String hideMail(String data) {
            int index = data.indexOf('@');
            String hideData = null;
            String front = data.substring(0, index);
            String behind = data.substring(index, data.length());
            if (front.length() >= 3) {
                hideData = front.substring(0, 3) + "***" + behind;
            } else {
            hideData = front + "***" + behind;
        }
            return hideData;
        }

    /**
	 * 按号码类型（大陆、港澳、台湾、国际）对手机号脱敏，其他格式原样返回
	 * @param data
	 * @return
	 */
    public static String hideMobileNumber(String data){
		// Patterns are tried in order and the first match wins. Mainland is an optional 86, then 1
		// and ten digits. Hong Kong is an optional 00, then "852-", an optional 0, then 8, 9 or 13
		// digits. Macau is "853-6" and seven digits.
		if(data.matches("^(86){0,1}1\\d{10}$")){
			//大陆号码
			data = hidePhone(data);
		} else if(data.matches("^(00){0,1}(852-){1}0{0,1}(?:\\d{8}|\\d{9}|\\d{13})$") ||
				data.matches("^(00){0,1}(853-){1}6\\d{7}$")){
			//港澳区
			data = hideHongkongOrMacou(data);
		} else if(data.matches("^(00){0,1}(886-){1}0{0,1}[6,7,9](?:\\d{7}|\\d{8}|\\d{10})$")){
			//台湾区
			data = hideTaiwan(data);
		} else if(isOversea(data)){
			//国际区
			data = hideOversea(data);
		}
		// Input matching none of the four forms, for example a number with spaces, is returned
		// unchanged.
		return data;
	}

	/**
	 * 字符串是否为null或空串
	 * @param data
	 * @return
	 */
	public static boolean isEmpty(String data) {
		return data == null || "".equals(data);
	}

	/***
	 * 判断当前是否已登录
	 *
	 * @return
	 */
	public static boolean isLogin() {
		// The service lookup result is used directly, so AccountService must be registered before
		// this is called.
		boolean login = ((AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AccountService.class.getName())).getCurrentLoginState();
		LoggerFactory.getTraceLogger().info(TAG,String.format("检查当前登录态, login:%s", login));
		return login;
	}

	/**
	 * 判断uri是否以无需自动登录的前缀开头（忽略大小写）
	 * @param uri
	 * @return
	 */
	public static boolean isNoNeedAutoLogin(String uri) {
		try {
			// A null or empty uri skips the loop and gives false. Both sides are lowercased, so
			// case differences anywhere in the URI do not matter.
			if (mNoNeedAutoLoginLists != null && !mNoNeedAutoLoginLists.isEmpty() && !StringUtils.isEmpty(uri)) {
				String lowerUri = uri.toLowerCase();
				for (Object prefix : mNoNeedAutoLoginLists) {
					if (lowerUri.startsWith(((String) prefix).toLowerCase())) {
						return true;
					}
				}
				return false;
			}
		} catch (Throwable e) {
			// Any exception, such as a non-String entry in the raw list, is logged and treated as
			// false.
			LoggerFactory.getTraceLogger().error(TAG, e);
		}
		return false;
	}

	/**
	 * 判断是否是从PC端发起的注册
	 * @param uri
	 * @return
	 */
	public static boolean isRegisterFromPC(String uri) {
		if (StringUtils.isBlank(uri)) {
			return false;
		}
		// Unlike isNoNeedAutoLogin, this compares case-sensitively after trimming surrounding
		// whitespace.
		return uri.trim().startsWith(WAP_TOKEN_REGISTER_FROM_PC_URI_PREFIX);
	}

	/***
	 * 判断userId是否当前用户
	 *
	 * @param userId
	 * @return
	 */
	public static boolean isSameUser(String userId) {
		// Needs AccountService registered, as isLogin does.
		String currentUserId = ((AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.findServiceByInterface(AccountService.class.getName())).getCurrentLoginUserId();
		LoggerFactory.getTraceLogger().info(TAG,String.format("检查当前uid, suid:%s, cuid:%s", userId, currentUserId));
		// TextUtils.equals treats two nulls as equal, so a null userId matches when no current
		// user id is available.
		return TextUtils.equals(userId, currentUserId);
	}

	/**
	 * 隐藏输入面板并清除焦点
	 * @param activity
	 * @param focusView
	 */
	public static void hideInputPanel(Context activity, View focusView) {
		try {
			// The keyboard is hidden first. findFocus then searches focusView and its descendants,
			// so a focused child is cleared too.
			SecurityUtil.hideInput(activity, focusView);
			View fView = focusView.findFocus();
			if (fView != null) {
				fView.clearFocus();
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
	}



	/**
	 * 隐藏用户输入面板
	 * @param activity
	 * @param focusView
	 */
	public static void hideInput(Context activity, View focusView) {

		try {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// A null context or view throws inside the try and is only logged.
			imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
	}

	/**
	 * Moves the cursor to the last position of the input box.
	 * @param et
	 */
	public static void moveCursorToLast(Editable et) {
		// A zero-length selection at the end places the cursor after the last character.
		Selection.setSelection(et, et.length());
	}

	/**
	 * 判断密码是否全为字母、全为数字或全为符号
	 * @param password
	 * @return boolean
	 */
	public static Boolean isFitPwd(String password) {
		boolean a = false;
		boolean b = false;
		boolean c = false;
		boolean flag = false;

		// The result is true when the whole password is only letters, only digits, or only
		// non-alphanumeric characters. For a non-empty string at most one can hold, so the count
		// is 0 or 1. "abc" gives true, "abc123" false, and "" false since each pattern needs one
		// or more characters.
		a = password.matches("([a-zA-Z])+");
		b = password.matches("([0-9])+");
		c = password.matches("[^a-zA-Z0-9]+");

		int valid_count = 0;

		if (a == true)
			valid_count++;
		if (b == true)
			valid_count++;
		if (c == true)
			valid_count++;
		if (valid_count > 0)
			flag = true;
		return flag;

	}


	/**
	 * 判断存不存在账号
	 * @return boolean
	 */
	public static boolean isExitAccountManager() {
		Account[] accounts = null;
		// Any exception leaves accounts null, which counts the same as finding no account of the
		// fixed type.
		try {
			AccountManager accountManager = AccountManager.get(AlipayApplication.getInstance().getApplicationContext());
			String accuntType = "com.eg.android.AlipayGphone";
			accounts = accountManager.getAccountsByType(accuntType);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
		}
		if (accounts == null || accounts.length <= 0) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * @description 清除accountManager中的账户
	 */
	public static void removeAccountManager() {
		// Removal is posted to the main looper and runs later, so this returns before any account
		// is removed. Each removeAccount call passes no callback, so completion is not observed.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					// 需要删除之前添加到Android AccountManager中的账户
					AccountManager accountManager = AccountManager.get(AlipayApplication.getInstance().getApplicationContext());
					final String accuntType = "com.eg.android.AlipayGphone";
					Account[] accounts = accountManager.getAccountsByType(accuntType);

					if (accounts != null) {
						for (Account account : accounts) {
							accountManager.removeAccount(account, null, null);
							LoggerFactory.getTraceLogger().debug(TAG,"accountManager需要删除当前账户：" + account.toString());
						}
					}
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
				}
			}
		});

	}

	/**
	 * 将输入面板弹出
	 * @param context
	 * @param inputView
	 */
	public static void showInputPanel(Context context, View inputView) {
		// A null context or view returns without requesting focus.
		if(context == null || inputView == null) {
			return;
		}
		// Focus is requested first because showSoftInput acts on the focused view.
		inputView.requestFocus();
		InputMethodManager inputSetting = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputSetting.showSoftInput(inputView, 0);
	}

	/**
	 * 设置协议链接，点击后打开对应的H5页面
	 * @param application
	 * @param checkboxWithLinkText
	 * @param linkUri 链接地址
	 * @param titleName 页面标题
	 */

	public static void setPucLink(final ActivityApplication application, APCheckboxWithLinkText checkboxWithLinkText,String linkUri,String titleName) {
		// The link text view is made clickable and focusable so the listener receives taps.
		checkboxWithLinkText.getLinkTextView().setClickable(true);
		checkboxWithLinkText.getLinkTextView().setFocusable(true);
		checkboxWithLinkText.getLinkTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The H5 service is looked up at click time, not when the link is set. dt and u
				// carry the given title and link, and st is set to "YES".
				H5Service h5Service = (H5Service) application.getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
				Bundle params = new Bundle();
				params.putString("st", "YES");
				params.putString("dt", titleName);
				params.putString("u", linkUri);
				h5Service.startWebActivity(application, params);
			}
		});

	}
}
