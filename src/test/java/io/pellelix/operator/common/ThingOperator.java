/*
 * Records one line per callback so tests can compare what AbstractOperator delivered.
 */
package io.pellelix.operator.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An operator as its authors write one; it notes what it is given.
 */
public class ThingOperator extends AbstractOperator<ThingOperator.Thing> {

    /**
     * The fields have no setters; AbstractOperator's mapper fills them directly.
     */
    public static class Thing extends EntityInfo {
        String text;
        int count;
    }

    /**
     * Written on the watch's callback thread and read on the test thread, hence a copy-on-write
     * list whose iteration never meets a concurrent change.
     */
    final List<String> events = new CopyOnWriteArrayList<>();

    @Override
    protected void onAdd(Thing thing) {
        events.add("add " + thing.getName() + " " + thing.getNamespace() + " " + thing.text + " " + thing.count);
    }

    @Override
    protected void onDelete(Thing thing) {
        events.add("delete " + thing.getName());
    }
}
