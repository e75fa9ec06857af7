/*
 * Turns a JSON reply body into a status code and a data object: the shared parser reads the
 * "status" integer and the "data" object, and isSuccess counts only status 200 as success.
 */
package com.sylevel.feedback.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackResponse {
    public static final Parser parser = new Parser();

    @Nullable private Integer statusCode;
    @NonNull private JSONObject responseData;

    public FeedbackResponse(int statusCode, @NonNull JSONObject responseData) {
        this.statusCode = statusCode;
        this.responseData = responseData;
    }

    // Public

    public boolean isSuccess() {
        // The null check guards unboxing the boxed field. Any other code, such as 201 or 204,
        // counts as failure.
        return this.statusCode != null && this.statusCode == 200;
    }

    // Companion

    public static final class Parser {
        private Parser() {
        }

        public FeedbackResponse parse(@NonNull String jsonString) throws JSONException {
            JSONObject bodyData = new JSONObject(jsonString);
            // getInt and getJSONObject throw JSONException when a key is missing or has the wrong
            // type, so a reply lacking either field fails to parse instead of producing a
            // response.
            int statusCode = bodyData.getInt("status");
            JSONObject responseData = bodyData.getJSONObject("data");

            return new FeedbackResponse(statusCode, Objects.requireNonNull(responseData));
        }
    }
}
