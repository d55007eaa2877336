package com.alipay.mobile.personalbase.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Label object
 *
 */
public class SocialLabelInfo implements Serializable{
	public String labelName; //Name of the label
    public String bizMemo; //Description of a label object
    public String labelId;
    /**
     * Set on its own. Nothing here keeps it equal to either list's size.
     */
    public int memberSize; 
    /**
     * Both lists start empty, never null.
     */
    public List memberUserIds=new ArrayList(); //user ids of the members
    public List members=new ArrayList(); //members of the label

}
