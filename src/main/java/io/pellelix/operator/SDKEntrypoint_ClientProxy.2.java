package io.pellelix.operator;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.CreationalContextImpl;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Proxy that forwards each call to the instance held by the active application context, creating
 * it on first use.
 */
public class SDKEntrypoint_ClientProxy extends io.pellelix.operator.SDKEntrypoint implements io.quarkus.arc.ClientProxy {

    private final SDKEntrypoint_Bean bean;

    public SDKEntrypoint_ClientProxy(SDKEntrypoint_Bean bean) {
        this.bean = bean;
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public void onStart(StartupEvent ev) {
        // Bean is null only while the superclass constructor runs, so calls made then go to the
        // superclass itself.
        if(bean != null) delegate().onStart(ev);else super.onStart(ev);
    }

    @Override
    public void onStop(ShutdownEvent ev) {
        if(bean != null) delegate().onStop(ev);else super.onStop(ev);
    }

    /**
     * Looks up the instance in the active context, creating it if absent; throws
     * ContextNotActiveException when no context for the scope is active.
     */
    private io.pellelix.operator.SDKEntrypoint delegate() {
        ArcContainer container = Arc.container();
        InjectableBean bean = this.bean;
        InjectableContext context = container.getActiveContext(bean.getScope());
        if (context != null) {
            Object instance = context.get(bean);
            if (instance == null) {
                instance = context.get(bean, new CreationalContextImpl());
            }
            return (io.pellelix.operator.SDKEntrypoint) instance;
        }
        throw new ContextNotActiveException(bean.getScope().toString());
    }
}
