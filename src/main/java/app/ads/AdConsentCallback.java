package app.ads;

/**
 * Result of the consent flow.
 */
public interface AdConsentCallback {

	/** Consent settled and the request configuration is applied - ads may be loaded now. */
	void onConsentReady();

	/** The user dismissed the consent retry dialog. */
	void onCancel();
}
