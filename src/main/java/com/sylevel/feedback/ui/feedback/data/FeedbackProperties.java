/*
 * Immutable bundle of app identity, vendor details, header visibility and content paddings for the
 * feedback screen, able to travel in a Parcel. Instances come from the public constructor, from a
 * Parcel, or from two factories on the creator. One factory reads the app name and version from
 * the installed package. The other copies identity from RatingProperties and leaves rating and
 * vendor fields empty. equals, hashCode and toString cover every field, and writeToParcel and the
 * Parcel constructor must keep one shared field order.
 */
package com.sylevel.feedback.ui.feedback.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylevel.feedback.ui.rating.data.RatingProperties;

import java.util.Objects;

import util.PackageUtils;

public final class FeedbackProperties implements Parcelable {
    // General

    @Nullable private final String appToken;
    @Nullable private final String appPackageName;
    @Nullable private final String appName;
    @Nullable private final String appVersionName;
    /**
     * Held as a long and moved through the parcel with writeLong and readLong, so the full value
     * survives.
     */
    private final long appVersionCode;
    /**
     * createFromRating sets this to 0; equals compares it with Float.compare, so NaN equals NaN
     * while 0.0f and -0.0f differ.
     */
    private final float appRating;

    // Vendor

    @Nullable private final String appVendorName;
    @Nullable private final String appVendorPrivacyPolicyUrl;

    // Paddings

    private final int contentPaddingLeft;
    private final int contentPaddingTop;
    private final int contentPaddingRight;
    private final int contentPaddingBottom;

    /**
     * Written to the parcel as a single byte, 1 for true and 0 for false.
     */
    private final boolean headerVisible;

    public FeedbackProperties(
            @Nullable String appToken,
            @Nullable String appPackageName,
            @Nullable String appName,
            @Nullable String appVersionName,
            long appVersionCode,
            float appRating,
            @Nullable String appVendorName,
            @Nullable String appVendorPrivacyPolicyUrl,
            boolean headerVisible,
            int contentPaddingLeft,
            int contentPaddingTop,
            int contentPaddingRight,
            int contentPaddingBottom
    ) {
        this.appToken = appToken;
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.appRating = appRating;
        this.appVendorName = appVendorName;
        this.appVendorPrivacyPolicyUrl = appVendorPrivacyPolicyUrl;
        this.headerVisible = headerVisible;
        this.contentPaddingLeft = contentPaddingLeft;
        this.contentPaddingTop = contentPaddingTop;
        this.contentPaddingRight = contentPaddingRight;
        this.contentPaddingBottom = contentPaddingBottom;
    }

    // Getters

    @Nullable
    public String getAppName() {
        return appName;
    }
    @Nullable
    public String getAppPackageName() {
        return appPackageName;
    }
    @Nullable
    public String getAppToken() {
        return appToken;
    }
    @Nullable
    public String getAppVendorName() {
        return appVendorName;
    }
    @Nullable
    public String getAppVendorPrivacyPolicyUrl() {
        return appVendorPrivacyPolicyUrl;
    }
    public long getAppVersionCode() {
        return appVersionCode;
    }
    @Nullable
    public String getAppVersionName() {
        return appVersionName;
    }
    public int getContentPaddingBottom() {
        return contentPaddingBottom;
    }
    public int getContentPaddingLeft() {
        return contentPaddingLeft;
    }
    public int getContentPaddingRight() {
        return contentPaddingRight;
    }
    public int getContentPaddingTop() {
        return contentPaddingTop;
    }
    public boolean isHeaderVisible() {
        return headerVisible;
    }

