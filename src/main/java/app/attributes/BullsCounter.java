package app.attributes;

/**
 * Scores a guess against a code: bulls times ten plus cows.
 */
public abstract class BullsCounter {
    /**
     * A bull is a digit of guess in the same position of code; a cow is a digit of guess found
     * elsewhere in code. For example 1234 against 1324 gives 2 bulls and 2 cows, so 22.
     */
    public static byte score(byte[] guess, byte[] code) {
        int bulls = 0;
        int cows = 0;
        for (int i = 0; i < guess.length; i++) {
            for (int j = 0; j < code.length; j++) {
                if (guess[i] == code[j]) {
                    if (i == j) bulls++;
                    else cows++;
                }
            }
        }
        return (byte) (bulls * 10 + cows);
    }
}
