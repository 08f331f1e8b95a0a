/*
 * Declares an empty activity class with no members or behavior.
 */
package com.android.zhhr.ui.activity;

public class ComicFriendListActivity {
}
