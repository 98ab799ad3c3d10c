/*
 * Base for custom dialogs. The constructor takes the content view from the subclass, sizes and
 * centres the window, and registers the dialog as its own dismiss listener. Subclasses override
 * hooks for margin, dim amount, window format, back handling and show or dismiss callbacks. When
 * back is not allowed, as for ExitReminderDialog, pressing back plays a reusable shake animation
 * on the content view instead of closing.
 */
package uidialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.ralretia.wifi.R;
import com.ralretia.wifi.module.main.exitreminder.ExitReminderDialog;
import com.ralretia.wifi.util.KeyframeFactory;
import com.ralretia.wifi.util.NetworkUtils;
import com.google.android.gms.measurement.internal.q_2;

public abstract class BaseDialog extends Dialog implements DialogInterface.OnDismissListener {
    public final View contentView;
    public ObjectAnimator shakeAnimator;

    public BaseDialog(Context context) {
        super(context, R.style.Custom_Dialog);
        // createContentView and onViewCreated run from this constructor, before the subclass's
        // field initializers and constructor body. They must not rely on subclass fields.
        View view = createContentView();
        this.contentView = view;
        setContentView(view);
        onViewCreated(view);
        Window window = getWindow();
        // With no window, size, gravity, format, animation, dim and touch-outside settings are all
        // skipped.
        if (window != null) {
            // The shift doubles the margin, so width is screen width minus the margin on both
            // sides: 1080 with margin 40 gives 1000. Height -2 is WRAP_CONTENT and gravity 17 is
            // CENTER.
            window.setLayout(NetworkUtils.getScreenWidth() - (getHorizontalMargin() << 1), -2);
            window.setGravity(17);
            window.setFormat(getWindowFormat());
            window.setWindowAnimations(android.R.style.Animation_Dialog);
            window.setDimAmount(getDimAmount());
            setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        }
        setOnDismissListener(this);
    }

    /**
     * Back and touch-outside cancelling are allowed for every dialog except ExitReminderDialog and
     * its subclasses.
     */
    public boolean isBackAllowed() {
        return !(this instanceof ExitReminderDialog);
    }

    public boolean isCanceledOnTouchOutside() {
        return !(this instanceof ExitReminderDialog);
    }

    public float getDimAmount() {
        return 0.6f;
    }

    public abstract View createContentView();

    public int getWindowFormat() {
        return 1;
    }

    public void onViewCreated(View view) {
    }

    public void onShown() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public final void show() {
        super.show();
        onShown();
    }

    @Override
    public final void onBackPressed() {
        if (isBackAllowed()) {
            super.onBackPressed();
            return;
        }
        // The animator is built on the first blocked back press and reused after that. A press
        // while it is running is ignored rather than restarting it.
        ObjectAnimator animator = shakeAnimator;
        if (animator == null) {
            Keyframe[] keyframes = KeyframeFactory.create(new q_2(12));
            PropertyValuesHolder[] values = new PropertyValuesHolder[1];
            values[0] = PropertyValuesHolder.ofKeyframe(View.ROTATION, keyframes);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(contentView, values);
            // A null interpolator makes the animator interpolate linearly, so the 1200 ms timing
            // follows the keyframes exactly.
            objectAnimator.setInterpolator(null);
            objectAnimator.setDuration(1200L);
            shakeAnimator = objectAnimator;
        }
        if (!shakeAnimator.isRunning()) {
            shakeAnimator.start();
        }
    }

    public int getHorizontalMargin() {
        return 0;
    }
}
