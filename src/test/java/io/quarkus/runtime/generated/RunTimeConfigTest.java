/*
 * Each test sets system properties, calls RunTimeConfig.getRunTimeConfiguration(), and then checks
 * the static RunTimeConfig.runConfig. The @After method clears every key afterwards so no value
 * leaks into the next test.
 */
package io.quarkus.runtime.generated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.quarkus.runtime.logging.CategoryConfig$$accessor;
import io.quarkus.runtime.logging.ConsoleConfig$$accessor;
import io.quarkus.runtime.logging.LogConfig;

import java.util.logging.Level;

import org.junit.After;
import org.junit.Test;

public class RunTimeConfigTest {

    @After
    public void clear() {
        System.clearProperty("quarkus.log.console.format");
        System.clearProperty("quarkus.log.category.\"io.pellelix\".level");
        System.clearProperty("quarkus.log.level");
    }

    @Test
    public void readsTheLogKeysAndTheirDefaults() {
        System.setProperty("quarkus.log.console.format", "%m%n");
        System.setProperty("quarkus.log.category.\"io.pellelix\".level", "DEBUG");
        // This must run before runConfig is read on the next line.
        RunTimeConfig.getRunTimeConfiguration();
        LogConfig log = RunTimeConfig.runConfig.log;
        assertEquals("%m%n", ConsoleConfig$$accessor.get_format(log.console));
        // No minLevel property is set, so this checks the default.
        assertEquals(Level.INFO, log.minLevel);
        assertFalse(log.level.isPresent());
        assertEquals("DEBUG", CategoryConfig$$accessor.get_level(log.categories.get("io.pellelix")));
        assertEquals("inherit", CategoryConfig$$accessor.get_minLevel(log.categories.get("io.pellelix")));
    }

    @Test
    public void refusesAValueThatDoesNotConvert() {
        System.setProperty("quarkus.log.level", "NOPE");
        try {
            RunTimeConfig.getRunTimeConfiguration();
            fail();
        } catch (IllegalArgumentException e) {
            // The message is also the assertion text, so a failure shows it.
            assertTrue(e.getMessage(), e.getMessage().contains("NOPE"));
        }
    }
}
