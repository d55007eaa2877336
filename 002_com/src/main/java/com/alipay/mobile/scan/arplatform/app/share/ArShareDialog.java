/*
 * Shows a bottom sheet of share targets over a dark mask laid on the host activity's content view,
 * with a preview of the shared picture or video. The constructor builds the mask, and onCreate
 * calls init to build the grid before installing the adapter and listeners. show attaches the
 * mask, opens the window and starts the preview load. A grid click plays a slide-out animation
 * whose listener gets the position; shareMsg then either expands the list for the "more" cell or
 * reports the position and dismisses. Helper classes read and write the package-private fields
 * directly.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.scan.arplatform.R;

import java.util.ArrayList;

public class ArShareDialog extends Dialog implements AdapterView.OnItemClickListener{
	FrameLayout mDecorView;
	View mMaskView;
	LinearLayout mLayout;
	GridView mGridView;
	ArrayList shareItemList;
	/**
	 * Cap on grid cells before the list is collapsed behind a "more" item; with five columns this
	 * is three rows.
	 */
	private final int nums = 15;
	private ArrayList<PopMenuItem> partItemList;
	private ArrayList<PopMenuItem> totalItemList;
	private ShareItemAdapter myAdapter;

	String arId;

	float downY = 0;
	float upY = 0;

	ImageView sharePreviewImg;
	ImageView sharePreviewIcon;

	private boolean isPic;
	private String path;

	private ViewGroup.LayoutParams mMatchParentLP;
	private Context mContext;
	private RelativeLayout mContentView;
	private String extInfo = null;
	float mDensity;
	private OnItemClickListener listener;


	public ArShareDialog(Context context, ArrayList<PopMenuItem> shareItemList, boolean isPic, String path, String arId) {
		super(context, ResUtils.getResId(context, "style", "shareDialogTheme"));
		this.isPic = isPic;
		this.path = path;
		this.arId = arId;
		this.mContext = context;
		// Only an Activity context gives a content view to attach the mask to; otherwise
		// mDecorView stays null and show skips the mask.
		if (this.mContext instanceof Activity) {
			mDecorView = (FrameLayout) (((Activity) mContext).findViewById(android.R.id.content));
		}
		mMaskView = new View(mContext);
		mMaskView.setBackgroundColor(Color.parseColor("#000000"));
		mMaskView.setAlpha(0.8f);
		// Must follow mask creation, since it switches the mask to software rendering unless the
		// config enables hardware.
		dealMaskView();
		mMatchParentLP = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		this.totalItemList = shareItemList;
	}

	void init(Context context) {
		mDensity = context.getResources().getDisplayMetrics().density;
		if (totalItemList == null) {
			totalItemList = new ArrayList<PopMenuItem>();
		}
		// Example: 20 items gives the first 14 plus a "more" item, 15 cells; exactly 15 items are
		// all shown with no "more" item.
		if (totalItemList.size() > nums) {
			partItemList = new ArrayList<PopMenuItem>();
			for (int i = 0; i < nums - 1; i++) {
				partItemList.add(totalItemList.get(i));
			}
			PopMenuItem moreItem = new PopMenuItem(context.getString(ResUtils.getResId(context, "string", "share_more")), ResUtils.getResId(context, "drawable", "share_more"));
			// Type -1 marks this cell as the "more" item; shareMsg checks it to expand the list
			// instead of sharing.
			moreItem.setType(-1);
			partItemList.add(moreItem);
			shareItemList = partItemList;
		}else{
			shareItemList = totalItemList;
		}

		mLayout = new LinearLayout(context);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		// getWindow is usable here because init runs from onCreate, after the Dialog constructor
		// created the window.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		mLayout.setLayoutParams(lp);
		mLayout.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
		if(!TextUtils.isEmpty(extInfo)){
			TextView textView = new TextView(context);
			textView.setLayoutParams(new LinearLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
			textView.setPadding(0, (int) (12*mDensity), 0, 0);
			textView.setGravity(Gravity.CENTER_HORIZONTAL);
			textView.setText(extInfo);
			textView.setTextSize(11);
			textView.setTextColor(Color.parseColor("#666666"));
			textView.setSingleLine();
			mLayout.addView(textView);
		}
		mGridView = new GridView(context);
		mGridView.setLayoutParams(new ViewGroup.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
		mGridView.setGravity(Gravity.CENTER);
		mGridView.setPadding((int) (12*mDensity), (int) (12*mDensity), (int) (12*mDensity), (int) (12*mDensity));
		mGridView.setVerticalSpacing((int) (24*mDensity));
		mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridView.setColumnWidth((int) (60*mDensity));
		mGridView.setHorizontalScrollBarEnabled(false);
		mGridView.setVerticalScrollBarEnabled(false);
		mGridView.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
		mGridView.setSelector(new ColorDrawable(0));
		mLayout.addView(mGridView);
		dealLayoutView();

		//添加手势
		mGridView.setOnTouchListener(new SwipeDismissTouchListener(this));

		//实例化content并添加layout
		mContentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ar_share_dialog, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		// MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so this rule pins the sheet
		// to the bottom of the content.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT);
		mContentView.addView(mLayout, params);
		sharePreviewImg = (ImageView) mContentView.findViewById(R.id.preview);
		sharePreviewIcon = (ImageView) mContentView.findViewById(R.id.play);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run first: it creates mContentView and mGridView, which the following lines
		// use.
		init(getContext());
		setContentView(mContentView);
		mGridView.setNumColumns(5);
		myAdapter = new ShareItemAdapter(this);
		mGridView.setAdapter(myAdapter);
		mGridView.setOnItemClickListener(this);

		//弹窗消失时
		setOnDismissListener(new ShareDialogDismissListener(this));
	}



	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long arg3) {
		Animation slideOut = AnimationUtils.loadAnimation(getContext(),
				ResUtils.getResId(getContext(), "anim", "slide_out_bottom"));
		slideOut.setAnimationListener(new ShareItemAnimationListener(this, position));
		mLayout.startAnimation(slideOut);
	}

	/**
	 * Calls Dialog.dismiss directly, bypassing the override below that also drops mContext.
	 */
	protected void realDismiss() {
		super.dismiss();
	}

	@Override
	public void dismiss() {
		realDismiss();
		mContext = null;
	}

	//点击更多之后，刷新。
	public void refreshDialog(ArrayList<PopMenuItem> view){
		// Points the adapter's dialog at the full list and reattaches the adapter, so the grid
		// redraws with every item instead of the first 14 plus "more".
		if (myAdapter != null) {
			myAdapter.dialog.shareItemList = this.totalItemList;
		}
		if (mGridView != null) {
			mGridView.setAdapter(myAdapter);
			myAdapter.notifyDataSetChanged();
		}
	}



	private void loadPreviewImg(boolean isPic, String path) {
		new PreviewImageLoader(this, isPic, path).execute(path);

	}

	/**
	 * position indexes the list currently shown, which after a refresh is the full list.
	 */
	final void shareMsg(PopMenuItem shareType, int position){
		if (shareType.getType() == -1) {
			refreshDialog(totalItemList);
		}else{
			if (listener != null) {
				listener.onItemClick(position);
			}
			dismiss();
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}


	@Override
	public void show() {
		//在页面上加入遮罩
		if (mDecorView != null) {
			// The mask is added before super.show so the dimming is already in place when the
			// dialog window appears.
			mDecorView.addView(mMaskView, mMatchParentLP);
		}
		//dialog展示
		super.show();
		//布局
		if (getWindow() != null) {
			// A full-screen window lets the content layout anchor the sheet to the bottom of the
			// screen.
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		loadPreviewImg(isPic, path);
	}

	/**
	 * Opens the photo service browser on a one-item list holding videoPath with media type 1,
	 * configured by the option keys below.
	 */
	final void browseVideo(String videoPath){
		PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PhotoService.class.getName());
		ArrayList<PhotoInfo> photoInfos = new ArrayList<PhotoInfo>();
		PhotoInfo photoInfo = new PhotoInfo(videoPath);
		photoInfo.setMediaType(1);
		photoInfos.add(photoInfo);
		Bundle bundle = new Bundle();
		bundle.putBoolean("showOrigin", true);
		bundle.putBoolean("enableGridOption", true);
		bundle.putBoolean("enableGridGroup", true);
		// 不要显示多选的小圆点
		bundle.putBoolean("showDotIndicator", false);
		bundle.putBoolean("showTextIndicator", false);
		bundle.putBoolean("browseGallery", true);
		// 点击图片退出该页面
		bundle.putBoolean("previewClickExit", true);
		bundle.putInt("maxSelect", 10000);
		bundle.putString("finishText", "");
		bundle.putInt("previewPosition", 0);
		// 视频是不是自动播放
		bundle.putBoolean("autoPlayOriginalVideo", true);
		bundle.putBoolean("showPhotoLoadExactlyProgress", true);
		bundle.putBoolean("autoHideGridGroup", false);
		bundle.putInt("ORIGINAL_VIDEO_EXTRA_INFO_TYPE", 2);
		photoService.browsePhoto(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), photoInfos, bundle, new NoOpPhotoBrowseListener(this));
	}

	private static final String HARDWARE_CONFIG = "share_open_hardware";
	private ConfigService configService;
	private void dealLayoutView() {
		if (!isOpenHardware()) {
			//set software rendering
			if (mLayout != null) {
				LoggerFactory.getTraceLogger().info("ShareDialog", "dealLayoutView");
				mLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
	}

	private void dealMaskView() {
		if (!isOpenHardware()) {
			//set software rendering
			if (mMaskView != null) {
				LoggerFactory.getTraceLogger().info("ShareDialog", "dealMaskView");
				mMaskView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
	}

	/**
	 * Hardware rendering is chosen only when the share_open_hardware config value is exactly
	 * "open". A missing service, any other value or any thrown error yields false, which means
	 * software layers. Each call queries the config service again and stores it in configService.
	 */
	private boolean isOpenHardware() {
		try {
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
			configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
			if (configService != null && "open".equals(configService.getConfig(HARDWARE_CONFIG))) {
				return true;
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("ShareDialog", e);
		}

		return false;
	}

	/**
	 * Receives the grid position of the chosen share target.
	 */
	public interface OnItemClickListener {

		void onItemClick(int id);
	}

}
