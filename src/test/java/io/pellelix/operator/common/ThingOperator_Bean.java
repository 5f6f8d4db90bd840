/*
 * Describes ThingOperator as a bean. The constructor builds its set of types once. create makes a
 * bare instance with no injection, and get wraps create and ties the instance to the caller's
 * creational context. The class and identifier getters return fixed values.
 */
package io.pellelix.operator.common;

import io.quarkus.arc.CreationalContextImpl;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for ThingOperator, with no scope override; one of its types is AbstractOperator<Thing>.
 */
@SuppressWarnings("unchecked")
public class ThingOperator_Bean implements InjectableBean {

    /**
     * Raw and unmodifiable after construction, so callers of getTypes cannot change the bean's
     * types.
     */
    private final Set types;

    public ThingOperator_Bean() {
        Set types = new HashSet();
        types.add(ThingOperator.class);
        // Adds AbstractOperator<ThingOperator.Thing> as a parameterized type, so that exact
        // generic type can be matched to this bean.
        types.add(new ParameterizedTypeImpl(AbstractOperator.class, new Type[]{ThingOperator.Thing.class}));
        types.add(Object.class);
        this.types = Collections.unmodifiableSet(types);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public ThingOperator create(CreationalContext creationalContext) {
        return new ThingOperator();
    }

    @Override
    public ThingOperator get(CreationalContext ctx) {
        ThingOperator instance = create(ctx);
        // Records the new instance as a dependency of the parent context passed in as ctx.
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public Class getBeanClass() {
        return ThingOperator.class;
    }

    @Override
    public String getIdentifier() {
        return "ThingOperator";
    }
}
