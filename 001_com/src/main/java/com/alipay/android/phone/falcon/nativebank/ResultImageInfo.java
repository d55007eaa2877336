/*
 * Plain holder for the image that NativeBumpcard.getResultImage returns: pixel data as an int
 * array plus height, width, step and channel count, each with a getter and a setter.
 */
package com.alipay.android.phone.falcon.nativebank;

public class ResultImageInfo {
	 public int channels;
	 public int[] imageData;
	 public int 	imgHeight;
	 public int	imgWidth;
	 public int	step;
	 
	 /**
	  * Leaves every field at zero or null until it is set.
	  */
	 public ResultImageInfo(){}
	 
	 public int getChannels() {
		return channels;
	}
	public int[] getImageData() {
		return imageData;
	}
	public int getImgHeight() {
		return imgHeight;
	}
	public int getImgWidth() {
		return imgWidth;
	}
	public int getStep() {
		return step;
	}
	public void setChannels(int channels) {
		this.channels = channels;
	}
	public void setImageData(int[] imageData) {
		this.imageData = imageData;
	}
	public void setImgHeight(int imgHeight) {
		this.imgHeight = imgHeight;
	}
	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}
	public void setStep(int step) {
		this.step = step;
	}
}
