// Stand-in for Firebase Cloud Messaging, which no registry here serves: it only makes this install's token.
package com.google.firebase.messaging;

import java.io.IOException;
import java.util.UUID;

/** Gives this install's registration token. */
public class FirebaseMessaging {
    private String token;

    public FirebaseMessaging() {
    }

    public synchronized String a() throws IOException {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
