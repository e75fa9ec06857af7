/*
 * Parcelable pair of a Success or Error status and a message to show. The status travels as its
 * enum ordinal and is restored by indexing Status's cached entry list. A missing message is read
 * back as an empty string. equals and hashCode compare both fields.
 */
package com.sylevel.feedback.ui.feedback.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FeedbackStatusViewData implements Parcelable {

    @NonNull private final Status status;
    @NonNull private final String message;

    public FeedbackStatusViewData(@NonNull Status status, @NonNull String message) {
        this.status = status;
        this.message = message;
    }

    // Getters

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }

    // Parcelable

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The ordinal depends on the declaration order in Status. For example, Error writes 1 and
        // is read back as entries.get(1), so reordering the constants changes what parcelled data
        // decodes to.
        parcel.writeInt(this.status.ordinal());
        parcel.writeString(this.message);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    public FeedbackStatusViewData(Parcel parcel) {
        // An ordinal outside 0 to 1 makes the list lookup throw IndexOutOfBoundsException.
        Status status = Status.getEntries().get(parcel.readInt());
        String message = parcel.readString();
        this.status = status;
        // Replacing null with "" keeps the @NonNull promise that hashCode depends on when it calls
        // message.hashCode().
        this.message = message == null ? "" : message;
    }

    public static final StatusViewDataCreator CREATOR = new StatusViewDataCreator();
    public static final class StatusViewDataCreator implements Creator<FeedbackStatusViewData> {
        private StatusViewDataCreator() {
        }

        @Override
        public FeedbackStatusViewData createFromParcel(Parcel in) {
            return new FeedbackStatusViewData(in);
        }

        @Override
        public FeedbackStatusViewData[] newArray(int size) {
            return new FeedbackStatusViewData[size];
        }
    }

    // Object

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedbackStatusViewData)) {
            return false;
        }
        FeedbackStatusViewData that = (FeedbackStatusViewData) other;
        if (this.status != that.status) {
            return false;
        }
        if (!Objects.equals(this.message, that.message)) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Enum hashCode is identity based, so the result can differ between processes, though
        // within one process it agrees with equals.
        int result = status.hashCode();
        result = result * 31 + message.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "FeedbackStatusViewData(status=" + status + ", message=" + message + ")";
    }

    // Types

    public enum Status {
        Success,
        Error;

        /**
         * values() returns a fresh array copy on each call. Caching it once in an unmodifiable
         * list lets the parcel constructor index by ordinal without that copy, and stops callers
         * from changing the list.
         */
        private static final List<Status> entries = Collections.unmodifiableList(Arrays.asList(values()));

        @NonNull
        public static List<Status> getEntries() {
            return entries;
        }
    }
}
