/*
 * Runs the conversation screen for one public account. Launch extras are parsed into a shared
 * ActionCallback, and setupViews then schedules a local-data task and an account load on
 * background executors. When account data arrives, onAccountLoaded picks the current third-party
 * account, attaches either a chat-list fragment or a news fragment, and rebuilds the title bar and
 * the menu. Follow state lives in isFollowed, publicAccount.isFlowed and publicParams.isFollowed,
 * and both follow results and the chat SDK callbacks registered through this listener change it.
 * Several handlers only set needRefresh, which onResume turns into a dismissProgressDialog,
 * loadMessages, loadAccount("refresh") sequence; dismissProgressDialog must run first because it
 * clears the isLoading guard that loadMessages checks.
 */
package com.alipay.mobile.pubsvc.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatApiFacade.ChatEventListener;
import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.emoji.APEmojiRender;
import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.app.util.LifePrefixChecker;
import com.alipay.mobile.pubsvc.app.util.LocationRequester;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.mobile.pubsvc.db.data.PubSvcThirdAccountBean;
import com.alipay.mobile.pubsvc.life.plugin.LifeTradeLoggerH5Plugin;
import com.alipay.mobile.pubsvc.life.view.activity.LifeHomeActivity_;
import com.alipay.mobile.pubsvc.ui.component.ChatInputer;
import com.alipay.mobile.pubsvc.ui.component.ChatInputer.ChatInputerCallback;
import com.alipay.mobile.pubsvc.ui.component.ChatStageView.OnChateAppSelectedListener;
import com.alipay.mobile.pubsvc.ui.component.ChatStageViewHolder;
import com.alipay.mobile.pubsvc.ui.mpmenu.PopMenuTemplate;
import com.alipay.mobile.pubsvc.ui.util.ChannelPageHelper;
import com.alipay.mobile.pubsvc.ui.widget.VerticalMarqueeView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chat.ChatListFragmentImpl;
import com.alipay.mobile.publicsvc.ppchat.proguard.chat.PublicChatFragment;
import com.alipay.mobile.publicsvc.ppchat.proguard.chat.SinaFragment;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatdata.PPLogAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.MessageType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.image.ChatImageHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.AccountLayoutLoader;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationLoader;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.MessageEntryParser;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ResultListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ColorResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.publiccore.client.message.BaseMsgEntry;
import com.alipay.publiccore.client.message.ImageMsgEntry;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publiccore.core.model.DiscountData;
import com.alipay.publiccore.core.model.account.ButtonObjectList;
import com.alipay.publiccore.core.model.account.UserAccountLayoutResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the chat SDK event listener, the status-bar colour provider and the chat stage
 * app-selection listener. Most view and data state is held in package-private fields so that
 * helper listeners and tasks constructed with this activity can read and change it.
 */
public class PPChatActivity extends BaseActivity implements ChatEventListener, ActivityStatusBarSupport, OnChateAppSelectedListener{

	/**
	 * Parameter object passed to fragments and to ActionType.handleAction. It is replaced in
	 * onCreate and onNewIntent before parseIntentArgs runs, and fillPublicParams clears and
	 * refills it each time account data loads.
	 */
	ActionCallback publicParams;
	/**
	 * Account data for the screen. While it is null, showError shows a full-screen retry tip
	 * instead of a toast, setupViews starts the title progress bar, and a 505 layout result opens
	 * a closing dialog.
	 */
	public PubSvcAccountBean publicAccount;
	/**
	 * Selected third-party account. onAccountLoaded resolves it against the loaded list,
	 * fillPublicParams copies its ids into publicParams, and onDestroy stores its id through the
	 * DAO as the last one operated.
	 */
	PubSvcThirdAccountBean currentThirdAccount;
	PublicChatFragment chatFragment;
	SinaFragment newsFragment;
	/**
	 * Read from the "canChat" key of the intent's menuData JSON. It is separate from the layout's
	 * canChat that updateInputMode receives as a parameter, and it is only used to decide whether
	 * to open the input board.
	 */
	private boolean canChat;
	/**
	 * isChatFragmentActive selects which fragment onSaveInstanceState saves and becomes false once
	 * a news layout is shown. showMenuInput starts from the "showChat" extra and is later forced
	 * off when the layout has no menu buttons.
	 */
	boolean isLifeAccount, hasLoadedMenu, needRefresh, isChatFragmentActive = true, isFollowed = true, showMenuInput = true;
	boolean isDestroyed, canRefresh = true, shouldShowTips = true;
	String shopId;
	PublicAccountManager followManager;
	/**
	 * The last button list applied by updateMenu. Comparing against it lets an unchanged refresh
	 * skip rebuilding the menu bar.
	 */
	private List lastButtonList;
	private MultimediaImageService imageService;
	TaskScheduleService taskScheduler;
	ChatApiFacade chatApi;
	/**
	 * Timestamp shared by openSettings and openFunctionSettings, so a click on either one blocks
	 * both for the next second.
	 */
	long lastClickTime;
	
	int defaultIconSize;
	/**
	 * Bound to the main looper, so posted tasks run on the UI thread. onNewIntent and onDestroy
	 * remove its pending callbacks so that stale tasks do not run.
	 */
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * pendingActionUrl is opened in the built-in browser once by onAccountLoaded and then cleared.
	 * pendingThirdAccountId comes from the "thirdPartyAccount" extra and is used once to pick the
	 * initial third-party account.
	 */
	String sourceId, extraValue, pendingActionUrl, pendingThirdAccountId;
	Map<String, String> extraParams = new HashMap<String, String>();
	private LifeTradeLoggerH5Plugin h5Plugin = new LifeTradeLoggerH5Plugin();
	
	/**
	 * Attached to the full-screen flow tip that showError displays when no account data exists.
	 */
	View.OnClickListener retryClickListener = new RetryClickListener(this);
	private ChatSdkService chatSdkService;
	private ChatApiFacade registeredChatApi;
	/**
	 * Posted one second after each intent is parsed. It is kept in a field so that onDestroy can
	 * cancel it.
	 */
	private ChatIntentTask intentRunnable = null;
	/**
	 * Rescheduled by every loadMessages call, five seconds after that call.
	 */
	private ChatRefreshTask progressRunnable = new ChatRefreshTask();
	{
		progressRunnable.activity = this;
	}
	/**
	 * Removed from mainHandler in onNewIntent and onDestroy.
	 */
	Runnable pendingRunnable = new LocationUploadTask(this);
	
	private long lastUpdateTime = 0;
	/**
	 * Guard for loadMessages. Only stopLoading, which dismissProgressDialog calls, resets it, so a
	 * new load is ignored until the previous one has been stopped.
	 */
	private boolean isLoading = false;
	
	private ChatInputer chatInputer;
	APTitleBar titleBar;
    APFlowTipView flowTipView;
    private View addFlowPanel, listMask, flowProgressBar;
    private Button addFollowButton;
    private APImageView addFlowHeader;
	VerticalMarqueeView storeTipView;
	
	@Override
	public int getSupportType() {
		// Value reported to the status-bar support interface.
		return 1;
	}
	
	@Override
	public int getStatusBarColor() {
		// Fully opaque ARGB colour, alpha 0xFF, used for the status bar.
		return 0xFF1B82D2;
	}
	
    /**
     * Registered on accountEventListener in setupViews and removed in onDestroy.
     */
    private final ResultListener accountListenerImpl = new ChatRequestCallback(this);
    /**
     * Registered on accountListener in setupViews and removed in onDestroy; note the crossed
     * pairing with the field above.
     */
    private final ResultListener sourceListenerImpl = new AccountInfoRequestCallback(this);
    AccountLayoutLoader accountListener;
    EventOperationLoader accountEventListener;
    LocationRequester locationRequester;
    
	PopMenuTemplate popMenuTemplate;
	/** 是否正在选择图片 */
	protected boolean photoPanelOpen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Page tracking starts here and is matched by SpmTracker.onPageDestroy in onDestroy.
		SpmTracker.onPageCreate(this, "a138.b1454");
		
		popMenuTemplate = new PopMenuTemplate();
		// The template inflates the whole layout and owns the menu bar, input bar and chat stage
		// view, so those are later reached through popMenuTemplate rather than through
		// findViewById.
		View mainView = popMenuTemplate.inflate(this, LayoutIds.activity_ppchat);

		setContentView(mainView);
		// After process recreation, the fragment saved by onSaveInstanceState under the same key
		// is brought back. A chat fragment is recognised only when it is a ChatListFragmentImpl,
		// and onAccountLoaded then reuses it instead of creating a new one.
		if (savedInstanceState != null){
			Fragment savedFragment = getFragmentManager().getFragment(savedInstanceState, "PPChatFragment_InstanceState");
			if (savedFragment instanceof ChatListFragmentImpl){
				chatFragment = (PublicChatFragment) savedFragment;
			}else if (savedFragment instanceof SinaFragment){
				newsFragment = (SinaFragment) savedFragment;
			}
		}
		
		chatInputer = popMenuTemplate.getInputBar();
		popMenuTemplate.setOnChatAppSelectListener(this);
		
