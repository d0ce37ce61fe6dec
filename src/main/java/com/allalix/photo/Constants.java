/*
 * Shared intent extra keys, the pick request code and small constants for the picker screens.
 */
package com.allalix.photo;

public class Constants {
    /**
     * Used both for the int bucket index extra and for the result path array.
     */
    public static final String imageListKey = "com.allalix.classes.imagelist";
    public static final String imageListMaxKey = "com.allalix.classes.imagelist_max";
    public static final String compressKey = "com.allalix.classes.compress";
    public static final int pickRequestCode = 10003;
    public static final int valueOne = 1;
    public static final int valueTwo = 2;
    public static final int valueThree = 3;
    public static String selectedCountKey = "numSelected";
    public static String maxNumKey = "maxNum";

}
