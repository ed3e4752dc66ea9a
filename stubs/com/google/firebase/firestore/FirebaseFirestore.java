// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here:
// a small in-memory document store, documents kept by their slash path ("users/u1/favorite/0")
// for the life of the process. Only the members the app calls.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.firebase.FirebaseApp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    static final Gson GSON = new Gson();

    /** Document path to its fields; sorted so a collection's documents come out in id order. */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, trim(collectionPath));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, trim(documentPath));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** Fields of a value given to set/add: a map as it is, any other object as its JSON fields. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toFields(Object data) {
        if (data instanceof Map) return new LinkedHashMap<>((Map<String, Object>) data);
        return new LinkedHashMap<>((Map<String, Object>) GSON.fromJson(GSON.toJsonTree(data), Map.class));
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    synchronized void write(String path, Map<String, Object> fields) {
        if (fields == null) documents.remove(path);
        else documents.put(path, fields);
    }
}
