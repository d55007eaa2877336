/*
 * Holds the outcome of one Fido request: a ResultType status, optional error text parsed from the
 * response parameters JSON, an optional server error text, synced registration tokens, and touch
 * coordinates that default to -1 when absent. Operations build it from a reply, and ResultUtils
 * reads it to choose a status and an error message.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.android.hackbyte.ClassVerifier;
import com.garletra.android.framework.agent.api.ResultType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultUtils$TaskResult {
    private String mfacErrorMessage;
    private ResultType resultStatus;
    private String serverErrorMessage;
    private List<String> syncedRegTokens;
    private int touchXCoordinate;
    private int touchYCoordinate;

    /**
     * Expects params such as {"errorDetails":"x","coordinates":"{\"touchX\":10,\"touchY\":20}"}.
     * Here coordinates is itself a JSON string that is parsed a second time, giving touchX 10 and
     * touchY 20. A null str leaves the error text null and both coordinates at -1.
     */
    public ResultUtils$TaskResult(ResultType resultType, String str, List<String> list) {
        this.resultStatus = resultType;
        this.touchXCoordinate = -1;
        this.touchYCoordinate = -1;
        this.syncedRegTokens = list;
        if (str != null) {
            // If parsing stops part way, fields already read before the failing key keep their
            // parsed values.
            try {
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has("errorDetails")) {
                    this.mfacErrorMessage = jSONObject.getString("errorDetails");
                }
                if (jSONObject.has("coordinates")) {
                    JSONObject jSONObject2 = new JSONObject(jSONObject.getString("coordinates"));
                    if (jSONObject2.has("touchX")) {
                        this.touchXCoordinate = jSONObject2.getInt("touchX");
                    }
                    if (jSONObject2.has("touchY")) {
                        this.touchYCoordinate = jSONObject2.getInt("touchY");
                    }
                }
            } catch (JSONException e) {
                // malformed response params: keep the defaults
            }
        }
    }

    /**
     * Joins the top-level error with the error of the first authenticatorsFailed entry, so
     * {"error":"E1","authenticatorsFailed":[{"error":"E2"}]} gives "E1. E2". A missing key or
     * unparseable text yields the literal "JSONException", and null yields null.
     */
    private String extractErrorMessage(String str) {
        if (str == null) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            String obj = jSONObject.get("error").toString();
            JSONArray jSONArray = jSONObject.getJSONArray("authenticatorsFailed");
            return obj + ". " + jSONArray.getJSONObject(0).get("error").toString();
        } catch (JSONException e) {
            return "JSONException";
        }
    }

    /**
     * Used when there is no reply: the error text and synced tokens stay null and both coordinates
     * stay -1.
     */
    public ResultUtils$TaskResult(ResultType resultType) {
        this.resultStatus = resultType;
        this.touchXCoordinate = -1;
        this.touchYCoordinate = -1;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public String getMfacErrorMessage() {
        return this.mfacErrorMessage;
    }

    public ResultType getResultStatus() {
        return this.resultStatus;
    }

    public String getServerErrorMessage() {
        return this.serverErrorMessage;
    }

    public List<String> getSyncedRegTokens() {
        return this.syncedRegTokens;
    }

    public int getTouchXCoordinate() {
        return this.touchXCoordinate;
    }

    public int getTouchYCoordinate() {
        return this.touchYCoordinate;
    }

    public void setResultStatus(ResultType resultType) {
        this.resultStatus = resultType;
    }

    /**
     * Stores the extracted error text, not the raw reply.
     */
    public void setServerErrorMessage(String str) {
        this.serverErrorMessage = extractErrorMessage(str);
    }
}
