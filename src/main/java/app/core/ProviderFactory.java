/*
 * A Provider whose get() either builds a new object or fetches an existing one from the value its
 * ProviderSource yields, with the kind code picking the branch. Each call reads source.get()
 * afresh, so branches that use new return a fresh instance per call. Kind 6 wires an
 * activity-tracking stream to the application. Any kind outside 0 to 6 treats the source value as
 * a target string and opens a channel through a process-wide provider registry that is filled on
 * first use.
 */
package app.core;

import android.app.Application;

import app.provider.Provider;
import app.provider.ProviderSource;
import app.rpc.RpcStub;
import app.service.ServiceSource;
import billing.util.CodecUtil;
import io.grpc.ManagedChannelProvider$ProviderNotFoundException;
import io.reactivex.BackpressureStrategy;
import reactive.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ProviderFactory implements Provider {

    /** 生成器标志或者生成类型 */
    public final int kind;
    /** 生成器提供元 */
    public final ProviderSource source;

    /**
     * The first argument is never stored or read; otherwise this overload matches the two-argument
     * constructor.
     */
    public ProviderFactory(Object ignored, ProviderSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public ProviderFactory(ProviderSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Kinds 0, 1, 2, 4 and 5 each cast the source value to the type their constructor
                // needs, so a source yielding another type fails with ClassCastException.
                RpcStub rpcStub = (RpcStub) source.get();
                return new ConfigRepository(rpcStub);
            case 1:
                SettingsSource settingsSource = (SettingsSource) source.get();
                return new SettingsHolder(settingsSource);
            case 2:
                Application application = (Application) source.get();
                return new AppLifecycleTracker(application);
            case 3:
                ProviderHolder holder = (ProviderHolder) source.get();
                io.reactivex.internal.operators.flowable.e0_2 ret = holder.stream;
                CodecUtil.checkProvidesNotNull(ret);
                return ret;
            case 4:
                ServiceSource serviceSource = (ServiceSource) source.get();
                return new ProviderHolder(serviceSource);
            case 5:
                Executor executor = (Executor) source.get();
                return new ExecutorWrapper(executor);
            case 6:
                Application trackedApp = (Application) source.get();
                // Each kind-6 call creates its own ActivityTracker, whose subject feeds the stream
                // built below.
                ActivityTracker tracker = new ActivityTracker();
                BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
                io.reactivex.internal.operators.flowable.v upstream =
                        new io.reactivex.internal.operators.flowable.v(tracker.subject, 2);
                Flow res;
                // The strategy here is always BUFFER, which matches none of the named cases. So
                // the default branch runs, building an a0_2 over upstream with Flow.bufferSize as
                // the capacity argument.
                switch (strategy) {
                    case DROP:
                        res = new io.reactivex.internal.operators.flowable.c0_2(upstream);
                        break;
                    case LATEST:
                        res = new io.reactivex.internal.operators.flowable.n_2(upstream, 2);
                        break;
                    case MISSING:
                        res = upstream;
                        break;
                    case ERROR:
                        res = new io.reactivex.internal.operators.flowable.n_2(upstream, 1);
                        break;
                    default:
                        int capacity = Flow.bufferSize;
                        io.reactivex.internal.functions.b_2.c(capacity, "capacity");
                        res = new io.reactivex.internal.operators.flowable.a0_2(upstream, capacity);
                        break;
                }
                // The tracker is registered as lifecycle callbacks only after the stream is built,
                // and the value returned is the published stream, not the tracker.
                io.reactivex.internal.operators.flowable.e0_2 connectable = res.publish();
                connectable.e();
                trackedApp.registerActivityLifecycleCallbacks((ActivityTracker) tracker);
                return connectable;
            default:
                String target = (String) source.get();
                Logger logger = io.grpc.u0_2.c;
                io.grpc.u0_2 defaultRegistry = null;
                // The registry is created at most once, while io.grpc.u0_2.d is null. The first
                // caller, holding the class lock, loads the s0_2 services, adds each to the
                // registry's list a and then sorts a copy into list b. Later callers just take the
                // existing d.
                synchronized (io.grpc.u0_2.class) {
                    if (io.grpc.u0_2.d == null) {
                        List<io.grpc.s0_2> list = io.grpc.w_2.e(io.grpc.s0_2.class, io.grpc.u0_2.a(),
                                io.grpc.s0_2.class.getClassLoader(),
                                new io.grpc.j_2(7));
                        io.grpc.u0_2.d = new io.grpc.u0_2();
                        for (io.grpc.s0_2 service : list) {
                            io.grpc.u0_2.c.fine("Service loader found " + service);
                            io.grpc.u0_2 registry = io.grpc.u0_2.d;
                            synchronized (registry) {
                                com.google.common.base.t.g("isAvailable() returned false", service.b());
                                registry.a.add(service);
                            }
                        }
                        io.grpc.u0_2 registry = io.grpc.u0_2.d;
                        synchronized (registry) {
                            ArrayList arrayList = new ArrayList(registry.a);
                            // The copy is sorted by the t0_2 comparator reversed, so whatever that
                            // comparator ranks highest comes first. List b is then made read-only.
                            Collections.sort(arrayList, Collections.<io.grpc.s0_2>reverseOrder(new io.grpc.t0_2()));
                            registry.b = Collections.unmodifiableList(arrayList);
                        }
                    }
                    defaultRegistry = io.grpc.u0_2.d;
                }
                List<io.grpc.s0_2> list;
                // List b is read under the registry's own lock, the same lock the writer above
                // holds.
                synchronized (defaultRegistry) {
                    list = defaultRegistry.b;
                }
                // Only the first entry of the sorted list is used; an empty list leaves provider
                // null and leads to ProviderNotFoundException.
                io.grpc.s0_2 provider = list.isEmpty() ? null : (io.grpc.s0_2) list.get(0);

                if (provider == null) {
                    throw new ManagedChannelProvider$ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
                } else {
                    io.grpc.q0_2 channel = provider.a(target).a();
                    CodecUtil.checkProvidesNotNull(channel);
                    return channel;
                }
        }
    }
}
