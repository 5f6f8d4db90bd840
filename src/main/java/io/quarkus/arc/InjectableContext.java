package io.quarkus.arc;

import java.util.Collection;

import javax.enterprise.context.spi.AlterableContext;

/**
 * An {@link AlterableContext} whose contextual instances can be listed and destroyed all at once.
 */
public interface InjectableContext extends AlterableContext {

    /**
     *
     * @return the set of all contextual instances associated with the contextual objects in this context
     */
    Collection<ContextInstanceHandle<?>> getAll();

    /**
     * Destroys all contextual instances associated with the context.
     */
    void destroy();

}
