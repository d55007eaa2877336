/*
 * Renders the replies under one comment as a vertical stack of text rows, one row per ReplyInfo,
 * with styled spans for names, icons and links. setDatas stores the comment context (commentInfo,
 * reply count, page index, voucher and bonus text) and then calls notifyDataSetChanged, which
 * throws away every row and rebuilds them from datas. Clickable spans and row clicks open links or
 * notify the item listener, and they report a behaviour event carrying shop, comment and item ids
 * read from commentInfo. Whether names become links depends on CommonUtils.hasLorreZo(), which is
 * checked again for every row.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.publish.model.ReplyInfo;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListView extends LinearLayout {

	public static final String TAG = "CommentListView";
	/**
	 * Raw list that notifyDataSetChanged casts element by element to ReplyInfo, so every element
	 * must be a ReplyInfo. It is never null after setDatas.
	 */
	List datas;
	private LayoutInflater inflater;
	/**
	 * Row background passed to each row's CircleMovementMethod. Only the attribute-reading
	 * constructors set it; the one-argument constructor leaves it at 0.
	 */
	private int backgroundColor;
	OnItemClickListener onItemClickListener;
	private OnItemLongClickListener onItemLongClickListener;
	private String voucherText;
	private JSONObject activityInfo;
	/**
	 * Total reply count for the comment, which can be larger than datas.size(); it decides whether
	 * the last row gets a "view all" link.
	 */
	private int replyCount;
	private String commentId;
	/**
	 * Zero-based page position. Event ids append pageIndex+1, so page 0 reports suffix "_1", while
	 * the raw value goes into myCommentUrl.
	 */
	int pageIndex;
	JSONObject commentInfo;
	private String bonusAmount;

	/**
	 * Format template taking commentId (%s) and pageIndex (%d). It is filled once per rebuild for
	 * the "view all" entry.
	 */
	private String myCommentUrl = "alipays://platformapi/startapp?appId=20000238&target=myComment&commentId=%s&position=%d&appClearTop=false";
	/**
	 * Format template taking a user id (%s), filled by buildClickableText for the "personPage"
	 * type.
	 */
	String personalHomeUrl = "lorrezo://platformapi/startapp?appId=30000003&target=personalHome&uid=%s&appClearTop=false";

	public CommentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(attrs);
	}

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	public CommentListView(Context context) {
		super(context);
	}

	/**
	 * The first character of showText is replaced by the drawable, scaled from dp to px, and the
	 * rest is tinted with colorStr. Callers pass "  " plus the text, so the first space becomes
	 * the icon and the second stays as a gap. showText must be at least one character long, and
	 * colorStr must be a format Color.parseColor accepts.
	 */
	private SpannableString buildIconText(String showText, String colorStr, int drawable, float drawableWidth, float drawableHeight) {
		SpannableString localText = new SpannableString(showText);
		Drawable iconVoucher = getResources().getDrawable(drawable);
		iconVoucher.setBounds(0, 0,
				DensityUtil.dip2px(getContext(), drawableWidth),
				DensityUtil.dip2px(getContext(), drawableHeight));
		localText.setSpan(new ImageSpan(iconVoucher, 1), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		localText.setSpan(
				new ForegroundColorSpan(Color.parseColor(colorStr)), 1,
				localText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return localText;
	}

	/**
	 * Wraps the whole text in one clickable span. type picks the action. With "detail", btnText is
	 * a URL to open. With "personPage", btnText is a user id formatted into personalHomeUrl. Any
	 * other type, such as the "" used for merchant titles, gives a link-coloured span that does
	 * nothing on click.
	 */
	private SpannableString buildClickableText(String showName, final String btnText, final String type) {
		SpannableString spName = new SpannableString(showName);
		int color =  0xff576d9d;
		SpannableClickable clickableSpan = new SpannableClickable(color) {
			@Override
			public void onClick(View widget) {
				if (TextUtils.equals("detail",type)) {
					AlipayUtils.executeUrl(btnText);
					LogCatLog.i(TAG, btnText);

					Map<String, String> monitorMap = new HashMap<>();
					// Reads commentInfo at click time, not at build time, so it relies on setDatas
					// having supplied it. itemid falls back to "" when itemInfo is absent.
					monitorMap.put("shopid", commentInfo.getString("shopid"));
					monitorMap.put("commid",commentInfo.getString("commentId"));
					JSONObject itemInfo = commentInfo.getJSONObject("itemInfo");
					if (null == itemInfo) {
						monitorMap.put("itemid","");
					} else {
						monitorMap.put("itemid",itemInfo.getString("itemId"));
					}
					SpmMonitorWrap.behaviorClick(widget.getContext(), "a13.b49.c126.d22492_"+(pageIndex+1),monitorMap);
				} else if (TextUtils.equals("personPage",type)){
					AlipayUtils.executeUrl(String.format(personalHomeUrl, btnText));
					LogCatLog.i(TAG, String.format(personalHomeUrl, btnText));
					Map<String, String> monitorMap = new HashMap<>();
					monitorMap.put("shopid", commentInfo.getString("shopid"));
					monitorMap.put("commid", commentInfo.getString("commentId"));
					JSONObject itemInfo = commentInfo.getJSONObject("itemInfo");
					if (null == itemInfo) {
						monitorMap.put("itemid","");
					} else {
						monitorMap.put("itemid",itemInfo.getString("itemId"));
					}
					SpmMonitorWrap.behaviorClick(widget.getContext(), "a13.b49.c126.d22490_"+(pageIndex+1),monitorMap);
				}
			}
		};
		spName.setSpan(clickableSpan, 0, spName.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spName;

	}

	public List getDatas() {
		return datas;
	}

	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public OnItemLongClickListener getOnItemLongClickListener() {
		return onItemLongClickListener;
	}

	/**
	 * Reads index 1 of the PraiseListView styleable as the row background, falling back to the
	 * grey_f5 colour. The array is recycled in finally so it is released even if the lookup
	 * throws.
	 */
	protected void initAttrs(AttributeSet attrs) {
		TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
				R.styleable.PraiseListView, 0, 0);
		try {
			// 默认列表的item背景色
			backgroundColor = typedArray.getColor(1, getResources().getColor(R.color.grey_f5));
		} finally {
			typedArray.recycle();
		}
	}

	/**
	 * Rebuilds all rows from scratch. Views are removed first so repeated calls never stack
	 * duplicate rows, and a null or empty list leaves the view empty. All rows share one
	 * LayoutParams instance.
	 */
	public void notifyDataSetChanged() {
		removeAllViews();
		if (datas == null || datas.size() == 0) {
			return;
		}
		LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < datas.size(); i++) {
			// Copied into a final local so the click listener below keeps this row's index rather
			// than the loop variable.
			final int position = i;
			if (inflater == null) {
				inflater = LayoutInflater.from(getContext());
			}
			View item = inflater.inflate(R.layout.item_comment, null, false);

			APTextView commentTv = (APTextView) item.findViewById(R.id.commentTv);
			// Each row gets its own movement method, because the click listener below asks this
			// instance whether the last touch should pass through to the text view.
			CircleMovementMethod method = new CircleMovementMethod(backgroundColor, backgroundColor);

			SpmMonitorWrap.setViewSpmTag("a13.b49.c126.d22490_"+(pageIndex+1),commentTv);
			SpmMonitorWrap.setViewSpmTag("a13.b49.c126.d22491_"+(pageIndex+1),item);


			ReplyInfo replyInfo = (ReplyInfo) datas.get(i);
			SpannableStringBuilder builder = new SpannableStringBuilder();

			// Merchant replies get a title plus content. A voucher line takes precedence over an
			// activity bonus line, and neither is added unless extInfo has the matching flag set
			// to the string "true".
			if (TextUtils.equals(replyInfo.getReplyType(), "MERCHANT")) {
				Map extInfo = ((ReplyInfo)datas.get(i)).getExtend();
				/*商家回复头部文字为“商家回复：”，有活动时显示为“评价小秘书”*/
				String replyTitle ="商家回复：";
				if(extInfo!=null && TextUtils.equals("true",(CharSequence)extInfo.get("hasActivity"))){
					replyTitle ="评价小秘书";
				}
				if(!CommonUtils.hasLorreZo()){
					builder.append(new SpannableString(replyTitle));
				}else{
					builder.append(buildClickableText(replyTitle,"",""));
				}
				/*如果商家评论带优惠，则内容后换行，
                  加上一个优惠券图标和优惠券文案；*/
				if (voucherText != null && extInfo!=null && TextUtils.equals("true",(CharSequence)extInfo.get("hasVoucher"))) {
					builder.append(replyInfo.getContent()+"\n");
					builder.append(buildIconText("  "+voucherText,"#ff5900", R.drawable.icon_voucher,14f, 10f));
					commentTv.setLineSpacing(DensityUtil.dip2px(getContext(), 1.5f), 1.0f);
				}
				/*如果商家评论带活动，则内容后换行，
					加上一个红包图标和红包金额文案。  */
				else if(activityInfo!=null && extInfo!=null && TextUtils.equals("true",(CharSequence)extInfo.get("hasActivity"))){
					commentTv.setLineSpacing(DensityUtil.dip2px(getContext(), 1.5f), 1.0f);
					builder.append(replyInfo.getContent()+"\n");
					builder.append(buildIconText("  "+bonusAmount+"元现金红包","#ff5900", R.drawable.comment_bonus_icon,10f, 11.7f));
				}
				//如果商家无优惠和活动，只显示回复内容
				else{
					builder.append(replyInfo.getContent());
				}
			} else {
				// User replies are built as "name", optionally followed by " 回复 " and the target
				// name, then ": " and the content. With hasLorreZo, both names link to the
				// personal page by user id.
				final String userName = replyInfo.getReplyUserName();
				String toUserName = replyInfo.getToUserName();

				if(!CommonUtils.hasLorreZo()){
					builder.append(new SpannableString(userName));
				}else{//口碑中用户名可点击进入个人主页
					SpannableString spName = buildClickableText(userName, replyInfo.getReplyUserId(),"personPage");
					builder.append(spName);
				}
				if (!TextUtils.isEmpty(toUserName)) {
					if(!CommonUtils.hasLorreZo()){
						SpannableString lastContent = new SpannableString(" 回复 ");
						// The span end of 4 equals the length of " 回复 " (space, two characters,
						// space), so the grey colour covers the whole connector.
						lastContent.setSpan(
								new ForegroundColorSpan(Color.parseColor("#888888")), 0,
								4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
						builder.append(lastContent);
						builder.append(new SpannableString(toUserName));
					}else{
						builder.append(" 回复 ");
						SpannableString spName = buildClickableText(toUserName,replyInfo.getToUserId(),"personPage");
						builder.append(spName);
					}
				}
				builder.append(": ");


				builder.append(replyInfo.getContent());
				// 回复多于3条时，在最后一条后加上查看全部回复的入口
				if (replyCount > 3 && i == datas.size() - 1) {
					final String formatUrl = String.format(myCommentUrl,commentId,pageIndex);
					if(!CommonUtils.hasLorreZo()){
						String commonDetail="\n查看全部" + replyCount + "条回复  ";
						int commentMoreDrawable= R.drawable.comment_more_detail_arrow;
						int colorId = 0xff888888;
						SpannableString commentMoreDetail = new SpannableString(commonDetail);
						Drawable rightDrawable = getResources().getDrawable(commentMoreDrawable);
						rightDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 6),
								DensityUtil.dip2px(getContext(), 10));
						// The trailing space of commonDetail becomes the arrow image. The
						// clickable span below stops one character short, so the arrow itself is
						// not part of the link.
						commentMoreDetail.setSpan(new ImageSpan(rightDrawable, 1), commentMoreDetail.length() - 1, commentMoreDetail.length(),
								Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
						SpannableClickable clickableSpan = new SpannableClickable(colorId) {
							@Override
							public void onClick(View widget) {
								AlipayUtils.executeUrl(formatUrl);
								LogCatLog.i(TAG, formatUrl);

								Map<String, String> monitorMap = new HashMap<>();
								monitorMap.put("shopid", commentInfo.getString("shopid"));
								monitorMap.put("commid",commentInfo.getString("commentId"));
								JSONObject itemInfo = commentInfo.getJSONObject("itemInfo");
								if (null == itemInfo) {
									monitorMap.put("itemid","");
								} else {
									monitorMap.put("itemid",itemInfo.getString("itemId"));
								}
								SpmMonitorWrap.behaviorClick(widget.getContext(), "a13.b49.c126.d22492_"+(pageIndex+1),monitorMap);

							}

						};
						commentMoreDetail.setSpan(clickableSpan, 0, commentMoreDetail.length() - 1,
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						builder.append(commentMoreDetail);
					}else{
						//点击跳转到评论详情
						SpannableString spName=buildClickableText("\n查看全部" + replyCount + "条回复", formatUrl,"detail");
						builder.append(spName);
					}
					// Overrides any line spacing set earlier for this row, because the link adds
					// an extra line.
					commentTv.setLineSpacing(DensityUtil.dip2px(getContext(), 3.5f), 1.1f);
					// Replaces the d22491 tag set on this row above, so the last row reports under
					// the "view all" event id.
					SpmMonitorWrap.setViewSpmTag("a13.b49.c126.d22492_"+(pageIndex+1),item);
				}
			}

			commentTv.setText(builder);
			commentTv.setMovementMethod(method);
			commentTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Row clicks reach onItemClickListener only when the movement method says the
					// touch was not consumed by a span. The listener receives the row index and
					// the text view.
					if (method.isPassToTv()) {
						if (onItemClickListener != null) {
							onItemClickListener.onItemClick(position, v);

							Map<String, String> monitorMap = new HashMap<>();
							monitorMap.put("shopid", commentInfo.getString("shopid"));
							monitorMap.put("objectid",((ReplyInfo)datas.get(position)).getReplyId());
							monitorMap.put("commid",commentInfo.getString("commentId"));
							JSONObject itemInfo = commentInfo.getJSONObject("itemInfo");
							if (null == itemInfo) {
								monitorMap.put("itemid","");
							} else {
								monitorMap.put("itemid",itemInfo.getString("itemId"));
							}
							SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b49.c126.d22491_"+(pageIndex+1),monitorMap);

						}
					}
				}
			});

			if (item == null) {
				throw new NullPointerException(
						"listview item layout is null, please check getView()...");
			}
			addView(item, i, params);
		}
	}

	/**
	 * Stores every field the rows read before triggering the rebuild, so the order matters. A null
	 * allData becomes an empty list, which clears the view. commendId is stored as commentId, and
	 * receivingAmt becomes the bonus amount shown in activity lines.
	 */
	public void setDatas(JSONObject commentInfo, List allData, String voucherText, JSONObject activityInfo, int replyCount, String commendId, int pageIndex, String receivingAmt ) {
		if (allData == null) {
			allData = new ArrayList();
		}
		this.commentId =commendId;
		this.voucherText = voucherText;
		this.activityInfo = activityInfo;
		this.replyCount = replyCount;
		this.pageIndex = pageIndex;
		this.commentInfo = commentInfo;
		this.bonusAmount = receivingAmt;

		this.datas = allData;
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(
			OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
	}

	/**
	 * Called with the row's index in datas and the text view that was clicked.
	 */
	public interface OnItemClickListener {
		/**
		 * @param position index
		 * @param view view
		 */
		void onItemClick(int position, View view);
	}

	public interface OnItemLongClickListener {
		/**
		 * @param position index
		 */
		void onItemLongClick(int position);
	}

}