		titleBar = (APTitleBar) mainView.findViewById(ViewIds.title_bar);
		titleBar.changeBlue();
		titleBar.setGenericButtonIconResource(DrawableIds.selector_life_setting_white);
		titleBar.getSecondTitleTextView().setTextColor(Color.WHITE);
		
		flowTipView = (APFlowTipView) mainView.findViewById(ViewIds.pp_noNetResult);
		
		addFlowPanel = mainView.findViewById(ViewIds.ppchat_addflow_panel );
		addFollowButton = (Button) mainView.findViewById(ViewIds.ppchat_addfollow_addbutton);
		addFlowHeader = (APImageView) mainView.findViewById(ViewIds.ppchat_addflow_header);
		listMask = mainView.findViewById(ViewIds.list_mask);
		flowProgressBar = mainView.findViewById(ViewIds.flow_progressbar);
        storeTipView = (VerticalMarqueeView) findViewById(ViewIds.store_tip_view);	

		accountListener = new AccountLayoutLoader();
		accountEventListener = new EventOperationLoader();
		locationRequester = new LocationRequester();
		// Image service used by updateHeadImage to load the account head image into the follow
		// prompt.
		imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(MultimediaImageService.class.getName());
		// Pixel size used for both width and height when loading that head image.
		defaultIconSize = getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
		taskScheduler = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
		
