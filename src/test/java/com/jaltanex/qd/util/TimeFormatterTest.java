/*
 * Tests TimeFormatter.formatJsonDate on strings of the form /Date(ms)/. Each test pins the default
 * time zone to UTC so clock times are fixed. Afterwards the zone is restored and the alternative
 * parser is switched back on, so a test that turns it off does not leak into the next.
 */
package com.jaltanex.qd.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

    private TimeZone zone;

    @Before
    public void utc() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeFormatter.setUseAltParser(true);
        TimeZone.setDefault(zone);
    }

    @Test
    public void jsonDateOfAnotherYearShowsTheFullDateAndTime() {
        // The instant lies in a year other than the current one, so the full date and time are
        // shown.
        assertEquals("2014.05.13 16:53", TimeFormatter.formatJsonDate("/Date(1400000000000)/"));
    }

    @Test
    public void jsonDateAFewMinutesAgoShowsMinutes() {
        // 150 s is 2.5 minutes, which shows as 2 minutes, so the count is rounded down.
        long ms = System.currentTimeMillis() - 150 * 1000;
        String shown = TimeFormatter.formatJsonDate("/Date(" + ms + ")/");
        // Right after midnight the two instants lie on different days and the clock time shows.
        if (!shown.contains(":")) {
            assertEquals("2分钟前", shown);
        }
    }

    @Test
    public void withoutTheAltParserOnlyTheDayShows() {
        TimeFormatter.setUseAltParser(false);
        // With the alternative parser off, the same instant shows only its date.
        assertEquals("2014.05.13", TimeFormatter.formatJsonDate("/Date(1400000000000)/"));
    }

    @Test(expected = NumberFormatException.class)
    public void anOffsetIsRefused() {
        // The +0800 offset after the digits makes the number parse throw.
        TimeFormatter.formatJsonDate("/Date(1400000000000+0800)/");
    }
}
