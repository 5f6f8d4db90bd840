/*
 * Describes the LogProducer bean, whose types are LogProducer and Object. create builds a plain
 * LogProducer with nothing injected. get creates one and registers it as a dependency of the given
 * context.
 */
package io.pellelix.operator.common;

import io.quarkus.arc.CreationalContextImpl;
import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

@SuppressWarnings("unchecked")
public class LogProducer_Bean implements InjectableBean {

    private final Set types;

    public LogProducer_Bean() {
        Set types = new HashSet();
        types.add(io.pellelix.operator.common.LogProducer.class);
        types.add(Object.class);
        // Wrapped as unmodifiable so callers of getTypes cannot alter the bean's type set.
        this.types = Collections.unmodifiableSet(types);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public LogProducer create(CreationalContext creationalContext) {
        LogProducer instance = new LogProducer();
        return instance;
    }

    @Override
    public LogProducer get(CreationalContext ctx) {
        // A new instance is built on every call and nothing is cached.
        LogProducer instance = create(ctx);
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public Class getBeanClass() {
        return io.pellelix.operator.common.LogProducer.class;
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier string for this bean.
        return "4b1b3ea1f79041bb17eb8db7d43214434df38268";
    }
}
