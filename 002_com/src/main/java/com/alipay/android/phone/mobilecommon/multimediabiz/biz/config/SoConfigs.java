/*
 * Holds one mutable SoItem field for ffmpeg and nothing else.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.config;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.config.items.SoItem;

/**
 * SO库相关的配置
 */
public class SoConfigs {
	public SoItem ffmpegItem;
}
