package adcallback;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;

/**
 * The splash icon's background: the app icon inside a turning loading ring. The owner sets bounds
 * (the icon's place), runs animator with updateListener, and gets animatorListener.onAnimationEnd
 * once, when the ring has made its first turn (the animator itself repeats forever).
 */
public final class LoadingDrawable extends Drawable {
    public ValueAnimator animator;
    public final Rect bounds = new Rect();
    public Animator.AnimatorListener animatorListener;
    public final Bitmap iconBitmap;
    public final Bitmap border;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect iconRect = new Rect();
    private float lastFraction;
    private float angle;
    private boolean turned;

    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // One cycle of the animator is one turn of the ring: the first turn is over when the
            // fraction wraps round to the next cycle (or reaches its end).
            float fraction = animation.getAnimatedFraction();
            if (!turned && (fraction < lastFraction || fraction >= 1f)) {
                turned = true;
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }
            lastFraction = fraction;
            angle = fraction * 360f;
            invalidateSelf();
        }
    };

    public LoadingDrawable() {
        iconBitmap = BitmapFactory.decodeResource(MyApp.instance.getResources(), R.mipmap.ic_launcher);
        int size = 200;
        border = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(12f);
        ring.setStrokeCap(Paint.Cap.ROUND);
        ring.setColor(0xFFFFFFFF);
        new Canvas(border).drawArc(new RectF(8f, 8f, size - 8f, size - 8f), 0f, 270f, false, ring);
    }

    @Override
    public void draw(Canvas canvas) {
        if (bounds.isEmpty()) {
            return;
        }
        // The icon takes the middle three quarters; the ring goes round it.
        int inset = bounds.width() / 8;
        iconRect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        canvas.drawBitmap(iconBitmap, null, iconRect, paint);
        if (animator != null) {
            canvas.save();
            canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawBitmap(border, null, bounds, paint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
