/*
 * Tests MoveGenerator and MoveHelper directly: the random range from pickPoolDigit, the guess
 * nextMove picks from a list of moves already scored against a target, random secrets, and
 * candidateMoves when no rearrangement is left. Random results are checked by repetition, which
 * shows only that no bad value came up in those draws.
 */
package quanovex.biz.bullsandcows.number.generator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.attributes.BullsCounter;

public class MoveGeneratorTest {
    private static void assertWithin(int low, int high, int value) {
        assertTrue(value + " not in " + low + ".." + high, value >= low && value <= high);
    }

    @Test
    public void theMoveBudgetFollowsDifficultyAndDigits() {
        // Each case draws from a range of three values, so it is tried 20 times; with first
        // argument 1 the ranges are 10..12, 12..14 and 13..15, and with 2 they sit lower.
        for (int i = 0; i < 20; i++) {
            assertWithin(10, 12, MoveGenerator.pickPoolDigit((byte) 1, (byte) 3));
            assertWithin(12, 14, MoveGenerator.pickPoolDigit((byte) 1, (byte) 4));
            assertWithin(13, 15, MoveGenerator.pickPoolDigit((byte) 1, (byte) 6));
            assertWithin(7, 9, MoveGenerator.pickPoolDigit((byte) 2, (byte) 3));
            assertWithin(8, 10, MoveGenerator.pickPoolDigit((byte) 2, (byte) 5));
            assertWithin(9, 11, MoveGenerator.pickPoolDigit((byte) 2, (byte) 6));
        }
        // Hard has no pool: the generator's fixed limit of 8 moves applies.
        assertEquals(0, MoveGenerator.pickPoolDigit((byte) 3, (byte) 4));
    }

    /**
     * Scores the move against the target before returning it, so the histories passed to nextMove
     * hold scored moves.
     */
    private static GameMove scored(byte[] digits, GameMove target) {
        final GameMove move = new GameMove(digits);
        move.scoreAgainst(target);
        return move;
    }

    @Test
    public void theNextGuessFitsEveryScoreButNeverPlaysTheTargetBeforeTheBudget() {
        // 9876 shares no digit with 1234, so that first move scores no bulls and no cows.
        final GameMove far = new GameMove(new byte[]{9, 8, 7, 6});
        final ArrayList<GameMove> moves = new ArrayList<>();
        moves.add(scored(new byte[]{1, 2, 3, 4}, far));
        // The fourth argument, 10, acts as the move budget: the last case gets the target back as
        // the tenth move.
        moves.add(new MoveGenerator(far, (byte) 4, (byte) 10, false, false).nextMove(moves));
        // Counting up from 1234, the first number with none of its digits.
        assertArrayEquals(new byte[]{5, 0, 6, 7}, moves.get(1).getDigits());

        // From 1234 (2 bulls, 2 cows) the count reaches the target 1243 at once: a rearrangement
        // of 1234 is played instead.
        final GameMove near = new GameMove(new byte[]{1, 2, 4, 3});
        final ArrayList<GameMove> earlier = new ArrayList<>();
        earlier.add(scored(new byte[]{1, 2, 3, 4}, near));
        final GameMove decoy = new MoveGenerator(near, (byte) 4, (byte) 10, false, false).nextMove(earlier);
        assertNotEquals(near, decoy);
        assertNotEquals(earlier.get(0), decoy);
        // The score is read as bulls times ten plus cows; a sum of 4 means the decoy is made of
        // exactly the digits 1, 2, 3 and 4.
        final int rearranged = BullsCounter.score(new byte[]{1, 2, 3, 4}, decoy.getDigits());
        assertEquals(4, rearranged / 10 + rearranged % 10);

        // The move that uses up the budget is the target.
        final ArrayList<GameMove> spent = new ArrayList<>();
        // The last digits cycle 5, 6, 7, 8, 5 and so on: nine moves, none of them 1243.
        for (int i = 0; i < 9; i++) spent.add(scored(new byte[]{1, 2, 3, (byte) (i % 4 + 5)}, near));
        assertEquals(near, new MoveGenerator(near, (byte) 4, (byte) 10, false, false).nextMove(spent));
    }

    @Test
    public void secretsHaveDistinctDigitsAndFollowTheZeroSettings() {
        // 200 rounds: the six-digit secret must have a nonzero lead and six distinct digits, and
        // the five-digit one with both flags true no zero anywhere.
        for (int i = 0; i < 200; i++) {
            final byte[] noLeadingZero = MoveHelper.randomSecret((byte) 6, false, false);
            assertNotEquals(0, noLeadingZero[0]);
            final Set<Byte> distinct = new HashSet<>();
            for (byte digit : noLeadingZero) distinct.add(digit);
            assertEquals(6, distinct.size());

            for (byte digit : MoveHelper.randomSecret((byte) 5, true, true)) {
                assertNotEquals(0, digit);
            }
        }
        // The other direction: with (4, true, false) a leading zero must appear within 500 draws,
        // and the loop stops at the first.
        boolean leadingZeroSeen = false;
        for (int i = 0; i < 500 && !leadingZeroSeen; i++) {
            leadingZeroSeen = MoveHelper.randomSecret((byte) 4, true, false)[0] == 0;
        }
        assertTrue(leadingZeroSeen);
    }

    /**
     * The timeout turns a call that never returns into a failure.
     */
    @Test(timeout = 10000)
    public void whenNoRearrangementIsLeftTheFallbackFollowsTheNoZeroSetting() {
        // Every rearrangement of 102 without a leading zero is played: a random variant of the
        // target 102, holding one of its digits, is the only candidate.
        final GameMove target = new GameMove(new byte[]{1, 0, 2});
        final ArrayList<GameMove> played = new ArrayList<>();
        // The six rearrangements of 102 are itself, these three, 012 and 021; with the target
        // excluded, only the two led by zero remain unplayed.
        for (byte[] digits : new byte[][]{{1, 2, 0}, {2, 0, 1}, {2, 1, 0}}) played.add(new GameMove(digits));
        for (int i = 0; i < 40; i++) {
            // The last flag is the generator's no-zero setting, as MoveGenerator passes it.
            final ArrayList candidates = MoveHelper.candidateMoves(target, target, played, false, true);
            assertEquals(1, candidates.size());
            final GameMove variant = (GameMove) candidates.get(0);
            assertNotEquals(target, variant);
            assertFalse(played.contains(variant));
            final Set<Byte> distinct = new HashSet<>();
            // Every digit, not only the first, must be nonzero, and all three must differ.
            for (byte digit : variant.getDigits()) {
                assertNotEquals(0, digit);
                distinct.add(digit);
            }
            assertEquals(3, distinct.size());
        }
    }
}
