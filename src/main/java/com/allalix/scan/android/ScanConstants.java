package com.allalix.scan.android;

/**
 * Switches of the scanner screen.
 */
public class ScanConstants {
    /** whether the viewfinder offers the torch button */
    public static boolean flashLightEnabled = true;
}
