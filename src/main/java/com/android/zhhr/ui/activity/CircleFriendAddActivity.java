/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.android.zhhr.ui.activity;

public class CircleFriendAddActivity {}
