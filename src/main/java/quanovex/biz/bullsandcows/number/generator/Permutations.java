/*
 * Lists every rearrangement of a digit array except the original order, using Heap's algorithm,
 * and returns them as GameMove objects with score 0. Example: {1,2,3} yields 213, 312, 132, 231,
 * 321, that is 3! - 1 = 5 moves.
 */
package quanovex.biz.bullsandcows.number.generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Heap permutation algorithm byte[] of digits length
 *
 */
abstract class Permutations {
	static ArrayList permutationsOf(byte[] input) {
		// Heap's algorithm swaps in place, so it runs on a copy and the caller's array is left as
		// it was; the untouched input is passed as the arrangement to skip.
		byte[] clone = new byte[input.length];
		System.arraycopy(input, 0, clone, 0, clone.length);

		ArrayList permutations = new ArrayList();

		Permutations.permute(permutations, clone, input, clone.length);


		ArrayList moves = new ArrayList();
		for (Iterator iter = permutations.iterator(); iter.hasNext(); ) {
			Byte[] elem = (Byte[])iter.next();

			byte[] bytes = new byte[elem.length];
			byte c = 0;
			for (byte b : elem) {
				bytes[c++] = b;
			}
			moves.add(new GameMove(bytes));
		}

		return moves;
	}

	private static void permute(ArrayList streamTarget, byte[] input, byte[] secret, int size) {
		if (size == 1) {
			if (Arrays.equals(input, secret) == false) {
				// Don't add the secret itself!
				Byte[] result = new Byte[input.length];
				int c = 0;
				for (byte d : input) {
					result[c++] = d;
				}

				streamTarget.add(result);
			}

			return;
		}

		for (int i = 0; i < size - 1; i++) {
			Permutations.permute(streamTarget, input, secret, size - 1);

			// Heap's rule: for an even size swap position i with the last, for an odd size always
			// swap position 0 with the last.
			if (size % 2 == 0) {
				Permutations.swap(input, i, size - 1);
			} else {
				Permutations.swap(input, 0, size - 1);
			}
		}

		Permutations.permute(streamTarget, input, secret, size - 1);
	}

	private static void swap(byte[] input, int a, int b) {
		byte tmp = input[a];
		input[a] = input[b];
		input[b] = tmp;
	}
}
