/*
 * Binds one followed-shop article item from a fastjson object: prepare builds a Holder that finds
 * each child view by tag once, and resolve fills that holder on each bind. resolve picks a page id
 * from the host activity or the log context's product id, then builds exposure and click tracking
 * strings from it. It sets the title, then calls setDescAndAuthor, which measures the title and
 * description to pick visibility and margins. Last, it picks the image layout from the image
 * count: none, a single image for one or two, or a three-image row built by addShopImages.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.resolver;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view.O2oHomeCircleImageView;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.HeadlineActivity;
import com.alipay.android.phone.o2o.common.view.O2ORatioImageView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.util.ImageLoader;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @ClassName: LcFollowShopResolver 
 * @Description: 关注店铺文章数据处理 
 *
 */
public class LcFollowShopResolver implements IResolver {

	/**
	 * 当前页面的pageId（用于埋点）
	 */
	String pageId;

	/**
	 * Checks the host activity first, then the log context's product id; when none of the three
	 * checks matches, pageId keeps its earlier value, which is null on a fresh instance.
	 */
	@Override
	public ResolverHolder prepare(View view, Object o) {
		if (view.getContext() instanceof HeadlineActivity) {
			pageId = "a13.b1681";
		} else if (LoggerFactory.getLogContext() != null
				&& StringUtils.contains(LoggerFactory.getLogContext()
						.getProductId(), "Android-container")) {
			pageId = "a13.b42";
		} else if (LoggerFactory.getLogContext() != null
				&& StringUtils.equals(LoggerFactory.getLogContext()
						.getProductId(), "LORREZO_APP_ANDROID")) {
			pageId = "a13.b4184";
		}
		return new Holder(view);
	}

