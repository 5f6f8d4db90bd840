/*
 * Supplies a new SDKEntrypoint_ClientProxy wrapping the stored bean on each get call, so every
 * call returns a distinct proxy.
 */
package io.pellelix.operator;

import java.util.function.Supplier;

public class SDKEntrypoint_Bean$$function$$1 implements Supplier {

    private final SDKEntrypoint_Bean bean;

    @Override
    public Object get() {
        return new SDKEntrypoint_ClientProxy(bean);
    }

    public SDKEntrypoint_Bean$$function$$1(SDKEntrypoint_Bean bean) {
        this.bean = bean;
    }
}
