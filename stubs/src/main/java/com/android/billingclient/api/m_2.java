// Stand-in for Play Billing's ProductDetailsResponseListener, under the name m_2 that the code uses: h gets the result and the ProductDetails list.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface m_2 {
    void h(g billingResult, ArrayList productDetailsList);
}
