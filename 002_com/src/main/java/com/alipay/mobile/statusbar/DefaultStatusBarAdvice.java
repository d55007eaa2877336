/*
 * Applies a status bar style to an activity after an advised method runs on it. Of the advice
 * hooks, only onExecutionAfter does anything; the other hooks are empty or return null. It acts
 * only on BaseActivity or BaseFragmentActivity targets, and only while DefaultStatusBarConfig's
 * switch is on. The style is chosen in a fixed order: first an online entry for the activity's
 * class name from DefaultStatusBarConfig, then the type the activity reports through
 * ActivityStatusBarSupport, then four built-in name tables filled once in the constructor, and
 * finally a default colour.
 */
package com.alipay.mobile.statusbar;

import android.app.Activity;
import android.support.v4.graphics.ColorUtils;
import android.util.Pair;

import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.statusbar.StatusBarUtils;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DefaultStatusBarAdvice implements Advice {
	
	/**
	 * Each table is keyed by fully qualified runtime class names, matched exactly against
	 * getClass().getName().
	 */
	private Set adjustTitleBarActivity;
	private Set fullScreenActivity;
	/**
	 * Maps a class name to an ARGB int boxed as Integer; onExecutionAfter unboxes it and applies
	 * it directly.
	 */
	private Map customColorActivity;
	private Set excludeActivity;
	public DefaultStatusBarAdvice(){
		adjustTitleBarActivity=new HashSet();
		customColorActivity=new HashMap();
		excludeActivity=new HashSet();
		fullScreenActivity=new HashSet();
		// The tables must be created before this call, because initCustomActivity only adds to
		// them.
		initCustomActivity();
	}
	
	/**
	 * Nested classes use the '$' form that getClass().getName() returns, as in
	 * H5Activity$H5TransActivity. If a name sat in more than one table, the order of checks in
	 * onExecutionAfter would decide which one applies.
	 */
	private void initCustomActivity(){
		//需要自定义颜色的activity
		customColorActivity.put("com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity", 0xfc101010);//黑色
		customColorActivity.put("com.alipay.mobile.beehive.photo.ui.PhotoPreviewActivity", 0xfc101010);//黑色
		customColorActivity.put("com.alipay.mobile.socialtimelinesdk.ui.PublishedTransparentActivity", 0x00000000);//透明
		customColorActivity.put("com.alipay.mobile.security.accountmanager.AccountInfo.ui.ShareSavePicThireBtnActivity", 0x00000000);//透明
		customColorActivity.put("com.alipay.mobile.liveshow.ui.CardFinishActivity_", 0xff2876ae);
		
		//不改变状态栏的activity
		excludeActivity.add("com.alipay.mobile.onsitepay9.payer.OspTabHostActivity");
		excludeActivity.add("com.alipay.mobile.scan.as.main.MainCaptureActivity");
		excludeActivity.add("com.alipay.mobile.scan.as.tool.ToolsCaptureActivity");
		
		//给titlebar设置颜色样式（透明）
		adjustTitleBarActivity.add("com.alipay.mobile.fund.ui.FundMainNewActivity_");
		adjustTitleBarActivity.add("com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity_");
		adjustTitleBarActivity.add("com.alifi.themis.ui.credit.CreditIndexActivity_");
		adjustTitleBarActivity.add("com.alifi.themis.ui.promote.CreditPromoteActivity");
		adjustTitleBarActivity.add("com.alifi.themis.ui.score.CreditScoreTrendActivity");
		adjustTitleBarActivity.add("com.alipay.android.phone.familyaccount.ui.FamilyAccountMainActivity_");
		adjustTitleBarActivity.add("com.alipay.android.phone.familyaccount.ui.RequestCreatRelationActivity_");
		adjustTitleBarActivity.add("com.alipay.android.phone.familyaccount.ui.FamilyAccountCreatPortalActivity_");
		adjustTitleBarActivity.add("com.alipay.android.phone.familyaccount.ui.FamilyAccountDetailBActivity_");
		adjustTitleBarActivity.add("com.alipay.android.phone.familyaccount.ui.FamilyAccountDetailAActivity_");
		// This name goes into excludeActivity, not adjustTitleBarActivity, so its status bar is
		// left untouched.
		excludeActivity.add("com.alipay.android.app.birdnest.ui.BNTplActivity");
		adjustTitleBarActivity.add("com.alipay.mobile.xiuxiu.ui.MainActivity");
		adjustTitleBarActivity.add("com.alipay.mobile.stock.ui.MainActivity");
		adjustTitleBarActivity.add("com.alipay.mobile.stock.ui.detail.DetailActivity");
		adjustTitleBarActivity.add("com.alipay.mobile.pubsvc.life.view.activity.LifeHomeActivity_");
		adjustTitleBarActivity.add("com.alipay.mobile.beehive.capture.activity.CaptureActivity");
		adjustTitleBarActivity.add("com.alipay.android.phone.wealth.tally.activitys.TallyMainActivity_");
		adjustTitleBarActivity.add("com.alipay.mobile.security.accountmanager.AccountInfo.ui.SecurityAccountQrCodeActivity_");
		adjustTitleBarActivity.add("com.alipay.mobile.security.securitycenter.SecurityCenterActivity");
		adjustTitleBarActivity.add("com.alipay.mobile.chatapp.bgselector.CustomizeImagesActivity");
		adjustTitleBarActivity.add("com.alipay.mobile.contactsapp.ui.GroupFundManagerActivity");
		adjustTitleBarActivity.add("com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity_");
		adjustTitleBarActivity.add("com.alipay.android.phone.discovery.o2o.telvilix.activity.KbTelviLixActivity");
		adjustTitleBarActivity.add("com.alipay.android.phone.wallet.o2ointl.activity.ShopDetailsActivity");
		adjustTitleBarActivity.add("com.alipay.mobile.group.view.activity.TopicDetailActivity_");
		adjustTitleBarActivity.add("com.alipay.mobile.group.view.activity.GroupHomeActivity_");
		
		//不改变状态栏的activity
		excludeActivity.add("com.alipay.mobile.chatapp.ui.video.VideoRecordActivity_");
		excludeActivity.add("com.alipay.mobile.liveshow.ui.LiveShowValidActivity_");
		excludeActivity.add("com.alipay.mobile.liveshow.ui.LiveShowActivity_");
		excludeActivity.add("com.alipay.mobile.liveshow.ui.LiveStreamActivity_");
		excludeActivity.add("com.alipay.mobile.liveshow.ui.ReplayActivity_");
		excludeActivity.add("com.alipay.mobile.beehive.capture.activity.RecordPreviewActivity");
		excludeActivity.add("com.alipay.mobile.nebulacore.ui.H5Activity");
		excludeActivity.add("com.alipay.mobile.nebulacore.ui.H5Activity$H5TransActivity");
		excludeActivity.add("com.alipay.android.phone.wallet.everywhere.publish.PopWindowActivity");
		//全屏（状态栏透明色）
		fullScreenActivity.add("com.alipay.android.phone.wallet.everywhere.main.AuthorizationActivity");
	}
	
	public void onCallBefore(String targetClass, Object target, Object[] args) {
		
	}

	/**
	 * Returns null, so this advice supplies no around result.
	 */
	public Pair onCallAround(String targetClass, Object target, Object[] args) {
		return null;
	}

	public void onCallAfter(String targetClass, Object target, Object[] args) {
		
	}
	
	public void onExecutionBefore(String targetClass, Object target, Object[] args) {
	}
	
	/**
	 * Returns null here too, for the same reason as the call-around hook.
	 */
	public Pair onExecutionAround(String targetClass,Object target, Object[] args) {
		return null;
	}
	
	/**
	 * Every style change runs through here, once for each advised execution on an activity, so the
	 * style is applied again each time the advised method runs.
	 */
	public void onExecutionAfter(String targetClass, Object target, Object[] args) {
		// Any other target, including a plain Activity, is ignored.
		if(!(target instanceof BaseActivity||target instanceof BaseFragmentActivity)){
			return;
		}
		
		Activity activity=(Activity)target;
		// The switch is checked before any lookup, so when it is off even online entries are
		// ignored.
		if(!DefaultStatusBarConfig.getInstance().checkSwitch()){
			return;
		}
		// The lookup uses the runtime class name, so a subclass needs its own entry and does not
		// inherit one from its parent.
		StatusBarConfigDefine sbc=DefaultStatusBarConfig.getInstance().getOnlineDefile(activity.getClass().getName());
		// An online entry overrides both the activity's own support type and the built-in tables.
		// A type outside 0 to 3 matches no branch, so nothing is changed.
		if(sbc!=null){
			//类型：0默认，1着色，2半透明，3全屏
			if(sbc.type==0){
				return;
			}else if(sbc.type==1){
				// compositeColors layers the translucent defaultAlphaColor over the configured
				// colour, and the blended result becomes the status bar colour.
				StatusBarUtils.setStatusBarColor(activity,ColorUtils.compositeColors(DefaultStatusBarConfig.defaultAlphaColor,sbc.color));//叠加主题透明色
			}else if(sbc.type==2){
				StatusBarUtils.adjustTitleBarTranslucent(activity, DefaultStatusBarConfig.defaultAlphaColor);
			}else if(sbc.type==3){
				StatusBarUtils.setFullScreenTranslucent(activity,DefaultStatusBarConfig.defaultAlphaColor);
			}
			
		}else{
			// The activity's own preference counts only when it implements
			// ActivityStatusBarSupport; otherwise the name tables decide.
			ActivityStatusBarSupport activitySupport=null;
			if(target instanceof ActivityStatusBarSupport){
				activitySupport=(ActivityStatusBarSupport) target;
			}
			// The support types use the same 0 to 3 codes as online entries. A type outside that
			// range falls through to the name tables, just as having no support does.
			if(activitySupport!=null&&activitySupport.getSupportType()==0){
				return;
			}else if(activitySupport!=null&&activitySupport.getSupportType()==1){
				StatusBarUtils.setStatusBarColor(activity, ColorUtils.compositeColors(DefaultStatusBarConfig.defaultAlphaColor,activitySupport.getStatusBarColor()));
			}else if(activitySupport!=null&&activitySupport.getSupportType()==2){
				StatusBarUtils.adjustTitleBarTranslucent(activity, DefaultStatusBarConfig.defaultAlphaColor);
			}else if(activitySupport!=null&&activitySupport.getSupportType()==3){
				StatusBarUtils.setFullScreenTranslucent(activity,DefaultStatusBarConfig.defaultAlphaColor);
			}else if(excludeActivity.contains(activity.getClass().getName())){
				return;
			}else if(adjustTitleBarActivity.contains(activity.getClass().getName())){
				StatusBarUtils.adjustTitleBarTranslucent(activity,DefaultStatusBarConfig.defaultAlphaColor);
			}else if(customColorActivity.containsKey(activity.getClass().getName())){
				// Custom colours are applied as stored, without the alpha overlay used for types 1
				// and 2.
				StatusBarUtils.setStatusBarColor(activity, (Integer)customColorActivity.get(activity.getClass().getName()));
			}else if(fullScreenActivity.contains(activity.getClass().getName())){
				StatusBarUtils.setFullScreenTranslucent(activity,DefaultStatusBarConfig.defaultAlphaColor);
			}else{
				// Reached by every qualifying activity with no online entry, no handled support
				// type and no table entry.
				StatusBarUtils.setStatusBarColor(activity,DefaultStatusBarConfig.defaultWhiteTranceColor); //默认背景色
			}
		}
	}
}
