/*
 * Reads from a FirebaseModule by variant: 0 returns its firebaseApp as is, 1 returns its
 * dispatcher after a null check, and any other value wraps the firebaseApp in a new AppIdentity.
 * Variant 0 has no null check, so a null app is passed straight through.
 */
package app.inject;

import core.AppIdentity;
import dispatch.MessageDispatcher;
import inject.Provider;
import modules.FirebaseModule;
import billing.util.CodecUtil;

public final class ServiceFactory implements Provider {

    public final int variant;

    public final FirebaseModule container;

    public ServiceFactory(FirebaseModule container, int variant) {
        this.variant = variant;
        this.container = container;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return (com.google.firebase.g) this.container.firebaseApp;
            case 1: {
                MessageDispatcher dispatcher = (MessageDispatcher) this.container.dispatcher;
                CodecUtil.checkProvidesNotNull(dispatcher);
                return dispatcher;
            }
            default:
                return new AppIdentity((com.google.firebase.g) this.container.firebaseApp);
        }
    }
}
