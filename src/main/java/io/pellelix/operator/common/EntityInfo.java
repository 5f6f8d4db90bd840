/*
 * Holds the name and namespace every entity shares; AbstractOperator sets them from the
 * ConfigMap's metadata after the data are mapped.
 */
package io.pellelix.operator.common;

/**
 * What an operator's entity is: its name and namespace. Subclasses add their own fields.
 */
public class EntityInfo {

    private String name;
    private String namespace;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
