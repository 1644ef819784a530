/*
 * Turns free-form date and time text into a Joda DateTime in UTC. Input first passes through
 * holidayscan, which rewrites holiday names, 'Sept', zone abbreviations, stray '::' fragments and
 * ordinal suffixes into forms the patterns know. getnormAsDateTime then tries three static
 * formatter groups in order and moves to the next only when one throws. If all three fail it
 * returns null and, when asked, logs three warnings. getnorm and printtime turn that result into
 * an ISO string, and the many-argument overload first joins separate date and time parts into one
 * string, then sends it down the same path; fields a pattern lacks take Joda's defaults of year
 * 2000, January, day 1 and midnight.
 */
package com.rallavo.RTimeUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

//A time scanner and parser 
public class TimeParser {

    /**
     * First and widest group. Joda's multi-parser append tries these patterns in array order. It
     * returns at once with the first one that consumes the whole input and otherwise keeps the
     * longest partial match, which parseDateTime then rejects as incomplete. So when two patterns
     * both fit, the earlier one wins. Text month fields accept full or short names in any case, so
     * 'july' and 'Jul' both match. The single-field patterns near the end let fragments such as a
     * bare month name or a lone year parse on their own.
     */
    private static final DateTimeParser[] parsers1 = {
            DateTimeFormat.forPattern("MMM dd").getParser(),
            DateTimeFormat.forPattern("MMM. dd").getParser(),
            DateTimeFormat.forPattern("MM-dd-yy").getParser(),
            DateTimeFormat.forPattern("yyyy-MM-dd").getParser(),
            DateTimeFormat.forPattern("dd-MMM-yy").getParser(),
            DateTimeFormat.forPattern("MM/dd/yy").getParser(),
            DateTimeFormat.forPattern("MM/dd/yy hh:mm a").getParser(),
            DateTimeFormat.forPattern("MM/dd/yyyy").getParser(),
            DateTimeFormat.forPattern("MMM/dd/yyyy").getParser(),
            DateTimeFormat.forPattern("dd/MMM/yy").getParser(),
            DateTimeFormat.forPattern("MMM dd, yy").getParser(),
            DateTimeFormat.forPattern("MMM. dd, yy").getParser(),
            DateTimeFormat.forPattern("MMM. d, yyyy").getParser(),
            DateTimeFormat.forPattern("MMM. dd, yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy HH:mm Z").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy HH:mm:ss Z").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy KK:mm a").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy hh:mm a Z").getParser(),
            DateTimeFormat.forPattern("EEE MMM dd, yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd ''yy").getParser(),
            DateTimeFormat.forPattern("MMM dd ''yyyy").getParser(),
            DateTimeFormat.forPattern("dd MMM yy").getParser(),
            DateTimeFormat.forPattern("dd MMM. yy").getParser(),
            DateTimeFormat.forPattern("dd MMM. yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd yy").getParser(),
            DateTimeFormat.forPattern("MMM dd yyyy").getParser(),
            DateTimeFormat.forPattern("ddMMMyy").getParser(),
            DateTimeFormat.forPattern("ddMMM").getParser(),
            DateTimeFormat.forPattern("MM.dd.yy").getParser(),
            DateTimeFormat.forPattern("MM.dd.yyyy").getParser(),
            DateTimeFormat.forPattern("yyyy.MM.dd").getParser(),
            DateTimeFormat.forPattern("MMddyyyy").getParser(),
            DateTimeFormat.forPattern("M月dd日，yyyy年").getParser(),
            DateTimeFormat.forPattern("MM月dd日，yyyy").getParser(),
            DateTimeFormat.forPattern("MM月dd日，yyyy").getParser(),
            DateTimeFormat.forPattern("MM月dd日, yyyy年").getParser(),
            DateTimeFormat.forPattern("yyyy年MM月dd日").getParser(),
            DateTimeFormat.forPattern("dd-MM-yyyy").getParser(),
            DateTimeFormat.forPattern("dd-MM-yyyy HH:mm:ss").getParser(),
            DateTimeFormat.forPattern("yyyy MMM dd").getParser(),
            DateTimeFormat.forPattern("yyyy MMM. dd").getParser(),
            DateTimeFormat.forPattern("MMM.dd, yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd ,yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd , yyyy").getParser(),
            DateTimeFormat.forPattern("MMM. dd,yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd,yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy KK:mm:ss a Z").getParser(),
            DateTimeFormat.forPattern("EEE MMM dd , yyyy").getParser(),
            DateTimeFormat.forPattern("EEE MMM. dd, yyyy").getParser(),
            DateTimeFormat.forPattern("MMM. yyyy").getParser(),
            DateTimeFormat.forPattern("MMM yyyy").getParser(),
            DateTimeFormat.forPattern("MMMM yyyy").getParser(),
            DateTimeFormat.forPattern("MM/dd-yy").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy KK:mm a").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy hh:mm a Z").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy KK:mma").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy hh:mma Z").getParser(),
            DateTimeFormat.forPattern("E, MMM dd, yyyy KK:mm a").getParser(),
            DateTimeFormat.forPattern("E, MMM dd, yyyy hh:mm a Z").getParser(),
            DateTimeFormat.forPattern("E, MMM dd, yyyy KK:mma").getParser(),
            DateTimeFormat.forPattern("E, MMM dd, yyyy hh:mma Z").getParser(),
            DateTimeFormat.forPattern("E MMM dd, yyyy KK:mm a").getParser(),
            DateTimeFormat.forPattern("E MMM dd, yyyy hh:mm a Z").getParser(),
            DateTimeFormat.forPattern("E MMM dd, yyyy KK:mma").getParser(),
            DateTimeFormat.forPattern("E MMM dd, yyyy hh:mma Z").getParser(),
            DateTimeFormat.forPattern("E, dd MMM yyyy HH:mm:ss z").getParser(),
            DateTimeFormat.forPattern("E, dd MMM yyyy HH:mm:ss Z").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy KK:mma").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy hh:mma Z").getParser(),
            DateTimeFormat.forPattern("MMM-dd-yy").getParser(),
            DateTimeFormat.forPattern("MMM-dd-yyyy").getParser(),
            DateTimeFormat.forPattern("dd ::").getParser(),
            DateTimeFormat.forPattern("dd MMM").getParser(),
            DateTimeFormat.forPattern("dd MMM yy").getParser(),
            DateTimeFormat.forPattern("dd MMM yyyy").getParser(),
            DateTimeFormat.forPattern("MMM").getParser(),
            DateTimeFormat.forPattern("MMM yy").getParser(),
            DateTimeFormat.forPattern("MMM yyyy").getParser(),
            DateTimeFormat.forPattern("yy").getParser(),
            DateTimeFormat.forPattern("yyyy").getParser(),
            DateTimeFormat.forPattern("yyyy").getParser(),
            DateTimeFormat.forPattern("KK:mm").getParser(),
            DateTimeFormat.forPattern("HH'hmm").getParser(),
            DateTimeFormat.forPattern("EEE").getParser(),
            DateTimeFormat.forPattern("MMM").getParser(),
            DateTimeFormat.forPattern("MM月dd日").getParser(),
            DateTimeFormat.forPattern("MMM dd").getParser(),
            DateTimeFormat.forPattern("MMM dd'st'").getParser(),
            DateTimeFormat.forPattern("MMM dd'th'").getParser(),
            DateTimeFormat.forPattern("MMM dd'rd'").getParser(),
            DateTimeFormat.forPattern("MMM dd'nd'").getParser(),
            DateTimeFormat.forPattern("MMM. dd'st'").getParser(),
            DateTimeFormat.forPattern("MMM. dd'th'").getParser(),
            DateTimeFormat.forPattern("MMM. dd'rd'").getParser(),
            DateTimeFormat.forPattern("MMM. dd'nd'").getParser(),
            DateTimeFormat.forPattern("MMM.dd'st'").getParser(),
            DateTimeFormat.forPattern("MMM.dd'th'").getParser(),
            DateTimeFormat.forPattern("MMM.dd'rd'").getParser(),
            DateTimeFormat.forPattern("MMM.dd'nd'").getParser(),
            DateTimeFormat.forPattern("MMM.dd").getParser(),
            DateTimeFormat.forPattern("MMM. dd").getParser(),
            DateTimeFormat.forPattern("MMM.").getParser(),
            DateTimeFormat.forPattern("dd MMM.").getParser(),
            DateTimeFormat.forPattern("MMM ''yy").getParser(),
            DateTimeFormat.forPattern("MMM ''yy").getParser(),
            DateTimeFormat.forPattern("dd MMM, yy").getParser(),
            DateTimeFormat.forPattern("dd MMM, yyyy").getParser(),
            DateTimeFormat.forPattern("EEE MMM").getParser(),
            DateTimeFormat.forPattern("EEE MMM yyyy").getParser(),
            DateTimeFormat.forPattern("MM dd yy").getParser(),
            DateTimeFormat.forPattern("MM dd yyyy").getParser(),
            DateTimeFormat.forPattern("dd MMM ''yy").getParser(),
            DateTimeFormat.forPattern("yyyy: MMM-dd").getParser(),
            DateTimeFormat.forPattern("yyyy: MM-dd").getParser(),
            DateTimeFormat.forPattern("yyyy-MM-dd").getParser(),
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").getParser(),
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm").getParser(),
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").getParser(),
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").getParser(),
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").getParser(),
            DateTimeFormat.forPattern("MM.dd/yy").getParser()
    };

    /**
     * Tried only when the whole first group throws. It holds day-before-month numeric forms such
     * as 'dd/MM/yy' and 'dd.MM.yyyy'. For example, '25/04/10' first matches 'MM/dd/yy', fails with
     * month 25, and is read here as 25 April 2010. The last pattern starts with a typographic
     * opening quote taken as a literal, matching inputs like '‘12 september'.
     */
    private static final DateTimeParser[] parsers2 = {
            DateTimeFormat.forPattern("MMM yy").getParser(),
            DateTimeFormat.forPattern("MMM'. d, yyyy").getParser(),
            DateTimeFormat.forPattern("dd/MM/yy").getParser(),
            DateTimeFormat.forPattern("dd/MM/yyyy").getParser(),
            DateTimeFormat.forPattern("yyyy/MM/dd").getParser(),
            DateTimeFormat.forPattern("yyyyMMdd").getParser(),
            DateTimeFormat.forPattern("MM月dd日，yyyy年").getParser(),
            DateTimeFormat.forPattern("dd-MM-yy").getParser(),
            DateTimeFormat.forPattern("dd.MM.yy").getParser(),
            DateTimeFormat.forPattern("dd.MM.yyyy").getParser(),
            DateTimeFormat.forPattern("dd-MM/yy").getParser(),
            DateTimeFormat.forPattern("dd-MM/yyyy").getParser(),
            DateTimeFormat.forPattern("MMM dd, yyyy hh:mm a").getParser(),
            DateTimeFormat.forPattern("dd/MM-yy").getParser(),
            DateTimeFormat.forPattern("HH'hmm").getParser(),
            DateTimeFormat.forPattern("kk'hmm").getParser(),
            DateTimeFormat.forPattern("MMM. yy").getParser(),
            DateTimeFormat.forPattern("MMM. dd , yyyy").getParser(),
            DateTimeFormat.forPattern("dd MM yyyy").getParser(),
            DateTimeFormat.forPattern("‘dd MMM").getParser()
    };

    /**
     * Last resort for time-only and oddly punctuated forms. '09.31.06' fails as a date in both
     * earlier groups (September 31st, or month 31) and is read here as the time 09:31:06 on the
     * default date.
     */
    private static final DateTimeParser[] parsers3 = {
            DateTimeFormat.forPattern("HH.mm.ss").getParser(),
            DateTimeFormat.forPattern("yyyy, dd-dd").getParser(),
            DateTimeFormat.forPattern("HH'h'mm").getParser()
    };
    private static final DateTimeFormatter formatter = new DateTimeFormatterBuilder().append(null, parsers1).toFormatter();
    private static final DateTimeFormatter formatter2 = new DateTimeFormatterBuilder().append(null, parsers2).toFormatter();
    private static final DateTimeFormatter formatter3 = new DateTimeFormatterBuilder().append(null, parsers3).toFormatter();

    /**
     * Demo run over sample strings, each printed with its ISO result or null. '30 february' has no
     * real date in the default year 2000, which gives February 29 days, so all three groups throw
     * and it prints null. '6th of july' becomes '6 july' before parsing.
     */
    public static void main(String args[]) {
        TimeParser tp = new TimeParser();
        tp.printtime("09.31.06");
        tp.printtime("27 july 1984");
        tp.printtime("28 july 1984");
        tp.printtime("30 july 1984");
        tp.printtime("29 july 1984");
        tp.printtime("31 july 1984");
        tp.printtime("30 july 1984");
        tp.printtime("29 july 1984");
        tp.printtime("31 july 1984");
        tp.printtime("30 february");
        tp.printtime("‘12 september");
        tp.printtime("6th of july");

    }

    /**
     * Passes true for writelog, so inputs no group can parse also produce the three warnings.
     */
    public void printtime(String ts) {
        String norm = this.getnorm(ts, true);
        System.out.println(ts + " --> " + norm);
    }

    /**
     * Returns the ISO-8601 text from DateTime.toString, such as '1984-07-27T00:00:00.000Z' for '27
     * july 1984', or null when no group parses the input.
     */
    public String getnorm(String tsraw, boolean writelog) {
        DateTime dt = getnormAsDateTime(tsraw, writelog);
        if (dt == null) {
            return null;
        } else {
            return dt.toString();
        }
    }

    /**
     * Each formatter is given UTC through withZone, so the result is expressed in UTC. A parsed
     * offset shifts the instant, not the zone: 'Jan 05, 2010 10:00 PST' comes back as 18:00Z.
     * writelog only controls the warnings; failure returns null either way.
     */
    public DateTime getnormAsDateTime(String tsraw, boolean writelog) {
        // Must run before parsing, because the patterns only know numeric offsets, day numbers
        // without suffixes and 'Sep'.
        String ts = holidayscan(tsraw);

        // Try each formatter group in turn; log only when all of them fail
        DateTime dt = null;
        // parseDateTime throws when no pattern in the group consumes the whole string, or when the
        // parsed fields form an impossible date. That exception is what moves control to the next
        // group.
        try {
            dt = formatter.withZone(DateTimeZone.UTC).parseDateTime(ts);
        } catch (Exception ex1) {
            try {
                dt = formatter2.withZone(DateTimeZone.UTC).parseDateTime(ts);
            } catch (Exception ex2) {
                try {
                    dt = formatter3.withZone(DateTimeZone.UTC).parseDateTime(ts);
                } catch (Exception ex3) {
                    // The nested blocks keep ex1 and ex2 in scope here. When a later group
                    // succeeds, their messages are dropped unlogged. All three warnings go to the
                    // logger named after Joda's DateTimeParser interface.
                    if (writelog) {
                        Logger.getLogger(DateTimeParser.class.getName()).log(Level.WARNING, "Primary formatter exception:\n {0}", ex1.getMessage());
                        Logger.getLogger(DateTimeParser.class.getName()).log(Level.WARNING, "Secondary formatter exception:\n {0}", ex2.getMessage());
                        Logger.getLogger(DateTimeParser.class.getName()).log(Level.WARNING, "Third/Final formatter exception:\n {0}     :Raw Input was: {1}    scanned: {2}", new Object[]{ex3.getMessage(), tsraw, ts});
                    }
                }
            }

        }

        if (dt == null) {
            return null;
        } else {
            return dt;
        }

    }

    /**
     * Rewrites one string through fixed case-insensitive regex substitutions. replaceFirst changes
     * only the first hit, so text naming 'christmas' twice yields one 'dec 25'. Longer phrases run
     * before the shorter ones they contain, as 'christmas eve' before 'christmas' and 'AEST'
     * before 'EST'. Otherwise the shorter rule would consume the text first.
     */
    private String holidayscan(String tsraw) {
        tsraw = tsraw.replaceFirst("(?i)christmas eve", "dec 24");
        tsraw = tsraw.replaceFirst("(?i)christmas day", "dec 25");
        tsraw = tsraw.replaceFirst("(?i)christmas", "dec 25");
        tsraw = tsraw.replaceFirst("(?i)new years eve", "dec 31");
        tsraw = tsraw.replaceFirst("(?i)new year's eve", "dec 31");
        tsraw = tsraw.replaceFirst("(?i)new years day", "jan 1");
        tsraw = tsraw.replaceFirst("(?i)new year's day", "jan 1");
        tsraw = tsraw.replaceFirst("(?i)new years", "jan 1");
        tsraw = tsraw.replaceFirst("(?i)new year's", "jan 1");
        // The month patterns read 'Sep' but not 'Sept', so 'Sept. 5' and 'Sept 5' both become 'Sep
        // 5'.
        tsraw = tsraw.replaceFirst("(?i)Sept\\.", "Sep");
        tsraw = tsraw.replaceFirst("(?i)Sept\\s", "Sep ");

        // Zone abbreviations become numeric offsets that the Z patterns can read. For example,
        // 'Jan 05, 2010 10:00 PST' turns into 'Jan 05, 2010 10:00 -08:00'.
        tsraw = tsraw.replaceFirst("(?i)ADT", "-03:00");
        tsraw = tsraw.replaceFirst("(?i)AFT", "+04:30");
        tsraw = tsraw.replaceFirst("(?i)AKDT", "-08:00");
        tsraw = tsraw.replaceFirst("(?i)AKST", "-09:00");
        tsraw = tsraw.replaceFirst("(?i)ALMT", "+06:00");
        tsraw = tsraw.replaceFirst("(?i)AMST", "+05:00"); //Armenia summer time
        tsraw = tsraw.replaceFirst("(?i)PST", "-08:00"); //US West Coast Standard
        tsraw = tsraw.replaceFirst("(?i)EDT", "-04:00"); //US East Coast Daylight
        tsraw = tsraw.replaceFirst("(?i)AEST", "+10:00");
        tsraw = tsraw.replaceFirst("(?i)EST", "-05:00");
        tsraw = tsraw.replaceFirst("(?i)CDT", "-05:00");
        tsraw = tsraw.replaceFirst("(?i)CST", "-06:00");
        tsraw = tsraw.replaceFirst("(?i)PDT", "-07:00"); //US West Coast Daylight
        tsraw = tsraw.replaceFirst("(?i)MST", "-07:00");
        tsraw = tsraw.replaceFirst("(?i)GMT", "+00:00");

        // Drops 'of' and the empty '::' tail that the many-argument overload leaves when no time
        // is given. The double-space forms run first so that both spaces go. For '12 Sep 2010 ::'
        // the whitespace-colon rule gives '12 Sep 2010'. Spaced hyphens close up, so '5 - 6'
        // becomes '5-6'.
        tsraw = tsraw.replaceAll("(?i)\\sof\\s", " ");
        tsraw = tsraw.replaceAll("(?i)\\s\\s::\\s", " "); //double space
        tsraw = tsraw.replaceAll("(?i)\\s\\s::", "");
        tsraw = tsraw.replaceAll("(?i)\\s::\\s", " ");
        tsraw = tsraw.replaceAll("(?i)\\s::", "");
        tsraw = tsraw.replaceAll("(?i)\\s-\\s", "-");

        // Ordinal suffixes are matched by their last digit, and each rule removes at most one
        // suffix. For example, '21st' becomes '21', and '11th' becomes '11' because the match
        // starts at the second '1'.
        tsraw = tsraw.replaceFirst("(?i)1(st|th)", "1");
        tsraw = tsraw.replaceFirst("(?i)2(nd|th)", "2");
        tsraw = tsraw.replaceFirst("(?i)3(rd|th)", "3");
        tsraw = tsraw.replaceFirst("(?i)4th", "4");
        tsraw = tsraw.replaceFirst("(?i)5th", "5");
        tsraw = tsraw.replaceFirst("(?i)6th", "6");
        tsraw = tsraw.replaceFirst("(?i)7th", "7");
        tsraw = tsraw.replaceFirst("(?i)8th", "8");
        tsraw = tsraw.replaceFirst("(?i)9th", "9");
        tsraw = tsraw.replaceFirst("(?i)0th", "0");
        return tsraw;
    }

    /**
     * Another parser. This one simply concatenates the parts into a string
     * and parses that.
     */
    public DateTime getnormAsDateTime(
            String token,
            boolean logunknowntimeformats,
            String holiday,
            String weekday,
            String day,
            String month,
            String year,
            String hour,
            String minutes,
            String seconds,
            String ampm,
            String timezone,
            String epoch,
            String era,
            String century) {

        // Stays null when the joined parts hold nothing but separators.
        DateTime dt = null;
        // Builds 'day month year hour:minutes:seconds ampm', adding a space or colon after each
        // slot even when it is null, so absent parts leave only separators. Day '12', month 'Sep',
        // year '2010' and no time give '12 Sep 2010 ::', which holidayscan cuts to '12 Sep 2010'.
        // Adding hour '10' and minutes '30' gives '12 Sep 2010 10:30'.
        StringBuilder sb = new StringBuilder();
        if (day != null) {
            sb.append(day);
        }
        sb.append(" ");
        if (month != null) {
            sb.append(month);
        }
        sb.append(" ");

        if (year != null) {
            sb.append(year);
        }
        sb.append(" ");

        if (hour != null) {
            sb.append(hour);
        }
        sb.append(":");

        if (minutes != null) {
            sb.append(minutes);
        }

        // Minutes without seconds end the time, as "10:30"; the empty "::" tail stays whole.
        if (minutes == null || seconds != null) {
            sb.append(":");
        }
        if (seconds != null) {
            sb.append(seconds);
        }

        // ampm follows after a space, as in '10:30 pm', which the 'a' patterns expect.
        if (ampm != null) {
            sb.append(" ");
            sb.append(ampm);
        }

        // trim drops the leading spaces left when day, month and year are null.
        String st = sb.toString().trim();

        // With every part null the string is exactly '::'. The parse and its warnings are then
        // skipped and null is returned.
        if (!st.equals("::")) {
            dt = this.getnormAsDateTime(st, logunknowntimeformats);
        }

        return dt;
    }

}
