/*
 * Carries three ad-request choices, each set once through the constructor and read back through a
 * getter, with no checks or defaults applied. MainActivity builds one with UNSPECIFIED in all
 * three places before asking for ad consent. The three enums are separate value sets, so a TRUE of
 * one cannot be passed where the other is expected, even though two of them share the same
 * constant names.
 */
package ads.config;

/**
 * Immutable once built. The constructor stores nulls as given, so every getter may return null,
 * which differs from UNSPECIFIED.
 */
public final class AdRequestConfiguration {

    private final ChildDirectedTreatment childDirectedTreatment;
    private final UnderAgeConsent underAgeConsent;
    private final MaxAdContentRating maxAdContentRating;

    public AdRequestConfiguration(
            ChildDirectedTreatment childDirectedTreatment,
            UnderAgeConsent underAgeConsent,
            MaxAdContentRating maxAdContentRating) {
        this.childDirectedTreatment = childDirectedTreatment;
        this.underAgeConsent = underAgeConsent;
        this.maxAdContentRating = maxAdContentRating;
    }

    public ChildDirectedTreatment getChildDirectedTreatment() {
        return childDirectedTreatment;
    }

    public MaxAdContentRating getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public UnderAgeConsent getUnderAgeConsent() {
        return underAgeConsent;
    }

    public enum UnderAgeConsent {
        TRUE,
        FALSE,
        UNSPECIFIED;
    }

    public enum ChildDirectedTreatment {
        TRUE,
        FALSE,
        UNSPECIFIED;
    }

    /**
     * Reordering these constants changes their ordinal() values.
     */
    public enum MaxAdContentRating {
        /**
         * Declared as G, MA, PG, T, UNSPECIFIED, so their ordinals run 0 to 4 in declaration
         * order; that order is not a ranking, so comparing ordinal() values does not compare
         * ratings.
         */
        RATING_G,
        RATING_MA,
        RATING_PG,
        RATING_T,
        UNSPECIFIED;
    }
}
