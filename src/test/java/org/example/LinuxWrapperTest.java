/*
 * Checks LinuxWrapper against values read straight from /etc/os-release, so these tests need that
 * file on the machine running them.
 */
package org.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class LinuxWrapperTest {

    /**
     * Takes the first line starting with key, drops the key and every double quote, e.g.
     * NAME="Debian GNU/Linux" gives Debian GNU/Linux; with no such line it returns fallback.
     */
    private static String readOsRelease(String key, String fallback) throws IOException {
        return Files.readAllLines(Path.of("/etc/os-release")).stream()
                .filter(line -> line.startsWith(key))
                .map(line -> line.substring(key.length()).replace("\"", ""))
                .findFirst()
                .orElse(fallback);
    }

    @Test
    public void reportsNameAndVersionFromOsRelease() throws IOException {
        OsInformation osInformation = new LinuxWrapper();
        String name = readOsRelease("NAME=", "Linux");
        String version = readOsRelease("VERSION_ID=", "");
        assertEquals(name, osInformation.getOsName());
        assertEquals(version, osInformation.getOsVersion());
        // trim covers an empty version, turning "Linux " into "Linux".
        assertEquals((name + " " + version).trim(), osInformation.getOsNameWithVersion());
    }

    @Test
    public void supportsDebianByTheNameItsReleaseFileGives() throws IOException {
        // On any other distribution the test is skipped instead of failing.
        assumeTrue("Debian GNU/Linux".equals(readOsRelease("NAME=", "")));
        assertTrue(new LinuxWrapper().isOsSupported());
    }
}
