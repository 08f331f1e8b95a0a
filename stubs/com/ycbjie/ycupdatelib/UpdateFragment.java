// Stand-in for YCUpdateLib's UpdateFragment (com.ycbjie.ycupdatelib): an update dialog built in code
// that shows the version and notes, downloads the apk with OkHttp into the app's external files
// (Download) folder with a progress bar, checks the MD5 when one is given, and opens the installer
// through the FileProvider "<packageName>.fileprovider".
package com.ycbjie.ycupdatelib;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateFragment extends DialogFragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView action;
    private ProgressBar progress;
    private File apk;
    private boolean downloading;

    public static void showFragment(FragmentActivity activity, boolean isForceUpdate, String apkUrl, String apkName,
                                    String desc, String packageName, String md5, String versionName) {
        if (activity == null || activity.isFinishing()) return;
        Bundle args = new Bundle();
        args.putBoolean("force", isForceUpdate);
        args.putString("url", apkUrl);
        args.putString("name", apkName);
        args.putString("desc", desc);
        args.putString("pkg", packageName);
        args.putString("md5", md5);
        args.putString("version", versionName);
        UpdateFragment f = new UpdateFragment();
        f.setArguments(args);
        f.setCancelable(!isForceUpdate);
        activity.getSupportFragmentManager().beginTransaction().add(f, "UpdateFragment").commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle a = requireArguments();
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(requireContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(20 * dp, 20 * dp, 20 * dp, 12 * dp);
        box.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(requireContext());
        title.setText("发现新版本 " + (a.getString("version") == null ? "" : a.getString("version")));
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        box.addView(title);
        ScrollView scroll = new ScrollView(requireContext());
        TextView desc = new TextView(requireContext());
        desc.setText(a.getString("desc"));
        desc.setPadding(0, 12 * dp, 0, 12 * dp);
        scroll.addView(desc);
        box.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        progress = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        progress.setVisibility(View.GONE);
        box.addView(progress);
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setGravity(Gravity.END);
        if (!a.getBoolean("force")) {
            TextView later = button("以后再说", dp);
            later.setOnClickListener(v -> dismissAllowingStateLoss());
            buttons.addView(later);
        }
        action = button("立即更新", dp);
        action.setOnClickListener(v -> {
            if (apk != null) install();
            else if (!downloading) download();
        });
        buttons.addView(action);
        box.addView(buttons);
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(!a.getBoolean("force"));
        return dialog;
    }

    private TextView button(String text, int dp) {
        TextView b = new TextView(requireContext());
        b.setText(text);
        b.setTextSize(16);
        b.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
        return b;
    }

    private void download() {
        Bundle a = requireArguments();
        String url = a.getString("url");
        if (url == null || url.isEmpty()) {
            action.setText("下载地址无效");
            return;
        }
        File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = requireContext().getFilesDir();
        File target = new File(dir, a.getString("name", "update") + ".apk");
        String md5 = a.getString("md5");
        downloading = true;
        progress.setVisibility(View.VISIBLE);
        action.setText("下载中…");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength(), done = 0;
                    int shown = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            int pct = total > 0 ? (int) (done * 100 / total) : 0;
                            if (pct != shown) {
                                shown = pct;
                                main.post(() -> progress.setProgress(pct));
                            }
                        }
                    }
                    if (md5 != null && !md5.equalsIgnoreCase(md5Of(target))) throw new IOException("MD5 mismatch");
                    finish(target);
                } catch (Exception e) {
                    target.delete();
                    finish(null);
                }
            }
        });
    }

    private void finish(File file) {
        main.post(() -> {
            downloading = false;
            if (!isAdded()) return;
            apk = file;
            action.setText(file == null ? "下载失败，点击重试" : "安装");
            if (file != null) install();
        });
    }

    private static String md5Of(File f) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(f)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) md.update(buf, 0, n);
        }
        return String.format("%032x", new BigInteger(1, md.digest()));
    }

    private void install() {
        String pkg = requireArguments().getString("pkg", requireContext().getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !requireContext().getPackageManager().canRequestPackageInstalls()) {
            startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + pkg)));
            return;
        }
        Uri uri = FileProvider.getUriForFile(requireContext(), pkg + ".fileprovider", apk);
        Intent i = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
