/*
 * Supplies an SLF4J logger to each injection point that asks for one, such as SDKEntrypoint's log
 * field.
 */
package io.pellelix.operator.common;

import javax.enterprise.context.Dependent;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Produces the logger of each injection point, named after the class that declares it.
 */
@Dependent
public class LogProducer {

    @Produces
    Logger createLogger(InjectionPoint injectionPoint) {
        // That field gets the logger io.pellelix.operator.SDKEntrypoint, the name
        // SDKEntrypointTest listens on.
        return LoggerFactory.getLogger(injectionPoint.getMember().getDeclaringClass());
    }
}
