package media.state;

import java.util.Map;

/**
 * What the media notification and the floating window show, as Dart last sent it on channel
 * "android_media": "update" with a map of title, artist and playing (keys left out keep their
 * value), and "setFloatWindowVisible" with the window's visibility and centre. The centre is kept
 * as ratios of the screen's width and height, clamped to 0..1.
 */
public final class OverlayState {
    private static volatile String title = "";
    private static volatile String artist = "";
    private static volatile boolean playing;
    private static volatile boolean visible;
    private static volatile float centerX = 0.85f;
    private static volatile float centerY = 0.5f;

    private OverlayState() {
    }

    public static synchronized void update(Map<?, ?> args) {
        if (args.get("title") instanceof String) {
            title = (String) args.get("title");
        }
        if (args.get("artist") instanceof String) {
            artist = (String) args.get("artist");
        }
        if (args.get("playing") instanceof Boolean) {
            playing = (Boolean) args.get("playing");
        }
    }

    public static void setCenterX(float ratio) {
        centerX = Math.max(0f, Math.min(1f, ratio));
    }

    public static void setCenterY(float ratio) {
        centerY = Math.max(0f, Math.min(1f, ratio));
    }

    public static void setVisible(boolean value) {
        visible = value;
    }

    public static String getTitle() {
        return title;
    }

    public static String getArtist() {
        return artist;
    }

    public static boolean isPlaying() {
        return playing;
    }

    public static boolean isVisible() {
        return visible;
    }

    public static float getCenterX() {
        return centerX;
    }

    public static float getCenterY() {
        return centerY;
    }
}
