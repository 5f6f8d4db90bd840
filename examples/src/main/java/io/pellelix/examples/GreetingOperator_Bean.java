/*
 * Describes GreetingOperator to the container: the types it can be looked up by, and how to build
 * a new instance on every request, with nothing injected into it.
 */
package io.pellelix.examples;

import io.pellelix.operator.common.AbstractOperator;
import io.quarkus.arc.CreationalContextImpl;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for GreetingOperator with no scope override; its type AbstractOperator<Greeting> is what the
 * entrypoint's operators are looked up by.
 */
@SuppressWarnings("unchecked")
public class GreetingOperator_Bean implements InjectableBean {

    private final Set types;

    public GreetingOperator_Bean() {
        Set types = new HashSet();
        types.add(GreetingOperator.class);
        // This parameterized type is what lets the bean match an injection point for
        // AbstractOperator<? extends EntityInfo>; without it the entrypoint would never see the
        // operator.
        types.add(new ParameterizedTypeImpl(AbstractOperator.class, new Type[]{Greeting.class}));
        types.add(Object.class);
        this.types = Collections.unmodifiableSet(types);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public GreetingOperator create(CreationalContext creationalContext) {
        // No fields are injected, so the bare constructor is the whole of creation.
        GreetingOperator instance = new GreetingOperator();
        return instance;
    }

    @Override
    public GreetingOperator get(CreationalContext ctx) {
        GreetingOperator instance = create(ctx);
        // Registers the new instance with the requesting context so it is released together with
        // that context.
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public Class getBeanClass() {
        return GreetingOperator.class;
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier the container tells beans apart by; it must differ from every other
        // bean's.
        return "372ccfab2f6da47e3ce18aa8b05e38fc6aa96c75";
    }
}
