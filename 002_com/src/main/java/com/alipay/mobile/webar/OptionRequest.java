/*
 * Holds a priority and one DownloadInformation per URL, all with the same type; with null urls,
 * downloadInfos stays null.
 */
package com.alipay.mobile.webar;

public class OptionRequest {
	  int priority;
	  DownloadInformation[] downloadInfos;
	  private int status = 0;

	  public OptionRequest(String[] urls, int prioy, int type) {
	    if (urls != null) {
	      downloadInfos = new DownloadInformation[urls.length];

	      for (int i = 0; i < urls.length; i++) {
	        downloadInfos[i] = new DownloadInformation(urls[i], type);
	      }
	    }

	    priority = prioy;
	  }
	}
