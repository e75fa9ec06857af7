/*
 * Holds one feedback message together with the app and device details sent with it, as plain
 * fields with getters and setters. toJson copies the id from BaseEntity and every field except the
 * send flag into a JSONObject. FeedbackFragment fills all of these fields except deviceRoot and
 * send before storing the item.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

import feedback.BaseEntity;

/**
 * One feedback message with the app and device it came from, as the FEEDBACK table stores it.
 */
public final class FeedbackItem extends BaseEntity {
    /**
     * Text fields start as empty strings, so a field that is never set is exported as "". A setter
     * can still store null, and JSONObject.put with a null value removes that key instead.
     */
    private String feedbackEmail = "";
    private float feedbackRating;
    private String feedbackText = "";
    private String appName = "";
    private String appVersionName = "";
    private long appVersionCode;
    private String deviceModel = "";
    private String deviceOs = "";
    private String deviceOsVersion = "";
    private String deviceSdk = "";
    private int deviceDpi;
    private int deviceScreenWidth;
    private int deviceScreenHeight;
    private String deviceLocale = "";
    /**
     * Stored as an int. FeedbackFragment never sets it, so its items keep 0.
     */
    private int deviceRoot;
    /**
     * toJson leaves this flag out, so it never reaches the exported object.
     */
    private boolean send;

    public String getFeedbackEmail() {
        return feedbackEmail;
    }

    public void setFeedbackEmail(String feedbackEmail) {
        this.feedbackEmail = feedbackEmail;
    }

    public float getFeedbackRating() {
        return feedbackRating;
    }

    public void setFeedbackRating(float feedbackRating) {
        this.feedbackRating = feedbackRating;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public long getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public String getDeviceSdk() {
        return deviceSdk;
    }

    public void setDeviceSdk(String deviceSdk) {
        this.deviceSdk = deviceSdk;
    }

    public int getDeviceDpi() {
        return deviceDpi;
    }

    public void setDeviceDpi(int deviceDpi) {
        this.deviceDpi = deviceDpi;
    }

    public int getDeviceScreenWidth() {
        return deviceScreenWidth;
    }

    public void setDeviceScreenWidth(int deviceScreenWidth) {
        this.deviceScreenWidth = deviceScreenWidth;
    }

    public int getDeviceScreenHeight() {
        return deviceScreenHeight;
    }

    public void setDeviceScreenHeight(int deviceScreenHeight) {
        this.deviceScreenHeight = deviceScreenHeight;
    }

    public String getDeviceLocale() {
        return deviceLocale;
    }

    public void setDeviceLocale(String deviceLocale) {
        this.deviceLocale = deviceLocale;
    }

    public int getDeviceRoot() {
        return deviceRoot;
    }

    public void setDeviceRoot(int deviceRoot) {
        this.deviceRoot = deviceRoot;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    /** The message as the feedback server takes it, one key per column. */
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            // The id comes from BaseEntity, not from a field of this class.
            json.put("id", getId());
            json.put("feedbackEmail", feedbackEmail);
            // The float is widened to double. For example, 4.5f stays 4.5, but 0.1f becomes
            // 0.10000000149011612.
            json.put("feedbackRating", feedbackRating);
            json.put("feedbackText", feedbackText);
            json.put("appName", appName);
            json.put("appVersionName", appVersionName);
            json.put("appVersionCode", appVersionCode);
            json.put("deviceModel", deviceModel);
            json.put("deviceOs", deviceOs);
            json.put("deviceOsVersion", deviceOsVersion);
            json.put("deviceSdk", deviceSdk);
            json.put("deviceDpi", deviceDpi);
            json.put("deviceScreenWidth", deviceScreenWidth);
            json.put("deviceScreenHeight", deviceScreenHeight);
            json.put("deviceLocale", deviceLocale);
            json.put("deviceRoot", deviceRoot);
        } catch (JSONException e) {
            // put throws JSONException for NaN or infinite numbers, such as a NaN rating; that
            // case surfaces here as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
