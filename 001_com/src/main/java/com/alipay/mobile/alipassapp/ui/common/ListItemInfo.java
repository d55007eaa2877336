/*
 * Plain holder for a name and its start and end positions, stored unchecked.
 */
package com.alipay.mobile.alipassapp.ui.common;

final class ListItemInfo{
	String name;
	int start;
	int end;
	
	public ListItemInfo(String string,int starts,int ends){
		this.name=string;
		this.start=starts;
		this.end=ends;
	}
}
