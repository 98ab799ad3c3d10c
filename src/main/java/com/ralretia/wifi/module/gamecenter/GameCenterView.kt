package com.ralretia.wifi.module.gamecenter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The view app.ui.target.GameCenterIconTarget loads its icon for. The code holds nothing else of it
 * (no layout, caller or content), so it is the bare view whose resources the target uses.
 */
class GameCenterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
