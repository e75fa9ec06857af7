// Stand-in for the User Messaging Platform, which no registry serves: a device where no consent
// form is required.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    public static final int NOT_REQUIRED = 1;

    ConsentInformation() {
    }

    public int getConsentStatus() {
        return NOT_REQUIRED;
    }

    public void reset() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
