/*
 * Holds a remote config map and an update value, and renders both as text.
 */
package com.library.remoteconfig.data;

import com.library.ad.data.net.response.RetryRunnable;

import java.util.Map;

public class RemoteConfigResp extends RetryRunnable {
    public Map<String, String> config;
    public long update;

    public String configToString() {
        // A null map yields null, which toString prints as "null".
        if (config == null) {
            return null;
        }
        StringBuffer s = new StringBuffer("[");
        for (Map.Entry<String, String> entry : config.entrySet()) {
            s.append(entry.getKey());
            s.append(":");
            s.append(entry.getValue());
            // Each entry ends with a comma, so {a=1} renders as "[a:1,]"; entry order follows the
            // map's iteration.
            s.append(",");
        }
        s.append("]");
        return s.toString();
    }


    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + hashCode()
                + ",update:" + update + ",config:" + configToString();
    }
}
