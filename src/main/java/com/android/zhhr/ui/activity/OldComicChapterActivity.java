/*
 * Declares an empty class with no members or behaviour.
 */
package com.android.zhhr.ui.activity;

public class OldComicChapterActivity {
}
