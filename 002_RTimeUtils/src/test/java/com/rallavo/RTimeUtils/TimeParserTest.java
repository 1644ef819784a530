/*
 * Checks the time parser on sample text and on separate parts, and checks that its demo output
 * holds normalized lines. Each normalized result is compared as a UTC timestamp string.
 */
package com.rallavo.RTimeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs the parser's demo and its two entry points on sample text.
 */
public class TimeParserTest {
    private final TimeParser parser = new TimeParser();

    @Test
    public void mainPrintsNormalizedSampleLines() throws Exception {
        // Keeps the real stream so the finally block can restore it even if main throws.
        final PrintStream out = System.out;
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush makes sure everything main prints reaches the buffer before it is read.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            TimeParser.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        final String printed = buffer.toString("UTF-8");
        assertTrue(printed, printed.contains("27 july 1984 --> 1984-07-27T00:00:00.000Z"));
        assertTrue(printed, printed.contains("30 february --> null"));
    }

    @Test
    public void holidaysZonesAndOrdinalsAreRewrittenBeforeParsing() {
        assertEquals("2010-12-24T00:00:00.000Z", parser.getnorm("christmas eve 2010", false));
        // Expects 10:30 EST to become 15:30 UTC, five hours later.
        assertEquals("2010-01-05T15:30:00.000Z", parser.getnorm("Jan 05, 2010 10:30 EST", false));
        // Gives no year, and the test expects 2000.
        assertEquals("2000-07-06T00:00:00.000Z", parser.getnorm("6th of july", false));
        // Expects 10:30 AFT to become 06:00 UTC, four and a half hours earlier.
        assertEquals("2010-01-05T06:00:00.000Z", parser.getnorm("Jan 05, 2010 10:30 AFT", false));
        assertEquals("1984-07-11T00:00:00.000Z", parser.getnorm("11th july 1984", false));
    }

    @Test
    public void eachFormatterGroupIsTriedInTurn() {
        assertEquals("1984-07-27T00:00:00.000Z", parser.getnorm("27 july 1984", false));
        assertEquals("2010-12-25T00:00:00.000Z", parser.getnorm("25/12/2010", false));
        // With a time alone, the date is expected to be 1970-01-01.
        assertEquals("1970-01-01T09:31:06.000Z", parser.getnorm("09.31.06", false));
        // 02:30 PM is 14:30 local time, and five hours later it is 19:30 UTC.
        assertEquals("2010-01-05T19:30:00.000Z", parser.getnorm("Jan 05, 2010 02:30 PM EST", false));
        assertNull(parser.getnorm("no date here", false));
    }

    @Test
    public void partsAreJoinedAndParsed() {
        // Only day, month and year are given, and the time is expected to be midnight.
        assertEquals("1984-07-05T00:00:00.000Z", parser.getnormAsDateTime(null, false, null, null,
                "5", "july", "1984", null, null, null, null, null, null, null, null).toString());
        assertEquals("1970-01-01T10:30:00.000Z", parser.getnormAsDateTime(null, false, null, null,
                null, null, null, "10", "30", null, null, null, null, null, null).toString());
        // With no parts at all, the result is expected to be null.
        assertNull(parser.getnormAsDateTime(null, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null));
    }
}
