/*
 * Lets implementers skip onStart; it does nothing unless overridden.
 */
package com.library.ad.core;

public abstract class AdListenerAdapter implements AdStateListener {
    @Override // com.library.ad.core.AdStateListener
    public void onStart() {
    }
}
