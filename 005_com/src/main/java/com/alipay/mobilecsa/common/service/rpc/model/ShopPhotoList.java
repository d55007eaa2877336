/*
 * Serializable wrapper around a list of ShopPhoto entries; the list stays null until set.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class ShopPhotoList implements Serializable{
       
	
    /**
     * Photo list
     */
 	public List<ShopPhoto> shopPhotoList;
}
