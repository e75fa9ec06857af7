/*
 * Holds the view id that createBannerAd assigns to each banner AdView.
 */
package app.ads;

public abstract class AdResourceIds {
	public static final int adViewId;

	static {
		adViewId = R.id.adView;
	}
}
