/*
 * Plays the episodes of one audio drama, passed in as a MusicParams list. Chapters, details and
 * the collect state come from the server, and the screen adds a sleep timer, speed choice,
 * downloads and a timed danmu layer. playAt is the hub: it saves the old position, releases the
 * player and refreshes the screen. For an unlocked episode it then checks play history and
 * finished downloads, and plays either a local file or an address from RadioChapterApi. Async
 * replies compare mCurrent with the index they started for and drop stale answers. A 500 ms tick
 * drives progress, history, danmu, the sleep timer and server saves.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.model.DanMuModel;
import com.android.zhhr.R;
import com.android.zhhr.data.entity.MusicParams;
import com.android.zhhr.http.api.CircleTitleApi;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicChapterDetailApi;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.http.api.RadioAddDanmuApi;
import com.android.zhhr.http.api.RadioChapterApi;
import com.android.zhhr.http.api.RadioChaptersApi;
import com.android.zhhr.http.api.RadioCollectApi;
import com.android.zhhr.http.api.RadioDanmuListApi;
import com.android.zhhr.http.api.RadioDetailApi;
import com.android.zhhr.http.api.RadioQueryCollectApi;
import com.android.zhhr.http.api.RadioReportErrorApi;
import com.android.zhhr.http.api.RadioUpdateProgressApi;
import com.android.zhhr.http.api.ReportApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.service.RadioDownloadService;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.MusicBottomListAdapter;
import com.android.zhhr.ui.adapter.MusicDownloadListAdapter;
import com.android.zhhr.ui.custom.CustomFeedbackDialog;
import com.android.zhhr.ui.custom.ZBubbleSeekBar;
import com.android.zhhr.utils.FileUtil;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.CommendReportDialog;
import com.android.zhhr.wight.DanmuInputDialog;
import com.android.zhhr.wight.SelectMusicCommendDialog;
import com.android.zhhr.wight.SelectMusicMoreSettingDialog;
import com.android.zhhr.wight.SelectMusicSpeedDialog;
import com.android.zhhr.wight.SelectMusicTimeEndDialog;
import com.android.zhhr.wight.blockPuzz.BlockPuzzleRateLimitDialog;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicAlarmSetting;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.manager.DownloadTaskManager;
import com.music.player.lib.room.manager.PlayHistoryHelper;
import com.music.player.lib.room.manager.PlayHistoryManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The audio-drama player, started by GuangbojuDetaiActivity.startToMusicPlayer with "comic_id"
 * (the drama), "KEY_MUSIC_LIST" (MusicParams as JSON) and "KEY_MUSIC_ID" (the episode to play).
 * Each episode's audio address comes from RadioChapterApi, or from its finished download; a locked
 * episode is not played. Android MediaPlayer plays it; progress goes to the Room play history
 * (PlayHistoryManager, resumed from PlayHistoryHelper) and, logged in, to the server.
 */
public class MusicPlayerActivity extends BaseActivity<MainPresenter> {
    /**
     * The rates offered in the speed dialog. mSpeedItems is built in the same order, so an item's
     * index in that list picks its rate here.
     */
    private static final float[] SPEEDS = {0.75f, 1f, 1.25f, 1.5f, 2f};

    RelativeLayout rlLianzai;
    LinearLayout ll_location;
    LinearLayout ll_rcview;
    ConstraintLayout cons_download_parent;
    RecyclerView rv_select_download;
    TextView tv_download_select;
    TextView tv_update_num;
    ConstraintLayout cons_comment_parent;
    RecyclerView mRcMiddle;
    RelativeLayout rl_zhekou;
    RecyclerView rv_tuijian;
    RecyclerView rv_select_comment;
    ZBubbleSeekBar mDanmuSeedSeekbar;
    ZBubbleSeekBar mDanmuAlphaSeekbar;
    TextView tv_seed_progress;
    TextView tv_title_num;
    TextView tv_alpha_progress;
    ConstraintLayout cons_danmu_parent;
    ImageView iv_danmu_close;
    ImageView iv_danmu_three;
    DanMuView mDanMuContainerRoom;
    ImageView iv_music_bg;
    TextView tvNameMusic;
    TextView tv_desc1_music;
    TextView tv_desc2_music;
    TextView mDescribeMusic;
    RelativeLayout item_radio_detail_parent;
    ImageView item_radio_detail_image;
    TextView item_radio_detail_title;
    TextView item_radio_detail_content;
    TextView item_radio_detail_desc;
    RelativeLayout item_radio_no_chapter_parent;
    ImageView item_radio_detail_image_bg;
    TextView tv_memory;
    ProgressBar progressBar;
    View view_ad_bg;

    private ImageView ivPlay;
    private SeekBar sbProgress;
    private TextView tvCurrTime;
    private TextView tvTotalTime;

