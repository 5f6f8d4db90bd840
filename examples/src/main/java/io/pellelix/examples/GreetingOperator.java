/*
 * An example operator that only logs each Greeting event, naming the ConfigMap, its namespace, its
 * text and its count.
 */
package io.pellelix.examples;

import io.pellelix.operator.common.AbstractOperator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs each greeting it is given.
 */
public class GreetingOperator extends AbstractOperator<Greeting> {

    private static final Logger LOG = LoggerFactory.getLogger(GreetingOperator.class);

    @Override
    protected void onAdd(Greeting greeting) {
        // Also reached for MODIFIED events, so each edit of a greeting ConfigMap is logged again
        // as if it were new.
        LOG.info("Greeting {} in {}: {} x{}", greeting.getName(), greeting.getNamespace(), greeting.getText(),
                greeting.getCount());
    }

    @Override
    protected void onDelete(Greeting greeting) {
        LOG.info("Greeting {} in {} deleted", greeting.getName(), greeting.getNamespace());
    }
}
