/*
 * Runs a screen-specific follow-up when an animation finishes. Depending on the type, it finishes
 * an activity, counts down a boost animation's repeats, or moves from the detect screen to its
 * result screen. The static helper writes a log line and then starts an activity, skipping null
 * intents.
 */
package app.storage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import app.adcallback.TaskRunnable
import com.ralretia.wifi.module.boost.SuperBoostBackground
import com.ralretia.wifi.module.detect.DetectActivity
import com.ralretia.wifi.module.detect.DetectResultActivity
import com.ralretia.wifi.module.main.MainActivity
import com.ralretia.wifi.module.uninstall.ExitActivity
import com.safedk.android.utils.Logger

/**
 * type selects the cast of target: 0 ExitActivity, 1 SuperBoostBackground, 2 DetectActivity, 3
 * MainActivity; any other value does nothing. A mismatch throws ClassCastException.
 */
class AnimationEndListener(target: Any, type: Int) :
    AnimatorListenerAdapter() {
    val target: Any
    val type: Int

    init {
        this.target = target
        this.type = type
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            1 -> {
                (target as SuperBoostBackground).repeatCount -= 1
                if ((target as SuperBoostBackground).repeatCount < 0) {
                    (target as SuperBoostBackground).postDelayed(
                        TaskRunnable(
                            this,
                            29
                        ), 10L
                    )
                }
            }

            2 -> {
                val detectData = (target as DetectActivity).detectResult
                val from_type = (target as DetectActivity).fromType
                val result = DetectResultActivity.mode
                val intent = Intent()
                intent.setClass((target as DetectActivity), DetectResultActivity::class.java)
                // The detect result and the origin type travel to the result screen as the extras
                // "key_data" and "from_type".
                intent.putExtra("key_data", detectData)
                intent.putExtra("from_type", from_type)
                intent.addFlags(33554432)
                startActivitySafely(
                    target as DetectActivity,
                    intent
                )
                (target as DetectActivity).overridePendingTransition(0, 0)
                (target as DetectActivity).finish()
            }

            0 -> (target as ExitActivity).finish()
            3 -> (target as MainActivity).finish()
        }
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(
            thisActivity: Activity,
            intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // A null intent is dropped after the log call, so no activity is started.
            if (intent == null) {
                return
            }
            thisActivity.startActivity(intent)
        }
    }
}
