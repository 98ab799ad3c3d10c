package com.ralretia.wifi.ad.family;

import android.util.Pair;

import com.library.ad.core.BaseAdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The default request: a family ad for each of the maker's apps, as (referrer, package) pairs.
 * It needs no network and answers at once.
 */
public class NqFamilyRequest extends BaseAdRequest {
    public static final String[] FAMILY_PACKAGE_LIST = {
            "com.netqin.ps", "com.lexing.offlinetoolsbox", "com.nqmobile.antivirus20", "com.lxyd.optimization",
            "com.netqin.mm", "com.ralretia.antivirus", "com.lexing.applock", "com.lexing.ai.imagetopoem",
            "com.lxyd.stk", "com.picoo.newlynx"
    };
    public final String referrer;

    public NqFamilyRequest(String referrer) {
        super("FM", "family");
        this.referrer = referrer;
        setAdType(1);
    }

    @Override
    public boolean needNetwork() {
        return false;
    }

    @Override
    public boolean performLoad(int loadType) {
        List<Pair<String, String>> ads = new ArrayList<>();
        for (String pkg : FAMILY_PACKAGE_LIST) {
            ads.add(new Pair<>(referrer, pkg));
        }
        notifyLoaded(ads);
        return true;
    }
}
