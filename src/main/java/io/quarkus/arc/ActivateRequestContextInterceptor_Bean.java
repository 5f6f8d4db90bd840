/*
 * Describes ActivateRequestContextInterceptor to the container: its types, its one binding, its
 * priority, and how to create and call it. The container asks intercepts about each interception
 * type and, where the answer is true, routes the call through intercept, which hands the
 * invocation context on to the interceptor's aroundInvoke and returns whatever that returns.
 */
package io.quarkus.arc;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.enterprise.context.control.ActivateRequestContext;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.enterprise.util.AnnotationLiteral;
import javax.interceptor.InvocationContext;

/**
 * Interceptor bean for ActivateRequestContextInterceptor: bound to @ActivateRequestContext, it runs
 * around invocations only.
 */
@SuppressWarnings("unchecked")
public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor {

    private final Set types;
    private final Set bindings;

    public ActivateRequestContextInterceptor_Bean() {
        Set types = new HashSet();
        types.add(io.quarkus.arc.ActivateRequestContextInterceptor.class);
        types.add(Object.class);
        this.types = Collections.unmodifiableSet(types);
        Set bindings = new HashSet();
        // The binding is an annotation instance, so methods or classes carrying
        // @ActivateRequestContext are matched to this interceptor by annotation equality.
        bindings.add(new ActivateRequestContextLiteral());
        this.bindings = Collections.unmodifiableSet(bindings);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public ActivateRequestContextInterceptor create(CreationalContext creationalContext) {
        // The interceptor has no injected fields, so the bare constructor is all of creation.
        ActivateRequestContextInterceptor instance = new ActivateRequestContextInterceptor();
        return instance;
    }

    @Override
    public ActivateRequestContextInterceptor get(CreationalContext ctx) {
        ActivateRequestContextInterceptor instance = create(ctx);
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public Class getBeanClass() {
        return io.quarkus.arc.ActivateRequestContextInterceptor.class;
    }

    @Override
    public String getIdentifier() {
        return "2efbb1c9919ed04640d29a5ef6816173325ee253";
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    /**
     * The value of the interceptor's @Priority.
     */
    @Override
    public int getPriority() {
        // Among interceptors bound to the same method, lower priority values run first.
        return 100;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Lifecycle callbacks and every other interception type are left unhandled.
        return type == InterceptionType.AROUND_INVOKE;
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // The instance is one that create produced, so the cast holds.
        return ((ActivateRequestContextInterceptor) instance).aroundInvoke(ctx);
    }

    /**
     * AnnotationLiteral supplies equals, hashCode and annotationType from its type argument, so an
     * empty body is enough.
     */
    private static final class ActivateRequestContextLiteral extends AnnotationLiteral<ActivateRequestContext>
            implements ActivateRequestContext {
    }
}
