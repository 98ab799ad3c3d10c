/*
 * Keeps one shared LoadPath, built once at class load with Object as every type argument. Each
 * instance also gets its own ArrayMap and AtomicReference, both starting empty.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderDefaults {
    /**
     * Static and final, so every instance and every caller sees this same object.
     */
    public static final LoadPath defaultConfig;
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference holder = new AtomicReference();

    static {
        // Placeholder path whose only decode path has no decoders.
        List decodePaths = Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null));
        LoadPath emptyPath = new LoadPath(Object.class, Object.class, Object.class, decodePaths, null);
        defaultConfig = emptyPath;
    }
}
