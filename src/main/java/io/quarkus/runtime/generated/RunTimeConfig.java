/*
 * Builds the runtime configuration on each call and publishes it. getRunTimeConfiguration
 * assembles a SmallRye config from the default sources plus two application.properties sources,
 * registers it for the current class loader, and fills a new RunTimeConfigRoot with the log
 * settings under quarkus.log. The private helpers each read one group: value supplies the default
 * when a key is absent, and keys with unquote find the names of map entries such as categories and
 * filters.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ApplicationPropertiesConfigSource;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.logging.AsyncConfig$$accessor;
import io.quarkus.runtime.logging.CategoryConfig;
import io.quarkus.runtime.logging.CategoryConfig$$accessor;
import io.quarkus.runtime.logging.CleanupFilterConfig;
import io.quarkus.runtime.logging.CleanupFilterConfig$$accessor;
import io.quarkus.runtime.logging.ConsoleConfig;
import io.quarkus.runtime.logging.ConsoleConfig$$accessor;
import io.quarkus.runtime.logging.FileConfig;
import io.quarkus.runtime.logging.FileConfig$$accessor;
import io.quarkus.runtime.logging.FileConfig$RotationConfig$$accessor;
import io.quarkus.runtime.logging.LogConfig;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.jboss.logmanager.handlers.AsyncHandler;

/**
 * Reads the runtime configuration (system properties, environment, application.properties on the
 * class path and in config/) and fills runConfig; an unset item takes its @ConfigItem default.
 */
public class RunTimeConfig {

    /**
     * Volatile, and getRunTimeConfiguration assigns it only once root is complete, so a reader on
     * another thread sees either the old root or the fully filled new one.
     */
    public static volatile RunTimeConfigRoot runConfig;

    public static void getRunTimeConfiguration() {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        builder.addDefaultSources();
        builder.addDiscoveredConverters();
        builder.withSources(new ApplicationPropertiesConfigSource.InJar(), new ApplicationPropertiesConfigSource.InFileSystem());
        SmallRyeConfig config = (SmallRyeConfig) builder.build();
        // The same configuration is what MicroProfile Config hands out from now on.
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // The config already held for this class loader is released first so the new one can take
        // its place; the context class loader is the key for both calls.
        resolver.releaseConfig(resolver.getConfig(classLoader));
        resolver.registerConfig(config, classLoader);
        RunTimeConfigRoot root = new RunTimeConfigRoot();
        // Only the log root is filled; RunTimeConfigRoot has no other field.
        root.log = log(config, "quarkus.log");
        runConfig = root;
    }

    private static LogConfig log(SmallRyeConfig config, String prefix) {
        LogConfig log = new LogConfig();
        // level has no default, so it stays an empty Optional when quarkus.log.level is unset.
        log.level = config.getOptionalValue(prefix + ".level", Level.class);
        log.minLevel = value(config, prefix + ".min-level", Level.class, "INFO");
        log.console = console(config, prefix + ".console");
        log.file = file(config, prefix + ".file");
        log.categories = new HashMap<>();
        // Each distinct category name becomes one entry: quarkus.log.category."io.pellelix".level
        // and quarkus.log.category."io.pellelix".min-level both yield the one key "io.pellelix".
        for (String key : keys(config, prefix + ".category.")) {
            Object category = CategoryConfig$$accessor.construct();
            String name = prefix + ".category." + key;
            // An unset level or min-level is the string "inherit", not a Level.
            CategoryConfig$$accessor.set_minLevel(category, value(config, name + ".min-level", String.class, "inherit"));
            CategoryConfig$$accessor.set_level(category, value(config, name + ".level", String.class, "inherit"));
            // Quotes are removed only for the map key; the property names read above keep the
            // quoted form.
            log.categories.put(unquote(key), (CategoryConfig) category);
        }
        log.filters = new HashMap<>();
        for (String key : keys(config, prefix + ".filter.")) {
            Object filter = CleanupFilterConfig$$accessor.construct();
            CleanupFilterConfig$$accessor.set_ifStartsWith(filter,
                    config.getValues(prefix + ".filter." + key + ".if-starts-with", String.class, ArrayList::new));
            log.filters.put(unquote(key), (CleanupFilterConfig) filter);
        }
        return log;
    }

