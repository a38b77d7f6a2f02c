/*
 * Holds the integer ids that the data binding runtime uses for bindable variables and properties.
 * _all, value 0, means every property of an observed object changed, which is what the onChange
 * handlers test for.
 */
package com.galvivik.xinghe;

public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int adapterGroup = 2;

    public static final int adapterTags = 3;

    public static final int bean = 4;

    public static final int click = 5;

    public static final int entity = 6;

    public static final int item = 7;

    public static final int url = 8;

    public static final int viewModel = 9;

    public static final int vm = 10;

    public static final int Click = 11;

    public static final int clickHandler = 12;

    public static final int data = 13;
}
