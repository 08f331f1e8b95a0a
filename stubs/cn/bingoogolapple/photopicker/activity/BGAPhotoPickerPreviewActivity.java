// Stand-in for bga-photopicker's BGAPhotoPickerPreviewActivity (cn.bingoogolapple.photopicker): the
// photo pager with a per-photo "选择" toggle and "完成". The result always carries a list: the edited
// selection on 完成 (RESULT_OK), the selection it started with on back (RESULT_CANCELED). Needs a
// manifest entry.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {
    private static final String EX_SELECTED = "bga_pp_selected", EX_MAX = "bga_pp_max", EX_FROM_TAKE = "bga_pp_from_take",
            EX_RESULT = "bga_pp_result";
    private ArrayList<String> selected, initial;
    private int max;
    private TextView check, done;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EX_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EX_SELECTED, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int max) {
            intent.putExtra(EX_MAX, max);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EX_POSITION, position);
            return this;
        }

        /** true: the photo was just taken, and going back discards it. */
        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EX_FROM_TAKE, fromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The photos chosen in the preview; never null. */
    public static ArrayList<String> getSelectedPhotos(Intent data) {
        ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(EX_RESULT);
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    protected void onCreateBar(LinearLayout bar) {
        ArrayList<String> given = getIntent().getStringArrayListExtra(EX_SELECTED);
        selected = given == null ? new ArrayList<>() : new ArrayList<>(given);
        initial = getIntent().getBooleanExtra(EX_FROM_TAKE, false) ? new ArrayList<>() : new ArrayList<>(selected);
        max = Math.max(1, getIntent().getIntExtra(EX_MAX, 9));
        check = barText("");
        check.setOnClickListener(v -> toggle());
        bar.addView(check);
        done = barText("");
        done.setOnClickListener(v -> finishWith(RESULT_OK, selected));
        bar.addView(done);
    }

    private void toggle() {
        if (photos.isEmpty()) return;
        String p = photos.get(pager.getCurrentItem());
        if (selected.contains(p)) selected.remove(p);
        else if (selected.size() >= max) Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
        else selected.add(p);
        onPageShown(pager.getCurrentItem());
    }

    @Override
    protected void onPageShown(int position) {
        super.onPageShown(position);
        boolean on = !photos.isEmpty() && selected.contains(photos.get(position));
        check.setText(on ? "☑ 选择" : "☐ 选择");
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, initial);
    }

    private void finishWith(int code, ArrayList<String> list) {
        setResult(code, new Intent().putStringArrayListExtra(EX_RESULT, list));
        finish();
    }
}
