/*
 * Hands the command-line arguments to a new ApplicationImpl1 and runs it.
 */
package io.quarkus.runner;

/**
 * The program's start; io.quarkus.runtime.Quarkus.main looks this class up by name as well.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        new ApplicationImpl1().run(args);
    }
}
