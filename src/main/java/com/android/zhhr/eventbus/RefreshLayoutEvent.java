/*
 * Carries one flag, changeManModel, which receivers read when they rebuild the layout.
 */
package com.android.zhhr.eventbus;

public class RefreshLayoutEvent {
    public boolean changeManModel;

    public RefreshLayoutEvent(boolean changeManModel) {
        this.changeManModel = changeManModel;
    }
}
