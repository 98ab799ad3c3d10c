/*
 * Shows an EtapInterstitial with the binder's listener field. The listener is set through the
 * public setter and also, by reflection through PhoneUtil, on the mAdListener of the EtapBuild
 * found in the interstitial's field "c". Only then is show called, and a null listener is set the
 * same way.
 */
package fenlebex;

import android.view.ViewGroup;

import com.etap.EtapBuild;
import com.etap.EtapInterstitial;
import com.etap.IAdListener;
import com.library.ad.core.AdItem;
import com.library.ad.utils.PhoneUtil;
import adbase.AdViewHolderBase;

public final class InterstitialAdBinder extends AdViewHolderBase {

    public IAdListener listener;

    public InterstitialAdBinder(AdItem adItem, int style) {
        super(adItem, style);
    }

    @Override
    public final boolean show(Object o) {
        showInterstitial((EtapInterstitial) o);
        return true;
    }

    public final void showInterstitial(EtapInterstitial interstitial) {
        interstitial.setAdListener(listener);
        ((EtapBuild) PhoneUtil.getFieldByType(PhoneUtil.getFieldByName(interstitial, "c"), EtapBuild.class)).mAdListener = listener;
        interstitial.show();
    }
}
