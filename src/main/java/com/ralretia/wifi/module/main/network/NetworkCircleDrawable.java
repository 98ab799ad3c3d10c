/*
 * Draws the main network circle. Ripple rings grow behind a rotating connected or disconnected
 * background bitmap, and an upward wedge is drawn when connected. WaveManager tracks the ripple
 * waves and their restart task, and draw() ends each round. The external value listener (type 1)
 * and the layout listener set the rotation and bounds.
 */
package com.ralretia.wifi.module.main.network;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import adcallback.AnimationUpdateListener;
import app.adcallback.TaskRunnable;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.util.DelayedTaskRunner;
import com.ralretia.wifi.util.KeyframeFactory;

import uidialog.BaseIconDrawable;

import java.util.ArrayList;

public final class NetworkCircleDrawable extends BaseIconDrawable {
    public final Bitmap connectedBitmap = BitmapFactory.decodeResource(MyApp.instance.getResources(), R.drawable.bg_main_circle);
    public final Bitmap disconnectedBitmap = BitmapFactory.decodeResource(MyApp.instance.getResources(), R.drawable.bg_main_circle_disconnection);

    public final WaveManager waveManager = new WaveManager(this);
    public final Rect bounds = new Rect();
    public final RectF sectorArcRect = new RectF();
    public ValueAnimator animator;

    public boolean connected;
    /**
     * When this is set, the end of the current ripple round calls stopAnimation instead of
     * scheduling another round.
     */
    public boolean pendingStop;
    public int rotation;

    public final AnimationUpdateListener valueListener = new AnimationUpdateListener(this, 1);

    /**
     * Stops the ripples and cancels the pending round. The animator is cancelled and dropped only
     * while it is running; the final invalidate redraws without ripples.
     */
    public final void stopAnimation() {
        WaveManager waveManager = this.waveManager;
        waveManager.running = false;
        DelayedTaskRunner.cancel(waveManager.nextWaveTask);
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator.cancel();
            this.animator = null;
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {

        Rect bounds = this.bounds;
        // The ripple base is 70% of the width; for a width of 400, that is 280, so each ring's
        // radius grows from 140 to 280 while its alpha falls from 100 to 0.
        int rippleWidth = (int) ((bounds.width() >> 1) * 1.4f);

        // 绘制波纹效果
        canvas.save();
        canvas.translate(bounds.centerX(), bounds.centerY());
        Paint paint = this.paint;
        WaveManager waveManager = this.waveManager;
        // The do-while(false) lets the break skip to the restore.
        do {
            if (waveManager.running) {
                ArrayList<RippleWave> waves = waveManager.waves;
                boolean grow = true;
                for (RippleWave wave : waves) {
                    if (!KeyframeFactory.isFinished(wave.elapsed, wave.duration, wave.startTime)) {
                        grow = false;
                        break;
                    }
                }
                // Once every wave has finished, the round ends without drawing: either the whole
                // animation stops, or the next round is posted after 300 ms.
                if (grow) {
                    waveManager.running = false;
                    TaskRunnable nextWaveTask = waveManager.nextWaveTask;
                    DelayedTaskRunner.cancel(nextWaveTask);
                    NetworkCircleDrawable owner = waveManager.owner;
                    if (owner.pendingStop) {
                        owner.stopAnimation();
                    } else {
                        DelayedTaskRunner.postDelayed(nextWaveTask, 300L);
                    }
                    break;
                }
                for (RippleWave wave : waves) {
                    if (KeyframeFactory.isFinished(wave.elapsed, wave.duration, wave.startTime)) {
                        continue;
                    }
                    float progress = KeyframeFactory.getProgress(wave.elapsed, wave.duration, wave.startTime);
                    paint.reset();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(RippleWave.RIPPLE_COLOR);
                    paint.setAlpha((int) (100 * (1 - progress)));
                    int waveRadius = (int) ((1 + progress) * (rippleWidth >> 1));
                    canvas.drawCircle(0, 0, waveRadius, paint);
                }
            }
        } while (false);
        canvas.restore();

        canvas.save();
        // The background bitmap turns by the rotation field, in degrees, about the centre of the
        // bounds.
        canvas.rotate(this.rotation, bounds.centerX(), bounds.centerY());
        // 绘制背景
        Bitmap circle = this.connected ? this.connectedBitmap : disconnectedBitmap;
        canvas.drawBitmap(circle, null, bounds, null);
        canvas.restore();

        if (this.connected) {

            boolean connected = this.connected;
            paint.setColor(ContextCompat.getColor(MyApp.instance, connected ? R.color.colorBackground : R.color.colorBaseBackBackground));
            paint.setAlpha(255);

            canvas.save();

            // The wedge is centred horizontally and moved down 80% of the width; for a width of
            // 500 and a 60 px rect, that is (220, 400) on top of the rect's own offset.
            canvas.translate((bounds.width() - sectorArcRect.width()) / 2f, bounds.width() * 0.80f);
            // The start is -120° and the sweep is 60°, with the centre included, so the result is
            // an upward-pointing pie slice spanning -120° to -60°.
            canvas.drawArc(this.sectorArcRect, -120, 60, true, paint);

            canvas.restore();
        }
    }
}
