/*
 * Template for screens that have a toolbar and a back arrow. The final onCreate sets the shared
 * layout and styles the toolbar from the overridable colour, icon and title hooks. It then pads
 * the content frame below the title bar and hands that frame to setupContent.
 */
package com.ralretia.wifi.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.settings.GdprClickListener;

import com.ralretia.wifi.MyApp;
import com.ralretia.wifi.R;
import com.ralretia.wifi.module.boost.BoostResultActivity;

public abstract class BaseBackActivity extends BaseActivity {

    public Toolbar toolbar;

    public int getToolbarColor() {
        return ContextCompat.getColor(MyApp.instance, R.color.colorPrimary);
    }

    /**
     * mutate() comes before tinting so that the shared icon drawable is not recoloured wherever
     * else it is used.
     */
    public Drawable getNavigationIcon() {
        final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(MyApp.instance, R.drawable.icon_back_arrow)
                .mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorBaseBackBackground));
        return drawable;
    }

    public String getTitleText() {
        return "";
    }

    /**
     * An overlaid title bar gets no top padding, so the content runs under the toolbar.
     */
    public boolean isTitleBarOverlay() {
        return this instanceof BoostResultActivity;
    }

    public abstract void setupContent(FrameLayout contentView);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_back);
        toolbar = findViewById(R.id.title_bar);
        toolbar.setBackgroundColor(getToolbarColor());

        final Drawable navigationIcon = getNavigationIcon();
        // An override that returns null leaves the toolbar without a navigation icon.
        if (navigationIcon != null)
            toolbar.setNavigationIcon(navigationIcon);
        toolbar.setTitle(getTitleText());
        toolbar.setNavigationOnClickListener(new GdprClickListener(this, 4));

        final FrameLayout content = findViewById(R.id.content_view);
        final int padTop = MyApp.instance.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // Padding is applied before setupContent so subclasses add views into an already-offset
        // frame.
        content.setPadding(0, isTitleBarOverlay() ? 0 : padTop, 0, 0);
        setupContent(content);
    }
}
