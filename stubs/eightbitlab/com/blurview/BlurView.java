// Stand-in for BlurView (eightbitlab.com.blurview): a FrameLayout whose background is a blurred,
// downscaled copy of what the chosen root view draws behind it, refreshed before each frame.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.Arrays;

public class BlurView extends FrameLayout {
    private static final float SCALE = 8f;
    private ViewGroup root;
    private Drawable frameClear;
    private float radius = 16f;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private int[] pixels, tmp;
    private int lastHash;
    private boolean capturing;
    private final int[] rootPos = new int[2], selfPos = new int[2];
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        update();
        return true;
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what root draws behind this view. Returns this view for the setup chain. */
    public BlurView setupWith(ViewGroup root) {
        detach();
        this.root = root;
        if (isAttachedToWindow()) root.getViewTreeObserver().addOnPreDrawListener(preDraw);
        return this;
    }

    /** Drawn first under the captured content (e.g. the window background). */
    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClear = drawable;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (root != null) root.getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        detach();
        super.onDetachedFromWindow();
    }

    private void detach() {
        if (root != null) root.getViewTreeObserver().removeOnPreDrawListener(preDraw);
    }

    private void update() {
        if (root == null || getWidth() == 0 || getHeight() == 0) return;
        int w = (int) Math.ceil(getWidth() / SCALE), h = (int) Math.ceil(getHeight() / SCALE);
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            pixels = new int[w * h];
            tmp = new int[w * h];
        }
        root.getLocationOnScreen(rootPos);
        getLocationOnScreen(selfPos);
        bitmap.eraseColor(0);
        bitmapCanvas.save();
        bitmapCanvas.scale(1 / SCALE, 1 / SCALE);
        bitmapCanvas.translate(rootPos[0] - selfPos[0], rootPos[1] - selfPos[1]);
        if (frameClear != null) {
            Rect old = frameClear.copyBounds();
            frameClear.setBounds(0, 0, root.getWidth(), root.getHeight());
            frameClear.draw(bitmapCanvas);
            frameClear.setBounds(old);
        }
        capturing = true;
        try {
            root.draw(bitmapCanvas);
        } finally {
            capturing = false;
            bitmapCanvas.restore();
        }
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, Math.round(radius / SCALE));
        // Two box passes blur the image, first along rows and then along columns, with the radius
        // divided by SCALE: radius 16 gives r = 2, so each pixel averages a window of up to 5
        // pixels on the 1/8-size bitmap. The library instead blurs through its blur algorithm, a
        // RenderScript or RenderEffect Gaussian, so the strength and edges of the blur differ.
        blur(pixels, tmp, w, h, r, 1, w);
        blur(tmp, pixels, h, w, r, w, 1);
        int hash = Arrays.hashCode(pixels);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        // Redraw only when the picture changed, so an idle screen does not redraw every frame.
        if (hash != lastHash) {
            lastHash = hash;
            invalidate();
        }
    }

    /** One box-blur pass along lines of length len; step is the index distance of neighbours. */
    private static void blur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return;
        if (bitmap != null) {
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
