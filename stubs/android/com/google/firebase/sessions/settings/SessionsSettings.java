// Stand-in for Firebase Sessions' settings type, which no registry serves: SessionsFactory only
// hands it on.
package com.google.firebase.sessions.settings;

public final class SessionsSettings {
}
