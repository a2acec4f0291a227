/*
 * Reports the Linux distribution name and version by scanning /etc/os-release, and decides support
 * by matching them against a fixed table of distributions with minimum versions. Every public
 * method reads the file again through readLinuxReleaseFile, and no value is cached. A read that
 * fails or finds no key gives the marker "-1", which getOsName turns into "Linux" and getOsVersion
 * into an empty string.
 */
package org.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

class LinuxWrapper implements OsInformation {

    /**
     * Table of supported distributions, each with the lowest version accepted; isOsSupported
     * checks every entry.
     */
    private enum Linux {
        UBUNTU("Ubuntu", "18.04"),
        DEBIAN("Debian GNU/Linux", "10"),
        FEDORA("Fedora Linux", "38"),
        OPENSUSE_LEAP("openSUSE Leap", "15.5"),
        REDHAT("RedHat Enterprise Linux", "8.9");

        private final String osName;
        private final String osVersion;

        Linux(String osName, String osVersion) {
            this.osName = osName;
            this.osVersion = osVersion;
        }
    }

    /**
     * @return true if the OS is supported and the version is equal or above the minimum supported OS version.
     */
    @Override
    public boolean isOsSupported() {
        // If either read fails it returns "-1", and no entry name equals "-1", so the result is
        // false.
        String osName = readLinuxOsName();
        String osVersion = readLinuxOsVersion();
        // Supported when some entry's name equals the read name, ignoring case, after
        // removeWhitespaces on both names, and the read version compares at or above that
        // entry's minimum.
        return Arrays.stream(Linux.values())
                .anyMatch(
                        os -> removeWhitespaces(osName).equalsIgnoreCase(removeWhitespaces(os.osName))
                                && StringComparator.INSTANCE.compare(osVersion, os.osVersion) >= 0
                );
    }

    @Override
    public String getOsName() {
        String readLinuxOsName = readLinuxOsName();
        return "-1".equals(readLinuxOsName) ? "Linux" : readLinuxOsName;
    }

    @Override
    public String getOsVersion() {
        String readLinuxOsVersion = readLinuxOsVersion();
        return "-1".equals(readLinuxOsVersion) ? "" : readLinuxOsVersion;
    }

    @Override
    public String getOsNameWithVersion() {
        // Trim drops the trailing space when the version is empty, so an unreadable file gives
        // "Linux" rather than "Linux ".
        return String.format("%s %s", getOsName(), getOsVersion()).trim();
    }

    private String removeWhitespaces(String text) {
        // The pattern \s matches any whitespace, so "Debian GNU/Linux" becomes "DebianGNU/Linux".
        return text.replaceAll("\\s", "");
    }

    private String readLinuxOsName() {
        return readLinuxReleaseFile("NAME=");
    }

    private String readLinuxOsVersion() {
        return readLinuxReleaseFile("VERSION_ID=");
    }

    private String readLinuxReleaseFile(String startsWith) {
        String osReleaseFilePath = "/etc/os-release";
        File file = new File(osReleaseFilePath);
        if (!file.exists()) {
            System.out.println("FILE DOESN'T EXIST");
            return "-1";
        }
        if (!file.canRead()) {
            System.out.println("FILE CAN'T BE READ");
            return "-1";
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(osReleaseFilePath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines that begin with the key match, so PRETTY_NAME= is skipped when
                // looking for NAME=, and the first matching line wins.
                if (line.startsWith(startsWith)) {
                    // Values may be quoted or unquoted; take everything after the key and drop quotes
                    String result = line.substring(startsWith.length()).replace("\"", "");
                    System.out.println(result);
                    return result;
                }
            }
        } catch (IOException e) {
            System.out.println("Failed to read file");
            return "-1";
        }
        // Reached when no line starts with the key, so callers get the same "-1" as for a missing
        // file.
        System.out.println("Couldn't find what we were searching for.");
        return "-1";
    }
}
