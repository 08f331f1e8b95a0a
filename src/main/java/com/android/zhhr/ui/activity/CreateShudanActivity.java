/*
 * Builds a new book list from a form and posts it in one request. The works to include come back
 * from a picker screen through onActivityResult, and each answer replaces the comics field, which
 * starts empty. tvEnter refuses to submit until a name is entered and at least one work has been
 * picked. On submit, each work's id becomes a string, and the checkbox becomes a flag. Only a
 * successful response opens the success dialog; failures go to the callback proxy's own handling.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicCreateShudanApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.wight.titlebar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a book list: a name, a description, public or not, and works picked from the reader's
 * collection through CreateShudanSelectActivity. Extra: bookType (1 comic, 2 radio). On success it
 * closes, and the book-list tab reloads as it resumes.
 */
public class CreateShudanActivity extends BaseActivity<MainPresenter> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.cb_public)
    CheckBox cbPublic;
    @BindView(R.id.tv_comics)
    TextView tvComics;

    /** The picker answers with result code 1 and the picked works under "comic". */
    private static final int RC_CHOOSE_COMIC = 1;
    private int bookType;
    private List<ComicBean> comics = new ArrayList<>();

    @Override
    protected void initPresenter(Intent intent) {
        // Defaults to 1 when the extra is absent. The same value goes to the picker and into the
        // create request.
        bookType = intent.getIntExtra("bookType", 1);
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_create_shudan;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
    }

    /** A new pick replaces the earlier one. */
    @OnClick(R.id.tv_pick_comic)
    public void tvPickComic(View v) {
        // The request code is how onActivityResult matches the answer to this call. The trailing 0
        // and null are passed as they stand.
        IntentUtil.ToCreateShudanSelectActivity(this, RC_CHOOSE_COMIC, bookType, 0, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result code other than 1, so the earlier selection and its
        // text stay as they were.
        if (resultCode == 1 && requestCode == RC_CHOOSE_COMIC && data != null) {
            comics = (List<ComicBean>) data.getSerializableExtra("comic");
            StringBuilder titles = new StringBuilder();
            for (ComicBean comic : comics) {
                // The newline goes only before the second and later titles, so A and B become
                // "A\nB" with no trailing break.
                titles.append(titles.length() == 0 ? "" : "\n").append(comic.getTitle());
            }
            tvComics.setText(titles);
        }
    }

    @OnClick(R.id.tv_enter)
    public void tvEnter(View v) {
        // Trimming makes a name of only spaces count as empty.
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            showToast("请输入书单名称");
            return;
        }
        if (comics.isEmpty()) {
            showToast("请至少选择一部作品");
            return;
        }
        ArrayList<String> comicIds = new ArrayList<>();
        for (ComicBean comic : comics) {
            // Ids are sent as text; an id of 42 becomes "42".
            comicIds.add(String.valueOf(comic.getId()));
        }
        // Only the name and the selection are required. The description may be empty after
        // trimming, and the checkbox maps to 1 when checked or 0 when not.
        EasyHttp.post(this)
                .api(new ComicCreateShudanApi()
                        .setBooklistName(name)
                        .setDescription(etDescription.getText().toString().trim())
                        .setIsPublic(cbPublic.isChecked() ? 1 : 0)
                        .setBookType(bookType)
                        .setComicIds(comicIds))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        showSuccessDialog(CreateShudanActivity.this, "创建成功", true);
                    }
                });
    }
}
