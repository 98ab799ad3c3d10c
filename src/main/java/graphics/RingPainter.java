/*
 * Holds the canvas, paint, dash pattern, radii, stroke widths and gradient shaders of a square
 * ARGB bitmap. No drawing is done here, and drawn stays false until something sets it.
 */
package graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * A bitmap of two dashed rings around a filled centre, drawn once (ActionRunnable 5) onto canvas.
 */
public final class RingPainter {
    /**
     * A shared 400-pixel-square painter.
     */
    public static final RingPainter instance = new RingPainter(400);

    public final int size;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * Dashes of 12 px drawn, then 8 px skipped.
     */
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{12f, 8f}, 0f);
    public final float firstRingRadius;
    public final float firstRingStrokeWidth;
    public final Shader firstRingShader;
    public final float secondRingRadius;
    public final float secondRingStrokeWidth;
    public final Shader secondRingShader;
    public final float centerRadius;
    public final Shader centerShader;
    public boolean drawn;

    public RingPainter(int size) {
        this.size = size;
        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // For size 400: half is 200, the first ring has stroke 10 and radius 190, the second has
        // stroke about 6.67 and radius 150, and the centre radius is 100.
        float half = size / 2f;
        firstRingStrokeWidth = size / 40f;
        // The stroke spreads half its width on each side of the radius, so 190 + 5 = 195 stays
        // inside the 200 half-width.
        firstRingRadius = half - firstRingStrokeWidth;
        // The gradients are centred at (0,0), so they line up with the rings only when drawn with
        // the origin moved to the bitmap's centre.
        firstRingShader = new SweepGradient(0f, 0f, 0x331E88E5, 0xFF1E88E5);
        secondRingStrokeWidth = size / 60f;
        secondRingRadius = half * 0.75f;
        secondRingShader = new SweepGradient(0f, 0f, 0xFF00C18D, 0x3300C18D);
        centerRadius = half * 0.5f;
        centerShader = new RadialGradient(0f, 0f, centerRadius, 0xFF42A5F5, 0xFF1565C0, Shader.TileMode.CLAMP);
    }
}
