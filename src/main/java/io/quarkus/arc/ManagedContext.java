package io.quarkus.arc;

import java.util.Collection;

/**
 * Represents a context with life cycle managed by the container.
 *
 */
public interface ManagedContext extends InjectableContext {

    /**
     * Initializes a new instance of a context.
     */
    default void activate() {
        // A null initial state starts the context with no contextual instances.
        activate(null);
    }

    /**
     * Initializes a new instance of a context.
     *
     * @param initialState the initial contextual instances, may be {@code null}
     */
    void activate(Collection<ContextInstanceHandle<?>> initialState);

    /**
     * Deactivates the current context.
     */
    void deactivate();

    /**
     * Destroys and deactivates the current context.
     */
    default void terminate() {
        // Instances are destroyed while the context is still active, and it is deactivated only
        // after that.
        destroy();
        deactivate();
    }
}
