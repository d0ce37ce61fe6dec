/*
 * Null-safe emptiness checks for collections, maps and arrays, each treating null the same as
 * empty.
 */
package com.allalix.utils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合工具
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
