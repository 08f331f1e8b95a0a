/*
 * Declares an empty class with no fields or methods.
 */
package com.android.zhhr.ui.fragment.home;

public class RankFragment {
}
