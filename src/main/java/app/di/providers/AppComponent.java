/*
 * Builds the application's provider graph once, in the constructor. Each provider wraps a factory
 * object with ProviderUtil.scoped, and most factories are fed module objects from the constructor
 * arguments together with providers built on earlier lines. Several factories share one module and
 * differ only in the int passed with it, such as the three SchedulerFactory instances over
 * appScope. The results sit in final fields, and ProviderFactory reads them on demand.
 */
package app.di.providers;

import cache.TimeModule;

import app.core.ActionWrapper;
import components.BindingFactory;
import components.CombinedProviderFactory;
import components.ProviderPairFactory;

import connectivity.ConnectivityTracker;

import executors.ProviderModule;

import feature.FeatureScope;

import inject.ComponentProvider;
import inject.ProviderUtil;

import app.inject.CacheStoreFactory;
import app.inject.ConfigFactory;
import app.inject.ExecutorFactory;
import app.inject.FlowableFactory;
import app.inject.SchedulerFactory;
import modules.TrackerFactory;

import scheduler.SchedulerModule;

import scope.AppScope;

import shared.ScopedProviders;

import source.SourceHolder;

public final class AppComponent {
    public final ComponentProvider factoryA;
    public final ComponentProvider factoryB;
    public final ComponentProvider factoryC;
    public final ComponentProvider factoryD;
    public final ComponentProvider factoryE;
    public final ComponentProvider factoryF;
    public final ComponentProvider factoryG;
    public final ComponentProvider factoryH;
    public final ComponentProvider factoryI;
    public final ComponentProvider factoryJ;
    public final ComponentProvider factoryK;
    public final ComponentProvider factoryL;
    public final SchedulerFactory indexFactory;
    public final ComponentProvider factoryN;
    public final ComponentProvider factoryO;
    public final ComponentProvider factoryP;
    public final ComponentProvider factoryQ;
    public final ComponentProvider factoryR;
    public final ComponentProvider factoryS;

    public AppComponent(SchedulerModule schedulerModule, AppScope appScope, ActionWrapper actionWrapper,
                        AppScope utilityScope, FeatureScope featureScope, SourceHolder projectScope,
                        ScopedProviders scopedProviders, SchedulerModule readerModule, SourceHolder sourceHolder,
                        ConnectivityTracker connectivityTracker, ProviderModule providerModule) {
        // factoryA feeds factoryB, factoryG, all three CacheStoreFactory providers and factoryN.
        // The fields are final, so moving a line above the assignment it reads will not compile.
        this.factoryA = ProviderUtil.scoped(new ConfigFactory(actionWrapper, 1));
        this.factoryB = ProviderUtil.scoped(new BindingFactory(factoryA, 2));
        // This local provider reaches nothing else; it serves only as the second input of factoryC
        // alongside the same schedulerModule.
        ComponentProvider schedulers = ProviderUtil.scoped(new ConfigFactory(schedulerModule, 2));
        this.factoryC = ProviderUtil.scoped(new BindingFactory(schedulerModule, schedulers, 7));
        this.factoryD = ProviderUtil.scoped(new SchedulerFactory(appScope, 1));
        this.factoryE = ProviderUtil.scoped(new SchedulerFactory(appScope, 0));
        // This local provider is used only as the third input of factoryF, next to factoryD and
        // factoryE, which wrap the same appScope with ints 1 and 0.
        ComponentProvider errorHandler = ProviderUtil.scoped(new SchedulerFactory(appScope, 2));
        this.factoryF = ProviderUtil.scoped(new CombinedProviderFactory(factoryD, factoryE, errorHandler, 1));
        this.factoryG = ProviderUtil.scoped(new BindingFactory(utilityScope, factoryA, 6));
        this.factoryH = ProviderUtil.scoped(new FlowableFactory(featureScope, 0));
        this.factoryI = ProviderUtil.scoped(new FlowableFactory(featureScope, 1));
        this.factoryJ = ProviderUtil.scoped(new TrackerFactory(connectivityTracker, 0));
        // factoryK depends on factoryJ, so the tracker provider must be built first.
        // ProviderFactory exposes the two as indexes 1 and 0.
        this.factoryK = ProviderUtil.scoped(new BindingFactory(projectScope, factoryJ, 4));
        ProviderUtil.scoped(new BindingFactory(projectScope, factoryK, 3));
        this.factoryL = ProviderUtil.scoped(new TrackerFactory(connectivityTracker, 1));
        ComponentProvider sharedPrefs = ProviderUtil.scoped(new CacheStoreFactory(scopedProviders, factoryA, 0));
        // Unlike its neighbours, indexFactory is not passed through ProviderUtil.scoped. The same
        // object becomes an input of both factoryN and factoryP.
        this.indexFactory = new SchedulerFactory(readerModule, 3);
        this.factoryN = ProviderUtil.scoped(new CombinedProviderFactory(sharedPrefs, factoryA, indexFactory, 0));
        // The three CacheStoreFactory providers share scopedProviders and factoryA and differ only
        // by the ints 0, 1 and 2. They feed factoryN, factoryO and factoryP respectively.
        ComponentProvider settings = ProviderUtil.scoped(new CacheStoreFactory(scopedProviders, factoryA, 1));
        this.factoryO = ProviderUtil.scoped(new BindingFactory(settings, 1));
        ProviderUtil.scoped(TimeModule.INSTANCE);
        ComponentProvider cacheStore = ProviderUtil.scoped(new CacheStoreFactory(scopedProviders, factoryA, 2));
        this.factoryP = ProviderUtil.scoped(new ProviderPairFactory(cacheStore, indexFactory));
        // This local shadows the field of the same name. The next line therefore passes the
        // executor provider, not the field, into BindingFactory, and only then assigns the field.
        ComponentProvider factoryQ = ProviderUtil.scoped(new ExecutorFactory(providerModule, 0));
        this.factoryQ = ProviderUtil.scoped(new BindingFactory(actionWrapper, factoryQ, 5));
        // factoryR and factoryS come from the same providerModule with ints 2 and 1.
        // ProviderFactory returns both as Executor, at indexes 10 and 4.
        this.factoryR = ProviderUtil.scoped(new ExecutorFactory(providerModule, 2));
        this.factoryS = ProviderUtil.scoped(new ExecutorFactory(providerModule, 1));
    }
}
