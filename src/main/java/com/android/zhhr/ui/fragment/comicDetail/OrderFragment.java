/*
 * Declares an empty class with no members and no declared supertype.
 */
package com.android.zhhr.ui.fragment.comicDetail;

public class OrderFragment {
}
