/*
 * Declares queries for an operating system's name, version, combined name and support status.
 */
package org.example;

public interface OsInformation {

    boolean isOsSupported();

    String getOsName();

    String getOsVersion();

    String getOsNameWithVersion();
}
