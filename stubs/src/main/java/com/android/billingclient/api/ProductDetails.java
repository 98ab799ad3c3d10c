// Stand-in for Play Billing's ProductDetails: a subscription's offers (h), each with its pricing phases (b.a), each with a formatted price (a) and billing period (b).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    public final List<SubscriptionOfferDetails> h;

    ProductDetails(String productId, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.h = offers;
    }

    public String getProductId() {
        return productId;
    }

    public static final class SubscriptionOfferDetails {
        public final PricingPhases b;

        SubscriptionOfferDetails(PricingPhases pricingPhases) {
            this.b = pricingPhases;
        }
    }

    public static final class PricingPhases {
        public final List<PricingPhase> a;

        PricingPhases(List<PricingPhase> phases) {
            this.a = phases;
        }
    }

    public static final class PricingPhase {
        /** The formatted price, e.g. "$2.99". */
        public final String a;
        /** The ISO 8601 billing period, e.g. "P1M". */
        public final String b;

        PricingPhase(String formattedPrice, String billingPeriod) {
            this.a = formattedPrice;
            this.b = billingPeriod;
        }
    }

    /** A subscription with one base plan of one pricing phase. */
    static ProductDetails subscription(String productId, String formattedPrice, String billingPeriod) {
        PricingPhases phases = new PricingPhases(Collections.singletonList(new PricingPhase(formattedPrice, billingPeriod)));
        return new ProductDetails(productId, Collections.singletonList(new SubscriptionOfferDetails(phases)));
    }
}
