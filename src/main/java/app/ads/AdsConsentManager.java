/*
 * Runs a consent flow through the User Messaging Platform before ads load, then applies a
 * RequestConfiguration built from an AdRequestConfiguration and reports through AdConsentCallback.
 * loadAdsWithConsent first checks the stored TCF consent strings and skips the flow when they
 * already grant enough. Otherwise it updates consent info, loads and maybe shows the form, and
 * proceedWithConsent then finishes, silently retries once, or shows a retry dialog. The TCF
 * strings and a retry counter live in the default SharedPreferences, which links retries across
 * calls. A separate group of static helpers sizes and loads an adaptive banner into a FrameLayout.
 */
package app.ads;

import ads.config.AdRequestConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class AdsConsentManager {
	
	/**
	 * Single shared instance. Static entry points reach the private helpers through it, and it
	 * holds no fields of its own.
	 */
	public static final AdsConsentManager instance;
	
	static {
		instance = new AdsConsentManager();
	}
	
	/**
	 * Applies a default for disableConsentReset: when bit 8 of mask is set, the passed value is
	 * replaced with false. Every caller here passes mask 8, so the flag is always false on this
	 * path.
	 */
	public static void loadAdsWithConsentDefaults(Activity activity, boolean consentDidChange, AdRequestConfiguration requestConfiguration, boolean disableConsentReset, AdConsentCallback listener, int mask, Object object) {
		
		if ((mask & 8) != 0) {
			disableConsentReset = false;
		}
		
		loadAdsWithConsent(activity, consentDidChange, requestConfiguration, disableConsentReset, listener);
	}
	
	/**
	 * Bridges the form callbacks to proceedWithConsent. The onError codes come straight from
	 * FormError.
	 */
	public interface ConsentRequestListener {
		/**
		 * Called when the consent form is not required or consent was obtained.
		 */
		public void onSuccess();
		/**
		 * Called when the consent form could not be loaded.
		 *
		 * @param errorCode The error code associated with the error.
		 * @param errorMessage The error message.
		 */
		public void onError(int errorCode, String errorMessage);
	}
	
	private AdsConsentManager() {
	}
	
	/**
	 * Runs after a successful consent info update. If hasFullConsent passes, the flow finishes.
	 * Otherwise, the first time (stored count 0) the count becomes 1 and the whole flow reruns
	 * with consent reset. On later times a dialog offers retry or cancel. The count is never
	 * decremented, so after the first silent retry every shortfall shows the dialog.
	 */
	private static void proceedWithConsent(final Activity activity, ConsentInformation consentInformation, final AdRequestConfiguration requestConfiguration, final AdConsentCallback listener) {
		instance.showConsentForm(activity, consentInformation, new ConsentRequestListener() {
			public void onSuccess() {
				if (hasFullConsent(activity)) {
					applyConfigAndFinish(requestConfiguration, listener, null);
					return;
				}
				if (instance.getRequestCount(activity) > 0) {
					// The dialog is built as not cancelable, so back or outside taps cannot
					// dismiss it and it ends only through retry or cancel.
					AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.ads_title);
					builder.setMessage(activity.getString(R.string.ads_message, activity.getString(R.string.privacy_policy))).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override 
						public final void onClick(DialogInterface dialogInterface, int which) {
							onRetryClicked(activity, requestConfiguration, listener, dialogInterface, which);
						}
						}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(DialogInterface dialogInterface, int which) {
							onCancelClicked(listener, dialogInterface, which);
						}
					}).setCancelable(false).create().show();
					return;
				}
				instance.incrementRequestCount(activity);
				// Reruns from the start with consentDidChange true, so the stored UMP consent info
				// is reset and the form can appear again.
				loadAdsWithConsentDefaults(activity, true, requestConfiguration, false, listener, 8, null);
			}
			public void onError(int errorCode, String errorMessage) {
				// Form errors with codes 3 or 4 finish without a consent check. Any other code
				// goes through onSuccess, which checks the stored strings and may retry or show
				// the dialog.
				if (errorCode == 3 || errorCode == 4) {
					applyConfigAndFinish(requestConfiguration, listener, null);
				} else {
					onSuccess();
				}
			}
		});
	}
	
	/**
	 * Common end of every path except cancel. It installs the global request configuration before
	 * notifying, so ads requested from onConsentReady already use it.
	 */
	private static void applyConfigAndFinish(AdRequestConfiguration requestConfiguration, AdConsentCallback listener, FormError formError) {
		MobileAds.setRequestConfiguration(buildRequestConfiguration(requestConfiguration));
		listener.onConsentReady();
	}
	
	/**
	 * Reads the four TCF strings, turning both missing keys and null into empty strings. It
	 * requires purpose 1 in the purpose consents plus the bit at position 755 of the vendor
	 * consents, then each of purposes 2, 7, 9 and 10 through allVendorsConsented. With all strings
	 * empty, every bit reads as unset and the result is false.
	 */
	public static boolean hasFullConsent(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		String purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "");
		if (purposeConsents == null) {
			purposeConsents = "";
		}
		String vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", "");
		if (vendorConsents == null) {
			vendorConsents = "";
		}
		String vendorLegitimateInterests = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
		if (vendorLegitimateInterests == null) {
			vendorLegitimateInterests = "";
		}
		String storedPurposeLegitimateInterests = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
		String purposeLegitimateInterests = storedPurposeLegitimateInterests != null ? storedPurposeLegitimateInterests : "";
		boolean hasGoogleVendorConsent = instance.hasConsentBit(vendorConsents, 755);
		boolean hasGoogleVendorLegitInterest = instance.hasConsentBit(vendorLegitimateInterests, 755);
		return instance.allPurposesConsented(CollectionsKt.listOf(1), purposeConsents, hasGoogleVendorConsent) && instance.allVendorsConsented(CollectionsKt.listOf(new Integer[]{2, 7, 9, 10}), purposeConsents, purposeLegitimateInterests, hasGoogleVendorConsent, hasGoogleVendorLegitInterest);
	}
	
	/**
	 * Same reading as hasFullConsent, but it also requires purposes 3 and 4. loadAdsWithConsent
	 * uses it to skip the form entirely. Any stored state that passes here also passes
	 * hasFullConsent.
	 */
	private boolean hasConsent(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		String purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "");
		if (purposeConsents == null) {
			purposeConsents = "";
		}
		String vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", "");
		if (vendorConsents == null) {
			vendorConsents = "";
		}
		String vendorLegitimateInterests = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
		if (vendorLegitimateInterests == null) {
			vendorLegitimateInterests = "";
		}
		String storedPurposeLegitimateInterests = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");
		String purposeLegitimateInterests = storedPurposeLegitimateInterests != null ? storedPurposeLegitimateInterests : "";
		boolean hasGoogleVendorConsent = hasConsentBit(vendorConsents, 755);
		boolean hasGoogleVendorLegitInterest = hasConsentBit(vendorLegitimateInterests, 755);
		return allPurposesConsented(CollectionsKt.listOf(new Integer[]{1, 3, 4}), purposeConsents, hasGoogleVendorConsent) && allVendorsConsented(CollectionsKt.listOf(new Integer[]{2, 7, 9, 10}), purposeConsents, purposeLegitimateInterests, hasGoogleVendorConsent, hasGoogleVendorLegitInterest);
	}
	
	/**
	 * Plain request with no extras, used for every banner load.
	 */
	public static AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}
	
	/**
	 * Maps the three app-level enums to the SDK's values: TRUE to 1, FALSE to 0 and UNSPECIFIED to
	 * -1 for both tags. Each rating maps to its letter code, and UNSPECIFIED becomes an empty
	 * string. The same fixed test device id list goes into every configuration.
	 */
	public static RequestConfiguration buildRequestConfiguration(AdRequestConfiguration configuration) {
		List testDeviceIds = CollectionsKt.listOf(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", "86B109F9EC739DFB7567343E8B12ECA3", "B9E1376AF66D2BE1CC6AF948F5A92262", "1282CDDBFA8B6F40CFB9F37BAF1177B8", "92B5D4F3AEAECCDEF5E3DEAFFC546F47", "A798AB29E8B0E59A251745C6C2AEB3AE", "93E443F6AB5D24376EF4BC2B8F7F0B0E", "67E97A079588C79E75B8B11C378394EB", "4B73584DC278AD9100E21AF86B042907", "807E74C133C735F1EDF35B8CF8592A90", "1A03734FFF18E428E249DAD4438C7324", "88BACDBD95EEABDBC501F15933545058", "FCB2AD3ABBF72298217E68F3031C0C5D", "89B979D0F015ED3023B3B63A3D4BE18E", "4F307769320618F2BF42B5B32887FCBC", "FF45E37FF277F1DF3A1D9B3E064E4AF6", "EB7D1B546B6FFAECFA0DA5482173BE09", "CEF93081E4E0F4F56F68386EC00C858C", "D6E36D59B1251F7B1274F669CAECAF20", "812D2C185A9694AB03E4078B6B7574EB", "A70B228165F78FBD985A9778EB141D95", "C6639630FA455F79CCF23A6ACD9F935B", "6C845F4C85B375D6C54F2DAC4876C2A0", "4C83DD85D349C0287EB0E914A54B4A18", "7B86916F839F59A9957B9EBB7E7E7AA2", "4991CABCF40B7D57EE41FD6C77433BB7", "1F18ABF60B114103DF862E0374C3D848", "6554DC50B456AF7E3AA82D1B8A81D9DE"});
		// Starts at 0 so that the FALSE case can leave it unchanged.
		int underAgeOfConsent = 0;
		int childDirectedTreatment;
		switch (configuration.getChildDirectedTreatment()) {
			case TRUE:
				childDirectedTreatment = 1;
				break;
			case FALSE:
				childDirectedTreatment = 0;
				break;
			case UNSPECIFIED:
				childDirectedTreatment = -1;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		switch (configuration.getUnderAgeConsent()) {
			case TRUE:
				underAgeOfConsent = 1;
				break;
			case FALSE:
				break;
			case UNSPECIFIED:
				underAgeOfConsent = -1;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		String maxAdContentRating;
		switch (configuration.getMaxAdContentRating()) {
			case RATING_G:
				maxAdContentRating = "G";
				break;
			case RATING_MA:
				maxAdContentRating = "MA";
				break;
			case RATING_PG:
				maxAdContentRating = "PG";
				break;
			case RATING_T:
				maxAdContentRating = "T";
				break;
			case UNSPECIFIED:
				maxAdContentRating = "";
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		return new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).setTagForChildDirectedTreatment(childDirectedTreatment).setTagForUnderAgeOfConsent(underAgeOfConsent).setMaxAdContentRating(maxAdContentRating).build();
	}
	
	/** Whether the given 1-based position of a TCF consent string is set. */
	private boolean hasConsentBit(String consent, int index) {
		// The index is 1-based, so the length must reach it. Example: "1011" with index 3 reads
		// charAt(2) = '1' and gives true. Index 5 fails the length check and gives false rather
		// than throwing.
		return consent.length() >= index && consent.charAt(index - 1) == '1';
	}
	
	/**
	 * True only when every listed purpose bit is set and hasGoogleVendorConsent is true. An empty
	 * list reduces the result to the flag alone.
	 */
	private boolean allPurposesConsented(List purposeIds, String purposeConsents, boolean hasGoogleVendorConsent) {
		if (!(purposeIds instanceof Collection) || !purposeIds.isEmpty()) {
			Iterator it = purposeIds.iterator();
			while (it.hasNext()) {
				if (!hasConsentBit(purposeConsents, ((Number) it.next()).intValue())) {
					return false;
				}
			}
		}
		return hasGoogleVendorConsent;
	}
	
	/**
	 * Each listed purpose passes if its bit is set in the string given as vendorConsents while
	 * hasGoogleVendorLegitInterest is true, or else if its bit is set in purposeConsents while
	 * hasGoogleVendorConsent is true. The first purpose failing both returns false, and an empty
	 * list returns true. Example: purpose 2 with legitimate-interest "0000", consents "0100" and
	 * both flags true passes through the second test. Callers pass the purpose legitimate-interest
	 * string as vendorConsents.
	 */
	private boolean allVendorsConsented(List vendorIds, String purposeConsents, String vendorConsents, boolean hasGoogleVendorConsent, boolean hasGoogleVendorLegitInterest) {
		if (!(vendorIds instanceof Collection) || !vendorIds.isEmpty()) {
			Iterator it = vendorIds.iterator();
			while (it.hasNext()) {
				int purposeId = ((Number) it.next()).intValue();
				if (!hasConsentBit(vendorConsents, purposeId) || !hasGoogleVendorLegitInterest) {
					if (!hasConsentBit(purposeConsents, purposeId) || !hasGoogleVendorConsent) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Read-modify-write of the counter that getRequestCount reads. apply() writes to disk
	 * asynchronously, but the in-memory preferences hold the new value at once, so an immediate
	 * rerun sees it.
	 */
	private void incrementRequestCount(Context context) {
		int requestCount = getRequestCount(context) + 1;
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("com.sylevel.ads.consent.request.count", requestCount);
		editor.apply();
	}
	
	/**
	 * Thin wrapper; no completion listener is passed.
	 */
	public static void initializeAds(Context context) {
		MobileAds.initialize(context);
	}
	
	/**
	 * The view starts hidden and is only put into the container after its first
	 * successful load. Until then, the container keeps its existing children.
	 */
	public static AdView createBannerAd(final Context context, final FrameLayout targetContainer, String adUnitId) {
		final AdView adView = new AdView(context);
		adView.setId(AdResourceIds.adViewId);
		adView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		adView.setAdUnitId(adUnitId);
		adView.setVisibility(View.GONE);
		// The size is fixed at creation. If the container is not laid out yet, its width is 0 and
		// the screen width is used instead.
		adView.setAdSize(instance.getAdSize(context, targetContainer));
		adView.setAdListener(new AdListener() {
			@Override 
			public void onAdLoaded() {
				// Clears any children the container held before, so the loaded ad replaces them.
				targetContainer.removeAllViews();
				targetContainer.addView(adView);
				ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
				FrameLayout.LayoutParams frameLayoutParams = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
				// With any other LayoutParams type, the view stays attached but remains GONE.
				if (frameLayoutParams == null) {
					return;
				}
				frameLayoutParams.gravity = Gravity.CENTER;
				adView.setLayoutParams(frameLayoutParams);
				adView.setVisibility(View.VISIBLE);
				// Swapping in an empty listener means later refreshes of the same view no longer
				// clear the container and re-add the view.
				adView.setAdListener(new AdListener() {
					});
			}
		});
		// The load starts immediately, so the returned view may not be attached to the container
		// yet.
		adView.loadAd(createAdRequest());
		return adView;
	}
	
	/**
	 * Always loads the form first. onConsentFormLoaded then decides from the consent status
	 * whether to show it.
	 */
	private void showConsentForm(final Activity activity, final ConsentInformation consentInformation, final ConsentRequestListener listener) {
		UserMessagingPlatform.loadConsentForm(activity, formLoader -> onConsentFormLoaded(consentInformation, activity, listener, formLoader), formError -> onConsentFormError(listener, formError));
	}
	
	private static void onConsentFormLoaded(final ConsentInformation consentInformation, final Activity activity, final ConsentRequestListener consentRequestListener, ConsentForm consentForm) {
		// Only status 2 shows the form. Any other status counts as success without showing it,
		// which leaves the stored-string check to the listener.
		if (consentInformation.getConsentStatus() == 2) {
			consentForm.show(activity, formError -> onConsentFormDismissed(consentInformation, consentRequestListener, formError));
		} else {
			consentRequestListener.onSuccess();
		}
	}
	
	private static void onConsentFormDismissed(ConsentInformation consentInformation, ConsentRequestListener consentRequestListener, FormError formError) {
		// 3 is ConsentStatus.OBTAINED. Otherwise a form that failed to show reports its error, and
		// a form dismissed without an error reports success, so the caller checks the consent.
		if (consentInformation.getConsentStatus() == 3 || formError == null) {
			consentRequestListener.onSuccess();
		} else {
			onConsentFormError(consentRequestListener, formError);
		}
	}
	
	private static void onConsentFormError(ConsentRequestListener consentRequestListener, FormError formError) {
		// Flattens the FormError into a code and a message so that onError can branch on the code.
		int errorCode = formError.getErrorCode();
		String message = formError.getMessage();
		consentRequestListener.onError(errorCode, message);
	}
	
	/**
	 * Returns an adaptive banner for a width in dp. The width comes from the container once it is
	 * laid out, otherwise from the screen. For example, 1080 px at density 2.625 gives 411 dp. On
	 * 160-dpi, sw600 screens in landscape, the standard banner width is used
	 * instead.
	 */
	private AdSize getAdSize(Context context, View container) {
		int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
		int orientation = context.getResources().getConfiguration().orientation;
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		float density = displayMetrics.density;
		// Screen width in pixels is used only when the container reports a width of 0. Example:
		// the mdpi sw600 landscape case gives the AdSize.BANNER width 320 divided by density 1.0,
		// which is 320.
		int width = (int) (((displayMetrics.densityDpi != DisplayMetrics.DENSITY_MEDIUM || smallestScreenWidthDp != 600 || orientation != Configuration.ORIENTATION_LANDSCAPE) ? container.getWidth() > 0 ? container.getWidth() : displayMetrics.widthPixels : AdSize.BANNER.getWidth()) / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
	}
	
	/**
	 * Number of silent retries stored so far, defaulting to 0 before incrementRequestCount first
	 * runs.
	 */
	private int getRequestCount(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("com.sylevel.ads.consent.request.count", 0);
	}
	
	/**
	 * Does not load an ad; it only sets the container's height. The cast throws ClassCastException
	 * if the id belongs to a view that is not a FrameLayout.
	 */
	public static void loadBannerInto(Activity activity, int containerId) {
		FrameLayout frameLayout = (FrameLayout) activity.findViewById(containerId);
		adjustBannerHeight(frameLayout);
	}
	
	/**
	 * Uses the same getAdSize as createBannerAd and converts the adaptive height to pixels for the
	 * container's layout height.
	 */
	private static void adjustBannerHeight(FrameLayout frameLayout) {
		AdSize adSize = instance.getAdSize(frameLayout.getContext(), frameLayout);
		ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
		layoutParams.height = adSize.getHeightInPixels(frameLayout.getContext());
		frameLayout.setLayoutParams(layoutParams);
	}
	
	/**
	 * Entry point. If the stored consent passes hasConsent, the method applies the configuration
	 * at once without contacting UMP. Otherwise only an under-age value of TRUE tags the consent
	 * request; FALSE and UNSPECIFIED both send false.
	 */
	public static void loadAdsWithConsent(final Activity activity, final boolean consentDidChange, final AdRequestConfiguration requestConfiguration, boolean disableConsentReset, final AdConsentCallback listener) {
		boolean underAgeOfConsent;

		if (instance.hasConsent(activity)) {
			applyConfigAndFinish(requestConfiguration, listener, null);
			return;
		}
		switch (requestConfiguration.getUnderAgeConsent()) {
			case TRUE:
				underAgeOfConsent = true;
				break;
			default:
				underAgeOfConsent = false;
				break;
		}
		ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(underAgeOfConsent).build();
		final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
		if (consentDidChange) {
			// Reset clears the stored UMP state so that the update and the form start fresh. Every
			// retry path in this class passes true here.
			consentInformation.reset();
		}
		// On success the flow continues to proceedWithConsent. A failed update still applies the
		// configuration and calls onConsentReady, so the caller is never left waiting after an
		// update error.
		consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters, () -> proceedWithConsent(activity, consentInformation, requestConfiguration, listener), formError -> applyConfigAndFinish(requestConfiguration, listener, formError));
	}
	
	private static void onRetryClicked(Activity activity, AdRequestConfiguration requestConfiguration, AdConsentCallback adConsentCallback, DialogInterface dialogInterface, int which) {
		// Retry reruns the whole flow with a consent reset, like the silent retry in
		// proceedWithConsent, but leaves the request count unchanged.
		loadAdsWithConsentDefaults(activity, true, requestConfiguration, false, adConsentCallback, 8, null);
	}
	
	private static void onCancelClicked(AdConsentCallback adConsentCallback, DialogInterface dialogInterface, int which) {
		// The only path that ends with onCancel. No request configuration is applied on it.
		adConsentCallback.onCancel();
	}
}
