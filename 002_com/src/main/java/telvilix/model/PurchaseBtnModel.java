/*
 * Mutable bean describing a purchase button: text, voucher type, link, highlight flag, loading
 * text, background colour and countdown flag. Every field goes through a plain getter and setter
 * with no checks, so values stay exactly as set. Unset references stay null, the booleans default
 * to false and the colour to 0.
 */
package telvilix.model;

import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherType;

/**
 * 购买按钮
 */

public class PurchaseBtnModel {
    /**
	 * 信息描述
	 */
	private  String purchaseBtnText;
	
	/**
	 * Voucher type shown with the button, stored and returned as given.
	 */
	private O2OVoucherType type;
	
	/**
	 * 按钮带链接属性
	 */
	private String btnUrl;
	
	/**
	 * 按钮高亮属性 , true时 , 按钮高亮 , 否则按钮置灰
	 */
	private boolean btnStatus;
	
	/**
	 * 用以提交时显示
	 */
	private String loadingText;
	
	/**
	 * 按钮背景色
	 */
	private int backgroundColor;
	
	/**
	 * 是否显示倒计时
	 */
	private boolean countDown;

	public String getPurchaseBtnText() {
		return purchaseBtnText;
	}

	public void setPurchaseBtnText(String purchaseBtnText) {
		this.purchaseBtnText = purchaseBtnText;
	}


	public String getBtnUrl() {
		return btnUrl;
	}

	public void setBtnUrl(String btnUrl) {
		this.btnUrl = btnUrl;
	}

	public boolean isBtnStatus() {
		return btnStatus;
	}

	public void setBtnStatus(boolean btnStatus) {
		this.btnStatus = btnStatus;
	}

	public String getLoadingText() {
		return loadingText;
	}

	public void setLoadingText(String loadingText) {
		this.loadingText = loadingText;
	}


	public O2OVoucherType getType() {
		return type;
	}

	public void setType(O2OVoucherType type) {
		this.type = type;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * The colour is kept as an int, with no range check.
	 */
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public boolean isCountDown() {
		return countDown;
	}

	public void setCountDown(boolean countDown) {
		this.countDown = countDown;
	}
	
	
}
