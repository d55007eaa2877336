/*
 * Keeps a table from integer event IDs to MetaRecord entries and a per-instance ID made by hashing
 * the current time plus a random number. In this class the one- and two-argument write overloads
 * and the four-argument one have empty bodies, so nothing is recorded. The three-argument overload
 * forwards to the four-argument one with a null map, so a subclass that overrides the
 * four-argument form gets those calls too. The table, the ID and the extra property map are the
 * state that a subclass such as VerifyRecordServiceImpl reads when it builds a log entry.
 */
package com.alipay.mobile.security.faceauth.biz;

import com.alipay.mobile.security.bio.utils.SignHelper;
import com.alipay.mobile.security.faceauth.model.MetaRecord;
import com.alipay.mobile.security.faceauth.model.RecordService;

import java.util.Hashtable;
import java.util.Map;

public class RecordServiceImpl implements RecordService {
	// event id -> record metadata used when logging the event
	protected Hashtable metaRecords = new Hashtable() {
		{
			put(3000, new MetaRecord("UC-RLSB-150829-03",
					"openPage", "20000189", "facevoicestate", "", 3));
			put(3001, new MetaRecord("UC-RLSB-150829-01",
					"event", "20000189", "entryBeh", "", 1));
			put(3002, new MetaRecord("UC-RLSB-150511-03",
					"event", "20000189", "passBeh", ""));
			put(3003, new MetaRecord("UC-RLSB-150829-10",
					"event", "20000189", "timeOutBeh", "", 2));
			put(3004, new MetaRecord("UC-RLSB-150829-19",
					"clicked", "20000189", "returnBeh", "", 1));
			put(3005, new MetaRecord("UC-RLSB-150511-06",
					"event", "20000189", "exitBeh", "", 1));

			put(3006, new MetaRecord(
					"UC-RLSB-150511-07", "event", "20000189", "zpbhg", "", 2));
			put(3007, new MetaRecord(
					"UC-RLSB-150511-08", "event", "20000189", "sbzhs", ""));
			put(3008, new MetaRecord(
					"UC-RLSB-150511-09", "event", "20000189", "yhklhs", ""));


			put(3009, new MetaRecord("UC-RLSB-150829-02",
					"event", "20000189", "yjyjtiaj", "", 1));
			put(3010, new MetaRecord("UC-RLSB-150829-15",
					"event", "20000189", "css", "", 1));

			put(3011, new MetaRecord("UC-RLSB-150829-07",
					"event", "20000189", "facemine", "", 3));
			put(3012, new MetaRecord(
					"UC-RLSB-150511-13", "event", "20000189", "faceupload", "", 2));
			put(3013,
					new MetaRecord("UC-RLSB-150829-05", "event", "20000189",
							"facedzks", "", 1));
			put(3014, new MetaRecord(
					"UC-RLSB-150829-08", "event", "20000189", "facedzcg", "", 1));
			put(3022, new MetaRecord(
					"UC-RLSB-150829-17", "event", "20000189", "faceuploadtoken", "", 1));

			put(3025, new MetaRecord("UC-RLSB-150720-01",
							"event", "20000189", "faceproperty", "", 3));
			put(3026, new MetaRecord(
					"UC-RLSB-151229-01",
					"event", "20000189", "webnavinfo", ""));
			put(3023, new MetaRecord(
					"UC-RLSB-150720-02", "event", "20000189", "facenavpageexit", "",
					2));
			put(3024, new MetaRecord(
					"UC-RLSB-150720-03", "event", "20000189", "facenavpagestart", "",
					1));

			put(3015, new MetaRecord("UC-RLSB-150829-13",
					"event", "20000189", "picScore", ""));
			put(3016, new MetaRecord("UC-RLSB-150829-14",
					"event", "20000189", "picUpload", ""));
			put(3017, new MetaRecord("UC-RLSB-150829-20",
					"event", "20000189", "SystemCutBeh", ""));
			put(3018, new MetaRecord("UC-RLSB-150829-21",
					"event", "20000189", "exitSDK", "", 1));
			put(3019, new MetaRecord("UC-RLSB-150829-22",
					"event", "20000189", "entrySDK", "", 1));

			put(3020, new MetaRecord("UC-RLSB-150829-04",
					"event", "20000189", "faceproperty-mirror", ""));

			put(3021, new MetaRecord("UC-RLSB-150829-06",
					"event", "20000189", "faceproperty-action", ""));


			put(3027, new MetaRecord("UC-RLSB-151224-01",
					"event", "20000189", "navUrlLoadFail", ""));

			put(3028, new MetaRecord("UC-RLSB-160118-01",
					"event", "20000189", "protocolSign", ""));

			put(3029, new MetaRecord("UC-YWRLSB-160315-01", "event", "20000189", "enterGuidePage", "", 1));

			put(3030, new MetaRecord("UC-YWRLSB-160315-02", "event", "20000189", "exitGuidePage", "", 1));
			put(3031, new MetaRecord("UC-YWRLSB-160315-03", "event", "20000189", "EnterDetectionComplete", "", 1));
			put(3032, new MetaRecord("UC-YWRLSB-160315-04", "event", "20000189", "callbackVerifySystem", "", 2));

			// Entries 3033 and 3034 reuse the action names of 3016 ("picUpload") and 3019
			// ("entrySDK"), but with different case IDs, so the same action can be logged under
			// two cases.
			put(3033, new MetaRecord("UC-YWRLSB-151214-09", "event", "20000189", "picUpload", "", 1));
			put(3034, new MetaRecord("UC-YWRLSB-151214-17", "event", "20000189", "entrySDK", "", 1));



		}
	};


	/**
	 * Replaced by the hash in the initializer below before any constructor body runs; setUniqueID
	 * can overwrite it later.
	 */
	private String uniqueID = "";

	/**
	 * Stays null when the no-argument constructor is used, until setExtProperty is called.
	 */
	private Map extProperty = null;

	{
		// The hashed input is the millis followed by a random suffix in [0, 10000), so the ID
		// does not vary only with the clock.
		uniqueID = SignHelper.SHA1(System.currentTimeMillis() + ""
				+ new java.util.Random().nextInt(10000));
	}

	public RecordServiceImpl() {
	}

	public RecordServiceImpl(Map extProperty) {
		this.extProperty = extProperty;
	}

	/**
	 * Both this overload and the one-parameter overload do nothing in this class, so calling them
	 * on a plain RecordServiceImpl records no event.
	 */
	@Override
	public void write(int EventID) {

	}

	@Override
	public void write(int EventID, String param1) {

	}

	@Override
	public void write(int EventID, String param1, String param2) {
		// Dispatch is virtual, so when a subclass overrides the four-argument write, its version
		// runs here with no extra parameters.
		write(EventID, param1, param2, null);
	}

	@Override
	public void write(int EventID, String param1, String param2, Map extParams) {

	}

	@Override
	public String getUniqueID() {
		return uniqueID;
	}

	@Override
	public void setExtProperty(Map extProperty) {
		this.extProperty = extProperty;
	}

	@Override
	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

}
