package p4;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.ad.utils.SharedPre;
import com.library.remoteconfig.data.RemoteConfigResp;

import java.util.Collections;
import java.util.Map;

import p6.ActivityHolder;

/**
 * The ad library's remote config: the values last received from the config server (saved under
 * "remote_config"), none before the first answer.
 */
public final class AdRemoteConfig {
    private final Map<String, String> values;

    private AdRemoteConfig(Map<String, String> values) {
        this.values = values;
    }

    /** Null until the library has its context. */
    public static AdRemoteConfig load() {
        if (ActivityHolder.getContext() == null) return null;
        String json = SharedPre.instance("remote_config").getString("remote_config", "");
        RemoteConfigResp resp = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, RemoteConfigResp.class);
        return new AdRemoteConfig(resp == null || resp.config == null ? Collections.<String, String>emptyMap() : resp.config);
    }

    public String getString(String key, String def) {
        String value = values.get(key);
        return value == null ? def : value;
    }

    public long getLong(long def, String key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
