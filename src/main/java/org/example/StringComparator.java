/*
 * Compares two strings with a separate index into each, so digit runs of different lengths stay
 * aligned; the single enum constant serves as a shared, stateless comparator.
 */
package org.example;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Orders version strings as versions: runs of digits compare by their number, other characters as
 * characters, so "8.10" is above "8.9".
 */
enum StringComparator implements Comparator<String> {
    INSTANCE;

    @Override
    public int compare(String first, String second) {
        int i = 0;
        int j = 0;
        // Stops as soon as either string runs out; whatever is left is settled after the loop.
        while (i < first.length() && j < second.length()) {
            if (Character.isDigit(first.charAt(i)) && Character.isDigit(second.charAt(j))) {
                int firstEnd = endOfDigits(first, i);
                int secondEnd = endOfDigits(second, j);
                // BigInteger lets digit runs of any length compare without overflow; "04" and "4"
                // compare equal here, so the walk goes on past both.
                int result = new BigInteger(first.substring(i, firstEnd))
                        .compareTo(new BigInteger(second.substring(j, secondEnd)));
                if (result != 0) {
                    return result;
                }
                i = firstEnd;
                j = secondEnd;
            } else if (first.charAt(i) != second.charAt(j)) {
                // A mismatch where either side is not a digit falls back to character code order.
                return Character.compare(first.charAt(i), second.charAt(j));
            } else {
                i++;
                j++;
            }
        }
        // The string with more characters left is greater, e.g. "8.1" against "8.1.2" leaves 0 and
        // 2, giving a negative result.
        return Integer.compare(first.length() - i, second.length() - j);
    }

    /**
     * Returns the index just past the run of digits starting at start.
     */
    private static int endOfDigits(String text, int start) {
        int end = start;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end;
    }
}
