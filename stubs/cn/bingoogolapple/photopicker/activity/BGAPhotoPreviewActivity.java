// Stand-in for bga-photopicker's BGAPhotoPreviewActivity (cn.bingoogolapple.photopicker): a
// full-screen, zoomable photo pager built in code; "保存" copies the shown photo into the given
// folder. Needs a manifest entry.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class BGAPhotoPreviewActivity extends Activity {
    static final String EX_PHOTOS = "bga_preview_photos", EX_POSITION = "bga_preview_position", EX_SAVE_DIR = "bga_save_dir";
    protected ArrayList<String> photos;
    protected ViewPager pager;
    protected TextView title;
    protected LinearLayout bar;
    private File saveDir;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        public IntentBuilder previewPhoto(String photo) {
            ArrayList<String> one = new ArrayList<>();
            one.add(photo);
            intent.putStringArrayListExtra(EX_PHOTOS, one);
            return this;
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EX_PHOTOS, photos);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EX_POSITION, position);
            return this;
        }

        /** Where "保存" puts the photo; without it there is no save button. */
        public IntentBuilder saveImgDir(File dir) {
            intent.putExtra(EX_SAVE_DIR, dir);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EX_PHOTOS);
        if (photos == null) photos = new ArrayList<>();
        saveDir = (File) getIntent().getSerializableExtra(EX_SAVE_DIR);
        int dp = (int) getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView pv = new PhotoView(container.getContext());
                pv.setOnViewTapListener((v, x, y) -> bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
                container.addView(pv, new ViewGroup.LayoutParams(-1, -1));
                Glide.with(pv).load(photos.get(position)).into(pv);
                return pv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        bar.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        TextView back = barText("‹");
        back.setTextSize(24);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back);
        title = barText("");
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        onCreateBar(bar);
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        setContentView(root);
        int start = Math.max(0, Math.min(getIntent().getIntExtra(EX_POSITION, 0), photos.size() - 1));
        pager.setCurrentItem(start, false);
        onPageShown(start);
    }

    protected TextView barText(String text) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        t.setPadding(p, p, p, p);
        return t;
    }

    /** Adds the right-hand buttons of the top bar. */
    protected void onCreateBar(LinearLayout bar) {
        if (saveDir == null) return;
        TextView save = barText("保存");
        save.setOnClickListener(v -> save(pager.getCurrentItem()));
        bar.addView(save);
    }

    protected void onPageShown(int position) {
        title.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }

    private void save(int position) {
        if (position < 0 || position >= photos.size()) return;
        String photo = photos.get(position);
        Context app = getApplicationContext();
        new Thread(() -> {
            String msg;
            try {
                File src = Glide.with(app).asFile().load(photo).submit().get();
                if (!saveDir.exists() && !saveDir.mkdirs()) throw new IllegalStateException("mkdirs");
                File dst = new File(saveDir, Integer.toHexString(photo.hashCode()) + ".jpg");
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                }
                MediaScannerConnection.scanFile(app, new String[]{dst.getAbsolutePath()}, null, null);
                msg = "已保存到 " + dst.getParent();
            } catch (Exception e) {
                msg = "保存失败";
            }
            String text = msg;
            runOnUiThread(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
