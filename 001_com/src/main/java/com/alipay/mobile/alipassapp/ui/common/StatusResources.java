/*
 * Maps pass status ids to their icon and text resource ids, filled once in a static block, and
 * decides which statuses count as usable. Several statuses share resources: closed uses the
 * expired pair, and commented and un_commented use the used pair.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 状态图片和名称 key 为状态 id 值为 相应资源id
 * 
 * 固定资源，不可修改
 * 
 */
public final class StatusResources {
	
	/**
	 * 状态图标
	 */
	public static final Map<String, Integer> STATUS_ICONS = new HashMap<String, Integer>();

	/**
	 * 状态文案
	 */
	public static final Map<String, Integer> STATUS_TEXTS = new HashMap<String, Integer>();

	/**
	 * 判断状态是否可用
	 */
	public static boolean isUsableStatus(String state) {
		// An empty state counts as usable, as do pre_valid and can_use; for example, "used" or
		// "expired" returns false.
		if (StringUtils.isEmpty(state) || StringUtils.equals(state, "pre_valid")
				|| StringUtils.equals(state, "can_use")) {
			return true;
		}
		return false;
	}

	static {
		// The usable statuses pre_valid and can_use have no entry, so looking them up in either
		// map gives null.
		STATUS_ICONS.put("used",R.drawable.status_used);
		STATUS_ICONS.put("expired", R.drawable.status_expired);
		STATUS_ICONS.put("closed", R.drawable.status_expired);
		STATUS_ICONS.put("presenting", R.drawable.status_presenting);
		STATUS_ICONS.put("presented", R.drawable.status_presented);
		STATUS_ICONS.put("timeout", R.drawable.status_timeout);
		STATUS_ICONS.put("commented",R.drawable.status_used);
		STATUS_ICONS.put("un_commented",R.drawable.status_used);
		

		STATUS_TEXTS.put("used",R.string.kb_pass_status_used);
		STATUS_TEXTS.put("expired", R.string.kb_pass_status_expired);
		STATUS_TEXTS.put("closed", R.string.kb_pass_status_expired);
		STATUS_TEXTS.put("presenting", R.string.kb_pass_status_presenting);
		STATUS_TEXTS.put("presented", R.string.kb_pass_status_presented);
		STATUS_TEXTS.put("timeout", R.string.kb_pass_status_timeout);
		STATUS_TEXTS.put("commented",R.string.kb_pass_status_used);
		STATUS_TEXTS.put("un_commented",R.string.kb_pass_status_used);
	}
}