    private static ConsoleConfig console(SmallRyeConfig config, String prefix) {
        Object console = ConsoleConfig$$accessor.construct();
        // Console output is on unless quarkus.log.console.enable is set to false, and colour is on
        // by default.
        ConsoleConfig$$accessor.set_enable(console, value(config, prefix + ".enable", Boolean.class, "true"));
        ConsoleConfig$$accessor.set_format(console,
                value(config, prefix + ".format", String.class, "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n"));
        ConsoleConfig$$accessor.set_level(console, value(config, prefix + ".level", Level.class, "ALL"));
        ConsoleConfig$$accessor.set_color(console, value(config, prefix + ".color", Boolean.class, "true"));
        ConsoleConfig$$accessor.set_darken(console, value(config, prefix + ".darken", Integer.class, "0"));
        ConsoleConfig$$accessor.set_async(console, async(config, prefix + ".async"));
        return (ConsoleConfig) console;
    }

    private static FileConfig file(SmallRyeConfig config, String prefix) {
        Object file = FileConfig$$accessor.construct();
        // File output, by contrast, is off unless enabled, and then writes to quarkus.log unless a
        // path is set.
        FileConfig$$accessor.set_enable(file, value(config, prefix + ".enable", Boolean.class, "false"));
        FileConfig$$accessor.set_format(file,
                value(config, prefix + ".format", String.class, "%d{yyyy-MM-dd HH:mm:ss,SSS} %h %N[%i] %-5p [%c{3.}] (%t) %s%e%n"));
        FileConfig$$accessor.set_level(file, value(config, prefix + ".level", Level.class, "ALL"));
        FileConfig$$accessor.set_path(file, value(config, prefix + ".path", File.class, "quarkus.log"));
        FileConfig$$accessor.set_async(file, async(config, prefix + ".async"));
        Object rotation = FileConfig$RotationConfig$$accessor.construct();
        FileConfig$RotationConfig$$accessor.set_maxFileSize(rotation,
                config.getOptionalValue(prefix + ".rotation.max-file-size", MemorySize.class));
        FileConfig$RotationConfig$$accessor.set_maxBackupIndex(rotation,
                value(config, prefix + ".rotation.max-backup-index", Integer.class, "1"));
        FileConfig$RotationConfig$$accessor.set_fileSuffix(rotation,
                config.getOptionalValue(prefix + ".rotation.file-suffix", String.class));
        FileConfig$RotationConfig$$accessor.set_rotateOnBoot(rotation,
                value(config, prefix + ".rotation.rotate-on-boot", Boolean.class, "true"));
        FileConfig$$accessor.set_rotation(file, rotation);
        return (FileConfig) file;
    }

    /**
     * The async group's enable flag is the group's own name.
     */
    private static Object async(SmallRyeConfig config, String prefix) {
        Object async = AsyncConfig$$accessor.construct();
        // For example quarkus.log.console.async=true turns on the console's async handler, whose
        // queue length is then read from quarkus.log.console.async.queue-length.
        AsyncConfig$$accessor.set_enable(async, value(config, prefix, Boolean.class, "false"));
        AsyncConfig$$accessor.set_queueLength(async, value(config, prefix + ".queue-length", Integer.class, "512"));
        // Defaults to BLOCK, with a queue length of 512 above.
        AsyncConfig$$accessor.set_overflow(async,
                value(config, prefix + ".overflow", AsyncHandler.OverflowAction.class, "BLOCK"));
        return async;
    }

    private static <T> T value(SmallRyeConfig config, String name, Class<T> type, String defaultValue) {
        // The default string goes through the same converter as a configured value, so "INFO"
        // becomes Level.INFO and "1" becomes 1; orElseGet converts it only when the key is absent.
        return config.getOptionalValue(name, type).orElseGet(() -> config.convert(defaultValue, type));
    }

    /**
     * The map keys under a prefix, as written: quoted ("io.pellelix") or not.
     */
    private static Set<String> keys(SmallRyeConfig config, String prefix) {
        Set<String> keys = new HashSet<>();
        for (String name : config.getPropertyNames()) {
            // Requiring a dot beyond the prefix keeps only names with a key and a leaf:
            // quarkus.log.category."io.pellelix".level gives "io.pellelix" with its quotes,
            // unquoted quarkus.log.category.io.pellelix.level gives io.pellelix, while
            // quarkus.log.category.foo, having no further dot, and an empty key are skipped.
            if (name.startsWith(prefix) && name.lastIndexOf('.') > prefix.length()) {
                keys.add(name.substring(prefix.length(), name.lastIndexOf('.')));
            }
        }
        return keys;
    }

    private static String unquote(String key) {
        // "\"io.pellelix\"" becomes io.pellelix; a key that lacks either quote is returned
        // unchanged.
        return key.startsWith("\"") && key.endsWith("\"") ? key.substring(1, key.length() - 1) : key;
    }
}
