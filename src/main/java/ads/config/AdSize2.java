package ads.config;

/**
 * Holds names only, with no dimensions. Reordering changes ordinal() values.
 */
public enum AdSize2 {
    BANNER,
    FULL_BANNER,
    LARGE_BANNER,
    LEADERBOARD;
}
