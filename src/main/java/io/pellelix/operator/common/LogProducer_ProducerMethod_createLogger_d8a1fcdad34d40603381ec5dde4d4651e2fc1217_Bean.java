/*
 * Describes the org.slf4j.Logger bean, whose types are Logger and Object, produced by
 * LogProducer.createLogger. create obtains a temporary LogProducer from the declaring bean under
 * its own context. It passes the current InjectionPoint from an InjectionPointProvider to
 * createLogger, then destroys that LogProducer before returning the logger. get wraps create and
 * records the logger as a dependency of the caller's context.
 */
package io.pellelix.operator.common;

import io.quarkus.arc.CreationalContextImpl;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectionPointProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InjectionPoint;

@SuppressWarnings("unchecked")
public class LogProducer_ProducerMethod_createLogger_d8a1fcdad34d40603381ec5dde4d4651e2fc1217_Bean implements InjectableBean {

    private final Set types;

    private final InjectableBean declaringProvider;
    private final io.quarkus.arc.InjectableReferenceProvider injectionPointProvider;


    public LogProducer_ProducerMethod_createLogger_d8a1fcdad34d40603381ec5dde4d4651e2fc1217_Bean(InjectableBean declaringProvider) {
        this.declaringProvider = declaringProvider;
        this.injectionPointProvider = new InjectionPointProvider();
        Set types = new HashSet();
        types.add(Object.class);
        types.add(org.slf4j.Logger.class);
        this.types = Collections.unmodifiableSet(types);
    }

    @Override
    public org.slf4j.Logger create(CreationalContext creationalContext) {
        // This separate context holds the temporary LogProducer's dependents, so the destroy call
        // below releases them without touching the caller's context.
        CreationalContextImpl declaringProviderCreationalContext1 = new CreationalContextImpl();
        Object declaringProviderInstance = declaringProvider.get(declaringProviderCreationalContext1);
        // The injection point is resolved under a child of the caller's context.
        org.slf4j.Logger instance = ((LogProducer) declaringProviderInstance).createLogger((InjectionPoint) injectionPointProvider.get(CreationalContextImpl.child(creationalContext)));
        // Each create call builds and discards its own LogProducer once the logger is obtained.
        declaringProvider.destroy(declaringProviderInstance, declaringProviderCreationalContext1);
        return instance;
    }

    @Override
    public org.slf4j.Logger get(CreationalContext ctx) {
        org.slf4j.Logger instance = create(ctx);
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public Class getBeanClass() {
        // Reports the declaring class LogProducer, not Logger.
        return io.pellelix.operator.common.LogProducer.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Links this producer bean to the LogProducer bean that create calls into.
        return declaringProvider;
    }


    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public String getIdentifier() {
        return "5548c3a66eb4c63ea39a5184507db67accca67a5";
    }
}
