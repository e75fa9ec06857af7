/*
 * Static helpers for move generation: random codes of distinct digits, random variants that
 * contain a chosen digit, and the alternative guesses MoveGenerator uses when its counting reaches
 * the target before the limit. Digit sets are built in a HashSet, which keeps them distinct, and
 * ordered by MoveFormatter.shuffleSecret before being copied into a byte array. Alternatives are
 * permutations of an earlier guess with played moves, the target and, where required, leading-zero
 * moves removed, with one random variant as a fallback.
 */
package quanovex.biz.bullsandcows.number.generator;

import app.ui.MoveFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;

abstract class MoveHelper {

	/**
	 * Returns num_length distinct digits; with excludeZero there is no zero, and with
	 * allowLeadingZero false a zero is dropped when it comes first in the set's iteration order.
	 */
	static byte[] randomSecret(byte num_length, boolean allowLeadingZero, boolean excludeZero) {
		Random rand = new Random();

		HashSet<Byte> buffer = new HashSet<Byte>();

		// Adding a digit already present leaves the size unchanged, so the loop simply draws
		// again.
		while (buffer.size() < num_length) {
			/*
			 * Generate a different digit from 0 to 9
			 */
			buffer.add((byte)rand.nextInt(10));

			// Zero is removed only once the set is full, which shrinks it and makes the loop draw
			// a replacement; a zero drawn later is removed the same way.
			if (buffer.size() == num_length) {
				/*
				 * Remove number zero from the initial number
				 */
				if (excludeZero) {
					Iterator<Byte> iter = buffer.iterator();
					while (iter.hasNext()) {
						byte dig = iter.next();
						if (dig == 0)
							iter.remove();
					}
				} else if (!allowLeadingZero) {
					/*
					 * Leading zero is not allowed.
					 * If present, remove it.
					 */
					if (buffer.toArray()[0].toString().equals("0")) {
						Iterator<Byte> iter = buffer.iterator();
						while (iter.hasNext()) {
							byte dig = iter.next();
							if (dig == 0)
								iter.remove();
						}
					}
				}
			}
		}

		byte[] result = new byte[num_length];

		// Order the digits; without a result the code stays all zeros
		Object[] arranged = MoveFormatter.shuffleSecret(buffer.toArray(), allowLeadingZero);
		if (arranged != null) {
			for (int i = 0; i < num_length; i++) {
				result[i] = (Byte) arranged[i];
			}
		}

		return result;
	}

	/**
	 * Like randomSecret, but the set starts with limitDigit, so the result contains it unless the
	 * zero rules remove it.
	 */
	private static byte[] randomVariant(byte[] secret, byte limitDigit, byte digit_count, boolean allowLeadingZero, boolean excludeZero) {
		// With zero excluded a variant cannot hold 0, so a random code without zero is returned.
		if (excludeZero && limitDigit == 0) {
			return randomSecret(digit_count, allowLeadingZero, true);
		}

		Random random = new Random();
		HashSet<Byte> buffer = new HashSet<Byte>();

		buffer.add(limitDigit);

		while (buffer.size() < digit_count) {
			/*
			 * Generate a different digit from 0 to 9
			 */
			buffer.add((byte)random.nextInt(10));

			if (buffer.size() == digit_count) {
				/*
				 * Remove number zero from the initial number
				 */
				if (excludeZero) {
					Iterator<Byte> iter = buffer.iterator();
					while (iter.hasNext()) {
						byte dig = iter.next();
						if (dig == 0)
							iter.remove();
					}
				} else if (!allowLeadingZero) {
					/*
					 * Leading zero is not allowed.
					 * If present, remove it.
					 */
					if (buffer.toArray()[0].toString().equals("0")) {
						Iterator<Byte> iter = buffer.iterator();
						while (iter.hasNext()) {
							byte dig = iter.next();
							if (dig == 0)
								iter.remove();
						}
					}
				}
			}
		}

		byte[] result = new byte[digit_count];

		Object[] arranged = MoveFormatter.shuffleSecret(buffer.toArray(), allowLeadingZero);
		if (arranged != null) {
			for (int i = 0; i < digit_count; i++) {
				result[i] = (Byte) arranged[i];
			}
		}

		return result;
	}

	/**
	 * Scans from the newest move back; null when the list is empty or every score is 0.
	 */
	static GameMove lastNonZeroMove(ArrayList prevMoves) {
		GameMove prev = null;
		for (int i = prevMoves.size() - 1; i >= 0; i--) {
			prev = (GameMove)prevMoves.get(i);
			
			if (prev.getScore() != 0) {
				return prev;
			}
		}

		return null;
	}

	static ArrayList candidateMoves(GameMove previous, GameMove secret, ArrayList prevMoves, boolean allowLeadingZero, boolean excludeZero) {
		// Permutations already omits the arrangement equal to previous itself.
		ArrayList permutations = Permutations.permutationsOf(previous.getDigits());

		// Remove from the permutation ...
		// 1) .. already proceeded moves; 
		removeSeen(permutations, prevMoves);

		// 2) .. permutation equal to the secret
	    removeMatching(permutations, secret.getDigits());

		if (!allowLeadingZero) {
			for (Iterator iter = permutations.iterator(); iter.hasNext(); ) {
				if (((GameMove)iter.next()).startsWithZero()) {
					iter.remove();
				}
			}
		}

		// Fallback when no permutation is left: a single random variant is added, so the returned
		// list is never empty.
		if (permutations.isEmpty() == true) {
			Random rand = new Random();
			byte[] secretDigits = secret.getDigits();

			// Holds one digit of the secret, picked at random, which every variant will contain.
			byte randCharIdx = secretDigits[rand.nextInt(secretDigits.length)];
			boolean found;
			GameMove random_gen_move;
			// Repeat until the variant is neither a previous move nor the secret.
			do {
				found = false;
				// Each pass draws a fresh variant; the loop ends only when it matches neither an
				// earlier move nor the secret.
				byte[] test = randomVariant(secretDigits, randCharIdx, (byte)secretDigits.length, allowLeadingZero, excludeZero);
				random_gen_move = new GameMove(test);

				for (Iterator iter = prevMoves.iterator(); iter.hasNext(); ) {
					GameMove move = (GameMove)iter.next();
					if (move.equals(random_gen_move)) {
						found = true;
						break;
					}
				}

				if (random_gen_move.equals(secret)) {
					found = true;
				}
			} while (found);

			permutations.add(random_gen_move);

			return permutations;
		}

		return permutations;
	}

	/**
	 * Removes the moves whose digits equal <b>secretDigits</b> from <b>moves</b>.
	 */
	private static void removeMatching(ArrayList moves, byte[] secretDigits) {
		// Comparison is by digit arrays, so scores play no part.
		for (Iterator iter = moves.iterator(); iter.hasNext(); ) {
			GameMove move = (GameMove)iter.next();

			if (Arrays.equals(move.getDigits(), secretDigits)) {
				iter.remove();
			}
		}
	}

	/**
	 * Removes every permutation equal by digits to some move in seen.
	 */
	private static void removeSeen(ArrayList permutations, ArrayList seen) {
		for (Iterator iter = permutations.iterator(); iter.hasNext(); ) {
			GameMove perm = (GameMove) iter.next();

			for (Iterator seen_iterator = seen.iterator(); seen_iterator.hasNext(); ) {
				GameMove see = (GameMove)seen_iterator.next();

				if (see.equals(perm)) {
					iter.remove();
				}
			}
		}
	}
}