    // Object

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, multiplying by 31 at each step, with null
        // strings adding 0, so equal objects always produce equal hashes.
        int result = appToken != null ? appToken.hashCode() : 0;
        result = 31 * result + (appPackageName != null ? appPackageName.hashCode() : 0);
        result = 31 * result + (appName != null ? appName.hashCode() : 0);
        result = 31 * result + (appVersionName != null ? appVersionName.hashCode() : 0);
        result = 31 * result + Long.hashCode(appVersionCode);
        // floatToIntBits gives 0 for 0.0f and 0x80000000 for -0.0f, so they hash apart, matching
        // how Float.compare treats them in equals.
        result = 31 * result + Float.floatToIntBits(appRating);
        result = 31 * result + (appVendorName != null ? appVendorName.hashCode() : 0);
        result = 31 * result + (appVendorPrivacyPolicyUrl != null ? appVendorPrivacyPolicyUrl.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(headerVisible);
        result = 31 * result + contentPaddingLeft;
        result = 31 * result + contentPaddingTop;
        result = 31 * result + contentPaddingRight;
        result = 31 * result + contentPaddingBottom;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackProperties)) {
            return false;
        }
        FeedbackProperties that = (FeedbackProperties) other;
        // Strings use Objects.equals so two nulls match; the primitives compare by value.
        return Objects.equals(appToken, that.appToken)
                && Objects.equals(appPackageName, that.appPackageName)
                && Objects.equals(appName, that.appName)
                && Objects.equals(appVersionName, that.appVersionName)
                && appVersionCode == that.appVersionCode
                && Float.compare(appRating, that.appRating) == 0
                && Objects.equals(appVendorName, that.appVendorName)
                && Objects.equals(appVendorPrivacyPolicyUrl, that.appVendorPrivacyPolicyUrl)
                && headerVisible == that.headerVisible
                && contentPaddingLeft == that.contentPaddingLeft
                && contentPaddingTop == that.contentPaddingTop
                && contentPaddingRight == that.contentPaddingRight
                && contentPaddingBottom == that.contentPaddingBottom;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field in constructor order, with null strings printed as "null".
        return "FeedbackProperties(appToken=" + appToken + ", appPackageName=" + appPackageName + ", appName=" + appName
                + ", appVersionName=" + appVersionName + ", appVersionCode=" + appVersionCode + ", appRating=" + appRating
                + ", appVendorName=" + appVendorName + ", appVendorPrivacyPolicyUrl=" + appVendorPrivacyPolicyUrl
                + ", headerVisible=" + headerVisible + ", contentPaddingLeft=" + contentPaddingLeft
                + ", contentPaddingTop=" + contentPaddingTop + ", contentPaddingRight=" + contentPaddingRight
                + ", contentPaddingBottom=" + contentPaddingBottom + ")";
    }

    // Parcelable

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one.
        // Adding, removing or reordering a field means changing both, or each later field is read
        // from the wrong bytes.
        parcel.writeString(appToken);
        parcel.writeString(appPackageName);
        parcel.writeString(appName);
        parcel.writeString(appVersionName);
        parcel.writeLong(appVersionCode);
        parcel.writeFloat(appRating);
        parcel.writeString(appVendorName);
        parcel.writeString(appVendorPrivacyPolicyUrl);
        // The reader treats any nonzero byte as true.
        parcel.writeByte((byte) (headerVisible ? 1 : 0));
        parcel.writeInt(contentPaddingLeft);
        parcel.writeInt(contentPaddingTop);
        parcel.writeInt(contentPaddingRight);
        parcel.writeInt(contentPaddingBottom);
    }
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public FeedbackProperties(Parcel parcel) {
        this.appToken = parcel.readString();
        this.appPackageName = parcel.readString();
        this.appName = parcel.readString();
        this.appVersionName = parcel.readString();
        this.appVersionCode = parcel.readLong();
        this.appRating = parcel.readFloat();
        this.appVendorName = parcel.readString();
        this.appVendorPrivacyPolicyUrl = parcel.readString();
        this.headerVisible = (parcel.readByte() != 0);
        this.contentPaddingLeft = parcel.readInt();
        this.contentPaddingTop = parcel.readInt();
        this.contentPaddingRight = parcel.readInt();
        this.contentPaddingBottom = parcel.readInt();
    }

    /**
     * Android's Parcelable contract needs a public static CREATOR field. This one also offers two
     * factories that build instances without a parcel.
     */
    public static final PropertiesCreator CREATOR = new PropertiesCreator();
    public static final class PropertiesCreator implements Creator<FeedbackProperties> {
        /**
         * The private constructor makes CREATOR the only instance.
         */
        private PropertiesCreator() {
        }

        @Override
        public FeedbackProperties createFromParcel(Parcel in) {
            return new FeedbackProperties(in);
        }

        // Public

        @NonNull
        public FeedbackProperties createFromApplicationInfo(
                @NonNull Context context,
                @Nullable String appToken,
                @NonNull ApplicationInfo applicationInfo,
                float appRating,
                @Nullable String appVendorName,
                @Nullable String appVendorPrivacyPolicyUrl,
                boolean isHeaderVisible,
                int contentPaddingLeft,
                int contentPaddingTop,
                int contentPaddingRight,
                int contentPaddingBottom
        ) {
            // A labelRes of 0 means there is no label resource, so appName stays null rather than
            // calling getString with id 0, which would throw Resources.NotFoundException.
            String appName = applicationInfo.labelRes == 0 ? null : context.getString(applicationInfo.labelRes);
            // Version name and code come from the installed package record looked up by the
            // application's package name.
            PackageInfo packageInfo = PackageUtils.getPackageInfo(context, applicationInfo.packageName);

            return new FeedbackProperties(
                    appToken,
                    applicationInfo.packageName,
                    appName,
                    packageInfo.versionName,
                    PackageUtils.getVersionCode(packageInfo),
                    appRating,
                    appVendorName,
                    appVendorPrivacyPolicyUrl,
                    isHeaderVisible,
                    contentPaddingLeft,
                    contentPaddingTop,
                    contentPaddingRight,
                    contentPaddingBottom
            );
        }

        @NonNull
        public FeedbackProperties createFromRating(@NonNull RatingProperties ratingProperties, boolean isHeaderVisible, int contentPaddingLeft, int contentPaddingTop, int contentPaddingRight, int contentPaddingBottom) {
            return new FeedbackProperties(
                    ratingProperties.getAppToken(),
                    ratingProperties.getAppPackageName(),
                    ratingProperties.getAppName(),
                    ratingProperties.getAppVersionName(),
                    ratingProperties.getAppVersionCode(),
                    0,
                    null,
                    null,
                    isHeaderVisible,
                    contentPaddingLeft,
                    contentPaddingTop,
                    contentPaddingRight,
                    contentPaddingBottom
            );
        }

        @Override
        public FeedbackProperties[] newArray(int size) {
            // Returns an array of the requested size with null slots, as Parcelable.Creator
            // requires.
            return new FeedbackProperties[size];
        }
    }
}
