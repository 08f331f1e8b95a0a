/*
 * Empty class with no members.
 */
package com.android.zhhr.ui.activity;

public class RankActivity {
}
