/*
 * Process-wide holder for the platform parameter array fetched at launch, with getters that each
 * pick this platform's entry and read one key from it. getInstance lazily creates the one shared
 * instance. Every getter calls getPlatformParam afresh, so it reflects the array set most recently
 * and yields "" when no entry matches or the key is absent.
 */
package com.hms.hms_analytic_activity;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  PlatformManager
 */
public class PlatformManager {

    private static PlatformManager _gInstance = null;

    /**
     * Entries whose platformType equals this value are the ones the getters read.
     */
    public int platformType = 6;

    /**
     * Starts empty, so every getter returns "" until setPlatformParams stores the fetched array.
     */
    private JSONArray platformParams = new JSONArray();

    public static PlatformManager getInstance() {
        if (_gInstance == null) {
            _gInstance = new PlatformManager();
        }
        return _gInstance;
    }

    public JSONArray getPlatformParams() {
        return platformParams;
    }

    public void setPlatformParams(JSONArray platformParams) {
        this.platformParams = platformParams;
    }

    boolean onWhilelist;

    /**
     * Returns the first entry whose platformType equals the platformType field. It returns an empty
     * entry, whose keys the getters read as "", if no entry matches or an entry lacks that int field.
     */
    public JSONObject getPlatformParam() {

        JSONObject obj = null;

        try{
            Log.e("LayaBox","getPlatformParam:" + platformParams);


            // Empty, and so matching nothing, until setPlatformParams has run.
            for (int i = 0; i < platformParams.length(); i++){

                // Example: for [{"platformType":3},{"platformType":6,...}] the second entry is
                // returned; if several carry 6, the first wins.
                obj = (JSONObject) platformParams.get(i);

                // A missing or non-int platformType throws and ends the search, so entries after
                // it are not checked.
                if(obj.getInt("platformType") == platformType){
                    return obj;
                }
            }

        } catch (JSONException e) {

            Log.e("LayaBox","getPlatformParam:", e);

            e.printStackTrace();
        }

        // A fresh empty object each time, so every getter's getString throws and returns "".
        return new JSONObject();
    }

    // [ AppKey  ] ----- [  MEDIA_ID  ]
    public String getAppKey(){


        JSONObject platform = getPlatformParam();
        try {
            // A missing key makes getString throw, which this and each getter below map to "".
            return platform.getString("appKey");
        } catch (JSONException e) {
            return "";
        }
    }

    public String  NativeId(){
        JSONObject platform = getPlatformParam();
        try {
            // Key is "NativeId" with a capital N, unlike the others; JSON keys are case-sensitive.
            return platform.getString("NativeId");
        } catch (JSONException e) {
            return "";
        }
    }
    public String rewardId() {
        JSONObject platform = getPlatformParam();
        try {
            return platform.getString("rewardId");
        } catch (JSONException e) {
            return "";
        }
    }

    public String getCurrentFullScreenId(){
        JSONObject platform = getPlatformParam();
        try {
            return platform.getString("fullScreenId");
        } catch (JSONException e) {
            return "";
        }
    }

    public String bannerId(){
        JSONObject platform = getPlatformParam();
        try {
            return platform.getString("bannerId");
        } catch (JSONException e) {
            return "";
        }
    }

    public String splashId() {
        JSONObject platform = getPlatformParam();
        try {
            return platform.getString("splashId");
        } catch (JSONException e) {
            return "";
        }
    }

    public String interstitialId() {
        JSONObject platform = getPlatformParam();
        try {
            return platform.getString("interstitialId");
        } catch (JSONException e) {
            return "";
        }
    }

    public String getCurrentExpressId(){
        JSONObject platform = getPlatformParam();
        try {
            return platform.getString("expressId");
        } catch (JSONException e) {
            return "";
        }
    }

    public String getUMAppKey(){
        JSONObject platform = getPlatformParam();
        try {
            // The analytics key is stored under "umeng"; onStartup passes it to UMConfigure.init.
            return platform.getString("umeng");
        } catch (JSONException e) {
            return "";
        }
    }
}
