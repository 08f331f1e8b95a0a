/*
 * Drives the player's on-screen controls from the GestureVideoController callbacks.
 * onPlayStateChanged sets the play icon and spinner and starts, pauses or releases the danmu view.
 * setProgress moves the seek bar and times and keeps the danmu clock near the video position, and
 * onVisibilityChanged shows or hides both bars together. addDefaultControlComponent loads a
 * chapter's danmu and makes this the controller that the static addDanmu writes to. The
 * danmakuRunning flag is shared by these paths and records whether danmakuView has been started
 * since its last pause.
 */
package com.android.zhhr.wight.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicChapterDetailApi;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.wight.biliDanmuku.DanmakuExtraInfo;
import com.android.zhhr.wight.biliDanmuku.DanmakuGlobal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Controller of the audio-drama video player: title bar, play/pause, progress with times,
 * full screen, loading spinner, and the danmu layer (the chapter's danmu timed to the video,
 * plus buttons to write, show/hide and set up danmu, and to cast the screen, which call the
 * UaoanVideoPlayer's listeners). Taps show and hide the bars; gestures come from
 * GestureVideoController.
 */
public class StandardVideoController extends GestureVideoController {

    /** The controller on screen, so a danmu just sent can be shown at once (addDanmu). */
    private static WeakReference<StandardVideoController> current = new WeakReference<>(null);

    private View topBar;
    private View bottomBar;
    private TextView tvTitle;
    private ImageView ivPlay;
    private ImageView ivFullScreen;
    private SeekBar seekBar;
    private TextView tvCurrTime;
    private TextView tvTotalTime;
    private ProgressBar pbLoading;
    private DanmakuView danmakuView;
    private ImageView ivDanmuToggle;
    /**
     * Set by UaoanVideoPlayer.setVideoController and null until then, so every danmu and cast
     * button checks it before calling one of its listeners.
     */
    private UaoanVideoPlayer player;
    /**
     * True while the user drags the seek bar; setProgress then leaves the bar and times alone so
     * the thumb is not pulled back under the finger.
     */
    private boolean draggingSeek;
    /**
     * Whether the danmu layer is visible; toggled by ivDanmuToggle and mirrored in that button's
     * selected state.
     */
    private boolean danmuShown = true;
    /** Whether the danmu clock runs (it follows playing / not playing). */
    private boolean danmakuRunning;

    public StandardVideoController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        topBar = findViewById(R.id.ll_top);
        bottomBar = findViewById(R.id.ll_bottom);
        tvTitle = findViewById(R.id.tv_title);
        ivPlay = findViewById(R.id.iv_play);
        ivFullScreen = findViewById(R.id.iv_fullscreen);
        seekBar = findViewById(R.id.sb_progress);
        tvCurrTime = findViewById(R.id.tv_curr_time);
        tvTotalTime = findViewById(R.id.tv_total_time);
        pbLoading = findViewById(R.id.pb_loading);
        danmakuView = findViewById(R.id.danmaku_view);
        ivDanmuToggle = findViewById(R.id.iv_danmu_toggle);
        // The click handlers read player and mControlWrapper only when tapped, so either may still
        // be null then and each is checked.
        ivPlay.setOnClickListener(v -> togglePlay());
        ivFullScreen.setOnClickListener(v -> toggleFullScreen());
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            // In full screen, back leaves full screen instead of leaving the screen.
            if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                stopFullScreen();
            } else if (mActivity != null) {
                mActivity.onBackPressed();
            }
        });
        findViewById(R.id.iv_danmu_edit).setOnClickListener(v -> {
            if (player != null && player.onDanmuEditClickListener != null) {
                player.onDanmuEditClickListener.onClick(v);
            }
        });
        ivDanmuToggle.setOnClickListener(v -> {
            // Hides only the view, so the danmu keep their timing; the player's listener is told
            // after the local toggle.
            danmuShown = !danmuShown;
            danmakuView.setVisibility(danmuShown ? VISIBLE : GONE);
            ivDanmuToggle.setSelected(danmuShown);
            if (player != null && player.onDanmuOpenClickListener != null) {
                player.onDanmuOpenClickListener.onClick(v);
            }
        });
        // Starts selected to match danmuShown's initial true.
        ivDanmuToggle.setSelected(true);
        findViewById(R.id.iv_danmu_setting).setOnClickListener(v -> {
            if (player != null && player.onDanmuSettingClickListener != null) {
                player.onDanmuSettingClickListener.onClick(v);
            }
        });
        findViewById(R.id.iv_screen).setOnClickListener(v -> {
            if (player != null && player.onScreenClickListener != null) {
                player.onScreenClickListener.onClick(v);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && mControlWrapper != null) {
                    // Maps the bar's progress to milliseconds; for example, duration 200000 ms and
                    // progress 250 of max 1000 give 50000 ms, shown as 00:50. Math.max keeps a
                    // zero max from dividing by zero. Only the time text changes while dragging;
                    // the seek happens on release.
                    long position = mControlWrapper.getDuration() * progress / Math.max(1, bar.getMax());
                    tvCurrTime.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Stops the progress updates and the auto-hide of the bars while the finger is
                // down, so neither fights the drag.
                draggingSeek = true;
                stopProgress();
                stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                draggingSeek = false;
                if (mControlWrapper != null) {
                    long position = mControlWrapper.getDuration() * bar.getProgress() / Math.max(1, bar.getMax());
                    // Seeks the video and the danmu view to the same position so the danmu stay in
                    // step; progress updates and auto-hide then resume.
                    mControlWrapper.seekTo(position);
                    danmakuView.seekTo(position);
                }
                startProgress();
                startFadeOut();
            }
        });
    }

    void setPlayer(UaoanVideoPlayer player) {
        this.player = player;
    }

    /**
     * Sets the title and the chapter's danmu (shown at their time points) and, for a live stream,
     * hides the progress bar.
     */
    public void addDefaultControlComponent(String title, ArrayList<ComicChapterDetailApi.DanmuBean> danmuList, boolean isLive) {
        tvTitle.setText(title);
        // For a live stream the seek bar and both times are hidden; otherwise they are made
        // visible again, so the method can be called once per chapter.
        int visibility = isLive ? GONE : VISIBLE;
        seekBar.setVisibility(visibility);
        tvCurrTime.setVisibility(visibility);
        tvTotalTime.setVisibility(visibility);
        // A null list is treated as empty, so prepare still runs and no chapter danmu appear.
        final List<ComicChapterDetailApi.DanmuBean> items = danmuList == null ? new ArrayList<>() : danmuList;
        danmakuView.prepare(new BaseDanmakuParser() {
            @Override
            protected List<BaseDanmaku> parse() {
                List<BaseDanmaku> out = new ArrayList<>();
                for (ComicChapterDetailApi.DanmuBean bean : items) {
                    // Uses content when it is non-null, else text; an empty result skips the bean,
                    // even when content is empty and text is not.
                    String text = bean.getContent() != null ? bean.getContent() : bean.getText();
                    if (text == null || text.isEmpty()) {
                        continue;
                    }
                    BaseDanmaku d = newDanmaku(text, bean.getColor(), bean.getPosition());
                    // Clamped to at least 1 ms, so a time point of 0 or below is shown at 1 ms.
                    d.time = Math.max(1, bean.getTimePoint());
                    d.tag = new DanmakuExtraInfo(bean.getPicId(), 0);
                    out.add(d);
                }
                // Sorts the list ascending by time before handing it to the danmu view.
                out.sort((a, b) -> Long.compare(a.time, b.time));
                return out;
            }
        }, DanmakuGlobal.getDanmakuContext(getContext()));
        // Marks this controller as the target of addDanmu; the WeakReference does not keep a
        // controller alive after its screen is gone.
        current = new WeakReference<>(this);
    }

    private static BaseDanmaku newDanmaku(String text, String color, int position) {
        // Position 1 is fixed at the top, 2 is fixed at the bottom, and any other value scrolls
        // right to left.
        BaseDanmaku d = new BaseDanmaku(position == 1 ? BaseDanmaku.TYPE_FIX_TOP
                : position == 2 ? BaseDanmaku.TYPE_FIX_BOTTOM : BaseDanmaku.TYPE_SCROLL_RL);
        d.text = text;
        try {
            // A null or empty colour, or one that Color.parseColor rejects with
            // IllegalArgumentException, falls back to white; for example, "#FF0000" parses to red.
            d.textColor = color == null || color.isEmpty() ? Color.WHITE : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            d.textColor = Color.WHITE;
        }
        return d;
    }

    /** Shows a danmu the user just sent on the player on screen, starting now. */
    public static void addDanmu(String text) {
        // Does nothing when no controller has been prepared or it has been collected, or when the
        // text is null or empty.
        StandardVideoController controller = current.get();
        if (controller == null || text == null || text.isEmpty()) {
            return;
        }
        // Position 0 makes the danmu scroll right to left; its colour and tag data come from
        // SpUtils.
        BaseDanmaku d = newDanmaku(text, SpUtils.getDanmuColorString(), 0);
        d.tag = new DanmakuExtraInfo(SpUtils.getAvatarUrl(), 0);
        // Timed at the danmu view's current time so it appears at once.
        d.time = controller.danmakuView.getCurrentTime();
        controller.danmakuView.addDanmaku(d);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        // Both bars follow the controller's visibility together and share the same animation.
        int visibility = isVisible ? VISIBLE : GONE;
        topBar.setVisibility(visibility);
        bottomBar.setVisibility(visibility);
        if (anim != null) {
            topBar.startAnimation(anim);
            bottomBar.startAnimation(anim);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // The play icon is selected while playing or buffering, and the spinner shows only while
        // preparing or buffering.
        ivPlay.setSelected(playState == BaseVideoView.STATE_PLAYING || playState == BaseVideoView.STATE_BUFFERING
                || playState == BaseVideoView.STATE_BUFFERED);
        pbLoading.setVisibility(playState == BaseVideoView.STATE_PREPARING || playState == BaseVideoView.STATE_BUFFERING
                ? VISIBLE : GONE);
        switch (playState) {
            case BaseVideoView.STATE_PLAYING:
                startProgress();
                // Starts the danmu clock from the video's position only if it is not already
                // running, so repeated PLAYING callbacks do not restart it.
                if (!danmakuRunning && mControlWrapper != null) {
                    startDanmaku(mControlWrapper.getCurrentPosition());
                }
                break;
            case BaseVideoView.STATE_PAUSED:
            case BaseVideoView.STATE_BUFFERING:
                pauseDanmaku();
                break;
            case BaseVideoView.STATE_IDLE:
            case BaseVideoView.STATE_ERROR:
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                // On idle, error or completion, the progress updates stop and the danmu clock
                // pauses.
                stopProgress();
                pauseDanmaku();
                // IDLE comes only from the player's release (a new chapter or the screen's destroy).
                if (playState == BaseVideoView.STATE_IDLE) {
                    danmakuView.release();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // The full-screen icon is selected only in the full-screen player state.
        ivFullScreen.setSelected(playerState == BaseVideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
        if (draggingSeek) {
            // While dragging, the thumb and the times belong to the user.
            return;
        }
        if (duration > 0) {
            // A zero duration skips the bar to avoid dividing by zero; for example, position 30000
            // of 120000 with max 1000 sets progress 250.
            seekBar.setProgress((int) (position * 1.0 / duration * seekBar.getMax()));
        }
        tvTotalTime.setText(formatTime(duration));
        tvCurrTime.setText(formatTime(position));
        // Keeps the danmu clock with the video after seeks, stalls and screen changes.
        if (mControlWrapper != null && mControlWrapper.isPlaying() && !danmakuRunning) {
            // The video is playing but the danmu clock is not running, so the clock starts at the
            // video's position.
            startDanmaku(position);
        } else if (danmakuRunning && Math.abs(danmakuView.getCurrentTime() - position) > 1000) {
            // Reached only when the danmu clock runs and differs from the video by more than 1000
            // ms; for example, 12500 against 11000 (1500 apart) re-seeks it, while 600 apart is
            // left alone.
            danmakuView.seekTo((long) position);
        }
    }

    private void startDanmaku(long position) {
        // The flag is set on each start and cleared on each pause, so onPlayStateChanged and
        // setProgress agree on whether danmakuView is running.
        danmakuRunning = true;
        danmakuView.start(position);
    }

    private void pauseDanmaku() {
        danmakuRunning = false;
        danmakuView.pause();
    }

    private static String formatTime(long ms) {
        // Negative times show as zero, and times of an hour or more gain an hour field; for
        // example, 3725000 ms is 3725 s, shown as 1:02:05, while 65000 ms shows as 01:05.
        long seconds = Math.max(0, ms) / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
