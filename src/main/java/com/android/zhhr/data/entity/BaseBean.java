package com.android.zhhr.data.entity;

import java.io.Serializable;

/**
 * Root of the list beans (HomeBean, MineVipInfoBean). It holds no field, so a subclass may use
 * any JSON field name; it is Serializable, so subclasses can travel in Intent extras.
 */
public class BaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
