package com.bridera.lockersuit.bg.weather.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weather server's city entry: key=value pairs, the first country code wins. */
@RunWith(RobolectricTestRunner.class)
public class CityInfoTest {

    @Test
    public void firstCountryCodeWinsAndUnknownKeysAreIgnored() {
        CityInfo city = new CityInfo("7", "woeid=615702&n=Paris&x=1&s:iso=FR&pt:iso=DE");
        assertEquals("615702", city.getWoeid());
        assertEquals("Paris", city.getName());
        assertEquals("FR", city.getCountryCode());
        assertEquals("DE", new CityInfo("8", "n=Berlin&pt:iso=DE&s:iso=FR").getCountryCode());
    }
}
