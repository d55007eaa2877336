/*
 * Debug tool screen with buttons that launch an app by id and dump a locally stored app or one
 * stage's app list. Other buttons list the last refresh times of stage views under the
 * preinstalled parent stages, run a stage RPC task, or broadcast local intents to start H5 debug
 * tools. Each dump opens OpenplatformShowActivity with the text in "showString". Those three
 * startActivity calls go through AliAspectCenter, each with its own closure class and a static
 * join point built in the static block. Services and the executor are taken in the constructor,
 * and userId, which the stage queries need, is set in onCreate.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.alipay.mobile.framework.service.ext.openplatform.persist.AppDao;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformDaoHelper;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.framework.service.ext.openplatform.ui.AddToHomeComponent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.openplatform.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OpenplatformToolActivity extends BaseFragmentActivity implements OnClickListener {

	/**
	 * Each click pairs one of these join-point descriptors with Factory.makeJP; they are built
	 * once in the static initializer.
	 */
	private static final JoinPoint.StaticPart appInfoStartJoinPoint;
	private static final JoinPoint.StaticPart stageStartJoinPoint;
	private static final JoinPoint.StaticPart refreshTimeStartJoinPoint;

	/**
	 * Parent stage codes from the adapter service, walked by the refresh-time button.
	 */
	final String[] preInstallParentStages;
	private OpenplatformAdapterService adapterService;

	protected final TaskScheduleService taskScheduleService;
    protected final ThreadPoolExecutor executor;
    
	private APEditText launchAppText;
	private APEditText appText;
	private APEditText stageText;
	AppManageService appManageService;
	
	/**
	 * Passed as the app id to getAddHomeComponent in onCreate.
	 */
	private static String addHomeAppId = "20000118*";
	/**
	 * Set only when the user is logged in with user info; the stage and refresh-time queries read
	 * it.
	 */
	private String userId;
	
	@SuppressWarnings("unchecked")
	public OpenplatformToolActivity() {
    	if (adapterService == null) {
            adapterService = (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
        }
    	preInstallParentStages = adapterService.getPreInstallParentStages();
    	taskScheduleService = ((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
        executor = this.taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.openplatform_tool);
		
		launchAppText = (APEditText)findViewById(R.id.launch_app_tv);  
		appText = (APEditText)findViewById(R.id.app_text);  
		stageText = (APEditText)findViewById(R.id.stage_text);  
		// All buttons share this activity as their listener, and onClick dispatches on the view
		// id.
		findViewById(R.id.launch_bt).setOnClickListener(this);
		findViewById(R.id.get_app).setOnClickListener(this);
		findViewById(R.id.get_stage).setOnClickListener(this);
		findViewById(R.id.stage_refreshtime).setOnClickListener(this);
		findViewById(R.id.rpc_stage).setOnClickListener(this);
		findViewById(R.id.bug_me).setOnClickListener(this);
		findViewById(R.id.nebula_dev).setOnClickListener(this);
		
        appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
	    AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
	    
		// When the user is not logged in or has no user info, the screen finishes and userId stays
		// null; finish only schedules the close, so the rest of onCreate still runs.
		if (authService.isLogin() && (authService.getUserInfo() != null)) {
			userId = authService.getUserInfo().getUserId();
	    } else {
	        finish();
	    }
		
        // The component may be null; only a non-null one replaces the current contents of the
        // add_fl container.
        AddToHomeComponent addHomeComponent = appManageService.getAddHomeComponent(addHomeAppId,OpenplatformToolActivity.this);
        if (addHomeComponent != null) { 
            FrameLayout container = (FrameLayout)findViewById(R.id.add_fl);
            container.removeAllViews();
            container.addView(addHomeComponent);
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();	
	}

	@Override
	public void onClick(View v) {
		// For launch, an empty id shows a toast; otherwise startApp runs with no source and no
		// extras.
		if (v.getId() == R.id.launch_bt) {
			String appId = launchAppText.getText().toString();
			if(TextUtils.isEmpty(appId)){
    			toast(getString(R.string.openplatform_tool_toast_appid), Toast.LENGTH_SHORT);
			} else {
				AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, appId, null);
			}
		} else if(v.getId() == R.id.get_app){
			String appId = appText.getText().toString();
			if(TextUtils.isEmpty(appId)){
    			toast(getString(R.string.openplatform_tool_toast_appid), Toast.LENGTH_SHORT);
			} else {
				// The lookup uses the local DAO only; an unknown id shows an empty string rather
				// than an error.
				AppDao appDao = AppDao.getDao();
				AppEntity appEntity = appDao.getAppByAppId(appId);
				String showStr = "";
				if(appEntity!=null){
					showStr = appEntity.toString();
				}
				Intent intent = new Intent(this, OpenplatformShowActivity.class);
				intent.putExtra("showString", showStr);
				// startActivity runs through the aspect center
				JoinPoint joinPoint = Factory.makeJP(appInfoStartJoinPoint, this, this, intent);
				// The intent is not started directly but wrapped with its join point in
				// AppInfoStartClosure and handed to AliAspectCenter, whose run ends in
				// startAppInfoPage_aroundBody0. The state array order {this, this, intent,
				// joinPoint} must match the slots the closure reads, 1 and 2.
				AliAspectCenter.aspectOf().doAspect(new AppInfoStartClosure(new Object[]{this, this, intent, joinPoint}).linkClosureAndJoinPoint(4112));
			}
		} else if(v.getId() == R.id.get_stage){
			String stage = stageText.getText().toString();
			if(TextUtils.isEmpty(stage)){
    			toast(getString(R.string.openplatform_tool_toast_stage), Toast.LENGTH_SHORT);
			} else {
				// Serialises the list the DAO returns for userId and this stage code into a JSON
				// array string.
				String showStr = JSONArray.toJSONString(OpenplatformDaoHelper.getAppsForStage(userId,stage,false)); 
				Intent intent = new Intent(this, OpenplatformShowActivity.class);
				intent.putExtra("showString", showStr);
				JoinPoint joinPoint = Factory.makeJP(stageStartJoinPoint, this, this, intent);
				AliAspectCenter.aspectOf().doAspect(new StageStartClosure(new Object[]{this, this, intent, joinPoint}).linkClosureAndJoinPoint(4112));
			}
		}else if(v.getId() == R.id.stage_refreshtime){
			// Maps each second-stage code to its formatted last refresh time; a code found under
			// two parents keeps the time from the parent walked last, because put replaces the
			// value.
			Map<String,Object> stageMap = new HashMap<String,Object>();	
			for(String stage : preInstallParentStages){
				List<StageViewEntity> stageViews = OpenplatformDaoHelper.getStageViewsByParStageCode(userId, stage);
				// Parents with no stored stage views add nothing to the map.
				if(stageViews == null || stageViews.isEmpty()){
					continue;
				} else {
					for(StageViewEntity entity : stageViews){ 
						// The value is treated as milliseconds since the epoch and formatted in
						// the device's default time zone, for example "2000-01-01 08:00:00".
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String createTime = simpleDateFormat.format(new Date(entity.getLastRefreshTime()));
						String stageCode = entity.getSecondStageCode();  
						stageMap.put(stageCode, createTime);
					}
				}
			}	
			// HashMap iteration order is not fixed, so the key order in the shown JSON can vary
			// between runs.
			String showStr = JSON.toJSONString(stageMap);
			Intent intent = new Intent(this, OpenplatformShowActivity.class);
			intent.putExtra("showString", showStr);
			JoinPoint joinPoint = Factory.makeJP(refreshTimeStartJoinPoint, this, this, intent);
			AliAspectCenter.aspectOf().doAspect(new RefreshTimeStartClosure(new Object[]{this, this, intent, joinPoint}).linkClosureAndJoinPoint(4112));
		}else if (v.getId() == R.id.rpc_stage) {
			// A progress dialog is shown first, then OpenplatformToolRpcTask goes to the urgent
			// executor acquired in the constructor.
			showProgressDialog("");
			executor.execute(new OpenplatformToolRpcTask(this));
        } else if (v.getId() == R.id.bug_me) {
			// Both debug buttons send the same local action; nebula_dev also adds h5devType with
			// the value h5devH5App.
			LoggerFactory.getTraceLogger().debug("OpenplatformToolActivity", "bug_me broadcast");
			LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext())
					.sendBroadcast(new Intent("h5bugMeStartUp"));
        } else if (v.getId() == R.id.nebula_dev) {
			LoggerFactory.getTraceLogger().debug("OpenplatformToolActivity", "nebula_dev broadcast");
			Intent nebuladevStartupIntent = new Intent("h5bugMeStartUp");
			nebuladevStartupIntent.putExtra("h5devType", "h5devH5App");
			LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext())
					.sendBroadcast(nebuladevStartupIntent);
        }
	}
	
	/**
	 * The three closures call these static bodies to do the actual startActivity; their names and
	 * parameters must stay in step with the closure classes.
	 */
	static final void startAppInfoPage_aroundBody0(OpenplatformToolActivity openplatformToolActivity, Intent intent) {
		openplatformToolActivity.startActivity(intent);
	}

	static final void startStagePage_aroundBody2(OpenplatformToolActivity openplatformToolActivity, Intent intent) {
		openplatformToolActivity.startActivity(intent);
	}

	static final void startRefreshTimePage_aroundBody4(OpenplatformToolActivity openplatformToolActivity, Intent intent) {
		openplatformToolActivity.startActivity(intent);
	}

	// AspectJ join points for the startActivity calls in onClick
	static {
        // One Factory creates a method-call static part for each of the three startActivity sites,
        // all sharing the same startActivity(Intent) signature.
        Factory factory = new Factory("OpenplatformToolActivity.java", OpenplatformToolActivity.class);
        appInfoStartJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1041", "startActivity", "com.alipay.mobile.appstoreapp.ui.OpenplatformToolActivity", "android.content.Intent", "x0", "", "void"), 141);
        stageStartJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1041", "startActivity", "com.alipay.mobile.appstoreapp.ui.OpenplatformToolActivity", "android.content.Intent", "x0", "", "void"), 153);
        refreshTimeStartJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1041", "startActivity", "com.alipay.mobile.appstoreapp.ui.OpenplatformToolActivity", "android.content.Intent", "x0", "", "void"), 172);
	}

}
