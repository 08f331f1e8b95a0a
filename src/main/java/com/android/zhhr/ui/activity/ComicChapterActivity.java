/*
 * Reads a comic one chapter at a time, either as a vertical scroll list inside a pull-to-refresh
 * layout or in a ViewPager paged either way. loadChapters builds mChapters from the server or from
 * the download tasks, onChaptersLoaded picks the starting chapter, and loadChapter gets the page
 * list (decrypted from the reply, or the chapter's local files). showPages then builds the
 * per-page beans with their danmu, fills both readers and jumps to the requested page. Page-change
 * listeners and goToPage all end in onPageShown, which updates mPage, the seek bar, the counter,
 * the danmu and the guest history. Chapter switches, pause and resume bracket guest reading
 * progress with flushProgress and startProgress.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.android.zhhr.R;
import com.android.zhhr.data.entity.ComicChapterFooterItem;
import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.http.api.ComicAddDanmuApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicChapterCommentListApi;
import com.android.zhhr.http.api.ComicChapterDetailApi;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.http.api.ComicCollectApi;
import com.android.zhhr.http.api.ComicCollectCancelApi;
import com.android.zhhr.http.api.ComicCommentLikeApi;
import com.android.zhhr.http.api.ComicQueryCollectApi;
import com.android.zhhr.http.api.ComicReportErrorApi;
import com.android.zhhr.http.api.UpdateHistoryApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.OldComicChapterPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ChapterRecycleAdapter;
import com.android.zhhr.ui.adapter.ChapterViewpagerAdapter;
import com.android.zhhr.ui.adapter.IndexAdapter;
import com.android.zhhr.ui.custom.ComicReaderViewpager;
import com.android.zhhr.ui.custom.CustomFeedbackDialog;
import com.android.zhhr.ui.custom.IndexLayout;
import com.android.zhhr.ui.custom.ReaderMenuLayout;
import com.android.zhhr.ui.custom.SwitchNightRelativeLayout;
import com.android.zhhr.ui.custom.SwitchRelativeLayout;
import com.android.zhhr.ui.custom.ZBubbleSeekBar;
import com.android.zhhr.ui.custom.ZoomRecyclerView;
import com.android.zhhr.ui.view.IChapterView;
import com.android.zhhr.utils.Decode;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.DanmuInputDialog;
import com.android.zhhr.wight.blockPuzz.BlockPuzzleRateLimitDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;
import com.music.player.lib.room.manager.ComicFavoriteManager;
import com.music.player.lib.room.manager.ComicHistoryManager;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The comic reader. Extras (utils/IntentUtil): "comic" (ComicBean), "comic_chapter" (0-based
 * position, used when the id is not in the list), "comic_chapter_id", "comic_chapter_name"; for
 * downloaded chapters also "comic_is_cache" and "comic_chapter_index" (the chapter's sort). Pages
 * come from ComicChapterDetailApi (picList AES-encrypted, see Decode) or, in cache mode, from the
 * files of the chapter's ComicDownloadTask. A locked chapter is not opened. The position read is
 * kept in the server history (logged in), in Room comic_history (guest) and, for downloads, in
 * ComicDownloadTask.isLastReadChapter.
 */
public class ComicChapterActivity extends BaseActivity<OldComicChapterPresenter> implements IChapterView {
    /** Reading modes; the pager adapter's Direction is 1 for left-to-right and 0 (mirrored) for right-to-left. */
    public static final int RIGHT_TO_LEFT = 0;
    public static final int LEFT_TO_RIGHT = 1;
    public static final int UP_TO_DOWN = 2;
    /**
     * Sent as the detail request's type and saved under "reader_clarity"; only a VIP may pick the
     * high value.
     */
    private static final int CLARITY_LOW = 1;
    private static final int CLARITY_HIGH = 2;

    RelativeLayout mTop;
    ConstraintLayout mBottom;
    ReaderMenuLayout menuLayout;
    ImageView mBack;
    ImageView ivVoiceCheck;
    ImageView ivSysCheck;
    ImageView ivScaleCheck;
    ImageView ivLightCheck;
    RelativeLayout ivNight;
    TextView mTitle;
    TextView tvLightProgress;
    TextView tvShowInfo;
    ZBubbleSeekBar mSeekbar;
    ZBubbleSeekBar mLightSeekbar;
    ZBubbleSeekBar mDanmuSeedSeekbar;
    ZBubbleSeekBar mDanmuAlphaSeekbar;
    TextView tv_seed_progress;
    TextView tv_alpha_progress;
    SwitchRelativeLayout mSwitchModel;
    TextView mNormal;
    TextView mJcomic;
    TextView mDown;
    ConstraintLayout mConsNormal;
    ConstraintLayout mConsJcomic;
    ConstraintLayout mConsDown;
    View v_night;
    SwitchNightRelativeLayout mSwitchNight;
    IndexLayout mIndex;
    RefreshLayout mRefreshLayout;
    ImageView mCollect;
    ConstraintLayout consMenu;
    ConstraintLayout consClarityBottom;
    ImageView ivClarity;
    TextView tvClarity;
    ConstraintLayout consSetting;
    ConstraintLayout consSettingDanmu;
    ConstraintLayout cons_danmu_parent;
    ConstraintLayout cons_danmu;
    ImageView iv_danmu_close;
    ImageView iv_danmu_three;
    ImageView iv_danmu_five;
    TextView tv_add;
    TextView tvNextChapter;
    TextView tvDanmuTotal;
    ConstraintLayout cons_progress;
    ConstraintLayout cons_mengceng;
    ConstraintLayout cons_progress_autoplay;
    LinearLayout ll_bottom;
    RelativeLayout chapter_parent;
    ImageView ivv_autoplay;
    RelativeLayout rlAutoplay;
    TextView tv_autoplay;
    TextView tv_pinglun_total;
    View view_line;
    TextView tv_danmu_setting;
    TextView tv_danmu_num;
    ConstraintLayout cons_pinglun;
    ConstraintLayout cons_clarity;
    ConstraintLayout cons_qingxidu;
    View view_qingxidu;
    ConstraintLayout cons_clarity_high;
    ConstraintLayout cons_clarity_low;
    SeekBar seekBar;
    ImageView btnMinus;
    ImageView btnPlus;
    FrameLayout mBannerContainer;
    ImageView ivCloseBanner;
    RelativeLayout rlFlowBanner;
    ZoomRecyclerView mRecycleView;
    ComicReaderViewpager mViewpager;
    DanMuView mDanMuContainerRoom;

