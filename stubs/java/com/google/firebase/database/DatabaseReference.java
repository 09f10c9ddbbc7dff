/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: the root of the JSON file that
 * FirebaseDatabase names. Listeners are called back on the main thread, as Firebase does.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {

    private final File file;

    DatabaseReference(File file) {
        this.file = file;
    }

    /**
     * Reads the data once and calls the listener once.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            snapshot = new DataSnapshot(new JSONObject(json));
        } catch (IOException | JSONException e) {
            error = new DatabaseError("Cannot read the database " + file + ": " + e.getMessage());
        }
        final DataSnapshot data = snapshot;
        final DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onCancelled(failure);
                } else {
                    listener.onDataChange(data);
                }
            }
        });
    }
}
