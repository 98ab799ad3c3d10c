package com.zallezo.gdpr

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.settings.GdprClickListener

/** Settings item for GDPR; hidden when [AppSettings.isAccepted] is false. */
class GdprSettingsItem(
    context: Context,
    set: AttributeSet?,
) : TextView(context, set) {
    init {
        // Checked once at construction, so an item already built does not change when agreement
        // changes later.
        if (!AppSettings.isAccepted()) {
            visibility = GONE
        } else {
            // shared listener class; 3 selects the action for this item
            setOnClickListener(GdprClickListener(this, 3))
        }
    }
}
