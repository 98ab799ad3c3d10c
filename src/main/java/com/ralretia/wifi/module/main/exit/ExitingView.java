/*
 * Draws an exit splash: it fills the view with a fixed colour, centres an icon group, and rotates
 * a second bitmap behind the icon. It then optionally covers a region using a blend mode and draws
 * a short underline. All geometry, bitmaps, paint and animation values live in the shared
 * ExitAnimationState. Each size change resets that state and starts a new 2300 ms animator whose
 * update listener (type 6) drives the state between frames.
 */
package com.ralretia.wifi.module.main.exit;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import adcallback.AnimationUpdateListener;

import animation.ExitAnimationState;

public class ExitingView extends FrameLayout {
    public static final int EXIT_COLOR = Color.parseColor("#09c2a0");

    public Animator.AnimatorListener mListener;
    public final ExitAnimationState state = new ExitAnimationState(this);

    public ExitingView(Context context) {
        this(context, null);
    }

    public ExitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state.color = EXIT_COLOR;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(EXIT_COLOR);
        ExitAnimationState state = this.state;
        Paint paint = state.paint;

        paint.setAlpha(state.alpha);
        canvas.save();

        View view = state.view;
        // The group spans from iconRect.left to viewRect.right, and the shift centres that span in
        // the view; for example, a width of 1080 and a span of 400 give left = 340. The top offset
        // centres viewRect's height the same way.
        int left = (view.getWidth() - (state.viewRect.right - state.iconRect.left)) >> 1;
        int top = (view.getHeight() - state.viewRect.height()) >> 1;
        canvas.translate(left, top);
        Bitmap bitmap = state.bitmap;
        Rect bitmapRect = state.bitmapRect;
        // 绘制图标
        canvas.drawBitmap(bitmap, null, bitmapRect, paint);

        // 角度
        canvas.save();
        // The rotation is applied only when it is positive and is negated, so the image turns
        // counter-clockwise. The pivot is the icon's horizontal centre, 22% of its height above
        // its bottom; for an icon 100 px tall, that is 78 px below its top.
        float degrees = state.rotation;
        if (degrees > 0) {
            Rect iconRect = state.iconRect;
            float px = iconRect.left + (iconRect.width() >> 1);
            float py = iconRect.bottom - iconRect.height() * 0.22f;
            canvas.rotate(-degrees, px, py);
        }

        // 旋转的图片
        Rect rotatedRect = state.rotatedRect;
        if (!rotatedRect.isEmpty()) {
            canvas.drawBitmap(state.rotatedBitmap, null, rotatedRect, paint);
        }
        // This restore undoes only the rotation, so the bitmaps drawn after it stay upright.
        canvas.restore();

        // 绘制一层
        if (!bitmapRect.isEmpty()) {
            // The icon is drawn again after the rotated image so that it stays on top of it.
            canvas.drawBitmap(bitmap, null, bitmapRect, paint);
        }

        // 用混合模式覆盖区域
        if (state.clipEnabled) {
            paint.setXfermode(state.xfermode);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(state.color);
            canvas.drawRect(state.clipRect, paint);
            // The xfermode is cleared at once so that the underline below draws with normal
            // blending.
            paint.setXfermode(null);
        }

        // Adding half the stroke width puts the stroke's top edge on viewRect.bottom.
        float y = state.viewRect.bottom + paint.getStrokeWidth() / 2f;
        // x center
        int x = (state.viewRect.right + state.iconRect.left) >> 1;

        paint.setColor(ExitAnimationState.STROKE_COLOR);
        paint.setStyle(Paint.Style.STROKE);

        int measuredWidth = state.strokeWidth >> 1;
        // The line is centred on x and spans strokeWidth pixels in total.
        canvas.drawLine(x - measuredWidth, y, x + measuredWidth, y, paint);
        // This restore matches the save before the translate.
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener is read when the size changes, so setAnimatorListener must be called before
        // layout for it to reach this run.
        Animator.AnimatorListener listener = this.mListener;
        ExitAnimationState state = this.state;

        // 重置状态
        state.reset();
        state.listener = listener;

        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        state.animator = animator;
        animator.setDuration(2300);
        // A null interpolator makes ValueAnimator interpolate linearly.
        animator.setInterpolator(null);
        animator.addUpdateListener(new AnimationUpdateListener(state, 6));
        animator.start();
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.mListener = listener;
    }
}
