package app.di.providers;

import android.app.Application;

import app.core.AppContextHolder;
import components.DialogFactory;
import components.ExecutorHolder;
import components.LifecycleHolder;
import app.core.ProviderHolder;
import components.ServiceHolder;
import components.SettingsProvider;
import components.StorageHolder;

import connection.ConnectionHolder;

import io.reactivex.internal.operators.flowable.e0_2;

import java.util.concurrent.Executor;

import services.ServiceSource;

/**
 * Exposes AppComponent's providers through one class. The index fixed at construction selects
 * which component field to read; the value is cast to its expected type, checked with
 * CodecUtil.checkComponentNotNull and returned. Nothing is cached here, so each get() asks the
 * component's provider again. Indexes 0 to 14 each map to one field, and every other index,
 * including 15 and negative values, falls to factoryF.
 */
public final class ProviderFactory implements inject.ComponentProvider {
    public final int providerIndex;
    public final AppComponent component;

    public ProviderFactory(AppComponent component, int providerIndex) {
        this.providerIndex = providerIndex;
        this.component = component;
    }

    // Each index returns one dependency of the component after a null check
    @Override
    public final Object get() {
        // Index to field: 0 J, 1 K, 2 G, 3 A, 4 S, 5 N, 6 Q, 7 L, 8 C, 9 O, 10 R, 11 H, 12 I, 13
        // B, 14 P, otherwise F. factoryD, factoryE and indexFactory have no index.
        switch (providerIndex) {
            case 0: {
                // Each cast states what the field's provider must yield. If the provider returns
                // another type, get() throws ClassCastException before the null check runs.
                ServiceSource serviceSource = (ServiceSource) component.factoryJ.get();
                billing.util.CodecUtil.checkComponentNotNull(serviceSource);
                return serviceSource;
            }
            case 1: {
                ServiceHolder serviceHolder = (ServiceHolder) component.factoryK.get();
                billing.util.CodecUtil.checkComponentNotNull(serviceHolder);
                return serviceHolder;
            }
            case 2: {
                // Indexes 2 and 11 both return an e0_2, but from factoryG and factoryH
                // respectively. Renumbering them would silently swap which instance callers
                // receive.
                e0_2 flowable = (e0_2) component.factoryG.get();
                billing.util.CodecUtil.checkComponentNotNull(flowable);
                return flowable;
            }
            case 3: {
                // factoryA must yield an Application; the same field also feeds many other
                // factories in AppComponent.
                Application application = (Application) component.factoryA.get();
                billing.util.CodecUtil.checkComponentNotNull(application);
                return application;
            }
            case 4: {
                // Indexes 4 and 10 both return an Executor, from factoryS and factoryR
                // respectively. Each index is tied to one specific executor, not interchangeable
                // with the other.
                Executor executor = (Executor) component.factoryS.get();
                billing.util.CodecUtil.checkComponentNotNull(executor);
                return executor;
            }
            case 5: {
                StorageHolder storageHolder = (StorageHolder) component.factoryN.get();
                billing.util.CodecUtil.checkComponentNotNull(storageHolder);
                return storageHolder;
            }
            case 6: {
                ExecutorHolder executorHolder = (ExecutorHolder) component.factoryQ.get();
                billing.util.CodecUtil.checkComponentNotNull(executorHolder);
                return executorHolder;
            }
            case 7: {
                ConnectionHolder connectionHolder = (ConnectionHolder) component.factoryL.get();
                billing.util.CodecUtil.checkComponentNotNull(connectionHolder);
                return connectionHolder;
            }
            case 8: {
                // The cast type here is io.grpc.d, taken from factoryC.
                io.grpc.d channel = (io.grpc.d) component.factoryC.get();
                billing.util.CodecUtil.checkComponentNotNull(channel);
                return channel;
            }
            case 9: {
                SettingsProvider settingsProvider = (SettingsProvider) component.factoryO.get();
                billing.util.CodecUtil.checkComponentNotNull(settingsProvider);
                return settingsProvider;
            }
            case 10: {
                Executor executor = (Executor) component.factoryR.get();
                billing.util.CodecUtil.checkComponentNotNull(executor);
                return executor;
            }
            case 11: {
                e0_2 flowable = (e0_2) component.factoryH.get();
                billing.util.CodecUtil.checkComponentNotNull(flowable);
                return flowable;
            }
            case 12: {
                LifecycleHolder lifecycleHolder = (LifecycleHolder) component.factoryI.get();
                billing.util.CodecUtil.checkComponentNotNull(lifecycleHolder);
                return lifecycleHolder;
            }
            case 13: {
                AppContextHolder appContextHolder = (AppContextHolder) component.factoryB.get();
                billing.util.CodecUtil.checkComponentNotNull(appContextHolder);
                return appContextHolder;
            }
            case 14: {
                DialogFactory dialogFactory = (DialogFactory) component.factoryP.get();
                billing.util.CodecUtil.checkComponentNotNull(dialogFactory);
                return dialogFactory;
            }
            // The default branch also catches every out-of-range index, so a wrong index returns a
            // ProviderHolder instead of failing.
            default: {
                ProviderHolder providerHolder = (ProviderHolder) component.factoryF.get();
                billing.util.CodecUtil.checkComponentNotNull(providerHolder);
                return providerHolder;
            }
        }
    }
}
