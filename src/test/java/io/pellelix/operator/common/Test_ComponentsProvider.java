/*
 * Makes ThingOperator a bean for the tests, so the application started in SDKEntrypointTest finds
 * it as its one operator.
 */
package io.pellelix.operator.common;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;

import java.util.Collections;

public class Test_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        return new Components(Collections.singletonList(new ThingOperator_Bean()), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyMap());
    }
}
