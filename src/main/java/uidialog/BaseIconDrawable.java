/*
 * Base drawable that holds a shared Paint and tint state for subclasses that draw with paint. The
 * tint list and mode become a PorterDuff color filter on the paint. The filter is rebuilt whenever
 * the tint, the mode or the drawable state changes, and cleared when either tint or mode is null.
 * Intrinsic size falls back to the current bounds when no positive size was set.
 */
package uidialog;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import com.ralretia.wifi.util.NetworkUtils;

public abstract class BaseIconDrawable extends Drawable {
    public final int intrinsicHeight;
    /**
     * Flag 7 is ANTI_ALIAS, FILTER_BITMAP and DITHER together (1|2|4).
     */
    public final Paint paint = new Paint(7);
    public ColorStateList tint;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public final int intrinsicWidth;

    public final void updateColorFilter() {
        ColorStateList colorStateList = this.tint;
        if (colorStateList != null) {
            PorterDuff.Mode mode = this.tintMode;
            if (mode != null) {
                // Uses the color for the current state, or 0 (transparent) when no entry in the
                // list matches.
                int colorForState = colorStateList.getColorForState(getState(), 0);
                setColorFilter(new PorterDuffColorFilter(colorForState, mode));
                return;
            }
        }
        setColorFilter(null);
    }

    public BaseIconDrawable() {
        // Both sizes stay 0, so the intrinsic getters report the bounds.
        NetworkUtils.dpToPx(2.0f);
        this.intrinsicWidth = 0;
        this.intrinsicHeight = 0;
    }

    public BaseIconDrawable(int color) {
        // Sets up opaque white (-1) for paint, a 2 dp mitered, butt-capped stroke and a 12 dp
        // square intrinsic size.
        float dpToPx = NetworkUtils.dpToPx(2.0f);
        this.intrinsicWidth = NetworkUtils.dpToPx(12.0f);
        this.intrinsicHeight = NetworkUtils.dpToPx(12.0f);
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setStrokeWidth(dpToPx);
        // tint is still null here, so this clears any color filter.
        updateColorFilter();
    }

    /**
     * True only when the tint list varies by state, which is what makes the framework send state
     * changes to onStateChange.
     */
    public final boolean isStateful() {
        ColorStateList colorStateList = this.tint;
        return colorStateList != null && colorStateList.isStateful();
    }

    /**
     * Always returns true, so every state change is treated as a visual change even when the color
     * stays the same.
     */
    public final boolean onStateChange(int[] state) {
        updateColorFilter();
        return true;
    }

    public int getIntrinsicWidth() {
        int width = this.intrinsicWidth;
        return width <= 0 ? getBounds().width() : width;
    }

    public int getIntrinsicHeight() {
        int height = this.intrinsicHeight;
        return height <= 0 ? getBounds().height() : height;
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT.
     */
    public final int getOpacity() {
        return -3;
    }

    public final int getAlpha() {
        return this.paint.getAlpha();
    }

    public final void setAlpha(int alpha) {
        Paint paint = this.paint;
        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public final void setTint(int color) {
        setTintList(ColorStateList.valueOf(color));
    }

    public final void setTintList(ColorStateList colorStateList) {
        // Compares references, so an equal but distinct ColorStateList still triggers a rebuild.
        // setTint creates a new list on each call, so it always rebuilds.
        if (this.tint != colorStateList) {
            this.tint = colorStateList;
            updateColorFilter();
        }
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        if (this.tintMode != mode) {
            this.tintMode = mode;
            updateColorFilter();
        }
    }
}
