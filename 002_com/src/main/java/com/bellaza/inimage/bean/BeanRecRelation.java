/*
 * Adds a raw data list to the BaseBean status fields and declares DataEntity, which holds a
 * category id, a category name and a raw list.
 */
package com.bellaza.inimage.bean;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class BeanRecRelation extends BaseBean {

	public List data;

	public BeanRecRelation() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

    /**
     * Static, so it can be created without an enclosing BeanRecRelation instance.
     */
    public static class DataEntity
    {

    	public String cate_id;
    	public String cate_name;
    	public List list;

    	public DataEntity()
    	{
    		super();
    		if (Boolean.FALSE)
    		{
    			Log.v("hackbyte ", ClassVerifier.class.toString());
    		}
    	}
    }
}
