/*
 * Plain mutable bean for one sync action. It holds a type, an action, a command type, a list of
 * card type ids and an integer index, with getters and setters that do no checks.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import java.util.List;

public class SyncActionModel {

	private String type;
	private String action;
	private String commandType;
	/**
	 * Raw List, so the element type of the card ids is not checked.
	 */
	private List cardTypeIds;
	private int index;
	public String getAction() {
		return action;
	}
	public List getCardTypeIds() {
		return cardTypeIds;
	}
	public String getCommandType() {
		return commandType;
	}
	public int getIndex() {
		return index;
	}
	public String getType() {
		return type;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setCardTypeIds(List cardTypeIds) {
		this.cardTypeIds = cardTypeIds;
	}
	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setType(String type) {
		this.type = type;
	}
}
