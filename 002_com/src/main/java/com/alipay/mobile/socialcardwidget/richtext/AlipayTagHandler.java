/*
 * Turns alipay: custom tags met during HTML parsing into spans on the Editable being built. Tags
 * that wrap text (user, at, lbs, rarrow, contact) work in two steps. The opening tag drops a
 * zero-width marker holding its attributes at the current end. The closing tag finds the last such
 * marker, cuts out the text written since, and re-appends it with icons, spaces and click spans.
 * Star, scene, sharerange and padding write everything on the opening tag and ignore the closing
 * one. An optional map set through setRelationsMap supplies current names for user ids.
 */
package com.alipay.mobile.socialcardwidget.richtext;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.richtext.span.AlipayClickableImageSpan;
import com.alipay.mobile.socialcardwidget.richtext.span.AlipayClickableSpan;
import com.alipay.mobile.socialcardwidget.richtext.span.AlipayLocationSpan;
import com.alipay.mobile.socialcardwidget.richtext.span.AlipayUserSpan;
import com.alipay.mobile.socialcardwidget.richtext.span.PaddingSpan;
import com.alipay.mobile.socialcardwidget.richtext.span.StarScoreTextSpan;
import com.alipay.mobile.socialcardwidget.richtext.span.VerticalImageSpan;

import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

public class AlipayTagHandler implements Html.TagHandler {
	/**
	 * Maps user ids to ContactAccount objects; when it is null, or an id has no entry, the name
	 * from the markup is kept.
	 */
	private Map relationsMap;

	/**
	 * Returns the last span of the given class over the whole text, or null when there is none;
	 * each close handler uses it to pair its end tag with the marker its start tag left.
	 */
	private static Object findLastSpan(Spanned text, Class clazz) {
		Object[] spans = text.getSpans(0, text.length(), clazz);
		return spans.length == 0 ? null : spans[spans.length - 1];
	}

