/*
 * Holds small UI and permission helpers: a rounded-corner drawable filled with one color, and a
 * usage-access check through AppOpsManager. DEFAULT_VALUE is set to 0 when the object is first
 * used.
 */
package com.ralretia.wifi.util

import android.app.AppOpsManager
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.DisplayMetrics
import com.ralretia.wifi.MyApp
import java.util.Arrays

object UiUtils {
    @JvmField
    val DEFAULT_VALUE: Int

    @JvmStatic
    fun createRoundedDrawable(color: Int): ShapeDrawable {
        // RoundRectShape takes eight radii, an x and y pair per corner, so filling all eight with
        // 4 dp rounds every corner alike; null inner shape and insets keep it solid.
        val outerRadii = FloatArray(8)
        Arrays.fill(outerRadii, NetworkUtils.dpToPx(4f).toFloat())
        val roundRectShape = RoundRectShape(outerRadii, null, null)

        val shapeDrawable = ShapeDrawable(roundRectShape)
        shapeDrawable.paint.color = color
        return shapeDrawable
    }

    /**
     * 检查应用程序使用情况访问权限是否未被授予。
     * 在 Android 8.0（Oreo）及以上版本中，此权限是通过 AppOps 管理的。
     *
     * @return 在 Android 8.0 及以上版本中未授予权限时返回 true；否则返回 false。
     */
    @JvmStatic
    val hasUsageStatsPermission: Boolean
        get() {
            // 对于 Android 8.0 (Oreo) 及以上版本，使用 AppOpsManager 检查权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val context = MyApp.instance
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // checkOpNoThrow returns the mode instead of throwing, so MODE_DEFAULT or
                // MODE_IGNORED also makes the result true.
                val mode = appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    context.applicationInfo.uid,
                    context.applicationInfo.packageName
                )
                // 模式不是 MODE_ALLOWED 时返回 true
                return mode != AppOpsManager.MODE_ALLOWED
            }
            // 在小于 Android 8.0 的旧版本上直接返回 false。
            return false
        }

    init {
        DEFAULT_VALUE = 0
        DisplayMetrics()
    }
}
