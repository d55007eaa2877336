/*
 * Shows the detail screen of a membership pass from a serialized More object read from the intent
 * extra "more". onCreate binds the views first, then fills three areas in order: the title and
 * first block (label, value, icon), the second block of labelled text lists, and a code area built
 * from the first operation only. For barcodes and QR codes, a freshly inflated image view is
 * handed to BarcodeTask or QrCodeTask, each run on a new thread. The text format only restyles the
 * alt-text area.
 */
package com.alipay.mobile.alipassapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.widget.AutoScaleTextView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.List;

public class MemberFirstDetailActivity extends O2oBaseActivity{
	
	/**
	 * Tag Value
	 */
	static final String TAG = MemberFirstDetailActivity.class.getSimpleName();
	
	/** 第一张卡片的背景 */
	private APLinearLayout layoutFirst;
	
	/** 第二张卡片的背景 */
	private APLinearLayout layoutSecond;
	
	/** 第三张卡片的背景 */
	private APRelativeLayout layoutOpt;
	
	/**
	 * Container for the code image; initBarCode and initQrCode each add one inflated image view to
	 * it.
	 */
	APRelativeLayout optCode;

	/** 补充说明文字 */
	private APTextView remarkText;
	
	/** 第一部分-图片显示区域 */
	private APImageView firstIcon;
	
	/** 第一部分-文字提示区域  */
	private APTextView firstLable;
	
	/** 第一部分-文字值显示区域 */
	private APTextView firstValue;
	
	/** 码显示区域-补充文字区域 */
	private AutoScaleTextView altText;
	
	/** 码显示区域-补充文字的背景 */
	private APLinearLayout layoutAltText;
	
	/** 标题栏 */
	private APTitleBar titlebar;
	
	Context mContext;
	
