/*
 * Converts a list of strings to a JSON string and back, using JsonUtils with a Gson TypeToken for
 * List<String>.
 */
package com.allalix.hfs.room.utils;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.allalix.networkmodule.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class GreenDaoUtils {

    public static String toJson(List<String> list){
        String json = "";
        // A null or empty list gives an empty string, so fromJson of that result returns null, not
        // an empty list.
        if(list != null && list.size() > 0) {
            Type type = new TypeToken<List<String>>(){}.getType();
            try{
                json = JsonUtils.toJson(list,type);
            }catch (Exception e){
                // serialization failure falls back to an empty string
            }
        }
        return json;
    }

    public static List<String> fromJson(String json){
        // A null or empty input returns null without parsing.
        if(TextUtils.isEmpty(json)) {
            return null;
        }

        List<String> list = null;

        Type type = new TypeToken<List<String>>(){}.getType();

        try{
            list = JsonUtils.fromJson(json,type);
        }catch (Exception e){
            // malformed input yields null
        }
        return list;
    }
}
