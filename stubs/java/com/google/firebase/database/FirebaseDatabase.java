/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, which no registry
 * here serves): only the members this app calls. The database's content is a JSON file, named by
 * the system property "firebase.database.file" (default stubs/database.json).
 */
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final File file;

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(
                    new File(System.getProperty("firebase.database.file", "stubs/database.json")));
        }
        return instance;
    }

    /**
     * The database's root.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(file);
    }
}
