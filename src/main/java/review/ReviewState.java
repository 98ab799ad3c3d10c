package review;

import w1.RateGuidePrefs;

/** Whether the user has rated the app, as the rate guide records it. */
public final class ReviewState {
    public static boolean hasReviewed() {
        return RateGuidePrefs.prefs.getBoolean("HAS_REVIEWED", false);
    }
}