		// With a null intent nothing is parsed, no views are wired and no data loads, so the
		// screen stays as inflated.
		Intent intent = getIntent();
		if (intent != null) {
			publicParams = new ActionCallback();
			// parseIntentArgs must run before PublicAccountManager.forPublicId and setupViews,
			// because both read the publicId it fills in.
			parseIntentArgs(intent);
			followManager = PublicAccountManager.forPublicId(publicParams.publicId);
			setupViews();
			Map<String, String> params = new HashMap<String, String>();
			params.put("publicId", publicParams.publicId);
			params.put("sourceId", sourceId);
			// The same publicId and sourceId are handed to the H5 plugin registered below, which
			// onDestroy unregisters.
			h5Plugin.putParams(params);
			final MicroApplicationContext applicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			H5Service h5Service = (H5Service) applicationContext.findServiceByInterface(H5Service.class.getName());
			h5Service.getPluginManager().register(h5Plugin);
			BackgroundExecutor.execute(new SaveFrequentlyTask(this));
		}
	}

	/**
	 * Wires the title bar and listeners for the current publicParams and then starts loading. It
	 * runs on every create and every new intent.
	 */
	private void setupViews() {
		titleBar.setTitleText(publicParams.publicName);
		// The back button listener is named after closing the input board; back-key handling
		// itself is in onKeyDown.
		titleBar.setBackButtonListener(new CloseInputBoardClickListener(this));
		titleBar.setGenericButtonListener(new AccountLayoutClickListener(this));
		titleBar.getGenericButton().setContentDescription(getString(StringIds.pub_setting_detail));
		// Life accounts have no settings button; onAccountLoaded sets this visibility again from
		// the loaded biz type.
		if (isLifeAccount) {
			titleBar.setGenericButtonVisiable(false);
		}
		
		// The mask over the list takes touches through ExpandPanTouchListener.
		listMask.setOnTouchListener(new ExpandPanTouchListener(this));
		
		popMenuTemplate.setPublicId(publicParams.publicId);
		
        // Loader listeners are added on each setupViews call and removed only once, in onDestroy.
        accountListener.addListener(sourceListenerImpl);
        accountEventListener.addListener(accountListenerImpl);
		
		LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", "showDbCacheFirst:");
		// Runs on the NORMAL executor of the task scheduler, off the UI thread.
		taskScheduler.acquireExecutor(ScheduleType.NORMAL).execute(new LocalDataLoadTask(this));
		
		// Clears isLoading first so that the loadMessages call below is not dropped by its guard.
		// The title progress bar is started only when no account data exists yet.
		dismissProgressDialog();
		loadMessages(publicAccount == null, false);
		try {
	     	// Life accounts that already have account data and lack the "isZiXunFanKui" extra are
	     	// sent to the life home page, and this activity finishes. The early return also skips
	     	// the follow check, chat SDK registration and stage loading. Any other life-account
	     	// case with data present loads nothing; all remaining cases load the account with
	     	// action "create".
	     	if(((publicParams!=null)&&publicParams.isLifeAccount)||isLifeAccount){
	     		 if (publicAccount != null) {
	     		     if (isLifeAccount) {
    	     	         Intent intent = getIntent();
    	     	         if (!intent.getBooleanExtra("isZiXunFanKui", false)) {
                        openLifeHome();
                        finish();
                        return;
	     		         }
	     		     }
	     		 } else {
	                 loadAccount("create");
	     		}
	     	}else{
                loadAccount("create");
	     	}
		} catch (Exception e) {
		    LogCatUtil.error("publicPlatform", e);
		}
		
		String publicId = publicParams.publicId;
		// The id is read into a local before the task is built, so the task keeps the value
		// current at this call.
		BackgroundExecutor.execute(new CheckFollowInfoTask(this, publicId));
		
		final MicroApplicationContext applicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
		chatSdkService = (ChatSdkService) applicationContext.getExtServiceByInterface(ChatSdkService.class.getName());
		if (chatSdkService != null) {
			// Registers this activity for chat SDK events under the fixed id and the current user.
			// onDestroy unregisters with the facade returned here.
			registeredChatApi = chatSdkService.registerChatApi("20000042", PpChatUtils.getCurrentUserId(), this);
		}

		BackgroundExecutor.execute(new StageLoadTask(this));
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		publicParams = new ActionCallback();
		parseIntentArgs(intent);
		currentThirdAccount = null;
		chatFragment = null;
		newsFragment = null;
		mainHandler.removeCallbacks(pendingRunnable);
		setupViews();
	}
	
	/**
	 * Handles three flows. Code 152 is the settings screen opened by startFollowSettings. Code
	 * 52101 decodes a fixed temporary image file. Codes 52102 and 52103 are the pick-then-confirm
	 * image chain.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The if block for code 152 does not return except on an unchanged id list, so execution
		// also reaches the switch below, where 152 matches no case.
		if (requestCode == 152) {
			if (resultCode == RESULT_OK && intent != null) {
				boolean isAdd = false;
				boolean isFollow = false;
				String thirdPartyIdsStr = null;
				try {
                    isFollow = intent.getBooleanExtra("isFollowed", false);
                    isAdd = intent.getBooleanExtra("refreshData", false);
                    thirdPartyIdsStr = intent.getStringExtra("thirdPartyIdsStr");
                } catch (Exception e) {
                    LogCatUtil.error("publicPlatform", e);
                }
				// A follow done on the settings screen hides the follow prompt here without
				// waiting for a reload.
				if (isFollow) {
					updateHeadImage(false);
					isFollowed = true;
				}
				
				// When the settings screen did not ask for a refresh, the local third-party ids
				// are sorted and joined and compared case-insensitively with the returned
				// "thirdPartyIdsStr". For ids "b" and "a" the joined text is "ab". An equal string
				// means nothing changed, so the method returns without reloading. Null ids join as
				// empty text, and a missing account list joins as "".
				if (!isAdd) {
					StringBuilder thirdPartyIdsSbuilder = new StringBuilder();
					if (publicAccount != null && publicAccount.mThirdPartyAccount != null && publicAccount.mThirdPartyAccount.size() > 0) {
						List<String> thirdPartyIds = new ArrayList<String>();
						for (PubSvcThirdAccountBean pubSvcThirdAccountModel : publicAccount.mThirdPartyAccount) {
							if (pubSvcThirdAccountModel != null) {
							    thirdPartyIds.add(pubSvcThirdAccountModel.getmThirdAccountId() == null ? "" : pubSvcThirdAccountModel.getmThirdAccountId());
							}
						}
						Collections.sort(thirdPartyIds);
						for (String aid : thirdPartyIds) {
						    thirdPartyIdsSbuilder.append(aid);
						}
					}
					
					if (StringUtils.equalsIgnoreCase(thirdPartyIdsSbuilder.toString(), thirdPartyIdsStr)) {
						return;
					}
				}
				//重置状态
				needRefresh = false;
				dismissProgressDialog();
				loadMessages(true, false);
				loadAccount("refresh");
			} else if (resultCode == 256) {
				finish();
			}
		}
        switch (requestCode) {
        case 52101:
            if (resultCode != RESULT_OK) {
                return;
            }
            // The image is read from "__tmp_chat.jpg" under the external "chat" storage path.
            final String file = Uri.fromFile(new File(DeviceInfo.getInstance().getExternalStoragePath("chat") + "/", "__tmp_chat.jpg")).getPath();
            int rotation = ChatImageHelper.getExifRotation(file);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The first decode only reads the dimensions, so no pixels are allocated before the
            // sample size is chosen.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file, opt);
            int width = opt.outWidth;
            int height = opt.outHeight;
            // For 90 or 270 degrees of EXIF rotation, width and height are swapped so the target
            // size applies to the upright image. A stored 2560x1920 image rotated 90 is treated as
            // 1920 wide by 2560 high.
            if ((Math.abs(rotation % 180)) == 90) {
                width = opt.outHeight;
                height = opt.outWidth;
            }
            
            // Integer division against a 480x800 target, taking the smaller factor. For 1920x2560
            // the factors are 4 and 3, so 3 is used. For 400x600 both are 0.
            int widthScale = (int)((width / 480) * 1.0f);
            int heightScale = (int)((height / 800) * 1.0f);
            int value = (widthScale < heightScale?widthScale:heightScale);
            opt.inJustDecodeBounds = false;
            opt.inSampleSize = value;
            // A zero factor from an image smaller than the target is raised to 1, meaning a
            // full-size decode.
            if (opt.inSampleSize <= 0) {
                opt.inSampleSize = 1;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file, opt);
            // If the file cannot be decoded, the result intent is used instead: an inline "data"
            // bitmap if extras exist, otherwise the intent's data URI.
            if (null == bitmap) {
                if (intent == null) {
                    return;
                }
                try {
                    Bundle extras = intent.getExtras();
                    if (null != extras) {
                        // When extras exist but hold no bitmap, the method returns without trying
                        // the data URI.
                        bitmap = (Bitmap)extras.get("data");
                        if (null != bitmap) {
                            applyBitmap(bitmap);
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                                bitmap = null;
                            }
                        }
                        return;
                    } else {
                        Uri imageUri = intent.getData();
                        applyImageUri(imageUri);
                    }
                } catch (Exception e) {
                    LogCatUtil.error("publicPlatform", e);
                }

            } else {
                // Rotates the pixels to match the EXIF rotation. The original is recycled only
                // when createBitmap returned a different object, so the bitmap still in use is
                // never recycled.
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (resizedBitmap != null && resizedBitmap != bitmap) {
                        bitmap.recycle();
                        bitmap = resizedBitmap;
                    }
                }

                // applyBitmap uploads a scaled copy, so the bitmap can be recycled right after it
                // returns.
                applyBitmap(bitmap);

                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
            }
            break;
        // A picked image is not sent directly. The viewer activity is opened in "confirmSelect"
        // mode with the picked URI, and its result comes back as request 52103.
        case 52102:
            if (resultCode == RESULT_OK) {
                Uri imageUri = intent.getData();
                Intent selectedIntent = new Intent();
                selectedIntent.setClass(this, ChatImageViewerActivity.class);
                selectedIntent.putExtra("actionType", "confirmSelect");
                selectedIntent.putExtra("localUri", imageUri);
                AlipayApplication.getInstance().getMicroApplicationContext().startActivityForResult(mApp, selectedIntent, 52103);
            }
            break;
        // The confirmed image URI is uploaded through applyImageUri.
        case 52103:
            if (resultCode == RESULT_OK) {
                Uri imageUri = intent.getData();
                applyImageUri(imageUri);
            }
            break;
        default:break;
        }
	}
	
    /**
     * Does nothing until a chat fragment exists. The fragment is cast to ChatListFragmentImpl for
     * its upload method and its publicInfo follow flag.
     */
    void applyBitmap(Bitmap bitmap) {
        if (null != chatFragment) {
            ChatListFragmentImpl fragment = (ChatListFragmentImpl) chatFragment;
            Bitmap scaledBitmap = ChatImageHelper.scaleBitmap(bitmap);
            fragment.uploadLocalImage(scaledBitmap, publicParams.publicId, shopId);
            // Only the scaled copy is recycled here, and only when it is a new object. The caller
            // owns and recycles the original bitmap.
            if (scaledBitmap != null && scaledBitmap != bitmap) {
                scaledBitmap.recycle();
            }
            
            // The shop upload log is written only when the launch carried a non-blank shopId. The
            // general upload log is always written, with the fragment's follow state, or false
            // when it has no publicInfo.
            if (StringUtils.isNotBlank(shopId)) {
                PPLogAgent.logShopUpMsg(shopId, fragment.publicInfo != null && fragment.publicInfo.isFollowed);
            }
            PPLogAgent.logUpMsg(publicParams.publicId, fragment.publicInfo != null && fragment.publicInfo.isFollowed);
        }
    }

    void applyImageUri(Uri imageUri) {
        // The fragment must be attached because the content resolver is taken from its activity.
        if (null != chatFragment && chatFragment.isAdded()) {
            ChatListFragmentImpl fragment = (ChatListFragmentImpl) chatFragment;
            Bitmap bitmap = ChatImageHelper.decodeSampledBitmap(fragment.getActivity().getContentResolver(), imageUri);
            fragment.uploadLocalImage(bitmap, publicParams.publicId, shopId);
            // The decoded bitmap is recycled right after the upload call.
            if (bitmap != null) {
                bitmap.recycle();
            }
            
            if (StringUtils.isNotBlank(shopId)) {
                PPLogAgent.logShopUpMsg(shopId, fragment.publicInfo != null && fragment.publicInfo.isFollowed);
            }
            PPLogAgent.logUpMsg(publicParams.publicId, fragment.publicInfo != null && fragment.publicInfo.isFollowed);
        }
    }

	public void onClearMsg(String arg0, String arg1) {
        // Runs on the UI thread because SDK callbacks can arrive on other threads.
        runOnUiThread(new PanelHideTask(this));
	}

	/**
	 * Ignores deletes for other public accounts, and deletes that arrive while finishing or while
	 * already unfollowed. arg0 is passed on as the first argument of updateFollowStatus, the slot
	 * that receives the current user id elsewhere.
	 */
	public void onDelete(String arg0, String arg1) {
		if (arg0 != null && arg1 != null) {
			if (StringUtils.equals(arg1, publicParams.publicId) && !isFinishing() && isFollowed) {
				setFollowState(arg0, false);
			}
		}
	}

	public void onDeleteShowItem(String arg0, String arg1) {
	}

	public void onFeedsReaded(String publicName) {
	}

	public void onReceiveMessage(ChatMessage msg) {
        // Only recall messages matter, and only while the news fragment shows a single message. In
        // that case its view is refreshed on the UI thread.
        if (MessageType.fromType(msg.mType) == MessageType.ReCall) {
            if (newsFragment != null && newsFragment.hasSingleMessage()) {
                runOnUiThread(new RefreshViewTask(this));
            }
        }
	}

	public void onReload(String publicName, List messageList) {
	}

	/**
	 * Follow state counts as true unless isFollow is exactly "0", so a null value counts as
	 * followed. setFollowState is called only when this differs from the current state, which
	 * avoids repeated UI updates.
	 */
	public void onAddorUpdate(String arg0, FollowAccountShowModel arg1) {
		if (arg1 != null && publicParams != null) {
			if (StringUtils.equals(arg1.followObjectId, publicParams.publicId)) {
				if (!isFinishing()) {
					boolean isFollow = !StringUtils.equals(arg1.isFollow, "0");
					if (isFollow != isFollowed) {
						setFollowState(arg0, isFollow);
					}
				}
			}
		}
		
	}

	public void onUpdateSendStatus(int arg0, String arg1) {
	}
	
    /** 构造切换第三方帐户的菜单项 */
    ArrayList buildMenuItems() {
        ArrayList items = new ArrayList();
        // Builds nothing unless there are at least two third-party accounts, since a single
        // account needs no switch menu.
        if (publicAccount.mThirdPartyAccount != null && publicAccount.mThirdPartyAccount.size() > 1) {
            for (int i = 0; i < publicAccount.mThirdPartyAccount.size(); i++) {
                PubSvcThirdAccountBean thirdAccount = publicAccount.mThirdPartyAccount.get(i);
                // The remark name wins when it is non-empty. Otherwise the title is display name,
                // a space, then real name, with nulls as empty text; for display "Home" and real
                // "X" it reads "Home X". Each item's extern param carries the account id for
                // selection.
                String title = !TextUtils.isEmpty(thirdAccount.mRemarkName) ? (thirdAccount.mRemarkName == null ? "" : thirdAccount.mRemarkName) : (thirdAccount.mDisplayName == null ? "" : thirdAccount.mDisplayName) + " " + (thirdAccount.mRealName == null ? "" : thirdAccount.mRealName);
                PopMenuItem item = new PopMenuItem(buildTitleText(title), null);
                HashMap param = new HashMap();
                param.put("thirdAccountId", thirdAccount.getmThirdAccountId());
                item.setExternParam(param);
                items.add(item);
            }
        }
        return items;
    }
    
    /**
     * Returns true after flagging a refresh, which onResume performs.
     */
    boolean onThirdAccountApplied() {
        needRefresh = true;
        return true;
    }
    
    void reloadData() {
        // Runs on the NORMAL executor, off the UI thread.
        taskScheduler.acquireExecutor(ScheduleType.NORMAL).execute(new AccountReloadTask(this));
    }
	
    /** 构造title栏下拉菜单 */
    final void updateTitle(PubSvcAccountBean publicAccount, PubSvcThirdAccountBean currentThirdAccount, int addAccountCount) {
        // The second title row is changed only for non-life accounts whose layout allows adding
        // third-party accounts.
        if (!isLifeAccount && publicAccount != null && publicAccount.mAccountLayoutInfo != null && publicAccount.mAccountLayoutInfo.canAddThirdAccount) {
            if (currentThirdAccount != null) {
                titleBar.getSecondTitleTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Same title rule as buildMenuItems; the canAddThirdAccount test inside is already
                // true here. Drawables are cleared first because the no-account branch below sets
                // an arrow.
                String title = TextUtils.isEmpty(currentThirdAccount.mRemarkName) && publicAccount.mAccountLayoutInfo.canAddThirdAccount ? (currentThirdAccount.mDisplayName == null ? "" : currentThirdAccount.mDisplayName) + " " + (currentThirdAccount.mRealName == null ? "" : currentThirdAccount.mRealName) : (currentThirdAccount.mRemarkName == null ? "" : currentThirdAccount.mRemarkName);
                titleBar.setSecondTitleTextView(buildTitleText(title));
                // The title opens the account switch menu only with two or more accounts; with
                // one, the click listeners are removed.
                if (addAccountCount > 1) {
                    titleBar.setTitleTextClickListener(new MoreMenuClickListener(this, publicAccount));
                } else {
                    titleBar.clearTitleTextClickListener();
                    titleBar.getSecondTitleTextView().setOnClickListener(null);
                }
            } else {
                titleBar.clearTitleTextClickListener();
                titleBar.getTitleTextView().setOnClickListener(new AccountActionClickListener(this, publicAccount));
                titleBar.setSecondTitleTextView(getString(StringIds.PPChatActivity_1547) + (publicAccount.mAccountLayoutInfo.disThirdAccountText == null ? "" : publicAccount.mAccountLayoutInfo.disThirdAccountText) + "  ");
                titleBar.getSecondTitleTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(DrawableIds.arrow_right), null);
                titleBar.getSecondTitleTextView().setOnClickListener(new AccountClickListener(this, publicAccount));
            }
        }
    }
    
    void openChannelPage(Context context, String url, String title) {
        // Opens nothing for a null context or an empty url.
        if (context != null && !TextUtils.isEmpty(url)) {
            getString(StringIds.channel);
            ChannelPageHelper.open(context, url, title);
        }
    }
    
    /** 处理intent中带来的菜单动作 */
    void handleIntentMenuAction(Intent intent) {
        try {
            // Only "menuAction" equal to "true" in any case triggers the action. Action type,
            // param and name are URL-decoded first, and any failure, such as a missing extra, is
            // logged and ignored.
            if ("true".equalsIgnoreCase(intent.getStringExtra("menuAction"))) {
                handleMenuAction(URLDecoder.decode(intent.getStringExtra("actionType")), URLDecoder.decode(intent.getStringExtra("actionParam")), URLDecoder.decode(intent.getStringExtra("name")));
            }
        } catch (Exception e) {
            LogCatUtil.error("publicPlatform", e);
        }
    }
    
    /** 直接打开的图文消息需要在返回时刷新 */
    void onChatMessage(ChatMessage message) {
        // Only "image-text" messages with show type "open_direct" and at least one article set
        // needRefresh, so the chat reloads when the user comes back.
        if (StringUtils.equalsIgnoreCase("image-text", message.mType)) {
            BaseMsgEntry entry = MessageEntryParser.parse(null, message.mData, message.mType);
            if (entry instanceof ImageMsgEntry) {
                ImageMsgEntry imageEntry = (ImageMsgEntry) entry;
                if (StringUtils.equalsIgnoreCase("open_direct", imageEntry.showType) && imageEntry.articles != null && imageEntry.articles.size() > 0) {
                    needRefresh = true;
                }
            }
        }
    }
    
    void showRequestError(PagingParam error) {
        // A null paging result gives showError a null message, which falls back to the default
        // text or the retry tip.
        showError(error == null ? null : error.pageToken);
    }
    
    void handleThirdAccountResult(ApplyThirdAccountRes res) {
        // The result is handled on the UI thread.
        runOnUiThread(new ThirdAccountResultTask(this, res));
    }
    
    /** 处理关注请求的结果 */
    void handleAddFollowResult(PublicResult result) {
        if (result != null) {
            // 200 counts as success: the loading state is reset, messages and account reload, a
            // success toast appears, a follow broadcast goes out, and the follow prompt is hidden.
            if (result.resultCode == 200) {
                dismissProgressDialog();
                loadMessages(true, false);
                loadAccount("refresh");
                toast(getString(StringIds.pub_add_success), Toast.LENGTH_SHORT);
                sendFollowBroadcast();
                updateHeadImage(false);
                isFollowed = true;
            } else if (result.resultCode == 400) {
                followManager.removeLocalFollow(PpChatUtils.getCurrentUserId(), publicParams.publicId);
                alert("", result.resultMsg, getString(StringIds.pub_confirm), new FinishOnDialogClickListener(this), null, null);
            } else if (result.resultCode == 410) {
                alert("", result.resultMsg, getString(StringIds.pub_confirm), new DismissDialogListener2(this), null, null);
            } else {
                toast(getString(StringIds.PPChatActivity_1717), Toast.LENGTH_SHORT);
            }
        }
    }
    
    /** 显示门店优惠提示 */
    void showStoreTipInfo(DiscountData data) {
        // Shown only for non-life accounts with loaded data and a redirect URL.
        if (data != null && data.redirectUrl != null && publicAccount != null && !isLifeAccount) {
            if (data.discountMessage != null && data.discountMessage.size() != 0) {
                storeTipView.setVisibility(View.VISIBLE);
                String firstMessage = (String) data.discountMessage.get(0);
                // End of the highlighted prefix: the index of the ppchat_zhe_qi text plus 2. If
                // that text starts at index 1, the end is 3, so characters 0 to 2 are coloured.
                int highlightEnd = firstMessage.indexOf(getString(StringIds.ppchat_zhe_qi)) + 2;
                List messages = new ArrayList();
                for (int i = 0; i < data.discountMessage.size(); i++) {
                    if (i == 0) {
                        // The first message is highlighted only when it contains the ppchat_zhe_qi
                        // text and the character just before the ppchat_zhe text is a digit. Other
                        // messages are added unchanged.
                        boolean highlight = firstMessage.contains(getString(StringIds.ppchat_zhe_qi)) && Character.isDigit(firstMessage.charAt(firstMessage.indexOf(getString(StringIds.ppchat_zhe)) - 1));
                        SpannableString text;
                        if (highlight) {
                            text = new SpannableString(firstMessage);
                            text.setSpan(new ForegroundColorSpan(getResources().getColor(ColorResources.store_tip_discount_red)), 0, highlightEnd, 17);
                        } else {
                            text = new SpannableString(firstMessage);
                        }
                        // Messages are added in index order, so add(i, ...) keeps the server order
                        // with the styled first message at position 0.
                        messages.add(0, text);
                    } else {
                        messages.add(i, data.discountMessage.get(i));
                    }
                }
                storeTipView.setLeftImage(getResources().getDrawable(DrawableIds.store_hui_icon));
                storeTipView.showNotices(messages);
            } else {
                storeTipView.setVisibility(View.VISIBLE);
                storeTipView.setLeftImage(getResources().getDrawable(DrawableIds.store_pay_icon));
                String tip = getString(StringIds.chat_store_tip_alipay);
                List messages = new ArrayList();
                messages.add(tip);
                storeTipView.showNotices(messages);
            }
            // The outer condition already requires publicAccount, so the behaviour log and the
            // click listener into the store page are set in every case that reaches here.
            if (publicAccount == null) {
                LogCatUtil.warn("PP_PPChatActivity", "showStoreTipInfo: pubAccount is null");
            } else {
                String publicId = publicAccount.mPublicId;
                Behavor behavor = new Behavor();
                behavor.setUserCaseID("UC-PUBLICPLATFORM-160104-01");
                behavor.setAppID("20000042");
                behavor.setSeedID("show_store_tip");
                behavor.setParam1(publicId);
                behavor.setViewID("pp_chat");
                LoggerFactory.getBehavorLogger().openPage(behavor);
                LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", data.redirectUrl);
                storeTipView.setOnClickListener(new EnterStoreClickListener(this, data));
            }
        }
    }
    
    /** 处理帐户布局请求的结果 */
    void handleAccountLayoutResult(UserAccountLayoutResult result) {
        // A null result shows the network error. A non-200 result code other than 505 shows
        // resultMsg. 505 opens a closing notice dialog only when no account data exists and is
        // ignored otherwise.
        if (result == null) {
            showError(null);
        } else if (result.resultCode != 200) {
            if (result.resultCode == 505) {
                if (publicAccount == null) {
                    showNoticeDialog(getString(StringIds.PPChatActivity_1685));
                }
            } else {
                showError(result.resultMsg);
            }
        } else if (result.bizCode == 400) {
            if (!isFinishing()) {
                PubSvcUtil.showConfirmDialog(this, getString(StringIds.service_not_in_use), new FinishOnPositiveListener(this));
            }
        } else if (result.bizCode == 401) {
            showNoticeDialog(result.bizResult);
        } else if (result.bizCode == 202) {
            showNoticeDialog(result.bizResult);
        } else if (result.bizCode == 474) {
            // 474 toasts bizResult, or the generic text when it is blank. Any bizCode not listed
            // falls through to showError with resultMsg.
            String message = StringUtils.isBlank(result.bizResult) ? getString(StringIds.PPChatActivity_1717) : result.bizResult;
            toast(message, Toast.LENGTH_SHORT);
        } else {
            showError(result.resultMsg);
        }
    }
    
    /** 可添加第三方帐户时，菜单动作返回后需要刷新 */
    void checkMenuAction(String actionType, String actionParam) {
        if (!StringUtils.isEmpty(actionType) && !StringUtils.isEmpty(actionParam)) {
            ActionType type = null;
            try {
                // An unknown action name throws IllegalArgumentException from valueOf; it is
                // logged and type stays null, so nothing happens.
                type = ActionType.valueOf(actionType);
            } catch (IllegalArgumentException e) {
                LogCatUtil.error("publicPlatform", e);
            }
            if (type != null) {
                // Only alipay, link and message actions flag a refresh, and only when the account
                // can add third-party accounts.
                switch (type) {
                case alipay:
                case link:
                case message:
                    if (publicAccount != null && publicAccount.mAccountLayoutInfo != null && publicAccount.mAccountLayoutInfo.canAddThirdAccount) {
                        needRefresh = true;
                    }
                    break;
                default:
                    break;
                }
            }
        }
    }
	
	public final void loadMessages(boolean showTitleProgress, boolean showFlowProgress) {
	    // Returns at once while a previous load is still marked active, so overlapping menu clicks
	    // and refreshes do not stack.
	    if (isLoading) {
	        return;
	    }
	    isLoading = true;
	    if (showTitleProgress) {
	        titleBar.startProgressBar();
	    }
	    if (flowProgressBar != null) {
	        if (showFlowProgress) {
                flowProgressBar.setVisibility(View.VISIBLE);
	        }
	    }
	    // Removing the task before posting keeps at most one pending copy, so repeated calls push
	    // the five-second task back rather than queueing several.
	    if (progressRunnable != null) {
	        mainHandler.removeCallbacks(progressRunnable);
	    }
	    
	    mainHandler.postDelayed(progressRunnable, 5000);
	}
	
	/** 加载帐户信息 */
    void loadAccount(String actionType) {
        // The action type string, "create" or "refresh", is handed to the background loader.
        BackgroundExecutor.execute(new ChatDataLoader(this, actionType));
    }
	
	/** 用帐户信息重置publicParams */
	void fillPublicParams(PubSvcAccountBean pubSvcAccountModel) {
        // Every id field is cleared before refilling, so values from a previous third-party
        // account cannot leak through. publicName is not cleared and keeps its value when the
        // model is null.
        publicParams.headImageUrl = null;
        publicParams.publicId = null;
        publicParams.agreementId = null;
        publicParams.thirdAccountId = null;
        publicParams.canAgented = false;
        publicParams.instId = null;
        publicParams.realName = null;
        publicParams.showTitleBar = true;
        publicParams.showToolBar = false;
        publicParams.isLifeAccount = false;
        // The third-party ids, institution, real name and agent flag come from the selected
        // account; with none selected they stay cleared.
        if (currentThirdAccount != null) {
            publicParams.agreementId = currentThirdAccount.mAgreementId;
            publicParams.thirdAccountId = currentThirdAccount.mThirdAccountId;
            publicParams.instId = currentThirdAccount.mInstId;
            publicParams.realName = currentThirdAccount.realName;
            publicParams.canAgented = currentThirdAccount.canAgented;
        }
        if (pubSvcAccountModel != null) {
            publicParams.publicId = pubSvcAccountModel.mPublicId;
            publicParams.publicName = pubSvcAccountModel.mAccountLayoutInfo.publicName;
            publicParams.headImageUrl = pubSvcAccountModel.mAccountLayoutInfo.headImageUrl;
            publicParams.isLifeAccount = LifePrefixChecker.isLifePrefixed(pubSvcAccountModel.publicBizType);
            // Title bar and tool bar flags are true only for exactly "YES". With no style params,
            // the defaults set above apply: title bar shown, tool bar hidden.
            if (pubSvcAccountModel.h5LaunchStyleParams != null) {
                publicParams.showTitleBar = StringUtils.equals((String)pubSvcAccountModel.h5LaunchStyleParams.get("showTitleBar"), "YES");
                publicParams.showToolBar = StringUtils.equals((String)pubSvcAccountModel.h5LaunchStyleParams.get("showToolBar"), "YES");
            }
        }
	}
	
	/** 更新当前帐户的menu */
	void updateMenu(final PubSvcAccountBean pubSvcAccountModel, final PubSvcThirdAccountBean currentThirdAccount) {
	    if (pubSvcAccountModel != null && pubSvcAccountModel.mAccountLayoutInfo != null) {
	        // News-plugin layouts get no menu or input mode changes.
	        if (!"sina_news".equals(pubSvcAccountModel.mAccountLayoutInfo.pluginType)) {
                ButtonObjectList buttonList = PubSvcUtil.buildButtonList(pubSvcAccountModel, currentThirdAccount);
                String menuKey = buttonList.menuKey;
                List objects = buttonList.buttonObjects;
                if (objects != null && (!objects.isEmpty()) && !isLifeAccount) {
                    // The menu bar and its click listener are rebuilt only when the button list
                    // differs from the last one applied. The listener keeps this model and the
                    // menu key.
                    if (!buttonList.buttonObjects.equals(lastButtonList)) {
                        popMenuTemplate.initMenuBar(objects, pubSvcAccountModel.mAccountLayoutInfo.canChat);
                        if (pubSvcAccountModel != null && pubSvcAccountModel.mAccountLayoutInfo != null) {
                            popMenuTemplate.setOnMenuClickListener(new MenuClickListener(this, pubSvcAccountModel, menuKey));
                        }
                        lastButtonList = buttonList.buttonObjects;
                        LoggerFactory.getTraceLogger().info("jiushi", "buttonList def");
                    } else {
                        LoggerFactory.getTraceLogger().info("jiushi", "buttonList same");
                    }
                } else {
                    // With no buttons, or for a life account, the menu is dropped: showMenuInput
                    // goes false and the switch button is hidden.
                    showMenuInput = false;
                    LogCatUtil.debug("PPChatActivity", "buttonObjectList is null, publicName is " + pubSvcAccountModel.mAccountLayoutInfo.publicName);
                    popMenuTemplate.getInputBar().hideSwitchButton();
                    // When the layout also forbids chat, the method returns before
                    // updateInputMode, so neither bar is switched on.
                    if (!(pubSvcAccountModel != null && pubSvcAccountModel.mAccountLayoutInfo != null && pubSvcAccountModel.mAccountLayoutInfo.canChat)) {
                        LogCatUtil.debug("PPChatActivity", "buttonObjectList is null and canChat is false, show no bars");
                        return;
                    }
                }
                // Reached after a menu update or when buttons are missing but chat is allowed.
                updateInputMode(pubSvcAccountModel.mAccountLayoutInfo.canChat);
	        }
	    }
	}
	
	@Override
	public void dismissProgressDialog() {
        // stopLoading runs before the base dismissal, so the isLoading guard is already clear when
        // callers start a new loadMessages.
        stopLoading();
        super.dismissProgressDialog();
	}
	
	/**
	 * Resets the loading guard and hides both the title and the flow progress indicators.
	 */
	final void stopLoading() {
	   isLoading = false;
	   titleBar.stopProgressBar();
	   if (flowProgressBar != null) {
           flowProgressBar.setVisibility(View.GONE);
	   }
	}
	
	void syncFollowInBackground(PubSvcAccountBean pubSvcAccountModel) {
	    // Skips the update when the biz type or public id is missing. The current user id is read
	    // on this thread and passed to the background task.
	    if (pubSvcAccountModel != null && pubSvcAccountModel.publicBizType != null && pubSvcAccountModel.mPublicId != null) {
	        String publicBizType = pubSvcAccountModel.publicBizType;
	        String publicId = pubSvcAccountModel.mPublicId;
	        String userId = PpChatUtils.getCurrentUserId();
	        BackgroundExecutor.execute(new UpdateBizTypeTask(this, userId, publicId, publicBizType));
	    }
	}
	
	/** 帐户信息加载完成后刷新界面和fragment */
	void onAccountLoaded(PubSvcAccountBean pubSvcAccountModel) {
	    if (pubSvcAccountModel != null && pubSvcAccountModel.mAccountLayoutInfo != null) {
	        // The settings button is hidden for life-prefixed biz types and shown otherwise.
	        if (LifePrefixChecker.isLifePrefixed(pubSvcAccountModel.publicBizType)) {
	            titleBar.setGenericButtonVisiable(false);
	        } else {
	            titleBar.setGenericButtonVisiable(true);
	        }
	        // The title text changes only when the loaded name is non-blank and differs from the
	        // current one.
	        if (StringUtils.isNotBlank(pubSvcAccountModel.mAccountLayoutInfo.publicName) && !StringUtils.equals(pubSvcAccountModel.mAccountLayoutInfo.publicName, publicParams.publicName)) {
	            publicParams.publicName = pubSvcAccountModel.mAccountLayoutInfo.publicName;
	            titleBar.setTitleText(publicParams.publicName);
	        }
	        // A URL queued during launch is opened once, now that the account name is known, and
	        // then cleared.
	        if (StringUtils.isNotBlank(pendingActionUrl)) {
	            ActionType.showBuildInBrowserActivity(pendingActionUrl, null, publicParams.publicId, pubSvcAccountModel.mAccountLayoutInfo.publicName, false, true, null);
	            pendingActionUrl = null;
	        }
	        // isFlowed "0" means not followed and any other value, including null, means followed.
	        // The local follow record is updated only when this differs from the screen's current
	        // state.
	        boolean followed = !StringUtils.equals(pubSvcAccountModel.isFlowed, "0");
	        if (followed != isFollowed && pubSvcAccountModel != null) {
	            PublicAccountManager.forPublicId(pubSvcAccountModel.mPublicId).updateFollowStatus(PpChatUtils.getCurrentUserId(), pubSvcAccountModel.mPublicId, followed);
	        }
	        // Unfollowed accounts show the follow prompt; followed ones hide it.
	        if (!TextUtils.equals(pubSvcAccountModel.isFlowed, "0")) {
	            updateHeadImage(false);
	            isFollowed = true;
	        } else {
	            updateHeadImage(true);
	            isFollowed = false;
	        }
	        flowTipView.setVisibility(View.GONE);
	        if (!isFinishing() && pubSvcAccountModel.mAccountLayoutInfo != null) {
	            List<PubSvcThirdAccountBean> thirdPartyAccounts = pubSvcAccountModel.mThirdPartyAccount;
	            // Selection order: the launch's pendingThirdAccountId first, used once; otherwise
	            // the previously selected account, matched again by id in the new list; otherwise
	            // the first account. With accounts id1 and id2 and pending id9, nothing matches
	            // and id1 is chosen. An empty or missing list clears the selection.
	            if (thirdPartyAccounts != null && !thirdPartyAccounts.isEmpty()) {
	                if (StringUtils.isNotBlank(pendingThirdAccountId)) {
	                    for (int i = 0; i < thirdPartyAccounts.size(); i++) {
	                        PubSvcThirdAccountBean thirdAccount = thirdPartyAccounts.get(i);
	                        if (TextUtils.equals(thirdAccount.mThirdAccountId, pendingThirdAccountId)) {
	                            currentThirdAccount = thirdAccount;
	                            break;
	                        }
	                    }
	                    pendingThirdAccountId = null;
	                } else if (currentThirdAccount != null) {
	                    String lastThirdAccountId = currentThirdAccount.mThirdAccountId;
	                    currentThirdAccount = null;
	                    for (int i = 0; i < thirdPartyAccounts.size(); i++) {
	                        PubSvcThirdAccountBean thirdAccount = thirdPartyAccounts.get(i);
	                        if (TextUtils.equals(thirdAccount.mThirdAccountId, lastThirdAccountId)) {
	                            currentThirdAccount = thirdAccount;
	                            break;
	                        }
	                    }
	                }
	                if (currentThirdAccount == null) {
	                    currentThirdAccount = thirdPartyAccounts.get(0);
	                }
	            } else {
	                currentThirdAccount = null;
	            }
	            // publicParams is refilled after the selection so it carries the chosen account's
	            // ids into the fragment below.
	            fillPublicParams(pubSvcAccountModel);
	            // A news layout shows the news fragment and marks the chat fragment inactive for
	            // state saving.
	            if (StringUtils.equals(pubSvcAccountModel.mAccountLayoutInfo.pluginType, "sina_news")) {
	                isChatFragmentActive = false;
	                if (newsFragment == null) {
	                    newsFragment = new SinaFragment();
	                    try {
	                        // A "publicId" extra in the launch intent overrides the id just filled
	                        // from the model. A missing extras bundle is caught and logged.
	                        String intentPublicId = getIntent().getExtras().getString("publicId");
	                        if (!TextUtils.isEmpty(intentPublicId)) {
	                            publicParams.publicId = intentPublicId;
	                        }
	                    } catch (Exception e) {
	                        LogCatUtil.error("publicPlatform", e);
	                    }
	                    publicParams.pluginType = publicAccount.mAccountLayoutInfo.pluginType;
	                    Bundle args = new Bundle();
	                    args.putString("type", "20000042");
	                    newsFragment.setArguments(args);
	                    newsFragment.setPublicInfo(publicParams);
	                    if (publicAccount.mAccountLayoutInfo.pluginModel != null) {
	                        String emptyMsgLogo = publicAccount.mAccountLayoutInfo.pluginModel.emptyMsgLogo;
	                        String emptyMsgDesc = publicAccount.mAccountLayoutInfo.pluginModel.emptyMsgDesc;
	                        // A new news fragment gets custom empty content only when both logo
	                        // and description are non-empty.
	                        if (!StringUtils.isEmpty(emptyMsgLogo) && !StringUtils.isEmpty(emptyMsgDesc)) {
	                            newsFragment.setEmptyContent(emptyMsgLogo, emptyMsgDesc);
	                        }
	                    }
	                    newsFragment.chatListener = new ChatMessageListener(this);
	                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
	                    transaction.replace(ViewIds.pub_home_fragment, newsFragment);
	                    // commitAllowingStateLoss lets the swap go through even after state has
	                    // been saved; any throwable from the commit is logged, not rethrown.
	                    try {
	                        transaction.commitAllowingStateLoss();
	                    } catch (Throwable e) {
	                        LogCatLog.e("commitAllowingStateLoss", e);
	                    }
	                } else {
	                    // An existing news fragment gets the refreshed parameters, with the
	                    // model's id filling an empty publicId, and its empty content is set
	                    // without the non-empty check.
	                    if (TextUtils.isEmpty(publicParams.publicId) && pubSvcAccountModel != null) {
	                        publicParams.publicId = pubSvcAccountModel.mPublicId;
	                    }
	                    newsFragment.setPublicInfo(publicParams);
	                    if (pubSvcAccountModel.mAccountLayoutInfo.pluginModel != null) {
	                        newsFragment.setEmptyContent(pubSvcAccountModel.mAccountLayoutInfo.pluginModel.emptyMsgLogo, pubSvcAccountModel.mAccountLayoutInfo.pluginModel.emptyMsgDesc);
	                    }
	                }
	            } else if (chatFragment == null) {
	                if (publicAccount != null) {
	                    chatFragment = new ChatListFragmentImpl();
	                    publicParams.publicId = publicAccount.mPublicId;
	                    publicParams.pluginType = publicAccount.mAccountLayoutInfo.pluginType;
	                    Bundle args = new Bundle();
	                    args.putString("type", "20000042");
	                    LogCatUtil.debug("PPChatActivity", "initFragment, isLifeAccount = " + isLifeAccount);
	                    chatFragment.isLifeChat = isLifeAccount;
	                    chatFragment.setArguments(args);
	                    chatFragment.setPublicInfo(publicParams);
	                    // The chat fragment reports panel events back to this activity through
	                    // this handler.
	                    chatFragment.messageHandler = new ChatPanelListener(this);
	                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
	                    transaction.replace(ViewIds.pub_home_fragment, chatFragment);
	                    try {
	                        transaction.commitAllowingStateLoss();
	                    } catch (Throwable e) {
	                        LogCatLog.e("commitAllowingStateLoss", e);
	                    }
	                }
	            } else {
	                if (TextUtils.isEmpty(publicParams.publicId) && pubSvcAccountModel != null) {
	                    publicParams.publicId = pubSvcAccountModel.mPublicId;
	                }
	                chatFragment.setPublicInfo(publicParams);
	            }
	            // The third-party account count decides whether the title offers a switch menu.
	            int accountCount = 0;
	            if (thirdPartyAccounts != null) {
	                accountCount = thirdPartyAccounts.size();
	            }
	            updateTitle(pubSvcAccountModel, currentThirdAccount, accountCount);
	            updateMenu(pubSvcAccountModel, currentThirdAccount);
	        }
	    }
	}
	
	final void showError(String networkError) {
	    // Without account data the screen has nothing to show, so a full-screen network tip with a
	    // retry action appears. Otherwise a toast shows the message, or the generic text when it
	    // is blank.
	    if (publicAccount == null) {
            flowTipView.resetFlowTipType(16);
            flowTipView.setTips(getString(R.string.flow_network_error));
            flowTipView.setAction(getResources().getString(R.string.tryAgin), retryClickListener);
            flowTipView.setVisibility(View.VISIBLE);
        } else {
            if (StringUtils.isBlank(networkError)) {
                networkError = getString(StringIds.PPChatActivity_1717);
            }
            toast(networkError, Toast.LENGTH_SHORT);
        }
	}
	
    void applyThirdAccount(PubSvcAccountBean pubSvcAccountModel) {
        // The apply request runs on the background executor.
        BackgroundExecutor.execute(new ThirdAccountApplyTask(this, pubSvcAccountModel));
    }
    
    /** 两次点击间隔不足1秒时忽略 */
    void openFunctionSettings() {
        // A click is accepted when at least 1000 ms have passed since the last accepted click, or
        // when the interval is zero or negative because the clock moved back. With a last accept
        // at 10000 ms, a click at 10600 is ignored and one at 11000 is accepted.
        long interval = System.currentTimeMillis() - lastClickTime;
        if (interval <= 0 || interval >= 1000) {
            lastClickTime = System.currentTimeMillis();
            startFollowSettings(new Intent(getApplicationContext(), FunctionSettingActivity_.class));
        }
    }
    
    void openService(String action) {
        // The follow request runs in the background; handleAddFollowResult deals with its outcome.
        BackgroundExecutor.execute(new AddFollowTask(this, action));
    }
    
    /** 两次点击间隔不足1秒时忽略 */
    void openSettings() {
        // Same one-second rule and the same shared timestamp as openFunctionSettings.
        long interval = System.currentTimeMillis() - lastClickTime;
        if (interval <= 0 || interval >= 1000) {
            lastClickTime = System.currentTimeMillis();
            startFollowSettings(new Intent(getApplicationContext(), SettingActivity_.class));
        }
    }
    
    void openPublicDetail() {
        // Both values are URI-encoded so names with spaces or ampersands cannot break the scheme
        // query. Nothing opens if the scheme service is missing, but the click is still logged.
        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000047&publicId=" + Uri.encode(publicParams.publicId) + "&followType=PUBLIC&actionType=gotoPublicDetail&publicName=" + Uri.encode(publicParams.publicName));
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        if (schemeService != null) {
            schemeService.process(uri);
        }
        LogAgentUtil2.logSettingsClick(publicParams.publicId);
    }
    
    /**
     * Each of these small helpers sets one flag and returns a fixed boolean, so listeners can use
     * them as an expression.
     */
    boolean clearCanRefresh() {
        canRefresh = false;
        return false;
    }
    
    void loadInBackground() {
        // Preloading runs on the background executor.
        BackgroundExecutor.execute(new PreloadTask(this));
    }
    
    boolean markMenuLoaded() {
        hasLoadedMenu = true;
        return true;
    }
    
    boolean clearShouldShowTips() {
        shouldShowTips = false;
        return false;
    }
	
    @Override
    protected void onResume() {
        super.onResume();
        // Performs the refresh queued by earlier handlers once the user is back on this screen,
        // then clears the flag so it runs only once.
        if (needRefresh) {
            dismissProgressDialog();
            loadMessages(true, false);
            loadAccount("refresh");
            needRefresh = false;
        }
        
        if (locationRequester != null) {
            // Resumes the location request that onPause paused.
            locationRequester.resumeRequest();
        }
        
        // Page resume tracking is skipped for launches with the "isZiXunFanKui" extra; onPause
        // skips its tracking task in the same case.
        if (getIntent() != null && !getIntent().getBooleanExtra("isZiXunFanKui", false)) {
            SpmTracker.onPageResume(this, "a138.b1454");
        }
        
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (locationRequester != null) {
            locationRequester.resumeRequest();
        }
        // The superclass restore has already run; this entry is then removed from the bundle.
        savedInstanceState.remove("android:support:fragments");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // With no fragment created yet there is nothing to save. Otherwise the fragment marked
            // active is stored under the key that onCreate reads back.
            if (chatFragment == null && newsFragment == null) {
                return;
            }
            FragmentManager fragmentManager = getFragmentManager();
            Fragment currentFragment = isChatFragmentActive ? chatFragment : newsFragment;
            fragmentManager.putFragment(outState, "PPChatFragment_InstanceState", currentFragment);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationRequester != null) {
            locationRequester.pauseRequest();
        }
        if (getIntent() != null && !getIntent().getBooleanExtra("isZiXunFanKui", false)) {
            // Runs the tracking task off the UI thread.
            BackgroundExecutor.execute(new VipTrackingTask(this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the activity stops while the photo selector is open, the flag is reset and the
        // bottom panel is set to state 1.
        if (photoPanelOpen) {
            photoPanelOpen = false;
            popMenuTemplate.setBottomChangeState(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Set before any teardown so the flag is already true while the rest of this method runs.
        isDestroyed = true;
        
        final MicroApplicationContext applicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        H5Service h5Service = (H5Service) applicationContext.findServiceByInterface(H5Service.class.getName());
		h5Service.getPluginManager().unregister(h5Plugin);
		storeTipView.stopFlipping();
        if (popMenuTemplate != null) {
            popMenuTemplate.clearReference();
        }
		// Stores the selected third-party account as the last one operated for this account and
		// user, skipping an empty user id.
		if (currentThirdAccount != null && currentThirdAccount.mThirdAccountId != null) {
            String userId = PpChatUtils.getCurrentUserId();
            if (!StringUtils.isEmpty(userId)) {
                DaoHelper.getPpchatDaoInstance().updateLastOperate(publicParams.publicId, userId, currentThirdAccount.mThirdAccountId);
            }
		}
        if (accountListener != null) {
            accountListener.removeListener(sourceListenerImpl);
        }
        if (accountEventListener != null) {
            accountEventListener.removeListener(accountListenerImpl);
        }
        // Pending main-thread tasks are cancelled so none of them runs against a destroyed
        // activity.
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
        }
        if (intentRunnable != null) {
            mainHandler.removeCallbacks(intentRunnable);
        }
        if (progressRunnable != null) {
            mainHandler.removeCallbacks(progressRunnable);
        }
        
        followManager = null;
        
        // Unregisters with the facade returned by registerChatApi in setupViews.
        if (chatSdkService != null) {
            chatSdkService.unRegisterChatApi("20000042", PpChatUtils.getCurrentUserId(), registeredChatApi);
        }
        
        if (chatInputer != null) {
            popMenuTemplate.getChatStageView().onViewDestroy();
        }
        
        // Cached channel exposures and page tracking are flushed before the superclass destroy.
        ChannelTracker.exposeCachedMessages(this);
	    SpmTracker.onPageDestroy(this);
        super.onDestroy();
    }
    
	/**
	 * Keeps the three copies of follow state in step (the field, the account model and
	 * publicParams), records it in the follow manager, then refreshes the view on the UI thread.
	 */
	private void setFollowState(String arg0, boolean isFollowed) {
		this.isFollowed = isFollowed;
		if (publicAccount != null) {
			publicAccount.isFlowed = isFollowed ? "1" : "0";
		}
		publicParams.isFollowed = isFollowed;
		followManager.updateFollowStatus(arg0, publicParams.publicId, this.isFollowed);
	    runOnUiThread(new FlowStateTask(this));
	} 

	/**
	 * News-plugin accounts never show the follow prompt, and life accounts have the prompt forced
	 * off. The head image is loaded only when the panel will be shown.
	 */
	void updateHeadImage(boolean willShowTips) {
	    if (publicAccount != null && publicAccount.mAccountLayoutInfo != null && StringUtils.equals(publicAccount.mAccountLayoutInfo.pluginType, "sina_news")) {
	        // 新浪新闻不显示
        } else {
            if (isLifeAccount) {
                willShowTips = false;
            }
            if (willShowTips && publicAccount != null && publicAccount.mAccountLayoutInfo != null) {
                imageService.loadImage(publicAccount.mAccountLayoutInfo.headImageUrl, addFlowHeader, getResources().getDrawable(DrawableIds.public_platform_default_icon), defaultIconSize, defaultIconSize, "public_platform");
            }
            addFlowPanel.setVisibility(willShowTips ? View.VISIBLE : View.GONE);
            // The follow button is clickable only while the prompt is visible.
            addFollowButton.setOnClickListener(willShowTips ? new OpenServiceClickListener(this) : null);
        }
	}
	
    /**
     * A chat-capable layout gets the input callback. A non-chat life account forces showMenuInput
     * off. The input board is opened only when the menu is off and the launch menuData allowed
     * chat.
     */
    private void updateInputMode(boolean canChat) {
        if (canChat) {
            popMenuTemplate.setChatInputerCallback(inputerCallback);
        } else if (isLifeAccount) {
            showMenuInput = !isLifeAccount;
        }
        popMenuTemplate.switchMenuInput(showMenuInput);
        
        if (!showMenuInput && this.canChat) {
            popMenuTemplate.getInputBar().openInputBoard();
        }
    }
    
    final void openLifeHome() {
        // Does nothing until account data exists. All extraParams entries are forwarded as string
        // extras together with the id, name and source.
        if (publicAccount != null) {
            Intent lifeHomeIntent = new Intent(getApplicationContext(), LifeHomeActivity_.class);
            lifeHomeIntent.putExtra("publicId", publicAccount.mPublicId);
            lifeHomeIntent.putExtra("publicName", publicParams.publicName);
            lifeHomeIntent.putExtra("sourceId", sourceId);
            if (extraParams != null && (!extraParams.isEmpty())) {
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    lifeHomeIntent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            mApp.getMicroApplicationContext().startActivity(mApp, lifeHomeIntent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // Back closes an open pop menu first, then collapses the bottom panel when it is in state
        // 0, and only then finishes. Back is always consumed; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popMenuTemplate.isPopMenuShowing()) {
                popMenuTemplate.dismissPopMenu();
                consumed = true;
            } else {
                if (popMenuTemplate.getCurrentState() == 0) {
                    popMenuTemplate.setBottomChangeState(1);
                    consumed = true;
                } else {
                    finish();
                    consumed = true;
                }
            }
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            // Any focus change closes the input board; a failure is logged.
            popMenuTemplate.closeInputBoard();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    /**
     * 解析参数
     * @param intent
     */
    private void parseIntentArgs(Intent intent) {
        try {
            publicParams.publicName = intent.getStringExtra("publicName");
            publicParams.publicId = intent.getStringExtra("publicId");
            // A missing publicId is reported to the monitor logger, but parsing continues and may
            // fill it from the "p" extra below.
            if (TextUtils.isEmpty(publicParams.publicId)) {
                LoggerFactory.getMonitorLogger().mtBizReport("BIZ_PUBLICPLATFORM", "PUBLIC_ID NULL", "2", null);
            }
            isLifeAccount = LifePrefixChecker.isLifePrefixed(intent.getStringExtra("publicBizType"));
            publicParams.isLifeAccount = isLifeAccount;
            LogCatUtil.debug("PPChatActivity", "parseIntentArgs, isLifeAccount = "+isLifeAccount);
            // Kept until the first account load, which uses it once to choose the third-party
            // account.
            pendingThirdAccountId = intent.getStringExtra("thirdPartyAccount");
            sourceId = intent.getStringExtra("sourceId");
            String sharePublicId = intent.getStringExtra("sharePublicId");
            String headImageUrl = intent.getStringExtra("headImageUrl");
            String actionType = intent.getStringExtra("actionType");
            String url = intent.getStringExtra("url");
            // A "WebView" action with a non-empty url is opened immediately through openAction.
            if (TextUtils.equals(actionType, "WebView") && !TextUtils.isEmpty(url)) {
                openAction(sharePublicId, headImageUrl, url);
            }
            
            Bundle data = null;
            try {
                data = intent.getExtras();
            } catch (Exception e) {
                LogCatUtil.error("publicPlatform", e);
            }
            
            // Fallbacks inside the extras bundle: "p" for a blank publicId, and "tagfrom" for an
            // empty sourceId. "forceFollow" equal to "true" sends the follow broadcast.
            if (data != null) {
                if (StringUtils.isBlank(publicParams.publicId)) {
                    publicParams.publicId = data.getString("p");
                }
                
                String forceFollow = data.getString("forceFollow");
                if (TextUtils.equals(forceFollow, "true")) {
                    sendFollowBroadcast();
                }
                    
                String gotoUrl = data.getString("gotoUrl");
                if (!TextUtils.isEmpty(gotoUrl)) {
                    Uri uri = Uri.parse(gotoUrl);
                    // http and https gotoUrls open in the built-in browser through openAction. An
                    // "alipays" scheme goes to the scheme service. Any other scheme is ignored.
                    if (TextUtils.equals(uri.getScheme(), "http") || TextUtils.equals(uri.getScheme(), "https")) {
                        openAction(sharePublicId, headImageUrl, gotoUrl);
                    } else if (TextUtils.equals(uri.getScheme(), "alipays")) {
                        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
                        if (schemeService != null) {
                            schemeService.process(uri);
                        }
                    }
                } 
                if (TextUtils.isEmpty(sourceId)) {
                    sourceId = data.getString("tagfrom");
                }
            }
            
            shopId = intent.getStringExtra("shopId");
            String menuData = intent.getStringExtra("menuData");
            if (!TextUtils.isEmpty(menuData)) {
                menuData = URLDecoder.decode(menuData);
            }
            // showMenuInput starts true and is turned off only when "showChat" is "true",
            // case-insensitively.
            showMenuInput = "true".equalsIgnoreCase(intent.getStringExtra("showChat")) ? false : true;
            // URL-decoded menuData is parsed as JSON to prefill the menu bar before account data
            // arrives. Bad JSON is logged and skipped.
            if (!TextUtils.isEmpty(menuData)) {
                try {
                    JSONObject menuObj = new JSONObject(menuData);
                    canChat = menuObj.optBoolean("canChat");
                    popMenuTemplate.initMenuBar(menuObj, shopId);
                    updateInputMode(canChat);
                } catch (JSONException e) {
                    LogCatLog.printStackTraceAndMore(e);
                }
            }
            
            // The delayed task keeps this intent and runs one second later on the main thread.
            intentRunnable = new ChatIntentTask(this, intent);
            mainHandler.postDelayed(intentRunnable, 1000);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            finish();
        }
    }
    
    private void openAction(String sharePublicId, String headImageUrl, String gotoUrl) {
        // The current publicId wins over sharePublicId, and nothing opens when both are missing.
        // With a head image and a public name both present, the browser opens directly; otherwise
        // a scheduled task opens it.
        String publicId = sharePublicId;
        if (!TextUtils.isEmpty(publicParams.publicId)) {
            publicId = publicParams.publicId;
        }
        if (publicId != null) {
            if (!StringUtils.isEmpty(headImageUrl) && !StringUtils.isEmpty(publicParams.publicName)) {
                ActionType.showBuildInBrowserActivity(gotoUrl, null, publicId, publicParams.publicName, false, true, null);
            } else {
                taskScheduler.acquireExecutor(ScheduleType.NORMAL).execute(new AccountBrowserOpener(this, publicId, gotoUrl));
            }
        }
    }
    
    private ChatInputerCallback inputerCallback = new ChatInputCallback(this);
    
    String handleMenuAction(String actionType, String actionParam, String clickMenu) {
        // Message-type actions show the flow progress bar rather than the title one while the
        // reply loads. The click menu name travels to the action handler in the data bundle.
        if (ActionType.message.name().equals(actionType)) {
            loadMessages(false, true);
            LoggerFactory.getTraceLogger().debug("jiushi", "onMenuItemClick");
        }
        Bundle data = new Bundle();
        data.putString("click_menu", clickMenu);
        return ActionType.handleAction(this, publicParams, actionType, actionParam, accountEventListener, data, null);
    }
    
    private SpannableStringBuilder buildTitleText(String text) {
        String text1 = EmojiUtil.ubb2utf(text);
        SpannableStringBuilder span = new SpannableStringBuilder(text1);
        // Emoji are drawn at the second title's text size plus 8 pixels, so they match the title
        // row.
        APEmojiRender.renderEmoji(this, span, ((int)this.titleBar.getSecondTitleTextView().getTextSize() + 8));
        return span;
    }

    private void startFollowSettings(Intent intent) {
        // Nothing opens without account data. The settings screen returns through request code 152
        // in onActivityResult.
        if (publicAccount != null) {
            intent.putExtra("publicId", publicAccount.mPublicId);
            if (publicAccount.mAccountLayoutInfo != null) {
                intent.putExtra("publicName", publicAccount.mAccountLayoutInfo.publicName);
                intent.putExtra("proxy", publicAccount.mAccountLayoutInfo.proxy);
            }
            intent.putExtra("followType", "PUBLIC");
            intent.putExtra("showTitleBar", (publicParams != null? publicParams.showTitleBar : true));
            intent.putExtra("showToolBar", publicParams != null ? publicParams.showToolBar : true);
            intent.putExtra("app_id", "20000042");
            mApp.getMicroApplicationContext().startActivityForResult(mApp, intent, 152);
            LogAgentUtil2.logSettingsClick(publicParams.publicId);
        }
    }

    final void showNoticeDialog(String noticeMsg) {
        // The dialog is not shown while finishing; its positive button closes the activity.
        if (!isFinishing()) {
            PubSvcUtil.showConfirmDialog(this, noticeMsg, new FinishOnPositiveListener(this));
        }
    }

    final void sendFollowBroadcast() {
        // A local broadcast carries the public id as "objectId" and an empty "msgTime".
        Intent intent = new Intent("com.alipay.mobile.android.main.publichome.add");
        intent.putExtra("msgTime", "");
        intent.putExtra("objectId", publicParams.publicId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onChatStageAppSelected(App app, ChatStageViewHolder vh) {
        // The "new" badge is cleared only when the app still wants it and its view is visible.
        if (app.isNeedShowNewFlag("SelectPanel") && vh.appNewIv.getVisibility() == View.VISIBLE) {
            app.setNeedShowNewFlag(false);
            vh.appNewIv.setVisibility(View.GONE);
        }
        
        // Only this one stage app is handled here. It opens single-photo selection with camera,
        // preview and original-size choice enabled, and marks the photo panel open so onStop can
        // reset it.
        if (app.getAppId().equals("20000219")) {
            photoPanelOpen = true;
            PhotoService photoService = (PhotoService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhotoService.class.getName());
            Bundle params = new Bundle();
            params.putInt("minPhotoSize", 0);
            params.putBoolean("enableCamera", true);
            params.putBoolean("enablePreview", true);
            params.putBoolean("enableBucket", true);
            // 支持原图
            params.putBoolean("enableSelectOrigin", true);
            params.putString("previewButton", getString(StringIds.select_photo_preview));
            params.putString("finishText", getString(StringIds.select_photo_send));
            params.putBoolean("fullscreenPreview", false);
            params.putInt("maxSelect", 1);
            params.putString("maxSelectMsg", getString(StringIds.select_photo_maxselect));
            LoggerFactory.getTraceLogger().debug("PP_PPChatActivity", this.getClass().getName()+" start selectPhoto");
            photoService.selectPhoto(this.mApp, params, new PhotoSelectHandler(this));
        }
    } 
}
