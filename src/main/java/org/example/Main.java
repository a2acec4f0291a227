/*
 * Prints the name and version a LinuxWrapper reports, then whether it counts that system as
 * supported.
 */
package org.example;

public class Main {

    public static void main(String[] args) {
        OsInformation osInformation = new LinuxWrapper();
        System.out.println(osInformation.getOsNameWithVersion());
        System.out.println(osInformation.isOsSupported() ? "supported" : "not supported");
    }
}