	static Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.member_first_detail);
		
		this.mContext = this;
		
		//初始化界面
		initView();
		
		//获取数据
		AlipassInfo.More more = null ;
		// Any exception while reading or casting the extra shows a toast and returns, leaving the
		// bound but unfilled layout on screen.
		try {
			more = (AlipassInfo.More)this.getIntent().getSerializableExtra("more");//获取扩展的信息
		} catch (Exception e) {
			toast(getResources().getString(R.string.no_essential_param), 0);
			return;
		}
		
		//数据为空,提示
		if(more == null){
			// A missing extra gets the same toast and early return as an unreadable one.
			toast(getResources().getString(R.string.no_essential_param), 0);
			return;
		}
		
		//渲染ui
		titlebar.setTitleText(more.getTitle());//标题栏
		// initFirst and initSecond touch separate views and each hides its own block when its data
		// is empty, so their order does not matter; both need initView to have run.
		initFirst(more);//-第一部分
		initSecond(more);//-第二部分
		
		//-码显示部分
		if(more.getOperation()==null||more.getOperation().size()<=0||!isSupport(more.getOperation().get(0).getFormat())){
			// The code area is hidden when there is no operation or the first one's format is not
			// barcode, qrcode or text; the first block then also gets a solid background color.
			LoggerFactory.getTraceLogger().warn(TAG, "more.getOperation() is null");
			layoutOpt.setVisibility(View.GONE);
			layoutFirst.setBackgroundColor(getResources().getColor(R.color.membercard_layout_first));
		}else{
			layoutOpt.setVisibility(View.VISIBLE);
			// Only the first operation is used, and later entries are ignored. Its alt text is
			// shown as given, or hidden when blank.
			AlipassInfo.Operation.OperationString ops = more.getOperation().get(0);
			if(StringUtils.isBlank(ops.getAltText())){
				altText.setVisibility(View.GONE);
			}else{
				altText.setText(ops.getAltText());
			}
			
			initImage(ops);
		}
	}
	
	/**
	 * 初始化界面
	 */
	private void initView(){
		// Must run after setContentView, because each lookup searches that layout; every later
		// method uses these fields.
		this.titlebar = (APTitleBar)findViewById(R.id.tb_member_first_titlebar);
		this.layoutFirst = (APLinearLayout)findViewById(R.id.layout_member_first_first);
		this.layoutSecond = (APLinearLayout)findViewById(R.id.layout_member_first_second);
		this.layoutOpt = (APRelativeLayout)findViewById(R.id.layout_member_first_opt);
		this.layoutAltText = (APLinearLayout)findViewById(R.id.layout_member_first_altText);
		this.firstIcon = (APImageView)findViewById(R.id.iv_member_first_icon);
		this.firstLable = (APTextView)findViewById(R.id.tv_member_first_lable);
		this.firstValue = (APTextView)findViewById(R.id.tv_member_first_value);
		this.optCode = (APRelativeLayout)findViewById(R.id.layout_member_first_code);
		this.altText = (AutoScaleTextView)findViewById(R.id.tv_member_first_altText);
		this.remarkText = (APTextView)findViewById(R.id.tx_member_first_remark);
		
	}
	
	/**
	 * 动态初始化 第一部分界面
	 * @param more
	 */
	private void initFirst(AlipassInfo.More more){

		//初始化卡片title
		AlipassInfo.First first = more.getFirst();
		if(first == null){
			layoutFirst.setVisibility(View.GONE);
			return;
		}
		
		// The whole block is hidden when label, value and icon are all blank; otherwise each part
		// below is shown only when it is non-blank.
		if(StringUtils.isBlank(first.getLabel()) && StringUtils.isBlank(first.getValue()) && StringUtils.isBlank(first.getIcon())){
			layoutFirst.setVisibility(View.GONE);
			return;
		}

		if(StringUtils.isNotBlank(first.getLabel())){
			this.firstLable.setText(first.getLabel());
			this.firstLable.setVisibility(View.VISIBLE);
		}
		
		if(StringUtils.isNotBlank(first.getValue())){
			this.firstValue.setText(first.getValue());
			this.firstValue.setVisibility(View.VISIBLE);
		}
		
		if(StringUtils.isNotBlank(first.getIcon())){
			PassUtils.loadImage2(this, firstIcon, first.getIcon(), 0,0);
			firstIcon.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 初始化图片型条形码 或 二维码
	 * @param ops
	 */
	private void initImage(AlipassInfo.Operation.OperationString ops){

		String format = ops.getFormat();
		String message = ops.getMessage();
		String altText = ops.getAltText();
		String messageEncoding = ops.getMessageEncoding();
		// The format is matched against the same three names that isSupport accepts. For text,
		// only the backgrounds change; onCreate has already set the text itself.
		if(StringUtils.equals(format, "text")){
			layoutAltText.setBackgroundColor(getResources().getColor(R.color.membercard_layout_first_alttext));
			this.altText.setBackgroundResource(R.drawable.detail_textcode_repeat);
			return;
		}else if(StringUtils.equals(format, "barcode")){
			//如果是条形码的话，显示条形码图片，
			initBarCode(message, altText);
			return;
		}else if(StringUtils.equals(format, "qrcode")){
			//显示二维码
			initQrCode(message, messageEncoding);
			return;
		}
	}
	
	private void initBarCode(String message, String altText){
		// The image view is added even when the message is blank, but then no task is started to
		// fill it.
		APImageView barCode = (APImageView)LayoutInflater.from(this).inflate(R.layout.member_image_barcode,null);
		optCode.addView(barCode);
		if(StringUtils.isNotBlank(message)){
			Thread barThread = new Thread(new BarcodeTask(this, message, barCode, altText));
			barThread.start();
		}
	}
	
	private void initQrCode(String message,String messageEncoding){
		APImageView barCode = (APImageView)LayoutInflater.from(this).inflate(R.layout.member_image_qrcode,null);
		optCode.addView(barCode);
		String encoding = messageEncoding;
		// A blank encoding falls back to "utf-8" before it is passed to QrCodeTask.
		if(StringUtils.isBlank(messageEncoding)){
			encoding = "utf-8";
		}
		if(StringUtils.isNotBlank(message)){
			Thread qrThread = new Thread(new QrCodeTask(this, message, encoding, barCode));
			qrThread.start();
		}
	}
	
	/**
	 * 动态初始化 第二部分界面
	 * @param more
	 */
	private void initSecond(AlipassInfo.More more){
		AlipassInfo.Second second = null;
		List<AlipassInfo.Second> secondList = more.getSecond();
		// With no sections, both the second block and the remark text are hidden.
		if(secondList == null || secondList.size() <= 0){
			layoutSecond.setVisibility(View.GONE);
			remarkText.setVisibility(View.GONE);
			return;
		}
		
		LayoutInflater inflater = LayoutInflater.from(this);
		for(int i = 0; i < secondList.size() ; i++){
			second = secondList.get(i);
			View view = inflater.inflate(R.layout.member_first_detail_item, null);
			APTextView label = (APTextView)view.findViewById(R.id.member_first_second_lable);
			// A blank label leaves the layout's own text in place.
			if(StringUtils.isNotBlank(second.getLabel())){
				label.setText(second.getLabel());
			}
			
			if(second.getList() != null && second.getList().size() > 0){
				List<String> list = second.getList();
				APLinearLayout listCon = (APLinearLayout)view.findViewById(R.id.layout_first_second_list);
				for(String lstr : list){
					View listItem = initTextListItem(lstr);
					// initTextListItem returns null for blank strings, so they are skipped; for
					// example, ["a", " ", "b"] adds two rows.
					if(listItem == null){
						continue;
					}else{
						listCon.addView(listItem);
					}
				}
			}
			APImageView divide = (APImageView)view.findViewById(R.id.member_first_second_divide);
			// The divider is hidden only when there is exactly one section; with two or more,
			// every item keeps its divider, the last one included.
			if(secondList.size() == 1){
				divide.setVisibility(View.GONE);
			}
			layoutSecond.addView(view);
		}
		
	}
	
	private View initTextListItem(String text){
		if(StringUtils.isBlank(text)){
			return null;
		}
		View item = LayoutInflater.from(this).inflate(R.layout.member_first_detail_text_list_item, null);
		APTextView textItem = (APTextView)item.findViewById(R.id.member_second_text);
		textItem.setText(text);
		return item;
	}

	private boolean isSupport(String format){
		// Returns true only when the format equals one of these three names.
		String[] formatStr = {"barcode", "qrcode", "text"};
		for(int i = 0 ; i < formatStr.length ; i ++){
			if(StringUtils.equals(formatStr[i], format)){
				return true;
			}
		}
		return false;
	}
}
