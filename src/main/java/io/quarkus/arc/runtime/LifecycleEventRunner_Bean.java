/*
 * Describes LifecycleEventRunner to the container and builds it. The constructor prepares one
 * event provider for StartupEvent and one for ShutdownEvent; create makes a runner and assigns its
 * startup and shutdown fields from those providers, and get does the same and then ties the runner
 * to the caller's context.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.CreationalContextImpl;
import io.quarkus.arc.EventProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.ParameterizedTypeImpl;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;

/**
 * Bean for LifecycleEventRunner with no scope override, so each get yields a new instance whose
 * startup and shutdown events are filled.
 */
@SuppressWarnings("unchecked")
public class LifecycleEventRunner_Bean implements InjectableBean {

    private final Set types;
    private final InjectableReferenceProvider injectProvider1;
    private final InjectableReferenceProvider injectProvider2;

    public LifecycleEventRunner_Bean() {
        // The event keeps the set and adds @Any to it, so each provider gets a set of its own.
        injectProvider1 = new EventProvider(new ParameterizedTypeImpl(Event.class, new Type[]{StartupEvent.class}), new HashSet());
        injectProvider2 = new EventProvider(new ParameterizedTypeImpl(Event.class, new Type[]{ShutdownEvent.class}), new HashSet());
        Set types = new HashSet();
        types.add(io.quarkus.arc.runtime.LifecycleEventRunner.class);
        types.add(Object.class);
        this.types = Collections.unmodifiableSet(types);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public LifecycleEventRunner create(CreationalContext creationalContext) {
        // The fields are assigned directly rather than through a constructor, so they stay null
        // until create returns; nothing may use the instance before then.
        LifecycleEventRunner instance = new LifecycleEventRunner();
        // Each injected reference gets a child context so its dependents are released together
        // with this instance.
        instance.startup = (Event) injectProvider1.get(CreationalContextImpl.child(creationalContext));
        instance.shutdown = (Event) injectProvider2.get(CreationalContextImpl.child(creationalContext));
        return instance;
    }

    @Override
    public LifecycleEventRunner get(CreationalContext ctx) {
        LifecycleEventRunner instance = create(ctx);
        // Registers the runner with the requesting context, which then releases it along with the
        // event references created for it.
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.arc.runtime.LifecycleEventRunner.class;
    }

    @Override
    public String getIdentifier() {
        // Identifier the container uses to tell this bean from the others; it must be unique.
        return "ae976a9943dffe3a143cbb6e6537dc71c1f29d58";
    }
}
