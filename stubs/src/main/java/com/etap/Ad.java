// Stand-in for Batmobi/Etap's Ad: one native offer's texts and images (the placeholder has no images).
package com.etap;

import java.util.Collections;
import java.util.List;

public final class Ad {
    public static final String AD_CREATIVE_SIZE_1200x627 = "1200x627";

    public List<String> getCreatives(String size) {
        return Collections.emptyList();
    }

    public String getIcon() {
        return null;
    }

    public String getName() {
        return "Ad · Batmobi native";
    }

    public String getDescription() {
        return "A placeholder ad from the Batmobi stand-in.";
    }

    public String getAdCallToAction() {
        return "Open";
    }
}
