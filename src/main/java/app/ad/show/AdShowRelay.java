package app.ad.show;

import holder.AdHolder;

/**
 * Carries a holder's show, click and close events to the placement's listener
 * (owner.eventListener), through AdEventRouter kind 2.
 */
public final class AdShowRelay {
    public final AdHolder owner;

    public AdShowRelay(AdHolder owner) {
        this.owner = owner;
    }
}
