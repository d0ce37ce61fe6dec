/*
 * Sorts beans in place by one named property. The comparator in sort reads the property from both
 * beans with read and orders the pair with compare, negating the result for descending order.
 * Collections.sort is stable, so beans with equal or unreadable values keep their relative order.
 */
package com.allalix.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a list of beans by one property, read through its getter (getX / isX) or field.
 */
public class ListSortUtils {

    private static Object read(Object bean, String property) {
        if (bean == null) {
            return null;
        }
        String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        // Public getters come first, getX then isX, so a property x maps to getX and isX.
        // getMethod also finds inherited public ones.
        for (String name : new String[]{"get" + suffix, "is" + suffix}) {
            try {
                Method method = bean.getClass().getMethod(name);
                return method.invoke(bean);
            } catch (Exception ignored) {
            }
        }
        // Falls back to a field with exactly that name in the class or any superclass. With no
        // match at all, the value is null.
        for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(property);
                field.setAccessible(true);
                return field.get(bean);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        // Nulls sort before every value in ascending order, and so after every value in descending
        // order.
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        // Numbers compare as doubles, so an Integer 3 and a Long 10 still order correctly.
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            // compareTo on a value of another type can throw ClassCastException, which ends the
            // sort.
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    /**
     * @param ascending true: smallest first; false: largest first
     * @param property  the bean property to sort by
     */
    public static <T> void sort(List<T> list, final boolean ascending, final String property) {
        if (list == null || list.size() < 2 || property == null || property.isEmpty()) {
            return;
        }
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                int result = ListSortUtils.compare(read(o1, property), read(o2, property));
                return ascending ? result : -result;
            }
        });
    }
}
