package com.ralretia.wifi.boostbilling;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.billing.BillingListener;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.d;
import com.google.android.gms.internal.ads.bz;
import com.google.android.gms.internal.play_billing.x_2;
import com.ralretia.wifi.R;
import com.ralretia.wifi.base.BaseBackActivity;
import com.ralretia.wifi.util.TaggedHandler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The subscription screen behind the title bar's remove-ads item: once billing is connected the
 * three subscriptions are looked up, and TaggedHandler.h with TaskRunnable 20 fill in their prices,
 * tips and the monthly price's 3- and 12-month totals. Tapping a plan starts its purchase flow.
 */
public class WifiBillingActivity extends BaseBackActivity implements BillingListener {
    /** The plans' products, in the order of their views. */
    public static final String[] PRODUCTS = {"subs_wifi_one_month", "subs_wifi_three_months", "subs_wifi_one_yearly"};

    public ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
    public bz billing;

    public TextView oneMonthTipText;
    public TextView oneMonthPriceText;
    public TextView threeMonthTipText;
    public TextView threeMonthPriceText;
    public TextView threeMonthTotalText;
    public TextView oneYearTipText;
    public TextView oneYearPriceText;
    public TextView twelveMonthTotalText;

    @Override
    public final String getTitleText() {
        return getString(R.string.title_remove_ads);
    }

    @Override
    public final void setupContent(FrameLayout view) {
        View.inflate(this, R.layout.activity_wifi_billing, view);
        oneMonthTipText = findViewById(R.id.one_month_tip);
        oneMonthPriceText = findViewById(R.id.one_month_price);
        threeMonthTipText = findViewById(R.id.three_month_tip);
        threeMonthPriceText = findViewById(R.id.three_month_price);
        threeMonthTotalText = findViewById(R.id.three_month_total);
        oneYearTipText = findViewById(R.id.one_year_tip);
        oneYearPriceText = findViewById(R.id.one_year_price);
        twelveMonthTotalText = findViewById(R.id.twelve_month_total);
        billing = new bz(this, this);
        int[] plans = {R.id.one_month_plan, R.id.three_month_plan, R.id.one_year_plan};
        for (int i = 0; i < plans.length; i++) {
            String product = PRODUCTS[i];
            findViewById(plans[i]).setOnClickListener(v -> purchase(product));
        }
    }

    /** Starts the purchase of the product's details that the lookup stored, once they are in. */
    public final void purchase(String productId) {
        for (ProductDetails details : productDetailsList) {
            if (details.getProductId().equals(productId)) {
                ((d) billing.c).launchBillingFlow(this, details);
            }
        }
    }

    @Override
    public void onBillingReady() {
        billing.n(new x_2(billing, 24, new TaggedHandler(this, 20),
                Arrays.asList(PRODUCTS)));
    }

    @Override
    public void onPurchasesLoaded(ArrayList list) {
    }
}
