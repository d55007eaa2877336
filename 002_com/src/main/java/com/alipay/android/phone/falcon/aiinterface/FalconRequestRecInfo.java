package com.alipay.android.phone.falcon.aiinterface;

import android.graphics.Bitmap;

/**
 * All strings must be non-empty, the bitmap non-null and the rect values non-negative.
 */
public class FalconRequestRecInfo {
	public String userId; //识别用户id
	public String bizId; //业务id
	public String secondBizId; //二级业务id
	public Bitmap bitmap; //当前原始预览界面截图
	public int rectX; //ai框左上角x
	public int rectY; //ai框左上角y
	public int rectWidth; //ai框宽度
	public int rectHeight; //ai框高度
}
