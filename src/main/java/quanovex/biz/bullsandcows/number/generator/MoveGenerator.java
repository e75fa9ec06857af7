/*
 * Computes the AI's next guess. The first guess is random; each later guess counts upward from the
 * last one, like an odometer, until its digits are distinct and it gives every earlier guess the
 * score that guess received. A move limit then forces the target move, and a candidate equal to
 * the target before the limit is swapped for a random alternative from MoveHelper.
 */
package quanovex.biz.bullsandcows.number.generator;

import androidx.annotation.NonNull;

import app.attributes.BullsCounter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

/**
 * Determines what AI move should be generated next. <br/><br/>
 * Call <b>nextMove</b> to get the generated move based on the game configurations.
 * 
 */
public class MoveGenerator {
	/**
	 * Fixed value sets read only by pickPoolDigit, one row per level.
	 */
	private static final byte[] pool1Size3 = {10, 11, 12};
	private static final byte[] pool1Size4 = {12, 13, 14};
	private static final byte[] pool1Size5 = {12, 13, 14};
	private static final byte[] pool1Default = {13, 14, 15};

	private static final byte[] pool2Size3 = {7, 8, 9};
	private static final byte[] pool2Size4 = {8, 9, 10};
	private static final byte[] pool2Size5 = {8, 9, 10};
	private static final byte[] pool2Default = {9, 10, 11};

	/**
	 * Picks a random value from one of the pools.
	 * @param pool Pool to pick from: 1 or 2; any other value gives 0
	 * @param level Compared with 3, 4 and 5 to choose the pool's values
	 * @return The picked value
	 */
	public static byte pickPoolDigit(byte pool, byte level) {
		switch (pool) {
			case 2:
				Random rand = new Random();
				// Levels other than 3, 4 and 5 use the default row.
				if (level == 3)
					return pool2Size3[rand.nextInt(pool2Size3.length)];
				else if (level == 4)
					return pool2Size4[rand.nextInt(pool2Size4.length)];
				else if (level == 5)
					return pool2Size5[rand.nextInt(pool2Size5.length)];
				else
					return pool2Default[rand.nextInt(pool2Default.length)];

			case 1:
				Random rand1 =  new Random();
				if (level == 3)
					return pool1Size3[rand1.nextInt(pool1Size3.length)];
				else if (level == 4)
					return pool1Size4[rand1.nextInt(pool1Size4.length)];
				else if (level == 5)
					return pool1Size5[rand1.nextInt(pool1Size5.length)];
				else
					return pool1Default[rand1.nextInt(pool1Default.length)];

		default:
			return 0;
		}
	}

	/**
	 * The target move: returned once moves run out, and the first random guess is scored against
	 * it.
	 */
	private GameMove move;

	private final byte length;

	/**
	 * Zero or less switches nextMove to the fixed limit of 8 moves.
	 */
	private final byte maxMoves;
	private final Random random;
	private final boolean allowLeadingZero;
	private final boolean excludeZero;
	
	/**
	 * No checks here; len must match the digit count of the moves later passed to nextMove.
	 */
	MoveGenerator(GameMove initial, byte len, byte maxMoves, boolean allowLeadingZero, boolean excludeZero){
		this.move = initial;
		this.length = len;

		this.maxMoves = maxMoves;
		this.allowLeadingZero = allowLeadingZero;
		this.excludeZero = excludeZero;

		this.random = new Random();
	}

	/**
	 * Get the next move for the AI to play.
	 * @param prevMoves - All moves already generated
	 * @return The generated move
	 *
	 */

