// Stand-in for FirebaseStorage: references to gs://<bucket>/<path>, served from this machine's folder (see StorageReference).
package com.google.firebase.storage;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    // url: gs://<bucket>/<path>
    public StorageReference getReferenceFromUrl(String url) {
        // No scheme check; Firebase throws IllegalArgumentException on bad URLs.
        return new StorageReference(url.substring("gs://".length()));
    }
}
