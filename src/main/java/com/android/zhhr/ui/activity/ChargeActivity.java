/*
 * Declares an empty ChargeActivity class with no fields or methods.
 */
package com.android.zhhr.ui.activity;

public class ChargeActivity {
}
