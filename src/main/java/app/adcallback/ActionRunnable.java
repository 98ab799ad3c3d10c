/*
 * Runs one of several small jobs picked by an integer code fixed at construction. Codes 0 and 1
 * preload the splash open ad, each with a listener tagged by the same code. Code 5 draws the
 * shared ring painter's two dashed rings and filled centre onto its canvas. Any code outside 0 to
 * 6 broadcasts the reminder close action. The painter's drawn flag is the only state this class
 * both reads and writes, so only the first code 5 run draws anything.
 */
package app.adcallback;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.module.reminder.WifiReminderActivity;

import graphics.RingPainter;


/**
 * Runnable whose work is chosen by {@code action}.
 */
public final class ActionRunnable implements Runnable {
    public final int action;

    public ActionRunnable(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Only code 3 gets a fixed name; every other code falls back to Object's class-and-hash
        // string.
        switch (this.action) {
            case 3:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }

    private final void refreshWidgets() {}

    private final void reportAnalytics() {}

    private final void stopReminders() {}

    @Override
    public final void run() {
        // Actions 2, 3, 4 and 6 do nothing; any value not listed, negatives included, closes the
        // Wi-Fi reminder.
        switch (this.action) {
            case 0:
                // Each preload gets a fresh listener tagged with the same code, 0 here and 1
                // below, so the two preload paths hand over listeners that can be told apart.
                com.google.firebase.AppHelper.preloadSplashOpenAd(new AdEventListener(0));
                return;
            case 1:
                com.google.firebase.AppHelper.preloadSplashOpenAd(new AdEventListener(1));
                return;
            case 2:
            case 3:
            case 4:
                return;
            case 5:
                {
                    RingPainter painter = RingPainter.instance;
                    if (!painter.drawn) {
                        Canvas canvas = painter.canvas;
                        // Saving here pairs with the restore at the end, so the translation to the
                        // centre does not carry over to later drawing on the same canvas.
                        canvas.save();
                        // Integer halving by right shift: a size of 200 gives a centre of 100, and
                        // 201 also gives 100.
                        float center = painter.size >> 1;
                        canvas.translate(center, center);
                        Paint paint = painter.paint;
                        Paint.Style style = Paint.Style.STROKE;
                        paint.setStyle(style);
                        paint.setStrokeWidth(painter.firstRingStrokeWidth);
                        paint.setShader(painter.firstRingShader);
                        DashPathEffect dashEffect = painter.dashEffect;
                        paint.setPathEffect(dashEffect);
                        Path path = painter.path;
                        // Rewinding drops earlier contours while keeping the path's storage, so
                        // each drawPath draws only the circle just added.
                        path.rewind();
                        float firstRingRadius = painter.firstRingRadius;
                        Path.Direction direction = Path.Direction.CCW;
                        path.addCircle(0.0F, 0.0F, firstRingRadius, direction);
                        canvas.drawPath(path, paint);
                        paint.setStyle(style);
                        paint.setStrokeWidth(painter.secondRingStrokeWidth);
                        paint.setShader(painter.secondRingShader);
                        paint.setPathEffect(dashEffect);
                        path.rewind();
                        path.addCircle(0.0F, 0.0F, painter.secondRingRadius, direction);
                        canvas.drawPath(path, paint);
                        // The centre disc is filled and its dash effect is cleared, since the
                        // paint still carries the rings' dashed stroke settings.
                        paint.setStyle(Paint.Style.FILL);
                        paint.setShader(painter.centerShader);
                        paint.setPathEffect(null);
                        canvas.drawCircle(0.0F, 0.0F, painter.centerRadius, paint);
                        canvas.restore();
                        // Set only after the drawing finishes, so every later code 5 run skips
                        // straight to return.
                        painter.drawn = true;
                    }
                    return;
                }
            case 6:
                return;
            default:
                // The local broadcast manager is bound to the application instance, so the close
                // action reaches only receivers registered in this process.
                LocalBroadcastManager.getInstance(MyApp.instance).sendBroadcast(new Intent(WifiReminderActivity.CLOSE_ACTION));
        }
    }
}
