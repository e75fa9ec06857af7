/*
 * Checks that BullsCounter.score returns bulls times ten plus cows.
 */
package app.attributes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BullsCounterTest {
    @Test
    public void scoresBullsInTheTensAndCowsInTheUnits() {
        assertEquals(40, BullsCounter.score(new byte[]{1, 2, 3, 4}, new byte[]{1, 2, 3, 4}));
        assertEquals(4, BullsCounter.score(new byte[]{4, 3, 2, 1}, new byte[]{1, 2, 3, 4}));
        // 0 is in place, giving one bull, while 2 and 1 are swapped, giving two cows: 1 × 10 + 2 =
        // 12.
        assertEquals(12, BullsCounter.score(new byte[]{0, 2, 1}, new byte[]{0, 1, 2}));
        assertEquals(0, BullsCounter.score(new byte[]{5, 6, 7, 8}, new byte[]{1, 2, 3, 4}));
    }
}
