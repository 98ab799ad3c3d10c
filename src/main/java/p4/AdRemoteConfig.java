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
public final class a_2 {
    private final Map<String, String> values;

    private a_2(Map<String, String> values) {
        this.values = values;
    }

    /** Null until the library has its context. */
    public static a_2 a() {
        if (ActivityHolder.getContext() == null) return null;
        String json = SharedPre.instance("remote_config").getString("remote_config", "");
        RemoteConfigResp resp = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, RemoteConfigResp.class);
        return new a_2(resp == null || resp.config == null ? Collections.<String, String>emptyMap() : resp.config);
    }

    public String c(String key, String def) {
        String value = values.get(key);
        return value == null ? def : value;
    }

    public long b(long def, String key) {
        try {
            return Long.parseLong(values.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