    private ComicBean mComic;
    /**
     * 0 when the comic extra or its id is missing.
     */
    private long mComicId;
    private String mChapterId;
    private int mPosition;
    /**
     * Default is mPosition + 1, which treats the sort as the 1-based position.
     */
    private boolean isCache;
    private int mCacheIndex;
    /**
     * In cache mode mChapters and mTasks are built in one loop from the same sorted tasks, so the
     * same index means the same chapter; loadChapter relies on this.
     */
    private final List<ComicChaptersApi.ComicChaptersBean> mChapters = new ArrayList<>();
    private final List<ComicDownloadTask> mTasks = new ArrayList<>();
    /**
     * Index of the open chapter in mChapters; it stays -1 until one is opened, and the progress,
     * collect and paging code check for that.
     */
    private int mCurrent = -1;
    /**
     * Replaced with a new list on each chapter rather than changed in place; mFooter is built
     * alongside it and is null when there are no pages.
     */
    private List<ComicChaptersBean> mPages = new ArrayList<>();
    private ComicChapterFooterItem mFooter;
    /**
     * 0-based index of the page last shown, in page order whatever the reading direction.
     */
    private int mPage;
    private int mMode;
    private int mClarity;
    private boolean isNight;
    private boolean isVolumePaging;
    private boolean isDanmuOpen;
    private boolean isCollect;
    private boolean isAutoPlay;
    private ChapterRecycleAdapter mRecycleAdapter;
    private ChapterViewpagerAdapter mPagerAdapter;
    private IndexAdapter mIndexAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Vertically it scrolls speed * 2 px every 16 ms: progress 2 gives speed 3 and 6 px. Paged, it
     * turns a page every (11 - speed) s: progress 2 waits 8 s and progress 9 waits 1 s. It stops
     * itself at the end of the chapter.
     */
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            // A run already queued does nothing once stopAutoPlay has cleared the flag.
            if (!isAutoPlay) return;
            int speed = seekBar.getProgress() + 1;
            if (mMode == UP_TO_DOWN) {
                if (!mRecycleView.canScrollVertically(1)) {
                    stopAutoPlay();
                    return;
                }
                mRecycleView.scrollBy(0, speed * 2);
                mHandler.postDelayed(this, 16);
            } else if (mPage + 1 < mPages.size()) {
                goToPage(mPage + 1);
                mHandler.postDelayed(this, (11 - speed) * 1000L);
            } else {
                stopAutoPlay();
            }
        }
    };

    /** The chapter detail reply: encrypted page list and the chapter's danmu. */
    static final class PagesBean {
        private String picList;
        private List<ComicChapterDetailApi.DanmuBean> danmuList;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comic_chapter;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new OldComicChapterPresenter();
        mComic = (ComicBean) intent.getSerializableExtra("comic");
        // An empty bean keeps later calls on mComic from failing when the extra is absent.
        if (mComic == null) mComic = new ComicBean();
        mComicId = mComic.getId() == null ? 0 : mComic.getId();
        mPosition = intent.getIntExtra("comic_chapter", 0);
        mChapterId = intent.getStringExtra("comic_chapter_id");
        isCache = intent.getBooleanExtra("comic_is_cache", false);
        mCacheIndex = intent.getIntExtra("comic_chapter_index", mPosition + 1);
        String name = intent.getStringExtra("comic_chapter_name");
        // Shows the passed name until loadChapter replaces it with the chapter's own name.
        mTitle.setText(name == null ? "" : name);
    }

    @Override
    protected void initView() {
        needShowDialog(false);
        // Without saved values: vertical mode, low clarity, volume paging off.
        mMode = Hawk.get("reader_mode", UP_TO_DOWN);
        mClarity = Hawk.get("reader_clarity", CLARITY_LOW);
        isVolumePaging = Hawk.get("reader_volume", false);
        isNight = SpUtils.getIsNightMode();
        isDanmuOpen = SpUtils.getDanmuOpen();
        initReaders();
        initSeekbars();
        showMenu(false);
        rlFlowBanner.setVisibility(View.GONE); // the ad stand-in never fills a banner
        cons_progress_autoplay.setVisibility(View.GONE);
        // The guide overlay stays until "reader_guide" has been saved as true.
        cons_mengceng.setVisibility(Hawk.get("reader_guide", false) ? View.GONE : View.VISIBLE);
        v_night.setVisibility(isNight ? View.VISIBLE : View.GONE);
        v_night.setBackgroundColor(Color.parseColor("#99000000"));
        ivLightCheck.setSelected(isNight);
        ivVoiceCheck.setSelected(isVolumePaging);
        ivScaleCheck.setSelected(SpUtils.getOnlyCenterScale());
        applyLight(Hawk.get("reader_light", -1));
        applyClarityText();
        applyDanmuLines(SpUtils.getDanmuNum());
        setDanmuOpen(isDanmuOpen);
        // The danmu view is prepared before any showDanmu call adds to it.
        mDanMuContainerRoom.prepare();
        // Runs after initReaders because it sets the direction on the pager adapter created there.
        applyMode(mMode);
        queryCollect();
        loadChapters();
    }

    private void initReaders() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleAdapter = new ChapterRecycleAdapter(this, R.layout.item_chapters, mComic, this, false);
        mRecycleView.setAdapter(mRecycleAdapter);
        mRecycleAdapter.setOnItemClickListener((parent, view, position) -> toggleMenu());
        ChapterRecycleAdapter.OnItemChildClickListener child = new ChapterRecycleAdapter.OnItemChildClickListener() {
            @Override
            public void onItemZanClick(String mId, String zId) {
                likeComment(zId);
            }

            @Override
            public void onItemCommentClick(String mId, String zId) {
                cons_pinglun();
            }
        };
        mRecycleAdapter.setOnItemChildClickListener(child);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The footer sits at index mPages.size(), so the bound check keeps it from
                // counting as a page.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Vertical mode only, and only on a real change, so danmu are not rebuilt on every
                // scroll pixel.
                if (mMode == UP_TO_DOWN && first >= 0 && first < mPages.size() && first != mPage) onPageShown(first);
            }
        });
        // Pulling down opens the previous chapter and pulling up the next. Both gestures finish at
        // once, since loadChapter shows its own loading state.
        mRefreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh();
            preComic(null);
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            layout.finishLoadMore();
            nextComic(null);
        });

        mPagerAdapter = new ChapterViewpagerAdapter(this, mComic, this);
        mViewpager.setAdapter(mPagerAdapter);
        mPagerAdapter.setListener((view, x, y) -> toggleMenu());
        mPagerAdapter.setOnItemChildClickListener(new ChapterViewpagerAdapter.OnItemChildClickListener() {
            @Override
            public void onItemCommentClick(String mId, String zId) {
                cons_pinglun();
            }

            @Override
            public void onItemZanClick(String mId, String commentId) {
                likeComment(commentId);
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Right-to-left mirrors positions; with 10 pages the pager has 10 items, so
                // position 9 is page 0. That mode gets no footer, so the count equals the pages.
                int page = mMode == RIGHT_TO_LEFT ? mPagerAdapter.getCount() - 1 - position : position;
                if (mMode != UP_TO_DOWN && page >= 0 && page < mPages.size()) onPageShown(page);
            }
        });

        // The chapter list is built in code and added to the index panel.
        RecyclerView index = new RecyclerView(this);
        index.setLayoutManager(new LinearLayoutManager(this));
        mIndexAdapter = new IndexAdapter(this, R.layout.item_index);
        index.setAdapter(mIndexAdapter);
        mIndexAdapter.setOnItemClickListener((parent, view, position) -> {
            mIndex.setVisibility(View.GONE);
            showMenu(false);
            // A chapter picked from the list always opens at its first page.
            loadChapter(position, 0);
        });
        mIndex.addView(index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initSeekbars() {
        mSeekbar.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Jumps only when the thumb is released, not while dragging.
                goToPage(bar.getProgress());
            }
        });
        mLightSeekbar.setMax(100);
        mLightSeekbar.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) applyLight(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                Hawk.put("reader_light", bar.getProgress());
            }
        });
        // danmu speed factor 0.5..2.0 and opacity 10..100 %
        mDanmuSeedSeekbar.setMax(15);
        // Progress is (speed - 0.5) * 10: speed 1.0 gives 5, and the max of 15 is speed 2.0.
        mDanmuSeedSeekbar.setProgress(Math.round((SpUtils.getDanmuSpeed() - 0.5f) * 10));
        tv_seed_progress.setText(String.valueOf(SpUtils.getDanmuSpeed()));
        mDanmuSeedSeekbar.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                tv_seed_progress.setText(String.valueOf(0.5f + progress / 10f));
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                SpUtils.saveDanmuSpeed(0.5f + bar.getProgress() / 10f);
                // Redraws the current page's danmu so the new speed takes effect, since danmu()
                // reads the speed when it builds each one.
                showDanmu(mPage);
            }
        });
        mDanmuAlphaSeekbar.setMax(100);
        mDanmuAlphaSeekbar.setProgress(Math.round(SpUtils.getDanmuAlpha() * 100));
        mDanMuContainerRoom.setAlpha(SpUtils.getDanmuAlpha());
        tv_alpha_progress.setText(mDanmuAlphaSeekbar.getProgress() + "%");
        mDanmuAlphaSeekbar.setOnSeekBarChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Progress under 10 shows and applies as 10%, so the danmu never turn fully
                // transparent.
                int p = Math.max(10, progress);
                tv_alpha_progress.setText(p + "%");
                mDanMuContainerRoom.setAlpha(p / 100f);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                SpUtils.saveDanmuAlpha(Math.max(10, bar.getProgress()) / 100f);
            }
        });
        // Auto-play speed runs from progress 0 to 9, starting at 2. SeekBar clamps setProgress to
        // its range, so minus and plus stop at the ends.
        seekBar.setMax(9);
        seekBar.setProgress(2);
        btnMinus.setOnClickListener(v -> seekBar.setProgress(seekBar.getProgress() - 1));
        btnPlus.setOnClickListener(v -> seekBar.setProgress(seekBar.getProgress() + 1));
    }

    // ---- chapters and pages ----

    private void loadChapters() {
        if (isCache) {
            // The Room query runs off the main thread, and the results are applied on it.
            new Thread(() -> {
                List<ComicDownloadTask> tasks = ComicDownloadTaskManager.getInstance(this).getComicTasks(String.valueOf(mComicId));
                // Sorting by chapterIndex puts the downloaded chapters in chapter order.
                tasks.sort((a, b) -> Integer.compare(a.chapterIndex, b.chapterIndex));
                runOnUiThread(() -> {
                    if (isFinishing()) return;
                    mTasks.clear();
                    mTasks.addAll(tasks);
                    mChapters.clear();
                    int start = -1;
                    for (int i = 0; i < tasks.size(); i++) {
                        ComicDownloadTask t = tasks.get(i);
                        ComicChaptersApi.ComicChaptersBean c = new ComicChaptersApi.ComicChaptersBean();
                        c.setId(t.chapterId);
                        c.setChapterName(t.chapterTitle);
                        c.setSort(t.chapterIndex);
                        mChapters.add(c);
                        // A matching id wins wherever it appears, while a sort match is taken only
                        // if nothing has matched yet.
                        if (t.chapterId.equals(mChapterId) || start < 0 && t.chapterIndex == mCacheIndex) start = i;
                    }
                    onChaptersLoaded(start);
                });
            }).start();
            return;
        }
        EasyHttp.get(this).api(new ComicChaptersApi().setComicId(String.valueOf(mComicId)))
                .request(new HttpCallbackProxy<HttpData<ComicChaptersApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicChaptersApi.Bean> result) {
                        mChapters.clear();
                        if (result.getData() != null && result.getData().getDatas() != null) {
                            mChapters.addAll(result.getData().getDatas());
                        }
                        int start = -1;
                        for (int i = 0; i < mChapters.size(); i++) {
                            // The last matching id wins; start stays -1 if the id is absent or
                            // null.
                            if (mChapters.get(i).getId().equals(mChapterId)) start = i;
                        }
                        onChaptersLoaded(start);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        showError(throwable.getMessage());
                    }
                });
    }

    private void onChaptersLoaded(int start) {
        if (mChapters.isEmpty()) {
            showError(isCache ? "没有已下载的章节" : "暂无章节");
            return;
        }
        // Without a match the extra position is clamped into range: position 7 with 5 chapters
        // opens index 4.
        if (start < 0) start = Math.max(0, Math.min(mPosition, mChapters.size() - 1));
        mIndexAdapter.updateWithClear(mChapters);
        loadChapter(start, 0);
    }

    /** Opens chapter index (of mChapters) at the given page. */
    private void loadChapter(int index, int page) {
        if (index < 0 || index >= mChapters.size()) return;
        // Saves the old chapter's progress while mCurrent and mPages still describe it.
        flushProgress();
        stopAutoPlay();
        ComicChaptersApi.ComicChaptersBean chapter = mChapters.get(index);
        mCurrent = index;
        mChapterId = chapter.getId();
        mTitle.setText(chapter.getChapterName());
        mIndexAdapter.setCurrent(index);
        mIndexAdapter.notifyDataSetChanged();
        showLoading("");
        if (isCache) {
            // Cache mode never checks the lock and reads the task at the same index.
            loadCachedPages(mTasks.get(index), page);
            return;
        }
        // A locked chapter leaves an empty reader with an error instead of a request.
        if (chapter.isLock()) {
            clearPages();
            showError("本章节需要解锁后阅读");
            return;
        }
        String asked = mChapterId; // a reply for a chapter left meanwhile is dropped
        EasyHttp.get(this).api(new ComicChapterDetailApi().setComicId(String.valueOf(mComicId))
                        .setChapterId(mChapterId).setCaptchaToken("").setType(mClarity))
                .request(new HttpCallbackProxy<HttpData<PagesBean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<PagesBean> result) {
                        if (!asked.equals(mChapterId)) return;
                        PagesBean bean = result.getData();
                        // A null body yields no pics, which is reported the same way as an empty
                        // list.
                        List<ComicChapterDetailApi.ChaptersPicBean> pics = bean == null ? null : new Gson().fromJson(
                                Decode.decryptAES(bean.picList), new TypeToken<List<ComicChapterDetailApi.ChaptersPicBean>>() {
                                }.getType());
                        if (pics == null || pics.isEmpty()) {
                            showError("该章节可能出现问题，请反馈给管理员");
                            return;
                        }
                        List<String> urls = new ArrayList<>();
                        for (ComicChapterDetailApi.ChaptersPicBean p : pics) urls.add(p.getPic());
                        showPages(urls, bean.danmuList, false, page);
                        // History is only written, and comments only asked for, after the pages
                        // have been shown.
                        saveServerHistory();
                        loadComments();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // A failure for a chapter already left must not clear the one now open.
                        if (!asked.equals(mChapterId)) return;
                        clearPages();
                        showError(throwable.getMessage());
                    }
                });
    }

    private void loadCachedPages(ComicDownloadTask task, int page) {
        // Only regular files count; a missing folder makes listFiles return null, handled as "not
        // downloaded".
        File[] files = task.localDir == null ? null : new File(task.localDir).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            clearPages();
            showError("该章节尚未下载完成");
            return;
        }
        // files are saved as "<page index>_<name>"
        Arrays.sort(files, (a, b) -> Integer.compare(pageNumber(a), pageNumber(b)));
        List<String> urls = new ArrayList<>();
        for (File f : files) urls.add(f.getAbsolutePath());
        showPages(urls, null, true, page);
        String comicId = task.comicId;
        String chapterId = task.chapterId;
        // Off the main thread, marks this chapter as last read and unmarks every other task of the
        // comic, writing only the tasks whose flag changes.
        new Thread(() -> {
            ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(this);
            for (ComicDownloadTask t : manager.getComicTasks(comicId)) {
                boolean last = t.chapterId.equals(chapterId);
                if (t.isLastReadChapter != last) {
                    t.isLastReadChapter = last;
                    manager.updateTask(t);
                }
            }
        }).start();
    }

    /**
     * "12_a.jpg" gives 12; a name with no '_' is parsed whole, and an unparsable one gives
     * Integer.MAX_VALUE so it sorts last.
     */
    private static int pageNumber(File f) {
        String n = f.getName();
        int i = n.indexOf('_');
        try {
            return Integer.parseInt(i < 0 ? n : n.substring(0, i));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private void showPages(List<String> urls, List<ComicChapterDetailApi.DanmuBean> danmu, boolean cache, int page) {
        hideLoading(false, "");
        List<ComicChaptersBean> pages = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < urls.size(); i++) {
            List<ComicChapterDetailApi.DanmuBean> own = new ArrayList<>();
            if (danmu != null) {
                for (ComicChapterDetailApi.DanmuBean d : danmu) {
                    // Danmu go to the page whose 1-based number equals their picId; picId "3"
                    // lands on page index 2.
                    if (String.valueOf(i + 1).equals(d.getPicId())) own.add(d);
                }
            }
            total += own.size();
            pages.add(new ComicChaptersBean(urls.get(i), String.valueOf(mComicId), mChapterId, i + 1,
                    mChapters.get(mCurrent).getChapterName(), urls.size(), i + 1, mCurrent, own, cache));
        }
        mPages = pages;
        mFooter = new ComicChapterFooterItem();
        mFooter.setmId(String.valueOf(mComicId));
        mFooter.setzId(mChapterId);
        // The footer knows whether this is the last chapter.
        mFooter.setLastItem(mCurrent == mChapters.size() - 1);
        tvDanmuTotal.setText(String.valueOf(total));
        // The comment count shows 0 until loadComments fills it.
        tv_pinglun_total.setText("0");
        // The seek bar runs over page indexes: 20 pages give a max of 19.
        mSeekbar.setMax(Math.max(0, pages.size() - 1));
        fillReaders();
        startProgress();
        // Both callers ensure at least one page, so the clamp stays at or above 0; a saved page
        // past the end opens the last one.
        goToPage(Math.min(page, pages.size() - 1));
    }

    private void clearPages() {
        mPages = new ArrayList<>();
        mFooter = null;
        mRecycleAdapter.clearList();
        mPagerAdapter.clearList();
        mDanMuContainerRoom.clear();
    }

    /** Gives both readers the pages; the pager shows the comment footer only left-to-right, where it comes last. */
    private void fillReaders() {
        // Copies so the footer never enters mPages, whose size counts pages only.
        List<ComicChaptersBean> withFooter = new ArrayList<>(mPages);
        if (mFooter != null) withFooter.add(mFooter);
        mRecycleAdapter.clearList();
        mRecycleAdapter.setDatas(withFooter, SpUtils.getIsVip());
        // The pager gets the footer only left-to-right; the mirrored mode gets pages only.
        mPagerAdapter.setDatas(mMode == LEFT_TO_RIGHT ? withFooter : mPages, SpUtils.getIsVip());
    }

    private void goToPage(int page) {
        if (page < 0 || page >= mPages.size()) return;
        if (mMode == UP_TO_DOWN) {
            ((LinearLayoutManager) mRecycleView.getLayoutManager()).scrollToPositionWithOffset(page, 0);
        } else {
            // Right-to-left converts the page to the mirrored pager position.
            mViewpager.setCurrentItem(mMode == RIGHT_TO_LEFT ? mPagerAdapter.getCount() - 1 - page : page, false);
        }
        // Called directly so counter, seek bar and danmu update even when the move itself triggers
        // no listener, such as selecting the current item.
        onPageShown(page);
    }

    private void onPageShown(int page) {
        mPage = page;
        mSeekbar.setProgress(page);
        tvShowInfo.setText((page + 1) + "/" + mPages.size());
        showDanmu(page);
        // Guests reading online get the page written to Room history on each change.
        if (SpUtils.getToken() == null && !isCache) {
            ComicHistoryManager.getInstance(this).updateCurrentPage(page, 0, mComic.getUpdateTime(), mComic.getTitle(),
                    mComic.getVerticalCover(), mChapters.size(), mChapters.get(mCurrent).getChapterName());
        }
    }

    /**
     * Asks for the first two comments, sorted by type 1, for the footer preview. The chapter id is
     * captured so a late reply for another chapter is ignored.
     */
    private void loadComments() {
        String chapterId = mChapterId;
        EasyHttp.get(this).api(new ComicChapterCommentListApi().setChapterId(chapterId).setMessageId("0")
                        .setRootCommentId("0").setSortType(1).setPage(1).setSize(2))
                .request(new HttpCallbackProxy<HttpData<ComicChapterCommentListApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicChapterCommentListApi.Bean> result) {
                        if (mFooter == null || !chapterId.equals(mChapterId) || result.getData() == null) return;
                        mFooter.setTotalComment(result.getData().getTotal());
                        mFooter.setCommentList(result.getData().getDatas());
                        tv_pinglun_total.setText(String.valueOf(result.getData().getTotal()));
                        // In the list the footer sits just after the pages, at index
                        // mPages.size().
                        mRecycleAdapter.notifyItemChanged(mPages.size());
                        mPagerAdapter.notifyDataSetChanged();
                    }
                });
    }

    // ---- read progress ----

    private void startProgress() {
        if (SpUtils.getToken() == null && !isCache && mCurrent >= 0) {
            // Guests only; Long.parseLong needs a numeric chapter id.
            ComicHistoryManager.getInstance(this).setCurrentReading(mComicId, Long.parseLong(mChapterId));
        }
    }

    private void flushProgress() {
        if (SpUtils.getToken() == null && !isCache && mCurrent >= 0 && !mPages.isEmpty()) {
            ComicHistoryManager.getInstance(this).flushReadingProgress(mPage, 0, mComic.getUpdateTime(), mComic.getTitle(),
                    mComic.getVerticalCover(), mChapters.size(), mChapters.get(mCurrent).getChapterName());
        }
    }

    private void saveServerHistory() {
        // Logged-in users only; the reply is not used.
        if (SpUtils.getToken() == null) return;
        EasyHttp.post(this).api(new UpdateHistoryApi().setComicId(String.valueOf(mComicId)).setChapterId(mChapterId))
                .request(new HttpCallbackProxy<HttpData<String>>(null) {
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts guest progress only if a chapter is already on screen.
        if (!mPages.isEmpty()) startProgress();
    }

    @Override
    protected void onPause() {
        // Progress is saved and auto-play stopped before the activity leaves the foreground.
        flushProgress();
        stopAutoPlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued auto-play run so it cannot fire after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mDanMuContainerRoom.release();
        super.onDestroy();
    }

    // ---- menus ----

    private void toggleMenu() {
        showMenu(mTop.getVisibility() != View.VISIBLE);
    }

    private void showMenu(boolean show) {
        int v = show ? View.VISIBLE : View.GONE;
        menuLayout.setVisibility(v);
        mTop.setVisibility(v);
        mBottom.setVisibility(v);
        if (!show) closePanels();
    }

    /**
     * Hides every panel and reports whether any was open, which onBackPressed uses.
     */
    private boolean closePanels() {
        boolean open = false;
        for (View p : new View[]{mSwitchModel, ivNight, mIndex, cons_danmu_parent, cons_qingxidu}) {
            open |= p.getVisibility() == View.VISIBLE;
            p.setVisibility(View.GONE);
        }
        return open;
    }

    private void togglePanel(View panel) {
        // The state is read before everything is closed, so a tap on an open panel's button closes
        // it, while any other button opens its panel alone.
        boolean show = panel.getVisibility() != View.VISIBLE;
        closePanels();
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes open panels or the guide overlay, and only then leaves.
        if (closePanels() || cons_mengceng.getVisibility() == View.VISIBLE) {
            cons_mengceng.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are taken only when volume paging is on and pages exist; down goes forward
        // and up goes back.
        if (isVolumePaging && !mPages.isEmpty() && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            turnPage(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void turnPage(boolean forward) {
        if (mMode == UP_TO_DOWN) {
            // Scrolls 80% of the list height per step: 1600 px on a 2000 px list.
            int h = (int) (mRecycleView.getHeight() * 0.8f);
            mRecycleView.smoothScrollBy(0, forward ? h : -h);
        } else {
            // Paged mode moves one page; goToPage ignores moves past either end.
            goToPage(mPage + (forward ? 1 : -1));
        }
    }

    public void finish(View view) {
        finish();
    }

    public void toVoiceCheck(View view) {
        isVolumePaging = !isVolumePaging;
        Hawk.put("reader_volume", isVolumePaging);
        ivVoiceCheck.setSelected(isVolumePaging);
        showToast(isVolumePaging ? "已开启音量键翻页" : "已关闭音量键翻页");
    }

    public void toSysCheck(View view) {
        // Selected means following the system, so a tap switches to the seek bar's value;
        // otherwise it switches back to -1.
        int light = ivSysCheck.isSelected() ? mLightSeekbar.getProgress() : -1;
        Hawk.put("reader_light", light);
        applyLight(light);
    }

    /** light in percent, or -1 to follow the system brightness. */
    private void applyLight(int light) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Percent becomes a 0..1 fraction, with 0 raised to 1: 0 gives 0.01 and 60 gives 0.6.
        lp.screenBrightness = light < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.max(1, light) / 100f;
        getWindow().setAttributes(lp);
        ivSysCheck.setSelected(light < 0);
        if (light >= 0) mLightSeekbar.setProgress(light);
        tvLightProgress.setText(light < 0 ? "跟随系统" : light + "%");
    }

    public void toScaleCheck(View view) {
        boolean only = !SpUtils.getOnlyCenterScale();
        SpUtils.saveOnlyCenterScale(only);
        ivScaleCheck.setSelected(only);
        // Rebinding the pager lets its pages pick up the new scale setting.
        mPagerAdapter.notifyDataSetChanged();
    }

    /** Night mode: a dim layer over the pages, saved for the reader and the footers. */
    public void toLightCheck(View view) {
        isNight = !isNight;
        SpUtils.saveIsNightMode(isNight);
        ivLightCheck.setSelected(isNight);
        v_night.setVisibility(isNight ? View.VISIBLE : View.GONE);
        mSwitchNight.setVisibility(View.GONE, isNight);
        mRecycleAdapter.notifyDataSetChanged();
        mPagerAdapter.notifyDataSetChanged();
    }

    public void SwitchToRightToLeft(View view) {
        switchMode(RIGHT_TO_LEFT);
    }

    public void SwitchToLeftToRight(View view) {
        switchMode(LEFT_TO_RIGHT);
    }

    public void SwitchToUpToDown(View view) {
        switchMode(UP_TO_DOWN);
    }

    private void switchMode(int mode) {
        if (mode == mMode) return;
        // The page is saved first because fillReaders resets both adapters.
        int page = mPage;
        stopAutoPlay();
        Hawk.put("reader_mode", mode);
        applyMode(mode);
        // Readers are refilled because whether the footer is included depends on the mode.
        fillReaders();
        goToPage(page);
    }

    private void applyMode(int mode) {
        mMode = mode;
        ((View) mRefreshLayout).setVisibility(mode == UP_TO_DOWN ? View.VISIBLE : View.GONE);
        mViewpager.setVisibility(mode == UP_TO_DOWN ? View.GONE : View.VISIBLE);
        mPagerAdapter.setDirection(mode == RIGHT_TO_LEFT ? 0 : 1);
        mConsNormal.setSelected(mode == RIGHT_TO_LEFT);
        mConsJcomic.setSelected(mode == LEFT_TO_RIGHT);
        mConsDown.setSelected(mode == UP_TO_DOWN);
        int on = getResources().getColor(R.color.colorPrimary);
        int off = getResources().getColor(R.color.base_text_middle_color);
        mNormal.setTextColor(mode == RIGHT_TO_LEFT ? on : off);
        mJcomic.setTextColor(mode == LEFT_TO_RIGHT ? on : off);
        mDown.setTextColor(mode == UP_TO_DOWN ? on : off);
    }

    public void toConsMenu(View view) {
        toIndex(view);
    }

    public void toIndex(View view) {
        togglePanel(mIndex);
    }

    public void toConsSetting(View view) {
        togglePanel(mSwitchModel);
    }

    public void toSet(View view) {
        togglePanel(ivNight);
    }

    public void cons_mengceng() {
        cons_mengceng.setVisibility(View.GONE);
    }

    public void tv_scroll_iknow(View view) {
        Hawk.put("reader_guide", true);
    }

    public void tv_scroll_iknow() {
        cons_mengceng.setVisibility(View.GONE);
    }

    public void viewScrollTop(View view) {
        turnPage(false);
    }

    public void viewScrollBottom(View view) {
        turnPage(true);
    }

    public void reload(View view) {
        if (mChapters.isEmpty()) {
            loadChapters();
        } else {
            // Reopens the current chapter at the page being read; if the chapter list never
            // loaded, it starts over.
            loadChapter(Math.max(mCurrent, 0), mPage);
        }
    }

    public void preComic(View view) {
        // Also covers -1, before any chapter is open.
        if (mCurrent <= 0) {
            showToast("已经是第一话了");
        } else {
            loadChapter(mCurrent - 1, 0);
        }
    }

    public void nextComic(View view) {
        // Also covers -1, before any chapter is open.
        if (mCurrent < 0 || mCurrent >= mChapters.size() - 1) {
            showToast("已经是最后一话了");
        } else {
            loadChapter(mCurrent + 1, 0);
        }
    }

    private void showError(String msg) {
        // Shows the loading view's error state with the message.
        hideLoading(true, msg);
    }

    // ---- clarity ----

    public void cons_clarity(View view) {
        togglePanel(cons_qingxidu);
    }

    public void view_qingxidu() {
        cons_qingxidu.setVisibility(View.GONE);
    }

    public void cons_clarity_high(View view) {
        // High clarity is for VIP users; others get a toast and nothing changes.
        if (!SpUtils.getIsVip()) {
            showToast("请开通会员");
            return;
        }
        setClarity(CLARITY_HIGH);
    }

    public void cons_clarity_low(View view) {
        setClarity(CLARITY_LOW);
    }

    private void setClarity(int clarity) {
        cons_qingxidu.setVisibility(View.GONE);
        if (clarity == mClarity) return;
        mClarity = clarity;
        Hawk.put("reader_clarity", clarity);
        applyClarityText();
        // Downloaded files have a fixed quality, so only online chapters reload, at the same page.
        if (!isCache && mCurrent >= 0) loadChapter(mCurrent, mPage);
    }

    private void applyClarityText() {
        tvClarity.setText(mClarity == CLARITY_HIGH ? "高清" : "标清");
        ivClarity.setSelected(mClarity == CLARITY_HIGH);
        cons_clarity_high.setSelected(mClarity == CLARITY_HIGH);
        cons_clarity_low.setSelected(mClarity == CLARITY_LOW);
    }

    // ---- auto play ----

    public void autoPlay(View view) {
        if (isAutoPlay) {
            stopAutoPlay();
        } else if (!mPages.isEmpty()) {
            isAutoPlay = true;
            showMenu(false);
            cons_progress_autoplay.setVisibility(View.VISIBLE);
            ivv_autoplay.setSelected(true);
            tv_autoplay.setText("停止播放");
            // Posted at once, so the first step comes without a wait.
            mHandler.post(mAutoPlay);
        }
    }

    private void stopAutoPlay() {
        if (!isAutoPlay) return;
        isAutoPlay = false;
        mHandler.removeCallbacks(mAutoPlay);
        cons_progress_autoplay.setVisibility(View.GONE);
        ivv_autoplay.setSelected(false);
        tv_autoplay.setText("自动播放");
    }

    // ---- banner ----

    public void ivCloseBanner(View view) {
        rlFlowBanner.setVisibility(View.GONE);
    }

    public void tvHideHengfu(View view) {
        rlFlowBanner.setVisibility(View.GONE);
    }

    // ---- danmu ----

    public void cons_setting_danmu(View view) {
        togglePanel(cons_danmu_parent);
    }

    public void clickDanmuSetTop(View view) {
        cons_danmu_parent.setVisibility(View.GONE);
    }

    public void clickDanmuClose(View view) {
        setDanmuOpen(!isDanmuOpen);
    }

    public void clickDanmuTotal(View view) {
        setDanmuOpen(!isDanmuOpen);
    }

    public void clickDanmuThree(View view) {
        // Switches between 3 and 5 lines.
        int num = SpUtils.getDanmuNum() == 3 ? 5 : 3;
        SpUtils.saveDanmuNum(num);
        applyDanmuLines(num);
    }

    public void tvDanmuMasking(View view) {
        startActivity(new Intent(this, DanmuMaskingActivity.class));
    }

    private void setDanmuOpen(boolean open) {
        isDanmuOpen = open;
        SpUtils.saveDanmuOpen(open);
        iv_danmu_close.setSelected(!open);
        mDanMuContainerRoom.hideNormalDanMuView(!open);
        if (open) showDanmu(mPage);
    }

    /** The danmu area is as high as num lines of text. */
    private void applyDanmuLines(int num) {
        iv_danmu_three.setSelected(num == 3);
        iv_danmu_five.setSelected(num == 5);
        tv_danmu_num.setText(num + "行");
        ViewGroup.LayoutParams lp = mDanMuContainerRoom.getLayoutParams();
        // Each line is 15 sp times 1.5: 3 lines at scaledDensity 2 are 135 px.
        lp.height = (int) (num * 15 * 1.5f * getResources().getDisplayMetrics().scaledDensity);
        mDanMuContainerRoom.setLayoutParams(lp);
    }

    private void showDanmu(int page) {
        // The previous page's danmu are always cleared, even when danmu are off.
        mDanMuContainerRoom.clear();
        if (!isDanmuOpen || page < 0 || page >= mPages.size() || mPages.get(page).getDanmuList() == null) return;
        List<String> masked = SpUtils.getDanmuMaskingWords();
        for (ComicChapterDetailApi.DanmuBean d : mPages.get(page).getDanmuList()) {
            // Uses text, or content when text is null; an entry with neither is skipped.
            String text = d.getText() != null ? d.getText() : d.getContent();
            boolean blocked = text == null;
            // Any non-empty masking word contained in the text blocks that danmu.
            for (String w : masked) blocked |= text != null && !w.isEmpty() && text.contains(w);
            if (!blocked) mDanMuContainerRoom.add(danmu(text, d.getColor()));
        }
    }

    private DanMuModel danmu(String text, String color) {
        DanMuModel m = new DanMuModel(text);
        try {
            // A null or malformed color throws, and the model's default color stays.
            m.textColor = Color.parseColor(color);
        } catch (RuntimeException ignored) {
            // keeps white
        }
        // The speed scales with density and the saved factor: density 3 and factor 1 give 270.
        m.speed = 90 * getResources().getDisplayMetrics().scaledDensity * SpUtils.getDanmuSpeed();
        return m;
    }

    public void addDanmu(View view) {
        // Danmu need an online page; they cannot be sent while reading downloads.
        if (mPages.isEmpty() || isCache) {
            showToast("当前页面不能发送弹幕");
            return;
        }
        if (SpUtils.getToken() == null) {
            showToast("请登录");
            IntentUtil.toLoginActivity(this);
            return;
        }
        DanmuInputDialog dialog = new DanmuInputDialog(this, R.style.dialog_center, false);
        dialog.setMaxNumber(30);
        dialog.setmOnTextSendListener(new DanmuInputDialog.OnTextSendListener() {
            @Override
            public void onInputTextString(String text) {
            }

            @Override
            public void onClickSend(String text) {
                String content = text == null ? "" : text.trim();
                if (content.isEmpty()) {
                    showToast("请输入弹幕内容");
                    return;
                }
                // The page is taken when Send is tapped, so the reply adds the danmu to that page
                // even if the reader has moved on.
                ComicChaptersBean page = mPages.get(mPage);
                // Every sent danmu uses position 50; the masking background flag is 1 when a
                // masking position is saved.
                EasyHttp.post(ComicChapterActivity.this).api(new ComicAddDanmuApi().setComicId(String.valueOf(mComicId))
                                .setChapterId(mChapterId).setPicId(String.valueOf(page.getzPostionIndex())).setPosition(50)
                                .setColor(SpUtils.getDanmuColorString()).setText(content)
                                .setMaskingBg(SpUtils.getDanmuMaskingPosition() > 0 ? 1 : 0))
                        .request(new HttpCallbackProxy<HttpData<String>>(ComicChapterActivity.this) {
                            @Override
                            public void onHttpSuccess(HttpData<String> result) {
                                dialog.dismiss();
                                showToast("发送成功");
                                ComicChapterDetailApi.DanmuBean sent = new ComicChapterDetailApi.DanmuBean();
                                sent.setText(content);
                                sent.setColor(SpUtils.getDanmuColorString());
                                // Kept in the page's list so the new danmu shows again when the
                                // page is redrawn.
                                page.getDanmuList().add(sent);
                                if (isDanmuOpen) mDanMuContainerRoom.add(danmu(content, SpUtils.getDanmuColorString()));
                                // Bumps the counter by reading back the number it shows.
                                tvDanmuTotal.setText(String.valueOf(Integer.parseInt(tvDanmuTotal.getText().toString()) + 1));
                            }
                        });
            }
        });
        dialog.show();
        dialog.showKeyboard();
    }

    // ---- comments, collect, feedback ----

    public void cons_pinglun() {
        if (mChapterId == null) return;
        Intent intent = new Intent(this, ChapterCommentActivity.class);
        intent.putExtra("chapterId", mChapterId);
        startActivity(intent);
    }

    private void likeComment(String commentId) {
        if (SpUtils.getToken() == null) {
            IntentUtil.toLoginActivity(this);
            return;
        }
        EasyHttp.post(this).api(new ComicCommentLikeApi().setCommentId(commentId).setComicId(String.valueOf(mComicId))
                .setChapterId(mChapterId)).request(new HttpCallbackProxy<HttpData<Object>>(this) {
        });
    }

    private void queryCollect() {
        // Guests keep favorites in Room, read off the main thread.
        if (SpUtils.getToken() == null) {
            new Thread(() -> {
                boolean fav = ComicFavoriteManager.getInstance(this).isFavorite(mComicId);
                runOnUiThread(() -> setCollect(fav));
            }).start();
            return;
        }
        EasyHttp.get(this).api(new ComicQueryCollectApi().setComicId(String.valueOf(mComicId)))
                .request(new HttpCallbackProxy<HttpData<Boolean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<Boolean> result) {
                        setCollect(Boolean.TRUE.equals(result.getData()));
                    }
                });
    }

    private void setCollect(boolean collect) {
        isCollect = collect;
        mCollect.setSelected(collect);
    }

    public void OnCollect(View view) {
        if (SpUtils.getToken() == null) {
            // The new state is fixed before the thread starts so the UI is set to what was
            // written.
            boolean add = !isCollect;
            new Thread(() -> {
                ComicFavoriteManager manager = ComicFavoriteManager.getInstance(this);
                if (add) {
                    // Saves the open chapter as a 1-based number with the chapter count.
                    manager.addToFavorite(mComicId, mComic.getVerticalCover(), mComic.getTitle(), mCurrent + 1,
                            mChapters.size(), mComic.getUpdateTime());
                } else {
                    manager.removeFromFavorite(mComicId);
                }
                runOnUiThread(() -> setCollect(add));
            }).start();
            return;
        }
        String id = String.valueOf(mComicId);
        HttpCallbackProxy<HttpData<String>> done = new HttpCallbackProxy<HttpData<String>>(this) {
            @Override
            public void onHttpSuccess(HttpData<String> result) {
                // Flips only after the server confirms; the toast then reads the new state.
                setCollect(!isCollect);
                showToast(isCollect ? "收藏成功" : "已取消收藏");
            }
        };
        if (isCollect) {
            EasyHttp.post(this).api(new ComicCollectCancelApi().setComicId(id)).request(done);
        } else {
            EasyHttp.post(this).api(new ComicCollectApi().setComicId(id)).request(done);
        }
    }

    public void feedback(View view) {
        CustomFeedbackDialog dialog = new CustomFeedbackDialog(this);
        dialog.setListener(new CustomFeedbackDialog.onClickListener() {
            @Override
            public void OnClickConfirm(String text) {
                dialog.dismiss();
                if (text == null || text.trim().isEmpty()) {
                    showToast("请输入问题描述");
                    return;
                }
                // The report goes out only after the puzzle check returns a token, which is sent
                // with it.
                BlockPuzzleRateLimitDialog verify = new BlockPuzzleRateLimitDialog(ComicChapterActivity.this, ComicChapterActivity.this);
                verify.setOnResultsListener(token -> {
                    verify.dismiss();
                    EasyHttp.post(ComicChapterActivity.this).api(new ComicReportErrorApi().setComicId(String.valueOf(mComicId))
                            .setChapterId(mChapterId).setCaptchaToken(token).setErrorDesc("阅读页反馈：" + text.trim())
                            .setClientIp("").setClientTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                            .setMobileOs(Build.VERSION.RELEASE).setAppVersion("4.2.7").setDeviceModel(Build.MODEL))
                            .request(new HttpCallbackProxy<HttpData<String>>(ComicChapterActivity.this) {
                                @Override
                                public void onHttpSuccess(HttpData<String> result) {
                                    showToast("反馈成功");
                                }
                            });
                });
                verify.show();
            }

            @Override
            public void OnClickCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    /**
     * Gives empty defaults for two callbacks; as an abstract class it leaves onStopTrackingTouch
     * for each subclass to supply.
     */
    private abstract static class SeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }
    }
}
