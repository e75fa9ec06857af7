// Stand-in for Firebase's app type, which no registry serves: SessionsFactory only hands it on.
package com.google.firebase;

public final class FirebaseApp {
}
