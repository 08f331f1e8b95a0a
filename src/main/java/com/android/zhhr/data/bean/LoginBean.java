/*
 * An empty class with no fields, constructors or methods of its own.
 */
package com.android.zhhr.data.bean;

public class LoginBean {
}
