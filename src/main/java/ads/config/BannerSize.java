/*
 * Enumerates four named banner sizes used in ad configuration.
 */
package ads.config;

public enum BannerSize {
    BANNER,
    FULL_BANNER,
    LARGE_BANNER,
    LEADERBOARD;
}
