// Stand-in for the TV casting helper com.uaoanlao.tv.Screen: no casting is rebuilt, so show() opens
// a dialog that searches briefly and then reports that no device was found.
package com.uaoanlao.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class Screen {
    private Activity activity;
    private String name, url, imageUrl;

    public Screen setStaerActivity(Activity activity) { this.activity = activity; return this; }

    public Screen setName(String name) { this.name = name; return this; }

    public Screen setUrl(String url) { this.url = url; return this; }

    public Screen setImageUrl(String imageUrl) { this.imageUrl = imageUrl; return this; }

    public void show() {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("投屏" + (name == null || name.isEmpty() ? "" : "：" + name))
                .setMessage("正在搜索设备…")
                .setNegativeButton("关闭", null)
                .show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) dialog.setMessage("未发现可投屏的设备，请确认电视与手机在同一网络");
        }, 1500);
    }
}
