/*
 * Receives button clicks and status changes, each with the group and child positions.
 */
package com.belrovia.wealth.transformer.cellinterface;

public interface GroupListButtonListener {
	
	 public void onPenningGroupListButtonClick(int groupPosition,int childPosition);
	 
	 public void onPenningGroupListButtonChange(int groupPosition,int status,int childPosition);

}
