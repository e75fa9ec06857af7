/*
 * Background job that uploads every unsent feedback item in one POST and clears them locally once
 * the server confirms. doWork loads pending items from FeedbackDao, reads the token and package
 * name from the job's input data, and builds a {"feedback": [...]} body. It posts that body to the
 * URL held in resources and parses the reply with FeedbackResponse. Items are marked sent and
 * deleted only when the reply reports success. Exceptions inside the request block and
 * unsuccessful replies ask WorkManager to retry, while missing input data fails the job outright.
 */
package com.sylevel.feedback.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import feedback.FeedbackDao;

import model.FeedbackItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quanovex.biz.bullsandcows.R;

public final class FeedbackWorker extends Worker {

    public static final Companion Companion = new Companion();

    @NonNull private final Context appContext;

    public FeedbackWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.appContext = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Load all pending feedback messages
        ArrayList<FeedbackItem> pendingFeedback = FeedbackDao.companion.getUnsent(this.appContext);
        // An empty queue means there is nothing to send, so the job succeeds without opening a
        // connection.
        if (pendingFeedback.isEmpty()) {
            return Result.success();
        }

        // Get package name and token from the worker parameters
        String appToken = this.getInputData().getString("appToken");
        // Missing input cannot be repaired by running again, so these checks return failure rather
        // than retry.
        if (appToken == null) {
            return Result.failure();
        }
        String packageName = this.getInputData().getString("packageName");
        if (packageName == null) {
            return Result.failure();
        }

        // Create the body data
        JSONObject bodyData = new JSONObject();
        JSONArray feedback = new JSONArray();
        // Ids are gathered in the same loop that serialises the items, so the items marked sent
        // later are exactly the ones included in this request.
        ArrayList<Long> feedbackIds = new ArrayList<>(pendingFeedback.size());
        for (FeedbackItem feedbackEntity : pendingFeedback) {
            feedback.put(feedbackEntity.toJson());
            feedbackIds.add(feedbackEntity.getId());
        }
        try {
            bodyData.put("feedback", feedback);
        }
        catch (JSONException e) {
            // This block sits before the outer try, so the rethrown exception leaves doWork
            // instead of being turned into a retry.
            throw new RuntimeException(e);
        }

        // Make call to post feedback messages
        try {
            URL url = new URL(appContext.getString(R.string.feedback_url));
            URLConnection con = url.openConnection();
            // A connection that is not HTTP cannot be posted to, and that case returns retry
            // below.
            HttpURLConnection http = (con instanceof HttpURLConnection) ? (HttpURLConnection)con : null;

            if (http != null) {
                http.setRequestMethod("POST");
                http.setRequestProperty("Content-Type", "application/json; utf-8");
                http.setRequestProperty("X-Application", appToken);
                http.setRequestProperty("X-Package", packageName);
                http.setDoOutput(true);
                // Only the read timeout is set here, so the connect timeout stays at the
                // connection's default.
                http.setReadTimeout(60000); // 60 seconds
                byte[] out = bodyData.toString().getBytes(StandardCharsets.UTF_8);
                OutputStream stream = http.getOutputStream();
                stream.write(out);
                // Closing the stream completes the request body before getInputStream waits for
                // the reply.
                stream.close();

                // HttpURLConnection.getInputStream throws for error statuses of 400 and above, so
                // those replies go to the outer catch and become a retry.
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)
                );
                StringBuilder response = new StringBuilder();
                try {
                    String responseLine;
                    while ((responseLine = br.readLine()) != null) {
                        // Lines are joined without separators, which leaves JSON meaning intact
                        // because line breaks between tokens are insignificant.
                        response.append(responseLine);
                    }
                }
                finally {
                    br.close();
                }

                FeedbackResponse feedbackResponse = FeedbackResponse.parser.parse(response.toString());
                if (feedbackResponse.isSuccess()) {
                    for (Long feedbackId : feedbackIds) {
                        FeedbackDao.companion.markSent(this.appContext, feedbackId); // delete from the database only after the successful end of the sending
                    }
                    // If markSent throws partway, the outer catch returns retry before this
                    // delete, and the items not yet marked stay queued for the next run.
                    FeedbackDao.companion.deleteSent(this.appContext);

                    http.disconnect();
                    return Result.success();
                }

                http.disconnect();
                // The server answered but did not report status 200, so the same items are kept
                // and the job is scheduled again.
                return Result.retry();
            }
            else {
                return Result.retry();
            }
        }
        catch (Exception e) {
            return Result.retry();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
