// Stand-in for Firebase's FirebaseOptions, under the name i_2 that the code uses: the app's Firebase ids.
package com.google.firebase;

public final class i_2 {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String projectId;

    public i_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
               String storageBucket, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }
}
