/*
 * Holds one greeting's text and repeat count beside the inherited name and namespace.
 */
package io.pellelix.examples;

import io.pellelix.operator.common.EntityInfo;

/**
 * The entity of a ConfigMap labelled kind=greeting: its data keys text and count fill these fields.
 */
public class Greeting extends EntityInfo {

    private String text;
    /**
     * ConfigMap data are strings, so "3" is converted to 3; a non-numeric value makes the
     * ConfigMap be skipped.
     */
    private int count;

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }
}
