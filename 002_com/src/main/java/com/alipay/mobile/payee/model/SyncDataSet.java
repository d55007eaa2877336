/*
 * Keeps payee sync records keyed by payer session id: a list of ids gives their order and a map
 * holds each record. New ids go to the front of the list, so index 0 is the most recently added.
 * Updates replace the map entry and leave the order alone.
 */
package com.alipay.mobile.payee.model;

import com.alipay.mobile.payee.app.Keep;
import com.alipay.mobile.payee.util.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncDataSet implements Keep, Serializable {
	List mPayerSessionIdList;// session ids in order, newest first
	Map mMap;// save the actual data
	
	public SyncDataSet(){
		mPayerSessionIdList = new ArrayList();
		mMap = new HashMap();
	}
	
	public void add(PayeeSyncInfo data){
		// Inserting at index 0 shifts every earlier id back by one. add does not check for an
		// existing id; addOrUpdate checks first, so a known id is only updated.
		mPayerSessionIdList.add(0, data.payerSessionId);
		mMap.put(data.payerSessionId, data);
	}
	
	public boolean addOrUpdate(PayeeSyncInfo data){
		// The return is true only when the id was new. An existing id keeps its position in the
		// list.
		boolean isAdded = !contains(data.payerSessionId);
		if(isAdded){
			add(data);
		}else{
			update(data);
		}
		return isAdded;
	}
	
	public boolean contains(String session){
		return mMap.containsKey(session);
	}
	
	public String getSessionId(int index){
		return (String)mPayerSessionIdList.get(index);
	}
	
	public PayeeSyncInfo getSyncInfo(String session){
		return (PayeeSyncInfo)mMap.get(session);
	}
	
	public int indexOf(String session){
		return mPayerSessionIdList.indexOf(session);
	}
	
	public int size(){
		return mPayerSessionIdList.size();
	}
	
	public void update(PayeeSyncInfo data){
		mMap.put(data.payerSessionId, data);
	}
	
	public Stream stream(){
		return Stream.of(mPayerSessionIdList);
	}

	@Override
	public String toString() {
		return "SyncDataSet{" +
				"mPayerSessionIdList=" + mPayerSessionIdList +
				", mMap=" + mMap +
				'}';
	}
}
