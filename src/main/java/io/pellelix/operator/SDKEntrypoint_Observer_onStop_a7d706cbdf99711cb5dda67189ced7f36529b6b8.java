/*
 * Delivers a ShutdownEvent to SDKEntrypoint.onStop. notify asks the declaring bean for a
 * reference, unwraps that client proxy to the underlying contextual instance, and calls onStop on
 * it.
 */
package io.pellelix.operator;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.runtime.ShutdownEvent;

import java.lang.reflect.Type;

import javax.enterprise.inject.spi.EventContext;

@SuppressWarnings("unused")
public class SDKEntrypoint_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8 implements InjectableObserverMethod {

    private final InjectableBean declaringProvider;
    private final java.lang.reflect.Type observedType;

    public SDKEntrypoint_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(InjectableBean declaringProvider) {
        this.declaringProvider = declaringProvider;
        // getObservedType returns this fixed ShutdownEvent class.
        this.observedType = io.quarkus.runtime.ShutdownEvent.class;
    }

    /**
     * get is passed a null CreationalContext. The casts require the provider to return a
     * ClientProxy and the event to be a ShutdownEvent; otherwise a ClassCastException is thrown.
     */
    @Override
    public void notify(EventContext event) {
        ((SDKEntrypoint) ((ClientProxy) ((InjectableReferenceProvider) declaringProvider).get(null)).arc_contextualInstance()).onStop(
                (ShutdownEvent) event.getEvent());
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return io.pellelix.operator.SDKEntrypoint.class;
    }
}
