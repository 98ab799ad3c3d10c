/*
 * Turns ad click and show callbacks into analytics events, picking the event name from the
 * placement code given at construction and the ad's source tag. Code 0 reports the
 * uninstall-detect interstitial, 1 the exit-reminder native ad, and any other value the
 * device-list native ad. Only the sources "FB" and "AM" are logged, and placement 1 logs "AM"
 * alone. Close events are ignored.
 */
package app.storage

import analytics.AnalyticsLogger
import com.library.ad.core.AdEventListener2
import com.library.ad.core.AdInfo

class AdClickListener(adType: Int) : AdEventListener2() {
    val adType: Int

    init {
        this.adType = adType
    }

    override fun onClick(adInfo: AdInfo?, reason: Int) {
        // A null adInfo logs nothing, whatever the type.
        when (adType) {
            // For example, adType 0 with adSource "AM" fails the FB check and logs the
            // interstitial AM click.
            0 -> if ("FB" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Facebook Ad Clicks", "Wifi_UninstallDetect_Interstitial_FB_Click")
            } else if ("AM" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_UninstallDetect_Interstitial_AM_Click")
            }

            // A Facebook ad in placement 1 produces no event.
            1 -> if ("AM" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_ExitReminder_Native_AM_Click")
            }

            else -> if ("AM" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Admob Ad Clicks", "Wifi_DeviceList_Native_AM_Click")
            } else if ("FB" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Facebook Ad Clicks", "Wifi_DeviceList_Native_FB_Click")
            }
        }
    }

    override fun onClose(adInfo: AdInfo?, reason: Int) {
    }

    /**
     * Uses the same branching as onClick but logs impression categories instead of click ones.
     */
    override fun onShow(adInfo: AdInfo?, reason: Int) {
        when (adType) {
            0 -> if ("FB" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Facebook Ad Impressions", "Wifi_UninstallDetect_Interstitial_FB_Show")
            } else if ("AM" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_UninstallDetect_Interstitial_AM_Show")
            }

            1 -> if ("AM" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_ExitReminder_Native_AM_Show")
            }

            else -> if ("AM" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Admob Ad Impressions", "Wifi_DeviceList_Native_AM_Show")
            } else if ("FB" == adInfo?.adSource) {
                AnalyticsLogger.logEvent("Facebook Ad Impressions", "Wifi_DeviceList_Native_FB_Show")
            }
        }
    }
}
