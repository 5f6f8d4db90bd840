/*
 * Turns ConfigMap watch events into typed entity callbacks. start opens one label-filtered watch
 * per operator and keeps it in watch; each event reaches handle, which converts the ConfigMap's
 * data into a T through the shared MAPPER, copies the name and namespace from the metadata, and
 * calls onAdd or onDelete. stop closes that watch, so start must come first.
 */
package io.pellelix.operator.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.KubernetesClientException;
import io.fabric8.kubernetes.client.Watch;
import io.fabric8.kubernetes.client.Watcher;

import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The base of every operator: it follows the ConfigMaps labelled {@code kind=<entity name>}, the
 * entity name being the simple name, in lower case, of the entity class T. Each ConfigMap becomes a
 * T: its data keys fill the fields of the same names, its metadata the name and namespace.
 */
public abstract class AbstractOperator<T extends EntityInfo> {

    /**
     * Field visibility lets the mapper fill fields that have no setters, such as Greeting's
     * private ones; with unknown properties allowed, a data key with no matching field is ignored.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * getClass() names the logger after the concrete operator, not after this class.
     */
    private final Logger log = LoggerFactory.getLogger(getClass());
    private final Class<T> entityClass;
    private Watch watch;

    @SuppressWarnings("unchecked")
    protected AbstractOperator() {
        // Reads T from the direct superclass: ThingOperator extends
        // AbstractOperator<ThingOperator.Thing> yields ThingOperator.Thing. A subclass of a
        // subclass has a plain class as its superclass, and the cast then throws
        // ClassCastException.
        entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Watches the ConfigMaps of the client's namespace, or of all namespaces when it has none.
     */
    public void start(KubernetesClient client) {
        // ThingOperator.Thing gives "thing", matching the kind=thing label the tests watch;
        // Locale.ROOT keeps the lower-casing the same under every default locale.
        String kind = entityClass.getSimpleName().toLowerCase(Locale.ROOT);
        Watcher<ConfigMap> watcher = new Watcher<ConfigMap>() {
            @Override
            public void eventReceived(Action action, ConfigMap configMap) {
                handle(action, configMap);
            }

            @Override
            public void onClose(KubernetesClientException cause) {
                // A null cause means the watch was closed normally, as stop does, so only failures
                // are logged.
                if (cause != null) {
                    log.warn("Watch of kind={} closed: {}", kind, cause.getMessage());
                }
            }
        };
        String namespace = client.getNamespace();
        // With no namespace the cluster-wide ConfigMap path is watched, as
        // followsAllNamespacesWhenTheClientHasNone expects.
        watch = namespace == null
                ? client.configMaps().inAnyNamespace().withLabel("kind", kind).watch(watcher)
                : client.configMaps().inNamespace(namespace).withLabel("kind", kind).watch(watcher);
    }

    public void stop() {
        // Throws NullPointerException if start has not been called, since watch is set only there.
        watch.close();
    }

    void handle(Watcher.Action action, ConfigMap configMap) {
        T entity;
        try {
            // A ConfigMap with no data yields a T whose own fields keep their defaults (null, 0).
            // Each value is a string that the mapper converts to the field's type, so count "3"
            // becomes 3, while "many" throws IllegalArgumentException and the ConfigMap is skipped
            // with a warning.
            entity = MAPPER.convertValue(configMap.getData() == null ? Collections.emptyMap() : configMap.getData(), entityClass);
        } catch (IllegalArgumentException e) {
            log.warn("Skipped ConfigMap {}: its data does not fit {}: {}", configMap.getMetadata().getName(),
                    entityClass.getSimpleName(), e.getMessage());
            return;
        }
        // Set after conversion, so the metadata wins over any data key called name or namespace.
        entity.setName(configMap.getMetadata().getName());
        entity.setNamespace(configMap.getMetadata().getNamespace());
        // ADDED and MODIFIED both go to onAdd, so onAdd must cope with seeing the same entity
        // again; any other action, such as ERROR, is ignored.
        switch (action) {
            case ADDED:
            case MODIFIED:
                onAdd(entity);
                break;
            case DELETED:
                onDelete(entity);
                break;
            default:
                break;
        }
    }

    protected abstract void onAdd(T entity);

    protected abstract void onDelete(T entity);
}
