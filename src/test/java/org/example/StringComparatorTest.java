/*
 * Checks that StringComparator orders version strings by their numbers, including leading
 * non-digit characters.
 */
package org.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringComparatorTest {

    private static int compare(String first, String second) {
        return StringComparator.INSTANCE.compare(first, second);
    }

    @Test
    public void ordersVersionsByTheirNumbers() {
        // The runs 10 and 9 compare as numbers, not as text.
        assertTrue(compare("8.10", "8.9") > 0);
        assertTrue(compare("10", "9") > 0);
        assertTrue(compare("22.04", "18.04") > 0);
        assertEquals(0, compare("15.5", "15.5"));
        assertTrue(compare("15.4", "15.5") < 0);
        // '-' meets '1' as a character first, and '-' has the lower code.
        assertTrue(compare("-1", "10") < 0);
    }
}