	@NonNull
	GameMove nextMove(@NonNull ArrayList prevMoves){
		int len = prevMoves.size();
		if(len == 0){
			/*
			 * Generate a move equal to the number of digits.
			 */
			byte[] digits = MoveHelper.randomSecret(this.length, allowLeadingZero, excludeZero);
			// Reroll if generated random next move matches initial move.
			if (Arrays.equals(digits, this.move.getDigits())) {
				// Recurses until the random digits differ from the target, so the first guess is
				// never the target.
				return nextMove(prevMoves);
			}
			byte score = BullsCounter.score(digits, this.move.getDigits());
			return new GameMove(digits, score);
		}

		// Next move based on the previous
		GameMove pmove = new GameMove(((GameMove) prevMoves.get(len - 1)));

		// These are the copy's digits, so the increments below leave the stored previous move
		// unchanged.
		byte[] digits = pmove.getDigits();

		boolean next = false;
		do {
			// digitIdx is 1-based; digitIdx-1 is the array position being changed.
			int digitIdx = this.length;

			// Trailing 9s roll over like a counter carry; e.g. length 4 and 1289 with zero allowed
			// become 1280, then the 8 is raised to give 1290.
			while (digitIdx >= 1 && digits[digitIdx - 1] == 9) {
				// Test if 0 can be present
				if (this.excludeZero) {
					// Zero is excluded: wrap 9 to 1
					digits[digitIdx - 1] = 1;
				} else {
					// if leading zero is not allowed AND digit to adjust is the first char 
					if (!this.allowLeadingZero && digitIdx == 1) {
						// The first digit cannot be zero: wrap 9 to 1
						digits[digitIdx - 1] = 1;
					} else {
						// Set digit to 0
						digits[digitIdx - 1] = 0;
					}
				}
				// Adjust prev digit
				digitIdx--;
			}

			// If every digit was a 9, digitIdx ends at 0 and the last digit, already reset to 0 or
			// 1, is incremented instead.
			digits[(digitIdx < 1 ? this.length - 1 : digitIdx - 1)]++;

			/*
			 * Check that all digits are distinct.
			 */
			next = true;

			// Any repeated pair makes next false; e.g. 1290 passes, while 1292 is rejected and
			// counting continues.
			for (int i = 0; i < this.length; i++) {
				for (int m = i + 1; m < length; m++)
					next = (next && digits[i] != digits[m]);
			}

			/*
			 * Check if the potentially generated move satisfies prev results
			 */
			for (Iterator iter = prevMoves.iterator(); iter.hasNext(); ) {
				GameMove prev = (GameMove) iter.next();

				// A candidate survives only if, scored against each earlier guess, it reproduces
				// that guess's recorded score, which keeps the AI consistent with all feedback so
				// far.
				next = (next && (prev.getScore() == BullsCounter.score(digits, prev.getDigits())));
			}
		} while (!next);

		// len+1 is the number of this guess; e.g. maxMoves 7 and 6 earlier guesses make this the
		// seventh, so the target is returned.
		if (this.maxMoves > 0) {
			// No moves left: return the target move
			if ((len + 1) >= this.maxMoves) {
				return this.move;
			} else {
				// If the generated move equals the target, pick a random candidate instead.
				if (Arrays.equals(digits, this.move.getDigits())) {
					// Searches backwards for a guess with a nonzero score and falls back to the
					// latest guess.
					GameMove lastNonZeroMove = MoveHelper.lastNonZeroMove(prevMoves);
					if (lastNonZeroMove == null) {
						lastNonZeroMove = (GameMove) prevMoves.get(len - 1);
					}

					// candidateMoves never returns an empty list, so nextInt below always gets a
					// positive bound.
					ArrayList remaining = MoveHelper.candidateMoves(lastNonZeroMove, this.move, prevMoves, this.allowLeadingZero, this.excludeZero);

					Collections.shuffle(remaining);

					return (GameMove)remaining.get(this.random.nextInt(remaining.size()));
				}
			}
		} else {
			// Allow only 8 moves
			if (prevMoves.size() + 1 >= 8) {
				// With 7 earlier guesses, the eighth guess is the target.
				return this.move;
			}
		}

		// The new move carries score 0 and sequence 0.
		return new GameMove(digits);
	}
}