    /**
     * The drama id from the "comic_id" extra; 0 when the extra is absent.
     */
    private long mRadioId;
    /**
     * The episodes to play, taken from the intent. mCurrent indexes into this list.
     */
    private final List<BaseAudioInfo> mAudios = new ArrayList<>();
    /**
     * Chapters from RadioChaptersApi, used by the episode list and the download list. They are
     * matched to mAudios by id compared as text, not by position.
     */
    private final List<ComicChaptersApi.ComicChaptersBean> mChapters = new ArrayList<>();
    /**
     * Stays -1 only when mAudios is empty. initPresenter otherwise falls back to index 0.
     */
    private int mCurrent = -1;
    private MediaPlayer mPlayer;
    /**
     * Set only by the current player's prepared callback and cleared on release. Start, seek,
     * duration reads and saves all wait for it.
     */
    private boolean isPrepared;
    private float mSpeed = 1f;
    /** Sleep timer: 0 off, -1 after this episode, else the time (uptime ms) to stop at. */
    private long mAlarmAt;
    private boolean isCollect;
    private boolean isDanmuOpen;
    /**
     * The second reached by the last danmu pass. The next tick shows danmu after it up to the
     * current second. Starting at -1 lets time point 0 appear.
     */
    private long mDanmuSecond = -1;
    /**
     * Wall-clock time of the last server progress upload. It spaces uploads at least 15 s apart.
     */
    private long mLastServerSave;
    /**
     * Danmu of the current episode. playAt clears it on every episode change, and loadDanmu fills
     * it.
     */
    private final List<ComicChapterDetailApi.DanmuBean> mDanmu = new ArrayList<>();
    private MusicBottomListAdapter mListAdapter;
    private MusicDownloadListAdapter mDownloadAdapter;
    private final ArrayList<MusicAlarmSetting> mAlarms = new ArrayList<>();
    private final ArrayList<CircleTitleApi.CircleTitleBean> mSpeedItems = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A self-rescheduling 500 ms tick. initView starts it last, and onDestroy removes it.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onTick();
            mHandler.postDelayed(this, 500);
        }
    };

    /** RadioChapterApi's reply: {"datas": {audioUrl, duration, ...}}. */
    static final class EpisodeBean {
        /**
         * Gson fills fields by name, so this field has to stay named datas to match the reply's
         * key.
         */
        private Episode datas;
    }

    static final class Episode {
        private String audioUrl;
        /**
         * Given in seconds: every caller multiplies it by 1000 before formatting.
         */
        private long duration;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_music_player;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
        mRadioId = intent.getLongExtra("comic_id", 0);
        // Gson returns null for a null or empty string, so a missing extra leaves mAudios empty.
        MusicParams params = new Gson().fromJson(intent.getStringExtra("KEY_MUSIC_LIST"), MusicParams.class);
        if (params != null && params.getAudioInfos() != null) mAudios.addAll(params.getAudioInfos());
        long id = intent.getLongExtra("KEY_MUSIC_ID", 0);
        // The loop does not stop at the first match, so with duplicate ids the last one wins. With
        // no match, the first episode is chosen.
        for (int i = 0; i < mAudios.size(); i++) {
            if (mAudios.get(i).getAudioId() == id) mCurrent = i;
        }
        if (mCurrent < 0 && !mAudios.isEmpty()) mCurrent = 0;
    }

    @Override
    protected void initView() {
        needShowDialog(false);
        ivPlay = findViewById(R.id.iv_play);
        sbProgress = findViewById(R.id.sb_seekbar);
        tvCurrTime = findViewById(R.id.tv_curr_time);
        tvTotalTime = findViewById(R.id.tv_total_time);
        ivPlay.setOnClickListener(v -> togglePlay());
        // playAt rejects indexes out of range with a toast, so these buttons need no bounds check.
        findViewById(R.id.iv_pre).setOnClickListener(v -> playAt(mCurrent - 1));
        findViewById(R.id.iv_next).setOnClickListener(v -> playAt(mCurrent + 1));
        tv_update_num.setOnClickListener(v -> rlLianzai.setVisibility(View.VISIBLE));
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // During a drag only the time label follows the thumb. The player seeks once, when
                // the finger lifts.
                if (fromUser) tvCurrTime.setText(time(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seekTo(bar.getProgress());
            }
        });
        // Every overlay panel and the loading views start hidden. Each is shown by its own button.
        for (View v : new View[]{rlLianzai, cons_download_parent, cons_comment_parent, cons_danmu_parent, item_radio_detail_parent,
                item_radio_no_chapter_parent, rl_zhekou, rv_tuijian, view_ad_bg, progressBar}) {
            v.setVisibility(View.GONE);
        }
        String[] alarms = {"不开启", "播完当前集", "15分钟", "30分钟", "60分钟"};
        // Alarm models: 0 is off, -1 stops after the current episode, and positive values are
        // minutes that selectAlarm turns into an end time.
        int[] models = {0, -1, 15, 30, 60};
        for (int i = 0; i < alarms.length; i++) mAlarms.add(new MusicAlarmSetting(alarms[i], models[i]));
        mAlarms.get(0).setSelect(true);
        for (float s : SPEEDS) {
            CircleTitleApi.CircleTitleBean b = new CircleTitleApi.CircleTitleBean();
            b.setName(s + "X");
            // Only the 1X entry starts selected, matching the initial mSpeed.
            b.setSelect(s == 1f);
            mSpeedItems.add(b);
        }
        initLists();
        initDanmu();
        loadDetail();
        // Playback starts before the chapter reply arrives, so markCurrent finds nothing to mark
        // yet. The chapter reply marks the chapters again.
        playAt(mCurrent);
        mHandler.post(mTick);
    }

    private void initLists() {
        // The episode list is built in code and added as the first child of ll_rcview. ivUp,
        // ivDown and ivLocation all reach it through getChildAt(0).
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new MusicBottomListAdapter(this, R.layout.item_music_chapter);
        list.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener((parent, view, position) -> {
            rlLianzai.setVisibility(View.GONE);
            String id = mListAdapter.getItems(position).getId();
            for (int i = 0; i < mAudios.size(); i++) {
                // Chapter ids are strings and audio ids are numbers, so the audio id is compared
                // as text.
                if (String.valueOf(mAudios.get(i).getAudioId()).equals(id)) playAt(i);
            }
        });
        ll_rcview.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rv_select_download.setLayoutManager(new LinearLayoutManager(this));
        mDownloadAdapter = new MusicDownloadListAdapter(this, R.layout.item_music_download);
        rv_select_download.setAdapter(mDownloadAdapter);
        mDownloadAdapter.setOnItemClickListener((parent, view, position) -> {
            ComicChaptersApi.ComicChaptersBean c = mDownloadAdapter.getItems(position);
            // A locked chapter cannot be selected for download.
            if (c.isLock()) {
                showToast("本集需要解锁后下载");
                return;
            }
            c.setSelect(!c.isSelect());
            mDownloadAdapter.notifyItemChanged(position);
        });
    }

    private void loadDetail() {
        EasyHttp.get(this).api(new RadioDetailApi().setId(String.valueOf(mRadioId)))
                .request(new HttpCallbackProxy<HttpData<RadioDetailApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioDetailApi.Bean> result) {
                        // If the reply has no data, the header keeps its current text and images.
                        ComicBean radio = result.getData() == null ? null : result.getData().getData();
                        if (radio == null) return;
                        tvNameMusic.setText(radio.getTitle());
                        tv_desc2_music.setText(radio.getAuthor() + "  播放 " + radio.getPlayNum());
                        mDescribeMusic.setText(radio.getDescription());
                        item_radio_detail_title.setText(radio.getTitle());
                        item_radio_detail_content.setText(radio.getAuthor());
                        item_radio_detail_desc.setText(radio.getDescription());
                        GlideImageLoader.loadVertiImage(MusicPlayerActivity.this, radio.getVerticalCover(), item_radio_detail_image);
                        GlideImageLoader.loadBlurImage(MusicPlayerActivity.this, radio.getVerticalCover(), item_radio_detail_image_bg);
                    }
                });
        EasyHttp.get(this).api(new RadioChaptersApi().setId(String.valueOf(mRadioId)))
                .request(new HttpCallbackProxy<HttpData<ComicChaptersApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicChaptersApi.Bean> result) {
                        mChapters.clear();
                        if (result.getData() != null && result.getData().getDatas() != null) mChapters.addAll(result.getData().getDatas());
                        tv_update_num.setText("已更新至" + mChapters.size() + "集");
                        markCurrent();
                        mListAdapter.updateWithClear(mChapters);
                    }
                });
        if (SpUtils.getToken() != null) {
            EasyHttp.get(this).api(new RadioQueryCollectApi().setRadioId(String.valueOf(mRadioId)))
                    .request(new HttpCallbackProxy<HttpData<Boolean>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<Boolean> result) {
                            // A null answer counts as not collected.
                            setCollect(Boolean.TRUE.equals(result.getData()));
                        }
                    });
        }
    }

    private void markCurrent() {
        String id = mCurrent < 0 ? "" : String.valueOf(mAudios.get(mCurrent).getAudioId());
        // Marks only the chapters whose id equals the current audio id as text. The same select
        // flag also serves as the download selection, which llDownload resets and
        // iv_download_close restores.
        for (ComicChaptersApi.ComicChaptersBean c : mChapters) c.setSelect(id.equals(c.getId()));
        if (mListAdapter != null) mListAdapter.notifyDataSetChanged();
    }

    // ---- playback ----

    private void playAt(int index) {
        // An index out of range keeps the current episode playing. Below zero and at or past the
        // end show different toasts.
        if (index < 0 || index >= mAudios.size()) {
            showToast(index < 0 ? "已经是第一集了" : "已经是最后一集了");
            return;
        }
        // The position is saved while the old player still exists, so this has to run before
        // releasePlayer.
        saveProgress(false);
        releasePlayer();
        mCurrent = index;
        BaseAudioInfo audio = mAudios.get(index);
        tv_desc1_music.setText(audio.getAudioName());
        tv_title_num.setText((index + 1) + "/" + mAudios.size());
        GlideImageLoader.loadBlurImage(this, audio.getAudioCover(), iv_music_bg);
        markCurrent();
        mDanmu.clear();
        mDanMuContainerRoom.clear();
        sbProgress.setProgress(0);
        tvCurrTime.setText(time(0));
        // audioDurtion is in seconds. It is shown until the prepared player reports its real
        // length in milliseconds.
        tvTotalTime.setText(time(audio.getAudioDurtion() * 1000));
        // A locked episode stops here. The old player is already released and no new one starts.
        if (audio.isHasLock()) {
            showLocked("本集需要解锁后收听");
            return;
        }
        item_radio_no_chapter_parent.setVisibility(View.GONE);
        // Records the drama and episode now playing. The tick's later updateProgress calls apply
        // to this entry.
        PlayHistoryManager.getInstance(this).setCurrentPlay(mRadioId, audio.getAudioId());
        loadDanmu(audio.getAudioId());
        // The callback receives the episode's history and the finished downloads. The user may
        // have switched episodes by then, so a mismatched index returns.
        new PlayHistoryHelper(this).getEpisodePlayHistoryAsync(mRadioId, audio.getAudioId(), (history, done) -> {
            if (isFinishing() || mCurrent != index) return;
            // Missing or completed history starts at 0. Otherwise playback resumes at the stored
            // position; for example, 95000 resumes at 01:35.
            long resume = history == null || history.history.completed ? 0 : history.history.progress;
            for (DownloadTask t : done) {
                // A finished download is used only while its file still exists. Otherwise the
                // stream address is requested.
                if (t.episodeId == audio.getAudioId() && t.filePath != null && new File(t.filePath).exists()) {
                    startPlayer(t.filePath, resume);
                    return;
                }
            }
            EasyHttp.get(this).api(new RadioChapterApi().setRadioId(String.valueOf(mRadioId)).setChapterId(String.valueOf(audio.getAudioId())))
                    .request(new HttpCallbackProxy<HttpData<EpisodeBean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<EpisodeBean> result) {
                            Episode e = result.getData() == null ? null : result.getData().datas;
                            // A reply for an episode that is no longer current is dropped.
                            if (mCurrent != index) return;
                            if (e == null || e.audioUrl == null) {
                                showLocked("暂无音频");
                                return;
                            }
                            // The reply's duration is in seconds. It is shown until prepare
                            // supplies the exact length.
                            tvTotalTime.setText(time(e.duration * 1000));
                            startPlayer(e.audioUrl, resume);
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            if (mCurrent == index) showLocked(throwable.getMessage());
                        }
                    });
        });
    }

    private void showLocked(String msg) {
        item_radio_no_chapter_parent.setVisibility(View.VISIBLE);
        ivPlay.setSelected(false);
        showToast(msg);
    }

    private void startPlayer(String source, long resumeMs) {
        // Any previous player is released first, so only one MediaPlayer exists at a time.
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        isPrepared = false;
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnPreparedListener(mp -> {
            // Ignores the callback from a player that was replaced while it was preparing.
            if (mp != mPlayer) return;
            isPrepared = true;
            sbProgress.setMax(mp.getDuration());
            tvTotalTime.setText(time(mp.getDuration()));
            // Seeks only within the track. A resume position at or past the end starts from 0.
            if (resumeMs > 0 && resumeMs < mp.getDuration()) seekTo((int) resumeMs);
            play();
        });
        player.setOnCompletionListener(mp -> {
            saveProgress(true);
            ivPlay.setSelected(false);
            // The after-this-episode timer (-1) ends here: it switches back to off and does not
            // advance. In every other case playback moves on to the next episode, if there is one.
            if (mAlarmAt == -1) {
                selectAlarm(mAlarms.get(0));
            } else if (mCurrent + 1 < mAudios.size()) {
                playAt(mCurrent + 1);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            showToast("播放失败");
            ivPlay.setSelected(false);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(source);
            // Prepares asynchronously. The prepared listener then seeks to the resume point and
            // starts.
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            showToast("播放失败");
        }
    }

    private void play() {
        if (mPlayer == null || !isPrepared) return;
        mPlayer.start();
        // Speed is applied after start because applySpeed does nothing while the player is not
        // playing.
        applySpeed();
        ivPlay.setSelected(true);
    }

    private void togglePlay() {
        if (mPlayer == null || !isPrepared) {
            // With no player, as after a locked episode, a tap retries the current episode. While
            // the player is still preparing, the tap is ignored.
            if (mPlayer == null) playAt(mCurrent);
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            ivPlay.setSelected(false);
            // Pausing writes the position to history at once.
            saveProgress(false);
        } else {
            play();
        }
    }

    private void seekTo(int ms) {
        if (mPlayer != null && isPrepared) {
            // Clamps the target to 0 through the duration, so jumping back 15 s at 00:10 lands on
            // 00:00.
            int target = Math.max(0, Math.min(ms, mPlayer.getDuration()));
            mPlayer.seekTo(target);
            // Sets the danmu second to the new position, so the next tick shows only danmu after
            // it and none are replayed from before.
            mDanmuSecond = target / 1000;
            mDanMuContainerRoom.clear();
        }
    }

    private void applySpeed() {
        if (mPlayer == null || !isPrepared || !mPlayer.isPlaying()) return;
        try {
            // Devices that cannot change speed throw here; the exception is caught below.
            mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(mSpeed));
        } catch (RuntimeException e) {
            showToast("当前设备不支持倍速播放");
        }
    }

    private void onTick() {
        // For a minutes timer, once the current time reaches the end time the timer switches back
        // to off and playback pauses. The -1 mode never matches here because it is not positive.
        if (mAlarmAt > 0 && System.currentTimeMillis() >= mAlarmAt) {
            selectAlarm(mAlarms.get(0));
            // togglePlay pauses and saves the position only while the player is playing.
            if (mPlayer != null && isPrepared && mPlayer.isPlaying()) togglePlay();
            showToast("定时关闭已到，已暂停播放");
        }
        if (mPlayer == null || !isPrepared || !mPlayer.isPlaying()) return;
        int pos = mPlayer.getCurrentPosition();
        sbProgress.setProgress(pos);
        tvCurrTime.setText(time(pos));
        // Runs on every tick while playing, so the history holds the position to within about half
        // a second.
        PlayHistoryManager.getInstance(this).updateProgress(pos, mPlayer.getDuration());
        long second = pos / 1000;
        // On each new second, adds the danmu whose time point lies after the last second and up to
        // this one; moving from 41 to 42 shows only point 42. While danmu are off, mDanmuSecond
        // still advances, so turning them on does not flood the screen.
        if (second != mDanmuSecond && isDanmuOpen) {
            for (ComicChapterDetailApi.DanmuBean d : mDanmu) {
                if (d.getTimePoint() > mDanmuSecond && d.getTimePoint() <= second) mDanMuContainerRoom.add(danmu(d.getText(), d.getColor()));
            }
        }
        mDanmuSecond = second;
        // For logged-in users, uploads the position at most once every 15 s, and only on ticks
        // while playing.
        if (SpUtils.getToken() != null && System.currentTimeMillis() - mLastServerSave > 15000) {
            mLastServerSave = System.currentTimeMillis();
            EasyHttp.post(this).api(new RadioUpdateProgressApi().setRadioId(String.valueOf(mRadioId))
                            .setChapterId(String.valueOf(mAudios.get(mCurrent).getAudioId())).setProgress(pos))
                    .request(new HttpCallbackProxy<HttpData<String>>(null) {
                    });
        }
    }

    /** Writes the position to the Room play history. */
    private void saveProgress(boolean completed) {
        if (mPlayer == null || !isPrepared) return;
        int duration = mPlayer.getDuration();
        // A completed save stores the full duration as the position.
        PlayHistoryManager.getInstance(this).flushProgress(completed ? duration : mPlayer.getCurrentPosition(), duration, completed);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Reset even when there was no player, so play, seek and saves stay disabled until the
        // next prepare.
        isPrepared = false;
        ivPlay.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        saveProgress(false);
        // Removes the tick before release, so it does not run against a released player.
        mHandler.removeCallbacksAndMessages(null);
        releasePlayer();
        mDanMuContainerRoom.release();
        super.onDestroy();
    }

    private static String time(long ms) {
        long s = ms / 1000;
        // Minutes are not folded into hours: 3725000 ms shows as 62:05.
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void musicRight15(View view) {
        // seekTo clamps the target, so a jump past the end stops at the duration.
        if (mPlayer != null && isPrepared) seekTo(mPlayer.getCurrentPosition() + 15000);
    }

    public void musicLeft15(View view) {
        if (mPlayer != null && isPrepared) seekTo(mPlayer.getCurrentPosition() - 15000);
    }

    public void llSpeed(View view) {
        SelectMusicSpeedDialog dialog = new SelectMusicSpeedDialog(this, R.style.dialog_center, mSpeedItems);
        dialog.setOnReportListener(bean -> {
            // Maps the chosen item back to its rate by index; the third item gives 1.25. The rate
            // takes effect now only if audio is playing, otherwise at the next play.
            mSpeed = SPEEDS[mSpeedItems.indexOf(bean)];
            applySpeed();
            dialog.dismiss();
        });
        dialog.show();
    }

    public void llTimeEnd(View view) {
        SelectMusicTimeEndDialog dialog = new SelectMusicTimeEndDialog(this, R.style.dialog_center, mAlarms);
        dialog.setOnReportListener(bean -> {
            selectAlarm(bean);
            // Minute settings read as "in X"; the end-of-episode setting leaves out that suffix.
            showToast(bean.getAlarmModel() == 0 ? "已关闭定时" : "将在" + bean.getTitle() + (bean.getAlarmModel() > 0 ? "后" : "") + "暂停");
            dialog.dismiss();
        });
        dialog.show();
    }

    private void selectAlarm(MusicAlarmSetting bean) {
        for (MusicAlarmSetting a : mAlarms) a.setSelect(a == bean);
        int model = bean.getAlarmModel();
        // Off (0) and end-of-episode (-1) are stored as they are. Minutes become an end time; 15
        // gives now plus 900000 ms.
        mAlarmAt = model <= 0 ? model : System.currentTimeMillis() + model * 60_000L;
    }

    // ---- panels ----

    public void ivUp(View view) {
        ((RecyclerView) ll_rcview.getChildAt(0)).scrollToPosition(0);
    }

    public void ivDown(View view) {
        // Scrolls to the last chapter only when chapters have loaded.
        if (!mChapters.isEmpty()) ((RecyclerView) ll_rcview.getChildAt(0)).scrollToPosition(mChapters.size() - 1);
    }

    public void ivLocation(View view) {
        for (int i = 0; i < mChapters.size(); i++) {
            // Scrolls to each selected chapter in turn. With one mark, it lands on the current
            // episode.
            if (mChapters.get(i).isSelect()) ((RecyclerView) ll_rcview.getChildAt(0)).scrollToPosition(i);
        }
    }

    public void tvDescribeMusic(View view) {
        item_radio_detail_parent.setVisibility(View.VISIBLE);
    }

    public void itemRadioDetailBack(View view) {
        item_radio_detail_parent.setVisibility(View.GONE);
    }

    public void item_radio_no_chapter_parent(View view) {
        // keeps taps from reaching the player below the locked notice
    }

    public void item_radio_no_chapter_back(View view) {
        finish();
    }

    public void view_ad_bg(View view) {
        view_ad_bg.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void consCommentParent(View view) {
        // the comment panel keeps its own taps
    }

    public void viewCommentTop(View view) {
        cons_comment_parent.setVisibility(View.GONE);
    }

    public void llPinglun(View view) {
        ComicChaptersApi.ComicChaptersBean chapter = new ComicChaptersApi.ComicChaptersBean();
        if (mCurrent >= 0) {
            chapter.setId(String.valueOf(mAudios.get(mCurrent).getAudioId()));
            chapter.setChapterName(mAudios.get(mCurrent).getAudioName());
        }
        new SelectMusicCommendDialog(this, R.style.dialog_center, String.valueOf(mRadioId), chapter, this).show();
    }

    @Override
    public void onBackPressed() {
        // Back closes the first visible panel, in this order, before it leaves the screen.
        for (View v : new View[]{rlLianzai, cons_download_parent, cons_comment_parent, cons_danmu_parent, item_radio_detail_parent}) {
            if (v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.GONE);
                return;
            }
        }
        super.onBackPressed();
    }

    // ---- collect, more ----

    public void llCollect(View view) {
        if (SpUtils.getToken() == null) {
            showToast("请登录");
            IntentUtil.toLoginActivity(this);
            return;
        }
        // The new state is fixed before the request, so the reply applies exactly the toggled
        // value.
        boolean add = !isCollect;
        EasyHttp.post(this).api(new RadioCollectApi().setRadioId(String.valueOf(mRadioId)).setType(add ? 1 : 0))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        setCollect(add);
                        showToast(add ? "收藏成功" : "已取消收藏");
                    }
                });
    }

    private void setCollect(boolean collect) {
        isCollect = collect;
        findViewById(R.id.ll_collect).setSelected(collect);
    }

    public void llSetting(View view) {
        ArrayList<MusicAlarmSetting> items = new ArrayList<>();
        items.add(new MusicAlarmSetting("分享", 1));
        items.add(new MusicAlarmSetting("举报", 2));
        items.add(new MusicAlarmSetting("反馈", 3));
        items.add(new MusicAlarmSetting("播放历史", 4));
        SelectMusicMoreSettingDialog dialog = new SelectMusicMoreSettingDialog(this, R.style.dialog_center, items);
        dialog.setOnReportListener(bean -> {
            dialog.dismiss();
            // Model 4 (play history), and any other value, opens the shelf with type 2 and
            // comicOrRadio 1.
            switch (bean.getAlarmModel()) {
                case 1:
                    share();
                    break;
                case 2:
                    report();
                    break;
                case 3:
                    feedback();
                    break;
                default:
                    Intent intent = new Intent(this, BookShelfActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("comicOrRadio", 1);
                    startActivity(intent);
                    break;
            }
        });
        dialog.show();
    }

    private void share() {
        String url = SpUtils.getAppDownloadUrl();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The shared text leaves out the address when none is stored.
        send.putExtra(Intent.EXTRA_TEXT, "我在听《" + tvNameMusic.getText() + "》" + (url == null ? "" : " " + url));
        startActivity(Intent.createChooser(send, "分享"));
    }

    private void report() {
        if (SpUtils.getToken() == null) {
            IntentUtil.toLoginActivity(this);
            return;
        }
        CommendReportDialog dialog = new CommendReportDialog(this, R.style.dialog_center);
        dialog.setOnReportListener(reason -> EasyHttp.post(this).api(new ReportApi().setReportedUserId("")
                        .setReportedTargetType("2").setReportedTargetId(String.valueOf(mRadioId)).setReportType("SPAM_MESSAGES").setReason(reason))
                .request(new HttpCallbackProxy<HttpData<String>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<String> result) {
                        showToast("举报成功");
                    }
                }));
        dialog.show();
    }

    private void feedback() {
        CustomFeedbackDialog dialog = new CustomFeedbackDialog(this);
        dialog.setListener(new CustomFeedbackDialog.onClickListener() {
            @Override
            public void OnClickConfirm(String text) {
                dialog.dismiss();
                // The dialog closes first. Empty text only shows a hint; the puzzle check appears
                // only for real text.
                if (text == null || text.trim().isEmpty()) {
                    showToast("请输入问题描述");
                    return;
                }
                BlockPuzzleRateLimitDialog verify = new BlockPuzzleRateLimitDialog(MusicPlayerActivity.this, MusicPlayerActivity.this);
                // The token from the puzzle check is sent with the feedback.
                verify.setOnResultsListener(token -> {
                    verify.dismiss();
                    String chapterId = mCurrent < 0 ? "" : String.valueOf(mAudios.get(mCurrent).getAudioId());
                    EasyHttp.post(MusicPlayerActivity.this).api(new RadioReportErrorApi().setComicId(String.valueOf(mRadioId))
                            .setChapterId(chapterId).setCaptchaToken(token).setErrorDesc("播放页反馈：" + text.trim()).setClientIp("")
                            .setClientTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                            .setMobileOs(Build.VERSION.RELEASE).setAppVersion("4.2.7").setDeviceModel(Build.MODEL))
                            .request(new HttpCallbackProxy<HttpData<String>>(MusicPlayerActivity.this) {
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

    // ---- downloads ----

    public void llDownload(View view) {
        if (SpUtils.getToken() == null) {
            showToast("请登录");
            IntentUtil.toLoginActivity(this);
            return;
        }
        cons_download_parent.setVisibility(View.VISIBLE);
        tv_memory.setText("可用内存 " + FileUtil.getAvailableMemory(this) + "/" + FileUtil.getTotalMemory(this));
        new Thread(() -> {
            List<DownloadTask> tasks = DownloadTaskManager.getInstance(this).getAllDramaTasks(mRadioId);
            runOnUiThread(() -> {
                for (ComicChaptersApi.ComicChaptersBean c : mChapters) {
                    c.setSelect(false);
                    c.setDownloadStatus("");
                    for (DownloadTask t : tasks) {
                        if (String.valueOf(t.episodeId).equals(c.getId())) c.setDownloadStatus(t.status);
                    }
                }
                mDownloadAdapter.updateWithClear(mChapters);
            });
        }).start();
    }

    public void iv_download_close(View view) {
        cons_download_parent.setVisibility(View.GONE);
        markCurrent();
    }

    public void tv_select_all_download(View view) {
        boolean all = true;
        // all ends true when every chapter is locked or already selected. A tap then clears every
        // selection; otherwise it selects every unlocked chapter.
        for (ComicChaptersApi.ComicChaptersBean c : mChapters) all &= c.isLock() || c.isSelect();
        for (ComicChaptersApi.ComicChaptersBean c : mChapters) c.setSelect(!all && !c.isLock());
        mDownloadAdapter.notifyDataSetChanged();
    }

    /** Queues the selected episodes: each one's audio address, then a DownloadTask for RadioDownloadService. */
    public void tv_download_select(View view) {
        List<ComicChaptersApi.ComicChaptersBean> chosen = new ArrayList<>();
        for (ComicChaptersApi.ComicChaptersBean c : mDownloadAdapter.getDatas()) {
            // Finished downloads are skipped even when they are selected.
            if (c.isSelect() && !"COMPLETED".equals(c.getDownloadStatus())) chosen.add(c);
        }
        if (chosen.isEmpty()) {
            showToast("请选择要下载的剧集");
            return;
        }
        for (ComicChaptersApi.ComicChaptersBean c : chosen) {
            // One address request goes out per episode. The toast below appears before any reply
            // arrives.
            EasyHttp.get(this).api(new RadioChapterApi().setRadioId(String.valueOf(mRadioId)).setChapterId(c.getId()))
                    .request(new HttpCallbackProxy<HttpData<EpisodeBean>>(this) {
                        @Override
                        public void onHttpSuccess(HttpData<EpisodeBean> result) {
                            Episode e = result.getData() == null ? null : result.getData().datas;
                            if (e == null || e.audioUrl == null) return;
                            DownloadTask task = new DownloadTask();
                            task.dramaId = mRadioId;
                            // Chapter ids must be numeric here, because Long.parseLong throws
                            // otherwise.
                            task.episodeId = Long.parseLong(c.getId());
                            task.episodeTitle = c.getChapterName();
                            task.title = String.valueOf(tvNameMusic.getText());
                            task.dramaCoverUrl = mAudios.isEmpty() ? null : mAudios.get(0).getAudioCover();
                            task.url = e.audioUrl;
                            DownloadTaskManager.getInstance(MusicPlayerActivity.this).enqueueDownloads(Collections.singletonList(task), null);
                            Intent intent = new Intent(MusicPlayerActivity.this, RadioDownloadService.class);
                            intent.setAction(RadioDownloadService.ACTION_START_DOWNLOAD);
                            intent.putExtra(RadioDownloadService.EXTRA_DRAMA_ID, mRadioId);
                            // The service is started for the whole drama after each single
                            // enqueue.
                            ContextCompat.startForegroundService(MusicPlayerActivity.this, intent);
                            // Marks the row as pending right away, without waiting for the
                            // service.
                            c.setDownloadStatus("PENDING");
                            c.setSelect(false);
                            mDownloadAdapter.notifyDataSetChanged();
                        }
                    });
        }
        showToast("已添加至下载队列");
    }

    // ---- danmu ----

    private void initDanmu() {
        isDanmuOpen = SpUtils.getDanmuOpen();
        mDanMuContainerRoom.prepare();
        setDanmuOpen(isDanmuOpen);
        applyDanmuLines(SpUtils.getDanmuNum());
        mDanmuSeedSeekbar.setMax(15);
        // The speed bar's 0 to 15 maps to 0.5 to 2.0 in steps of 0.1. A stored speed of 1.2 gives
        // progress 7.
        mDanmuSeedSeekbar.setProgress(Math.round((SpUtils.getDanmuSpeed() - 0.5f) * 10));
        tv_seed_progress.setText(String.valueOf(SpUtils.getDanmuSpeed()));
        mDanmuSeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                tv_seed_progress.setText(String.valueOf(0.5f + progress / 10f));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                SpUtils.saveDanmuSpeed(0.5f + bar.getProgress() / 10f);
            }
        });
        mDanmuAlphaSeekbar.setMax(100);
        mDanmuAlphaSeekbar.setProgress(Math.round(SpUtils.getDanmuAlpha() * 100));
        mDanMuContainerRoom.setAlpha(SpUtils.getDanmuAlpha());
        tv_alpha_progress.setText(mDanmuAlphaSeekbar.getProgress() + "%");
        mDanmuAlphaSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Opacity never goes below 10%: progress 4 shows, applies and stores 10%.
                int p = Math.max(10, progress);
                tv_alpha_progress.setText(p + "%");
                mDanMuContainerRoom.setAlpha(p / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The value is stored only when the drag ends. The label and the view follow every
                // change.
                SpUtils.saveDanmuAlpha(Math.max(10, bar.getProgress()) / 100f);
            }
        });
    }

    private void loadDanmu(long episodeId) {
        EasyHttp.get(this).api(new RadioDanmuListApi().setRadioId(String.valueOf(mRadioId)).setChapterId(String.valueOf(episodeId)))
                .request(new HttpCallbackProxy<HttpData<RadioDanmuListApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioDanmuListApi.Bean> result) {
                        if (result.getData() == null || result.getData().getDatas() == null) return;
                        // Added only if the episode is still current, because a reply can arrive
                        // after an episode change.
                        if (mCurrent >= 0 && mAudios.get(mCurrent).getAudioId() == episodeId) mDanmu.addAll(result.getData().getDatas());
                    }
                });
    }

    private DanMuModel danmu(String text, String color) {
        DanMuModel m = new DanMuModel(text);
        try {
            // A colour that fails to parse leaves the model's default colour.
            m.textColor = Color.parseColor(color);
        } catch (RuntimeException ignored) {
            // keeps white
        }
        // Speed scales with screen density and the stored multiplier: 90 × scaledDensity × speed.
        m.speed = 90 * getResources().getDisplayMetrics().scaledDensity * SpUtils.getDanmuSpeed();
        return m;
    }

    public void ivDanmuSetting(View view) {
        cons_danmu_parent.setVisibility(cons_danmu_parent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void clickDanmuSetTop(View view) {
        cons_danmu_parent.setVisibility(View.GONE);
    }

    public void clickDanmuClose(View view) {
        setDanmuOpen(!isDanmuOpen);
    }

    private void setDanmuOpen(boolean open) {
        isDanmuOpen = open;
        SpUtils.saveDanmuOpen(open);
        iv_danmu_close.setSelected(!open);
        mDanMuContainerRoom.hideNormalDanMuView(!open);
    }

    public void clickDanmuThree(View view) {
        // Toggles between 3 and 5 lines. Any other stored value becomes 3.
        int num = SpUtils.getDanmuNum() == 3 ? 5 : 3;
        SpUtils.saveDanmuNum(num);
        applyDanmuLines(num);
    }

    private void applyDanmuLines(int num) {
        iv_danmu_three.setSelected(num == 3);
        ViewGroup.LayoutParams lp = mDanMuContainerRoom.getLayoutParams();
        // Height is lines × 15 × 1.5 × scaledDensity; 3 lines at density 2 gives 135 px.
        lp.height = (int) (num * 15 * 1.5f * getResources().getDisplayMetrics().scaledDensity);
        mDanMuContainerRoom.setLayoutParams(lp);
    }

    public void tvDanmuMasking(View view) {
        startActivity(new Intent(this, DanmuMaskingActivity.class));
    }

    public void rlDdanmuSend(View view) {
        // Sending needs a prepared player, because the time point is read from its position.
        if (mPlayer == null || !isPrepared) {
            showToast("播放后才能发送弹幕");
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
                // The time point is the current position in whole seconds, and the episode is the
                // one now current.
                EasyHttp.post(MusicPlayerActivity.this).api(new RadioAddDanmuApi().setRadioId(String.valueOf(mRadioId))
                                .setChapterId(String.valueOf(mAudios.get(mCurrent).getAudioId())).setColor(SpUtils.getDanmuColorString())
                                .setTimePoint(mPlayer.getCurrentPosition() / 1000).setContent(content))
                        .request(new HttpCallbackProxy<HttpData<String>>(MusicPlayerActivity.this) {
                            @Override
                            public void onHttpSuccess(HttpData<String> result) {
                                dialog.dismiss();
                                showToast("发送成功");
                                // The sent danmu is shown locally at once. It is not added to
                                // mDanmu.
                                if (isDanmuOpen) mDanMuContainerRoom.add(danmu(content, SpUtils.getDanmuColorString()));
                            }
                        });
            }
        });
        dialog.show();
        dialog.showKeyboard();
    }
}