	@Override
	public boolean resolve(TemplateContext context, ResolverHolder resolverHolder) {
		Holder holder = (Holder) resolverHolder;

		// The nested ext object is read directly here and inside both click listeners, so every
		// item must carry ext.
		final JSONObject data = (JSONObject) context.data;

		JSONArray images = data.getJSONObject("ext").getJSONArray("images");

		// count stays 0 when ext has no images array, and it drives the layout: 0 hides both image
		// areas, 1 or 2 uses the single image, and 3 or more uses the three-image row.
		int count = 0;
		if (images != null) {
			count = images.size();
		}
		
		//点击事件埋点参数
		final Map extParams = new HashMap<>();
		extParams.put("articleid", data.getJSONObject("ext").getString(
				"articleId"));
		extParams.put("rid", data.getString("_traceId"));
		
		String lpageId = "";
		// The page id is worked out again from the root view's context, with the same order of
		// checks as prepare; when nothing matches it stays empty and the tracking strings start
		// with a dot.
		if (context.rootView.getContext() instanceof HeadlineActivity) {
			lpageId = "a13.b1681";
		} else if (LoggerFactory.getLogContext() != null
				&& StringUtils.contains(LoggerFactory.getLogContext()
						.getProductId(), "Android-container")) {
			lpageId = "a13.b42";
		} else if (LoggerFactory.getLogContext() != null
				&& StringUtils.equals(LoggerFactory.getLogContext()
						.getProductId(), "LORREZO_APP_ANDROID")) {
			lpageId = "a13.b4184";
		}

		//关注店铺文章曝光埋点
		final String exposeSpm = String.format("%s.c300.d22580_%s",lpageId, data.getString("_index"));
		SpmMonitorWrap.behaviorExpose(context.rootView.getContext(),exposeSpm, extParams);
		SpmMonitorWrap.setViewSpmTag(exposeSpm, context.rootView);

		//关注店铺文章点击事件
		context.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// isFastClick filters taps in quick succession, so a repeat tap neither logs again
				// nor opens jumpUrl again.
				if (!CommonUtils.isFastClick()){
					SpmMonitorWrap.behaviorClick(view.getContext(), exposeSpm,
							extParams);
					AlipayUtils.executeUrl(data.getJSONObject("ext").getString(
							"jumpUrl"));
				}
			}
		});

		//作者头像点击事件
		final String authorSpm = String.format("%s.c300.d22581_%s",lpageId, data.getString("_index"));
		SpmMonitorWrap.setViewSpmTag(authorSpm, holder.authorLogo);
		holder.authorLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!CommonUtils.isFastClick()){
					// "publicid" goes into a copy of extParams, so article clicks do not send it.
					Map authorParams = new HashMap<>(extParams);
					authorParams.put("publicid", data.getJSONObject("ext")
							.getString("contentAccountId"));
					SpmMonitorWrap.behaviorClick(view.getContext(), authorSpm,
							authorParams);
					AlipayUtils.executeUrl(data.getJSONObject("ext").getString(
							"authorHomeUrl"));
				}
			}
		});

		//标题处理，换行替换为空格
		String title = BlockConstants.getStringFromJSON(data, new String[]{"ext", "title"});

		// Newlines become spaces so the title reads as one run of text when setDescAndAuthor
		// measures it; a null or empty title hides the view.
		if (!TextUtils.isEmpty(title)) {
			title = title.replace("\n", " ");
		}
		holder.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE
				: View.VISIBLE);
		holder.title.setText(title);
		
		// Runs after the title text is set, because it measures the title to decide whether to
		// show the description and which margins to use.
		setDescAndAuthor(holder, count, data);
		
		//处理图片
		if (count == 0) {
			holder.imageWrap.setVisibility(View.GONE);
			holder.singleImageWrap.setVisibility(View.GONE);
			// Lays the item out again after both image areas are hidden, so it shrinks to text
			// only.
			context.rootView.requestLayout();

		} else {
			int picWidth = CommonUtils.dp2Px(72);
			int picHeight = CommonUtils.dp2Px(54);

			// The placeholder drawable is looked up by name at run time; getIdentifier returns 0
			// when no resource has that name.
			int defaultImgResId = context.rootView.getResources()
					.getIdentifier(
							"com.alipay.android.phone.o2o.o2ocommon:drawable/loading_img",
							null, null);
			
			//少于三张显示单图，否则显示三图
			if (count < 3) {
				// With one or two images, only images[0] is shown.
				holder.imageWrap.setVisibility(View.GONE);
				holder.singleImageWrap.setVisibility(View.VISIBLE);

				ImageLoader
						.loadImage(
								"com.alipay.android.phone.discovery.o2ohome",
								holder.singeImage,
								String.valueOf(images.get(0)),
								defaultImgResId,
								picWidth,
								picHeight, "O2O_HomePage");

			} else {
				holder.imageWrap.setVisibility(View.VISIBLE);
				holder.singleImageWrap.setVisibility(View.GONE);
				addShopImages(images, holder.imageWrap, picWidth, picHeight,
						defaultImgResId);
			}

			KbdLog.d("10020 test template");

		}

		return false;
	}
	
	/**
	 * 
	 * @Title: setDescAndAuthor   
	 * @Description: 处理描述和作者 
	 * @param: @param holder
	 * @param: @param count  图片数量
	 * @param: @param data
	 * @return: void      
	 */
	private void setDescAndAuthor( Holder holder, int count,
			JSONObject data) {
		// Joins shopName and mall with one space, or shows either one alone; for example, shopName
		// "A" with an empty mall gives "A". When both are empty, the address is hidden.
		String shopName = data.getJSONObject("ext").getString("shopName");
		String mall = data.getJSONObject("ext").getString("mall");

		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(shopName)) {
			sb.append(shopName);
		}
		if (!TextUtils.isEmpty(mall)) {
			if (sb.length() > 0) {
				sb.append(" ");
			}
			sb.append(mall);
		}
		holder.address.setText(sb);
		holder.address.setVisibility(sb.length() > 0 ? View.VISIBLE : View.GONE);

		// The width one line of text may take is the screen less 32dp. At 1080px and density 3
		// that is 1080−96=984. With one or two images, the image and a 10dp gap also come off:
		// 984−(324+30)=630.
		int maxDescWidth = CommonUtils.getScreenWidth()
				- CommonUtils.dp2Px(32);
		
		//少于三张图时右侧显示单图，宽度减少一个图片+padding的宽度
		if (count > 0 && count < 3) {
			maxDescWidth -= (holder.shopWidth + CommonUtils.dp2Px(10));
		}
		
		// The widths come from the current text; a title wider than maxDescWidth counts as
		// wrapping to a second line, and that hides the description.
		int titleWidth = CommonUtils.getViewWidth(holder.title);
		int descWidth = CommonUtils.getViewWidth(holder.desc);

		//-------标题超出一行时隐藏描述
		holder.desc.setVisibility((titleWidth > maxDescWidth) ? View.GONE
				: View.VISIBLE);

		//-------图片数量大于等于三张时，不再显示描述
		if (count >= 3) {
			// Three or more images leave no room for the description, whatever the title width.
			holder.desc.setVisibility(View.GONE);
		}

		ViewGroup.LayoutParams descLayout = holder.desc.getLayoutParams();
		ViewGroup.MarginLayoutParams marginDescLp = (ViewGroup.MarginLayoutParams) descLayout;

		ViewGroup.MarginLayoutParams authorMarginLp = (ViewGroup.MarginLayoutParams) (holder.authorWrap
				.getLayoutParams());
		
		// The margin is reset on every bind because the holder's views are reused; only a one-line
		// title with a one-line description sets it back to 17dp.
		marginDescLp.bottomMargin = 0;

		
		//------图片数量小于三张时
		if (count < 3) {
			// 标题是一行的情况
			if (titleWidth < maxDescWidth) {
				// A one-line title puts the author row 5dp below; a wrapping title gives it 17dp.
				authorMarginLp.topMargin = CommonUtils.dp2Px(5); 
				//描述是一行的情况
				if (descWidth < maxDescWidth) {
					marginDescLp.bottomMargin = CommonUtils.dp2Px(17);
				}
			} else {// 标题是两行
				authorMarginLp.topMargin = CommonUtils.dp2Px(17);
			}
		} else {
			// 三图时
			authorMarginLp.topMargin = CommonUtils.dp2Px(5);
		}

		// 同步信息
		holder.title.requestLayout();
		holder.desc.requestLayout();
		holder.titleWrap.requestLayout();
		// authorWrap gets its params set again so the new topMargin takes effect; the description
		// margin is changed in place and applied through requestLayout.
		holder.authorWrap.setLayoutParams(authorMarginLp);
		
		
		//地址最大宽度处理
		int addressWidth = maxDescWidth - CommonUtils.dp2Px(10);
		// The address may use maxDescWidth less 10dp.
		holder.address.setMaxWidth(addressWidth);
		holder.address.requestLayout();
		
		//地址，文章数、点赞数同时占位gone时，authorWrap控件也设为gone
		if (holder.address.getVisibility() == View.GONE
				&& holder.readCount.getVisibility() == View.GONE
				&& holder.likeNum.getVisibility() == View.GONE) {
			// Nothing in this resolver changes readCount or likeNum, so their current visibility
			// decides, together with the address set above.
			holder.authorWrap.setVisibility(View.GONE);
		} else {
			holder.authorWrap.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 
	 * @Title: addShopImages   
	 * @Description: 动态添加处理图片item 
	 * @param: @param images
	 * @param: @param linearLayout
	 * @param: @param picWidth
	 * @param: @param picHeight
	 * @param: @param defaultImgResId      
	 * @return: void      
	 */
	private void addShopImages(JSONArray images, LinearLayout linearLayout,
			int picWidth, int picHeight, int defaultImgResId) {

		// The three frames are built only when the row does not hold exactly three children, so
		// later binds reuse them and only load new images.
		int imgCount = 3;

		//对第一次图片添加 动态添加图片框代码
		if (linearLayout.getChildCount() != imgCount) {
			linearLayout.removeAllViews();
			float imgWidth = 1;
			//动态添加imgCount个图片
			FrameLayout.LayoutParams imgparams = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			//图片padding
			int padding = CommonUtils.dp2Px(1);
			for (int i = 0; i < imgCount; i++) {
				FrameLayout frameLayout = new FrameLayout(
						linearLayout.getContext());
				O2ORatioImageView iv = new O2ORatioImageView(
						linearLayout.getContext());
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				frameLayout.addView(iv, imgparams);
				// Each image keeps its height at 0.76 of its width, while the weight of 1 gives
				// each frame an equal share of the row.
				iv.setAspectRatio(0.76f);
				frameLayout.setPadding(padding, 0, padding, 0);
				// 宽度按weight均分，高度自适应
				linearLayout.addView(frameLayout,
						new LinearLayout.LayoutParams(
								0,
								ViewGroup.LayoutParams.WRAP_CONTENT, imgWidth));

			}
		}

		//取图片数量和图片框数量最小的，来加载
		int size = Math.min(images.size(), imgCount);
		// resolve calls this only with three or more images, so with five images only the first
		// three are shown.
		for (int i = 0; i < size; i++) {
			// Each child is a FrameLayout built above, and its child 0 is the image view.
			FrameLayout frameLayout = (FrameLayout) linearLayout.getChildAt(i);
			ImageLoader.loadImage(
							"com.alipay.android.phone.discovery.o2ohome",
							(ImageView) frameLayout.getChildAt(0),
							String.valueOf(images.get(i)), defaultImgResId,
							picWidth, picHeight, "O2O_HomePage");

		}

	}

	/**
	 * 
	 * @ClassName: Holder 
	 * @Description: 关注店铺控件
	 */
	public static class Holder extends ResolverHolder {
	    public O2oHomeCircleImageView authorLogo;
	    public O2ORatioImageView singeImage;
	    public ViewGroup singleImageWrap;
	    public ViewGroup titleWrap;
	    public ViewGroup authorWrap;
	    public android.widget.LinearLayout imageWrap;
	    public android.widget.TextView title;
	    public android.widget.TextView desc;
	    public android.widget.TextView authorName;
	    public android.widget.TextView readCount;
	    public android.widget.TextView likeNum;
	    public android.widget.TextView address;
	    public android.view.View logoWrap;
	    
	    /**
	     * 多店铺图片宽度
	     */
	    public int shopWidth;
	    /**
	     * 多店铺图片高度
	     */
	    public int shopHeight;

		/**
		 * Each view is found by tag in the inflated template; singleImageWrap must exist, and its
		 * first child must be an O2ORatioImageView.
		 */
		public Holder(View view) {
			//作者头像
			authorLogo = (O2oHomeCircleImageView) view
					.findViewWithTag("authorLogo");
			//一张图片的容器
			singleImageWrap = (ViewGroup) view
					.findViewWithTag("singleImageWrap");
			//一张图片添加
			singeImage = (O2ORatioImageView) singleImageWrap.getChildAt(0);
			// At 1080px and density 3, shopWidth is (1080−108)/3=324, and shopHeight is that times
			// the image's aspect ratio. Both are written into singeImage's layout params, and
			// setDescAndAuthor subtracts shopWidth from the text width.
			shopWidth = (CommonUtils.getScreenWidth()
					- CommonUtils.dp2Px(36)) / 3;
			shopHeight = (int) (shopWidth * singeImage.getAspectRatio());

			singeImage.getLayoutParams().width = shopWidth;
			singeImage.getLayoutParams().height = shopHeight;

			//多张图片容器
			imageWrap = (android.widget.LinearLayout) view
					.findViewWithTag("imageWrap");
		
			//标题控件
			titleWrap = (ViewGroup) view.findViewWithTag("titleWrap");
			title = (android.widget.TextView) view.findViewWithTag("title");
			
			//作者和描述容器
			authorWrap = (ViewGroup) view.findViewWithTag("authorWrap");
			desc = (android.widget.TextView) view.findViewWithTag("desc");
			//作者名字
			authorName = (android.widget.TextView) view
					.findViewWithTag("authorName");
			//阅读数量
			readCount = (android.widget.TextView) view
					.findViewWithTag("readCount");
			//点赞数
			likeNum = (android.widget.TextView) view.findViewWithTag("likeNum");
			//地址
			address = (android.widget.TextView) view.findViewWithTag("address");

			//头像控件的容器
			logoWrap = view.findViewWithTag("logoWrap");

		}
	}

}
