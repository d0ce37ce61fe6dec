/*
 * Constants only: each names one bar design and carries no data or behaviour.
 */
package com.allalix.ui.titlebarfactory;

/**
 * Title bar designs (matching YxTitleContainer.TYPE_*): A_1..A_3 and B_* with a right text/icon,
 * C_* with two right icons, D_* with a switch, E, F, G special bars.
 */
public enum TitleBarType {
    A_1, A_2, A_3, B_1, B_2, B_3, B_4, C_1, C_2, D_1, D_2, E, F, G, G_1
}
