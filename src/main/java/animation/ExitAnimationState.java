package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.view.View;

import com.ralretia.wifi.R;

/**
 * What ExitingView draws in each frame of its exit animation: the icon with its needle, the cover
 * that wipes the icon away and the line beneath it. ExitingView resets it on each size change and
 * its animator (AnimationUpdateListener kind 6) moves it on through update(fraction).
 */
public final class ExitAnimationState {
    public static final int STROKE_COLOR = Color.parseColor("#80FFFFFF");

    public final View view;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Bitmap bitmap;
    public final Bitmap rotatedBitmap;
    public final Rect viewRect = new Rect();
    public final Rect iconRect = new Rect();
    public final Rect bitmapRect = new Rect();
    public final Rect rotatedRect = new Rect();
    public final Rect clipRect = new Rect();
    public final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    public int color;
    public int alpha;
    public float rotation;
    public boolean clipEnabled;
    public int strokeWidth;
    public Animator.AnimatorListener listener;
    public ValueAnimator animator;

    public ExitAnimationState(View view) {
        this.view = view;
        this.bitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.exit_icon);
        this.rotatedBitmap = BitmapFactory.decodeResource(view.getResources(), R.drawable.exit_needle);
        paint.setStrokeWidth(4f * view.getResources().getDisplayMetrics().density);
    }

    /**
     * Cancels a running animation and lays the icon out for the view's current size: a square of a
     * third of the shorter side, its needle pivoting above the icon's lower edge.
     */
    public void reset() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        int size = Math.min(view.getWidth(), view.getHeight()) / 3;
        viewRect.set(0, 0, size, size);
        iconRect.set(viewRect);
        bitmapRect.set(iconRect);
        int px = iconRect.centerX();
        int py = (int) (iconRect.bottom - iconRect.height() * 0.22f);
        rotatedRect.set(px - size / 20, py - size * 2 / 5, px + size / 20, py);
        clipRect.setEmpty();
        clipEnabled = false;
        rotation = 0;
        alpha = 0;
        strokeWidth = 0;
    }

    /**
     * First fifth: the icon fades in and the line grows. Up to 0.6: the needle sweeps 90 degrees.
     * Then the cover wipes the icon from top to bottom while the line shrinks. At 1 the listener
     * hears the end.
     */
    public void update(float fraction) {
        int size = viewRect.width();
        alpha = (int) (255 * Math.min(1f, fraction / 0.2f));
        rotation = 90f * Math.max(0f, Math.min(1f, (fraction - 0.2f) / 0.4f));
        float wipe = Math.max(0f, (fraction - 0.6f) / 0.4f);
        clipEnabled = wipe > 0;
        clipRect.set(viewRect.left, viewRect.top - size / 2, viewRect.right,
                viewRect.top + (int) ((size * 1.5f) * wipe) - size / 2);
        strokeWidth = (int) (size * Math.min(1f, fraction / 0.2f) * (1f - wipe));
        view.invalidate();
        if (fraction >= 1f && listener != null) {
            listener.onAnimationEnd(animator);
        }
    }
}
