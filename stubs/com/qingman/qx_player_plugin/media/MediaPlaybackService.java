// Stand-in for qx_player_plugin's MediaPlaybackService (com.qingman.qx_player_plugin.media): a
// foreground service whose media notification is built from media.state.OverlayState; its
// previous / play-pause / next buttons reach Dart as "remoteCommand" through FloatWindowNotifier.
// While OverlayState is visible and the app may draw overlays it also shows the floating window
// (the title): a tap reports floatWindowClicked, a drag floatWindowMoved, a long press hides it.
package com.qingman.qx_player_plugin.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import media.overlay.FloatWindowNotifier;
import media.state.OverlayState;

public class MediaPlaybackService extends Service {
    private static final String CHANNEL_ID = "qx_media_playback";
    private static final int NOTIFICATION_ID = 20801;
    private static final String EXTRA_COMMAND = "command";
    private static volatile MediaPlaybackService running;
    private TextView floatView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MediaPlaybackService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, MediaPlaybackService.class));
    }

    /** Shows the current OverlayState in the running service's notification and window. */
    public static void update(Context context) {
        MediaPlaybackService service = running;
        if (service != null) {
            notificationManager(service).notify(NOTIFICATION_ID, service.buildNotification());
            service.syncFloatWindow();
        }
    }

    /** Shows or hides the window as OverlayState says; starts the service to show it. */
    public static void refreshFloatWindow(Context context) {
        MediaPlaybackService service = running;
        if (service != null) {
            service.syncFloatWindow();
        } else if (OverlayState.isVisible()) {
            start(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager(this).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "Playback", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, buildNotification());
        syncFloatWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String command = intent == null ? null : intent.getStringExtra(EXTRA_COMMAND);
        if (command != null) {
            FloatWindowNotifier.INSTANCE.sendCommand(command);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        removeFloatWindow();
        stopForeground(true);
        running = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    }

    @SuppressWarnings("deprecation")
    private Notification buildNotification() {
        boolean playing = OverlayState.isPlaying();
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        builder.setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(OverlayState.getTitle())
                .setContentText(OverlayState.getArtist())
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setOngoing(playing)
                .addAction(android.R.drawable.ic_media_previous, "Previous", command("previous", 1))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "Pause" : "Play", command(playing ? "pause" : "play", 2))
                .addAction(android.R.drawable.ic_media_next, "Next", command("next", 3))
                .setStyle(new Notification.MediaStyle().setShowActionsInCompactView(0, 1, 2));
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }

    private PendingIntent command(String command, int requestCode) {
        Intent intent = new Intent(this, MediaPlaybackService.class).putExtra(EXTRA_COMMAND, command);
        return PendingIntent.getService(this, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @SuppressWarnings("deprecation")
    private void syncFloatWindow() {
        boolean allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
        if (!OverlayState.isVisible() || !allowed) {
            removeFloatWindow();
            return;
        }
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams lp;
        if (floatView == null) {
            floatView = new TextView(this);
            floatView.setPadding(24, 16, 24, 16);
            floatView.setTextColor(Color.WHITE);
            floatView.setBackgroundColor(0xCC000000);
            floatView.setOnTouchListener(new DragListener(wm));
            lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, android.graphics.PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP | Gravity.START;
            floatView.setLayoutParams(lp);
        } else {
            lp = (WindowManager.LayoutParams) floatView.getLayoutParams();
        }
        floatView.setText((OverlayState.isPlaying() ? "\u25B6 " : "\u2759\u2759 ") + OverlayState.getTitle());
        DisplayMetrics dm = getResources().getDisplayMetrics();
        floatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.x = Math.round(OverlayState.getCenterX() * dm.widthPixels - floatView.getMeasuredWidth() / 2f);
        lp.y = Math.round(OverlayState.getCenterY() * dm.heightPixels - floatView.getMeasuredHeight() / 2f);
        if (floatView.getParent() == null) {
            wm.addView(floatView, lp);
        } else {
            wm.updateViewLayout(floatView, lp);
        }
    }

    private void removeFloatWindow() {
        if (floatView != null && floatView.getParent() != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(floatView);
        }
        floatView = null;
    }

    /** Drags the window; on release reports a move, a long press (hide) or a tap. */
    private final class DragListener implements View.OnTouchListener {
        private final WindowManager wm;
        private final int slop = ViewConfiguration.get(MediaPlaybackService.this).getScaledTouchSlop();
        private float downX;
        private float downY;
        private int startX;
        private int startY;
        private boolean moved;

        DragListener(WindowManager wm) {
            this.wm = wm;
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            float dx = e.getRawX() - downX;
            float dy = e.getRawY() - downY;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getRawX();
                    downY = e.getRawY();
                    startX = lp.x;
                    startY = lp.y;
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    moved |= Math.abs(dx) > slop || Math.abs(dy) > slop;
                    if (moved) {
                        lp.x = startX + Math.round(dx);
                        lp.y = startY + Math.round(dy);
                        wm.updateViewLayout(v, lp);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (moved) {
                        DisplayMetrics dm = getResources().getDisplayMetrics();
                        OverlayState.setCenterX((lp.x + v.getWidth() / 2f) / dm.widthPixels);
                        OverlayState.setCenterY((lp.y + v.getHeight() / 2f) / dm.heightPixels);
                        FloatWindowNotifier.INSTANCE.notifyWindowMoved(OverlayState.getCenterX(),
                                OverlayState.getCenterY());
                    } else if (e.getEventTime() - e.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                        OverlayState.setVisible(false);
                        removeFloatWindow();
                        FloatWindowNotifier.INSTANCE.notifyWindowHidden();
                    } else {
                        FloatWindowNotifier.INSTANCE.notifyWindowClicked();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