	public void handleTag(boolean start, String tag, Editable o, XMLReader xr,
			Attributes a, String list) {
		// The prefix check is made on list and ignores case; tag is then compared with the bare
		// names, and anything without the alipay: prefix is left untouched.
		if (list.toLowerCase().startsWith("alipay:")) {
			if ("user".equalsIgnoreCase(tag)) {
				if (start == true) {
					String uid = a.getValue("", "userid");
					String link = a.getValue("", "href");
					int len = o.length();
					// SPAN_MARK_MARK keeps the zero-width marker anchored before text appended
					// later, so at the close its start still points where the wrapped name began.
					o.setSpan(new UserTag(uid, link), len, len,
							Spannable.SPAN_MARK_MARK);
				} else {
					int len = o.length();
					// Inner text runs from the marker start to the current end. Example: with "Hi
					// Tom" at the close, where is 3 and len is 6, so name becomes Tom and the
					// buffer shrinks back to "Hi ".
					Object obj = findLastSpan(o, UserTag.class);
					int where = o.getSpanStart(obj);
					o.removeSpan(obj);
					UserTag tag1 = (UserTag) obj;
					String name = "";
					if (where != len) {
						name = o.subSequence(where, len).toString();
						o.replace(where, len, "");
					}
					if (!TextUtils.isEmpty(o)) {// 如果前面有文字，就补一个空格
						o.append(" ");
					}
					// The map's display name wins even when the tag wrapped no text, so a bare tag
					// with a known userid still prints a name.
					if (relationsMap != null && !TextUtils.isEmpty(tag1.userId)) {
						ContactAccount contactAccount = (ContactAccount) relationsMap
								.get(tag1.userId);
						if (contactAccount != null
								&& !TextUtils
										.isEmpty(contactAccount.getDisplayName())) {
							// 优先使用当前版本的displayname
							name = contactAccount.getDisplayName();
						}
					}
					int st = o.length();
					o.append(name);
					// The click span needs both a name and a link; without either, the name is
					// still written as plain text, and the trailing space is appended in every
					// case.
					if (!TextUtils.isEmpty(name)
							&& !TextUtils.isEmpty(tag1.link)) {
						AlipayUserSpan span = new AlipayUserSpan(
								tag1.link);
						o.setSpan(span, st, o.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					o.append(" ");
						
				}
			} else if ("lbs".equalsIgnoreCase(tag)) {
				if (start == true) {
					String link = a.getValue("", "href");
					int len = o.length();
					o.setSpan(new LocationTag(link), len, len,
							Spannable.SPAN_MARK_MARK);
				} else {
					int len = o.length();
					Object obj = findLastSpan(o, LocationTag.class);
					int where = o.getSpanStart(obj);
					o.removeSpan(obj);
					// An empty lbs element writes nothing: the marker is removed and no icon, name
					// or spaces follow.
					if (where != len) {
						LocationTag tag1 = (LocationTag) obj;
						String name = o.subSequence(where, len).toString();
						o.replace(where, len, "");
						if (!TextUtils.isEmpty(o)) {// 如果前面有文字，就补一个空格
							o.append(" ");
						}
						int st = o.length();
						o.append("\uFFFC");// 插入一个占位符
						Drawable d = HtmlUtils
								.getBundleDrawable(
										null,
										"android-phone-wallet-socialcardwidget/com.alipay.mobile.socialcardwidget/ic_locate");// 地址icon
						VerticalImageSpan span = new VerticalImageSpan(d);
						o.setSpan(span, st, o.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置icon的span
						o.append(" ");
						int stt = o.length();
						o.append(name);
						o.setSpan(new AlipayLocationSpan(tag1.link), stt,
								o.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置地址文字的span
						o.append(" ");
					}
				}
			} else if ("star".equalsIgnoreCase(tag)) {
				if (start == true) {
					int len = o.length();
					String maxscore = a.getValue("", "maxscore");
					String score = a.getValue("", "score");
					String displayText = a.getValue("", "name");
					float scoreF = 0;
					// A missing or malformed score is caught and left at 0; an empty score is
					// handled below by drawing five gray stars.
					try {
						scoreF = Float.parseFloat(score);
					} catch (RuntimeException e) {
					}
					int maxScoreI = 0;
					// A missing or non-integer maxscore ends the tag with nothing written.
					try {
						maxScoreI = Integer.parseInt(maxscore);
					} catch (NumberFormatException e) {
						return;
					}
					// Each of the five stars is worth maxscore/5 points in integer division.
					// Example: maxscore 10 and score 7 give perScore 2, so 3 full stars, remain 1,
					// one partial star, and 5 - ceil(3.5) = 1 empty star.
					int perScore = (maxScoreI / 5);
					// When maxscore is below 5, perScore is 0, and any nonzero score ends the tag
					// here before anything is divided by it.
					if (perScore == 0 && scoreF != 0) {
						return;
					}
					// empty stars
					int emptyStarNum = (int) (5.0 - Math
							.ceil(scoreF / perScore));
					int fullStarNum = (int) (scoreF / perScore);
					float remain = scoreF - perScore * fullStarNum;
					Resources resources = HtmlUtils
							.getBundleResources("android-phone-wallet-socialcardwidget");
					Drawable imageDrawable = resources
							.getDrawable(R.drawable.star_full);

					// An empty score shows five gray stars only; the partial and empty stars, the
					// padding and the score text below are all skipped.
					if (TextUtils.isEmpty(score)) {
						fullStarNum = 5;
						imageDrawable = resources.getDrawable(R.drawable.star_gray);
					}
					imageDrawable.setBounds(0, 0,
							imageDrawable.getMinimumWidth(),
							imageDrawable.getMinimumHeight());

					// Each full star gets its own placeholder character and span, but all of them
					// share one drawable instance.
					for (int i = 0; i < fullStarNum; i++) {
						int length = o.length();
						o.append("\uFFFC");
						o.setSpan(new VerticalImageSpan(imageDrawable), length,
								o.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					if (!TextUtils.isEmpty(score)) {
						if (remain > 0) {
							int progressStart = o.length();
							o.append("\uFFFC");
							// Drawable levels run from 0 to 10000, so the fraction of a star maps
							// onto that range; in the example, remain 1 of perScore 2 gives level
							// 5000.
							int progressLevel = (int) ((remain / perScore) * 10000);
							LayerDrawable pregressDrawable = (LayerDrawable) resources
									.getDrawable(R.drawable.star);

							Drawable progressDrawable = pregressDrawable
									.findDrawableByLayerId(R.id.progress);
							Drawable backgroundDrawable = pregressDrawable
									.findDrawableByLayerId(R.id.background);
							backgroundDrawable.setBounds(0, 0,
									backgroundDrawable.getMinimumWidth(),
									backgroundDrawable.getMinimumHeight());
							progressDrawable.setBounds(0, 0,
									progressDrawable.getMinimumWidth(),
									progressDrawable.getMinimumHeight());

							// The whole layer drawable is sized from the background layer, and
							// only the progress layer gets the level.
							pregressDrawable.setBounds(0, 0,
									backgroundDrawable.getMinimumWidth(),
									backgroundDrawable.getMinimumHeight());
							progressDrawable.setLevel(progressLevel);
							VerticalImageSpan span = new VerticalImageSpan(
									pregressDrawable);

							o.setSpan(span, progressStart, o.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						for (int i = 0; i < emptyStarNum; i++) {
							int length = o.length();
							o.append("\uFFFC");
							Drawable s = resources
									.getDrawable(R.drawable.star_gray);
							s.setBounds(0, 0, s.getMinimumWidth(),
									s.getMinimumHeight());
							VerticalImageSpan cis = new VerticalImageSpan(s);
							o.setSpan(cis, length, o.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						// A padding span sized by the star_padding dimension separates the stars
						// from the text after them.
						int padding = o.length();
						o.append("\uFFFC");
						o.setSpan(
								new PaddingSpan(resources
										.getDimensionPixelSize(R.dimen.star_padding)),
								padding, o.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

						int len2 = o.length();
						// The name attribute is shown if present, otherwise the raw score string,
						// such as 7.
						if (TextUtils.isEmpty(displayText)) {
							displayText = score;
						}
						o.append(displayText);
						o.setSpan(new StarScoreTextSpan(), len2, o.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

				}
			} else if ("scene".equalsIgnoreCase(tag)) {
				// Scene writes an icon and a space even without a name; the title is added as a
				// clickable span only when a name is given.
				if (start == true) {
					String sceneTitle = a.getValue("", "name");
					String link = a.getValue("", "href");
					int len = o.length();
					o.append("\uFFFC");
					Resources resources = HtmlUtils
							.getBundleResources("android-phone-wallet-socialcardwidget");
					Drawable imageDrawable = resources
							.getDrawable(R.drawable.ic_locate);
					imageDrawable.setBounds(0, 0,
							imageDrawable.getMinimumWidth(),
							imageDrawable.getMinimumHeight());
					VerticalImageSpan cis = new VerticalImageSpan(imageDrawable);
					o.setSpan(cis, len, o.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					o.append(" ");
					int len2 = o.length();
					if (!TextUtils.isEmpty(sceneTitle)) {
						o.append(sceneTitle);

						o.setSpan(new AlipayClickableSpan(link), len2,
								o.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			} else if ("sharerange".equalsIgnoreCase(tag)) {
				if (start == true) {
					String type = a.getValue("", "type");
					String link = a.getValue("", "href");
					// Any type other than 1, 2 or 3, including a missing one, writes nothing; each
					// of the three picks its own icon for a clickable image span.
					if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
						int len = o.length();
						o.append("\uFFFC");
						Drawable d = null;
						Resources resources = HtmlUtils
								.getBundleResources("android-phone-wallet-socialcardwidget");
						if ("1".equals(type)) {// 1为私密
							d = resources.getDrawable(R.drawable.ic_private);
						} else if ("2".equals(type)) {// 2为部分可见
							d = resources.getDrawable(R.drawable.ic_some_one);
						} else if ("3".equals(type)) {// 3为部分不可见
							d = resources.getDrawable(R.drawable.ic_not_some_one);
						}
						d.setBounds(0, 0, d.getMinimumWidth(),
								d.getMinimumHeight());
						o.setSpan(new AlipayClickableImageSpan(d, link), len,
								o.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			} else if ("padding".equalsIgnoreCase(tag)) {
				if (start == true) {
					// Width accepts a plain integer or one ending in px or dp. Px is used as is
					// and dp goes through dp2Px; for example, 8px gives 8 pixels while 8dp gives
					// dp2Px(8).
					String width = a.getValue("", "width");
					int paddingPx = 0;
					if (!TextUtils.isEmpty(width)) {
						width = width.trim();
						try {
							String number = width;
							if (width.endsWith("px") || width.endsWith("dp")) {
								number = width.substring(0, width.length() - 2);
							}
							paddingPx = Integer.parseInt(number);
							if (width.endsWith("dp")) {
								paddingPx = HtmlUtils.dp2Px(paddingPx);
							}
						} catch (Exception e) {
							paddingPx = 0;
						}
					}
					if (paddingPx != 0) {
						int length = o.length();
						o.append("\uFFFC");
						o.setSpan(new PaddingSpan(paddingPx), length, o.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			} else if ("at".equalsIgnoreCase(tag)) {
				if (start == true) {
					String uid = a.getValue("", "userid");
					String suffix = a.getValue("", "suffix");
					String link = a.getValue("", "href");

					int len = o.length();
					o.setSpan(new AtTag(uid, link, suffix), len, len,
							Spannable.SPAN_MARK_MARK);
				} else {
					// Unlike user, the at close always writes a span, even for an empty name, and
					// the suffix attribute goes inside that same span.
					int len = o.length();
					Object obj = findLastSpan(o, AtTag.class);
					int where = o.getSpanStart(obj);
					o.removeSpan(obj);
					AtTag tag1 = (AtTag) obj;
					String name = "";
					if (where != len) {
						name = o.subSequence(where, len).toString();
						o.replace(where, len, "");
					}
					if (!TextUtils.isEmpty(o)) {// 如果前面有文字，就补一个空格
						o.append(" ");
					}
					int st = o.length();
					if (relationsMap != null && !TextUtils.isEmpty(tag1.userId)) {
						ContactAccount contactAccount = (ContactAccount) relationsMap
								.get(tag1.userId);
						if (contactAccount != null
								&& !TextUtils
										.isEmpty(contactAccount.getDisplayName())) {
							// 优先使用当前版本的displayname
							name = contactAccount.getDisplayName();
						}
					}
					// A null suffix counts as empty, so the span then covers the name alone.
					o.append(name + (tag1.suffix == null ? "" : tag1.suffix));
					AlipayUserSpan span = new AlipayUserSpan(tag1.link);
					o.setSpan(span, st, o.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					o.append(" ");
				}
			} else if ("rarrow".equalsIgnoreCase(tag)) {
				if (start == true) {
					String link = a.getValue("", "href");
					int len = o.length();
					o.setSpan(new RarrowTag(link), len, len,
							Spannable.SPAN_MARK_MARK);
				} else {
					int len = o.length();
					Object obj = findLastSpan(o, RarrowTag.class);
					int where = o.getSpanStart(obj);
					o.removeSpan(obj);
					// Same layout as lbs but with an arrow icon; an empty rarrow element writes
					// nothing.
					if (where != len) {
						RarrowTag tag1 = (RarrowTag) obj;
						String name = o.subSequence(where, len).toString();
						o.replace(where, len, "");
						if (!TextUtils.isEmpty(o)) {// 如果前面有文字，就补一个空格
							o.append(" ");
						}
						int st = o.length();
						o.append("\uFFFC");// 插入一个占位符
						Drawable d = HtmlUtils
								.getBundleDrawable(
										null,
										"android-phone-wallet-socialcardwidget/com.alipay.mobile.socialcardwidget/ic_rarrow");// 箭头icon
						VerticalImageSpan span = new VerticalImageSpan(d);
						o.setSpan(span, st, o.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置icon的span
						o.append(" ");
						int stt = o.length();
						o.append(name);
						o.setSpan(new AlipayLocationSpan(tag1.link), stt,
								o.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置文字的span
						o.append(" ");
					}
				}
			} else if ("contact".equalsIgnoreCase(tag)) {
				if (start == true) {
					String link = a.getValue("", "href");
					String userid = a.getValue("", "userid");
					int len = o.length();
					o.setSpan(new ContactTag(link, userid), len, len,
							Spannable.SPAN_MARK_MARK);
				} else {
					int len = o.length();
					Object obj = findLastSpan(o, ContactTag.class);
					int where = o.getSpanStart(obj);
					o.removeSpan(obj);
					// Here phoneName, not the display name, replaces the wrapped text, and the
					// lookup is made before that text is removed.
					if (where != len) {
						ContactTag tag1 = (ContactTag) obj;
						String name = o.subSequence(where, len).toString();
						ContactAccount contactAccount;
						if (relationsMap != null && !TextUtils.isEmpty(tag1.userId)) {
							contactAccount = (ContactAccount) relationsMap
									.get(tag1.userId);
							if (contactAccount != null
									&& !TextUtils
											.isEmpty(contactAccount.phoneName)) {
								// 优先使用phoneName
								name = contactAccount.phoneName;
							}
						}
						o.replace(where, len, "");
						if (!TextUtils.isEmpty(o)) {// 如果前面有文字，就补一个空格
							o.append(" ");
						}
						int st = o.length();
						o.append("\uFFFC");// 插入一个占位符
						Drawable d = HtmlUtils
								.getBundleDrawable(
										null,
										"android-phone-wallet-socialcardwidget/com.alipay.mobile.socialcardwidget/ic_contact");// 联系人icon
						VerticalImageSpan span = new VerticalImageSpan(d);
						o.setSpan(span, st, o.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置icon的span
						o.append(" ");
						int stt = o.length();
						o.append(name);
						o.setSpan(new AlipayLocationSpan(tag1.link), stt,
								o.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置联系人文字的span
						o.append(" ");
					}
				}
			} 
		}
	}

	/**
	 * Must be set before the HTML is parsed for user, at and contact names to be replaced; passing
	 * null turns the lookup off.
	 */
	public void setRelationsMap(Map relationsMap) {
		this.relationsMap = relationsMap;
	}

}
