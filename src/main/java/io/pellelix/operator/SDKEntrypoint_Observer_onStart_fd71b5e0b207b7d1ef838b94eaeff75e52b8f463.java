/*
 * Delivers a StartupEvent to SDKEntrypoint.onStart. notify asks the declaring bean for a
 * reference, unwraps that client proxy to the underlying contextual instance, and calls onStart on
 * it.
 */
package io.pellelix.operator;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;

import javax.enterprise.inject.spi.EventContext;

@SuppressWarnings("unused")
public class SDKEntrypoint_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463 implements InjectableObserverMethod {

    private final InjectableBean declaringProvider;
    private final java.lang.reflect.Type observedType;

    public SDKEntrypoint_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(InjectableBean declaringProvider) {
        this.declaringProvider = declaringProvider;
        // getObservedType returns this fixed StartupEvent class.
        this.observedType = io.quarkus.runtime.StartupEvent.class;
    }

    /**
     * get is passed a null CreationalContext. The casts require the provider to return a
     * ClientProxy and the event to be a StartupEvent; otherwise a ClassCastException is thrown.
     */
    @Override
    public void notify(EventContext event) {
        ((SDKEntrypoint) ((ClientProxy) ((InjectableReferenceProvider) declaringProvider).get(null)).arc_contextualInstance()).onStart(
                (StartupEvent) event.getEvent());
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
