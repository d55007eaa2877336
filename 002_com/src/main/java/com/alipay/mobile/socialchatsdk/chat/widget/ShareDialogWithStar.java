/*
 * Shows a share confirmation dialog for a rated item: title, thumbnail, a row of five stars drawn
 * from a score string, and description or subtitle text. initContent reads the score from the
 * model's extend data. When it is empty the stars are hidden and a non-empty subtitle gets its own
 * line; otherwise the stars are drawn and a single line shows the subtitle or, lacking one, the
 * description. getContent returns the extra-words text.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.personalbase.util.ImgResLoadUtil;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialchatsdk.R;

import java.util.ArrayList;

public class ShareDialogWithStar extends ShareDialog {
	private APTextView titleText;
	private APImageView thumbImage;

	public ShareDialogWithStar(Context context, ShareModel shareModel) {
		super(context, shareModel);
	}

	/**
	 * 返回Content，由子类各自实现
	 */
	@Override
	protected final String getContent() {
		return extraEdit.getText().toString();
	}

	/**
	 * 初始化分享内容，由子类各自实现
	 */
	@Override
	protected final void initContent(Context context) {
		final Window window = getWindow();
		// requestFeature must come before setContentView, since Android rejects it once content
		// exists.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.share_dialog_webpage_with_star, null);
		setContentView(contentView);
		bindButtons(contentView);

		thumbImage = (APImageView) contentView.findViewById(R.id.thumb);
		titleText = (APTextView) contentView.findViewById(R.id.title);
		APTextView descText = (APTextView) contentView.findViewById(R.id.desc);
		extraEdit = (APEditText) contentView.findViewById(R.id.extra);
		APTextView fromText = (APTextView) contentView.findViewById(R.id.from);
		APTextView subDescText = (APTextView) contentView.findViewById(R.id.subTitle);
		titleText.setText(model.getTitle());
		descText.setText(model.getDescription());
		// List order fixes which star each loop index draws, starting with star1.
		ArrayList<APImageView> starImageViewList = new ArrayList<APImageView>();

		starImageViewList.add((APImageView) contentView.findViewById(R.id.star1));
		starImageViewList.add((APImageView) contentView.findViewById(R.id.star2));
		starImageViewList.add((APImageView) contentView.findViewById(R.id.star3));
		starImageViewList.add((APImageView) contentView.findViewById(R.id.star4));
		starImageViewList.add((APImageView) contentView.findViewById(R.id.star5));

		// Extend data carries the score as text, for example 4.5.
		String score = model.getExtendData();
		String subTitle = model.getSubTitle();
		String des = model.getDescription();

		if (!model.isShowExtraWord()) {
			extraEdit.setVisibility(View.GONE);
		}

		// A null or empty score selects the layout without stars.
		if (TextUtils.isEmpty(score)) {
			// 不显示评分
			findViewById(R.id.starArea).setVisibility(View.GONE);

			if (!TextUtils.isEmpty(subTitle)) {
				// 副标题不为空，进行显示
				subDescText.setVisibility(View.VISIBLE);
				subDescText.setText(subTitle);
			} else {
				// 不显示副标题
				findViewById(R.id.subTitleArea).setVisibility(View.VISIBLE);
				subDescText.setVisibility(View.GONE);
				// With neither a score nor a subtitle, the description may take up to two lines.
				descText.setMaxLines(2);
			}
			descText.setText(des);
		} else {
			// 显示评分
			findViewById(R.id.starArea).setVisibility(View.VISIBLE);
			subDescText.setVisibility(View.GONE);
			// A score that does not parse as a number gives five empty stars.
			Double star;
			try {
				star = Double.valueOf(score);
			} catch (NumberFormatException e) {
				star = 0d;
			}
			// Only the upper end is clamped; a score of zero or below draws five empty stars.
			if (star > 5) {
				// 大于5星：统一为5星
				star = 5d;
			}

			for (int i = 0; i < starImageViewList.size(); i++) {
				// delta measures how far the score reaches into star i: above 0.7 is full, above
				// 0.2 is half, anything else is empty. A score of 3.5 gives full, full, full,
				// half, empty; with 3.8 the fourth star gets delta 0.8 and is full.
				double delta = star - i;
				if (delta > 0.7) {
					ImgResLoadUtil.loadRes(starImageViewList.get(i), com.alipay.mobile.personalbase.R.drawable.star_selected);
				} else if (delta > 0.2) {
					ImgResLoadUtil.loadRes(starImageViewList.get(i), com.alipay.mobile.personalbase.R.drawable.star_half);
				} else {
					ImgResLoadUtil.loadRes(starImageViewList.get(i), com.alipay.mobile.personalbase.R.drawable.star);
				}
			}
			// With a score present, the single line prefers the subtitle and falls back to the
			// description.
			descText.setText(TextUtils.isEmpty(subTitle) ? des : subTitle);
		}

		// The source line shows only when an app id is present, using the app name in
		// share_from_format.
		if (TextUtils.isEmpty(model.getAppId())) {
			fromText.setVisibility(View.GONE);
		} else {
			fromText.setVisibility(View.VISIBLE);
			fromText.setText(String.format(context.getString(R.string.share_from_format), model.getAppName()));
		}

		// The thumbnail loads last, with a light gray placeholder and an 80 dp square target
		// converted to pixels.
		imageService.loadImage(model.getThumb(), thumbImage, new ColorDrawable(0xFFEEEEEE),
				DensityUtil.dip2px(context, 80), DensityUtil.dip2px(context, 80), MultiCleanTag.ID_OTHERS);
	}
}
