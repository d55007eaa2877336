/*
 * Renders a list of ReplyInfo replies as a vertical stack of inflated item views, rebuilding every
 * child on each notifyDataSetChanged call. Callers pass the list and per-comment extras (voucher
 * text, activity info, bonus amount, fallback logo) to setDatas, which stores them and then
 * triggers the rebuild. addReplyInfo inserts a reply after the leading merchant replies and also
 * triggers a rebuild. Each row is styled either as a merchant reply or as a user-to-user reply,
 * reports its position to the OnItemClickListener when clicked, and loads its avatar through
 * ImageBrowserHelper.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.comment.publish.model.ReplyInfo;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentDetailListView extends LinearLayout {

	/**
	 * Raw list whose elements every reader casts to ReplyInfo, so any other element type fails
	 * with ClassCastException during a rebuild or a click.
	 */
	List datas = new ArrayList();
	
	OnItemClickListener itemClickListener;
	
	private LayoutInflater inflater;
	
	/**
	 * When non-empty, merchant replies flagged hasVoucher get a voucher line; it is read only
	 * during a rebuild.
	 */
	private String voucherText;
	
	private String bonusAmount;
	
	/**
	 * Only its nullness is checked: when non-null, merchant replies flagged hasActivity get a cash
	 * bonus line built from bonusAmount.
	 */
	private JSONObject activityInfo;
	
	/**
	 * Written into merchant replies in the voucher and plain branches, replacing their own logo
	 * before the avatar is bound.
	 */
	private String replyUserLogo;
	
    /**
     * item color
     */
    public int itemColor;

    /**
     * item press color
     */
    public int itemSelectorColor;
    
    public String commentId;
    
    /**
     * Template with one %s that is filled with a user id to open that user's home page.
     */
    String personalHomeUrl = "lorrezo://platformapi/startapp?appId=30000003&target=personalHome&uid=%s&appClearTop=false";
	
	public CommentDetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}
	
	public CommentDetailListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(attrs);
	}
	
	public CommentDetailListView(Context context) {
		super(context);
	}

	/**
	 * Reads the first two attributes of the PraiseListView styleable as the normal and pressed
	 * colours, with grey resources as fallbacks. The finally block recycles the TypedArray even if
	 * reading throws. Only the two- and three-argument constructors call this method.
	 */
	protected void initAttrs(AttributeSet attrs){
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = typedArray.getColor(0, getResources().getColor(R.color.grey_33));
            itemSelectorColor = typedArray.getColor(1, getResources().getColor(R.color.grey_cc));
        } finally {
            typedArray.recycle();
        }
	}
	
	/**
	 * 在开头的商家回复之后插入一条回复
	 * @param info
	 */
	public void addReplyInfo(ReplyInfo info) {
		
		// i is declared outside the loop so it ends as the index of the first non-merchant reply,
		// or as size() when there is none.
		int i = 0;
		for(i = 0;i<datas.size();i++)
		{
			if(!TextUtils.equals("MERCHANT", ((ReplyInfo)datas.get(i)).getReplyType()))
			{
				break;
			}
		}
		// Example: types MERCHANT, MERCHANT, USER give i = 2, so the new reply goes between the
		// merchant replies and the first user reply; with an empty list it goes at 0.
		datas.add(i,info);
		// Re-inflates every row, not only the new one.
		notifyDataSetChanged();
	}
	
	public List getDatas() {
		return datas;
	}

	public OnItemClickListener getOnItemClickListener() {
		return itemClickListener;
	}
	
    private SpannableString buildIconText(String text, String hextColor, int drawable, float drawW, float drawH) {
        SpannableString ss = new SpannableString(text);
        Drawable pic = getResources().getDrawable(drawable);
        pic.setBounds(0, 0, DensityUtil.dip2px(getContext(), drawW), DensityUtil.dip2px(getContext(), drawH));
        ImageSpan span = new ImageSpan(pic, DynamicDrawableSpan.ALIGN_BASELINE);
        // The image span covers only index 0, so the text must be at least one character long.
        // Callers prepend two spaces: the first becomes the icon and the second a gap before the
        // coloured text.
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Color.parseColor throws IllegalArgumentException for a malformed hex string; both
        // callers pass the constant "#ff5900".
        ss.setSpan(new ForegroundColorSpan(Color.parseColor(hextColor)), 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
	
	public void notifyDataSetChanged() {
		
		// Removing all children first keeps the view in step with datas; a null or empty list
		// leaves it blank.
		removeAllViews();
		if(datas == null || datas.size() == 0)
		{
			return;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < datas.size(); i++) {
			if (inflater == null) {
				inflater = LayoutInflater.from(getContext());
			}
			
			// Inflated without a parent, so the params passed to addView decide the row's size.
			View view = inflater.inflate(R.layout.item_detail_comment, null, false);
			final APTextView tv_user1 = (APTextView)view.findViewById(R.id.tv_user1);
			final TextView tv_comment = (TextView)view.findViewById(R.id.tv_comment);
			final APTextView tv_user2 = (APTextView)view.findViewById(R.id.tv_user2);
			
			final APRoundAngleImageView tv_headIcon = (APRoundAngleImageView)view.findViewById(R.id.tv_headIcon);
			
			final TextView tv_content = (TextView)view.findViewById(R.id.tv_content);
			final TextView tv_time = (TextView)view.findViewById(R.id.tv_time);
			
			final  ReplyInfo info = (ReplyInfo) datas.get(i);
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			if(TextUtils.equals(info.getReplyType(), "MERCHANT"))   //如果该评论是商家回复
			{
				Map extend = ((ReplyInfo) datas.get(i)).getExtend();
				String replyName = "商家回复";
				// The hasActivity flag changes the sender name shown here and also selects the
				// bonus line below. The cast assumes the extend value is a String or null.
				if(extend != null && TextUtils.equals("true", (CharSequence)extend.get("hasActivity")))
				{
					replyName = "评价小秘书";
				}
				
				if (!CommonUtils.hasLorreZo()) {

					tv_user1.setText(replyName);// 在没有口碑的时候，商家必定匿名
				} else {
					setTextFeature(tv_user1, replyName, "");// 在有口碑的时候，商家一定不加超链
				}
				
				// A voucher takes priority over an activity: the bonus line appears only when
				// voucherText is empty or hasVoucher is not "true".
				if(!TextUtils.isEmpty(voucherText) && extend != null && TextUtils.equals("true", (CharSequence)extend.get("hasVoucher")))   //配了口碑券
				{
					info.setReplyUserLogo(replyUserLogo);
					// The newline puts the icon line under the reply text, and the extra 1.5 dip
					// line spacing separates the two lines.
					ssb.append(info.getContent() + "\n");
					SpannableString ss = buildIconText("  " + voucherText, "#ff5900", R.drawable.icon_voucher, 14, 10);
					ssb.append(ss);
					tv_content.setLineSpacing(DensityUtil.dip2px(getContext(), 1.5f), 1.0f);
				}
				else if(activityInfo != null && extend != null && TextUtils.equals("true", (CharSequence)extend.get("hasActivity")))   //配了现金红包活动
				{
					ssb.append(info.getContent() + "\n");
					SpannableString ss = buildIconText("  " + bonusAmount+"元现金红包", "#ff5900", R.drawable.comment_bonus_icon, 10, 11.7f);
					ssb.append(ss);
					tv_content.setLineSpacing(DensityUtil.dip2px(getContext(), 1.5f), 1.0f);
				}
				else{
					info.setReplyUserLogo(replyUserLogo);
					ssb.append(info.getContent());
				}
			}
			else   //普通评论
			{
				String user1 = info.getReplyUserName();     //回复人
				String user2 = info.getToUserName();      //被回复人
				
				if (!CommonUtils.hasLorreZo()) {

					tv_user1.setText(user1);// 原生
				} else {
					setTextFeature(tv_user1, user1, info.getReplyUserId());// 口碑
					// Only user replies get a clickable avatar; it opens the author's page.
					tv_headIcon.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								AlipayUtils.executeUrl(String.format(personalHomeUrl, info.getReplyUserId()));
							}
						});
				}

				// With a target user, the connecting text and the target name are shown. Without
				// one, the author's name is capped at 170 dip wide.
				if(!TextUtils.isEmpty(user2))
				{
					tv_comment.setVisibility(View.VISIBLE);
					tv_user2.setVisibility(View.VISIBLE);
					if (!CommonUtils.hasLorreZo()) {

						tv_user2.setText(user2);// 原生
					} else {
						setTextFeature(tv_user2, user2, info.getToUserId());// 口碑
						tv_comment.setTextColor(Color.BLACK);
					}
				}else
				{
					tv_user1.setMaxWidth(DensityUtil.dip2px(getContext(), 170));
				}
				ssb.append(info.getContent());
			}
			
			tv_time.setText(info.getGmtCreateString());
			
			tv_content.setText(ssb);

			// The tag suffix is 1-based, so the first row ends in _1.
			SpmMonitorWrap.setViewSpmTag("a13.b47.c12335.d22522_" + (i + 1), view);
			// Capturing i makes each listener report its own row; datas is read again when the
			// click happens.
			final int itemPosition = i;
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(itemClickListener != null )
					{
						itemClickListener.onItemClick(itemPosition, 
								(ReplyInfo)datas.get(itemPosition), v);
					}
				}
			});
			// Asks for the nearest supported size to a 35 dip square, then binds the logo with a
			// default placeholder image.
			Size size = ImageBrowserHelper.getInstance().getNearestImageSize(DensityUtil.dip2px(getContext(), 35), DensityUtil.dip2px(getContext(), 35)); 
			ImageBrowserHelper.getInstance().bindImage(tv_headIcon, info.getReplyUserLogo(),com.alipay.android.phone.o2o.o2ocommon.R.drawable.shop_dishes_album_default, size.getWidth(), size.getHeight(), "O2O_comment_small");
			
			if (view == null) {
				throw new NullPointerException("listview item layout is null, please check getView()...");
			}
			// All children were removed earlier, so inserting at i matches append order.
			addView(view, i, params);
		}
	}
	
	public void setDatas(List datas,String voucherText,JSONObject activityInfo,
				String replyUserLogo,String commentId,String bonusAmount) {
		// A null list is replaced with an empty one so later size() calls never see null. The
		// extras are stored before the rebuild because it reads them.
		if(datas == null) {
			datas = new ArrayList();
		}
		
		this.voucherText = voucherText;
		this.datas = datas;
		this.activityInfo = activityInfo;
		this.replyUserLogo = replyUserLogo;
		this.commentId = commentId;
		this.bonusAmount = bonusAmount;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(
			OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	public interface OnItemClickListener {
        
		public void onItemClick(int position, ReplyInfo replyInfo, View view);
    }
	
	public interface OnItemLongClickListener {
        
        public void onItemLongClick(int position);
    }
	
	/**
	 * Applies link styling and a click that opens personalHomeUrl for id. An empty or null id
	 * makes the click do nothing, which is how merchant names, passed "", stay unlinked.
	 */
	public void setTextFeature(TextView view, String text, final String id) {
        view.setText(text);
        view.setClickable(true);
        view.setTextColor(0xFF576D9D);
        final String endUrl = String.format(personalHomeUrl, id);
        view.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(id)) {
					AlipayUtils.executeUrl(endUrl);
				}				
			}
		});
    }
}
