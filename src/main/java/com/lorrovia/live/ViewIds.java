/*
 * Holds integer view resource IDs: the last three alias generated R.id constants, while the first
 * three are fixed literal values.
 */
package com.lorrovia.live;

/**
 * 资源控件ID
 */
public final class ViewIds {
    public static final int firstViewId = 2131297047;
    public static final int secondViewId = 2131297062;
    public static final int thirdViewId = 2131297086;

    public static final int agreeButton = R.id.agreeButton;
    public static final int disagreeButton = R.id.disagreeButton;
    public static final int tipText = R.id.tipText;
}
