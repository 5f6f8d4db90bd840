/*
 * Hands ArC a single bean, GreetingOperator_Bean, so the example operator can be found and started
 * along with any others.
 */
package io.pellelix.examples;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers the example operator; ArC merges it with every other provider it finds.
 */
public class Examples_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        List beans = new ArrayList();
        beans.add(new GreetingOperator_Bean());
        // The remaining three arguments are left empty, so this provider adds nothing but that one
        // bean.
        return new Components(beans, new ArrayList(), new ArrayList(), new HashMap());
    }
}
