/*
 * Declares an empty public class with no fields or methods.
 */
package com.android.zhhr.utils;

public class RewardVideoAdNewManager {
}
