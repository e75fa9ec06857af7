/*
 * Carries the identity of an app and the rating options from one screen to another as a Parcel.
 * The creator builds an instance from the app's ApplicationInfo and package data, or rebuilds one
 * from a Parcel. writeToParcel and createFromParcel must handle the fields in the same order and
 * with the same types, because the Parcel holds values one after another with no names.
 */
package com.sylevel.feedback.ui.rating.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import util.PackageUtils;

/**
 * What the rating screens show and hand on to the feedback form: the app, its token and the
 * highest rating that counts as negative.
 */
public final class RatingProperties implements Parcelable {
    private final String appToken;
    private final String appPackageName;
    private final String appName;
    private final String appVersionName;
    private final long appVersionCode;
    private final int iconResId;
    /**
     * Read back through getThresholdRating for the screens. MainActivity passes 3, so with that
     * value a rating of 3 or below counts as negative.
     */
    private final float thresholdRating;
    private final boolean showCancel;

    public RatingProperties(String appToken, String appPackageName, String appName, String appVersionName,
            long appVersionCode, int iconResId, float thresholdRating, boolean showCancel) {
        this.appToken = appToken;
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;
        this.iconResId = iconResId;
        this.thresholdRating = thresholdRating;
        this.showCancel = showCancel;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public long getAppVersionCode() {
        return appVersionCode;
    }

    public int getIconResId() {
        return iconResId;
    }

    public float getThresholdRating() {
        return thresholdRating;
    }

    public boolean getShowCancel() {
        return showCancel;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(appToken);
        parcel.writeString(appPackageName);
        parcel.writeString(appName);
        parcel.writeString(appVersionName);
        parcel.writeLong(appVersionCode);
        parcel.writeInt(iconResId);
        parcel.writeFloat(thresholdRating);
        // A Parcel has no boolean write here, so the flag travels as one byte, 1 or 0, and is read
        // back as "not 0".
        parcel.writeByte((byte) (showCancel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 tells the platform that the Parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable mechanism looks up a static field with exactly this name to rebuild
     * instances, so it must stay public, static and named CREATOR.
     */
    public static final RatingPropertiesCreator CREATOR = new RatingPropertiesCreator();

    public static final class RatingPropertiesCreator implements Creator<RatingProperties> {
        private RatingPropertiesCreator() {
        }

        @NonNull
        public RatingProperties create(@NonNull Context context, @NonNull String appToken, @NonNull ApplicationInfo applicationInfo,
                float initialRating, float thresholdRating, boolean showCancel) {
            // A labelRes of 0 means there is no string resource for the label, so the name is left
            // null instead of asking for resource 0.
            final String appName = applicationInfo.labelRes == 0 ? null : context.getString(applicationInfo.labelRes);
            final PackageInfo packageInfo = PackageUtils.getPackageInfo(context, applicationInfo.packageName);
            return new RatingProperties(appToken, applicationInfo.packageName, appName, packageInfo.versionName,
                    PackageUtils.getVersionCode(packageInfo), applicationInfo.icon, thresholdRating, showCancel);
        }

        @Override
        public RatingProperties createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the reads happen in the written
            // order and match writeToParcel field by field. Adding or moving a field means
            // changing both methods the same way.
            return new RatingProperties(in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(),
                    in.readInt(), in.readFloat(), in.readByte() != 0);
        }

        @Override
        public RatingProperties[] newArray(int size) {
            // Required by the Creator interface so the platform can build typed arrays; the slots
            // start out null.
            return new RatingProperties[size];
        }
    }
}
