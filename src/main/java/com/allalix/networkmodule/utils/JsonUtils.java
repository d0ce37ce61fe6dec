/*
 * Wraps one shared Gson instance for turning objects into JSON and back, and for copying objects
 * between classes by a JSON round trip. Conversion failures come back as null instead of
 * exceptions.
 */
package com.allalix.networkmodule.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Json处理工具
 */
public class JsonUtils {

    public static final Gson gson;

    static {
        // Dates use the yyyy-MM-dd pattern, null fields are written out rather than skipped, and
        // String values pass through StringConverter.
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd")
                .serializeNulls()
                .registerTypeAdapter(String.class,new StringConverter())
                .create();
    }

    /**
     * 实体类to json 字符串
     */
    public static String toJson(Object obj){
        return gson.toJson(obj);
    }

    /**
     * 实体类to json 字符串
     */
    public static String toJson(Object obj, Type type){
        return gson.toJson(obj,type);
    }


    /**
     * json字符串转换成具体的实体类
     */
    public static <T> T fromJson(String json,Type type){
       T t=null;
        try {
             t=gson.fromJson(json, type);
        }catch (Exception e){
            // Any parse failure, such as malformed JSON or a type mismatch, yields null.
            return null;
        }
        return t;
    }


    /**
     * List<A> 转换 为List<B>
     */
    public static <A,B> List<B> convertList(List<A> listA, Class<B> clazz) {
        List<B> listB=null;
        // A null or empty input list gives null, not an empty list.
        if (listA != null && listA.size()>0) {
            listB = new ArrayList<>();
            for (int i=0;i< listA.size();i++){
                B b= JsonUtils.convert(listA.get(i),clazz);
                // Elements that fail to convert are dropped, so three inputs with one failure give
                // a two-element list.
                if(b!=null){
                    listB.add(b);
                }
            }

            return listB;
        } else {
            return null;
        }
    }

    /**
     * A 转换 为 B
     */
    public static <A,B> B convert(A a, Class<B> bclazz){
        try {
            // Fields are matched by their JSON names, so only same-named, compatible fields carry
            // over to B.
            String aJson = gson.toJson(a);
            B b = gson.fromJson(aJson, bclazz);
            return b;
        }catch (Exception e){
            return null;
        }
    }

}
