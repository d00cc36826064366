/*
 * Receives the user's answer to the agreement dialog.
 */
package app.main.core.common.util;

public interface PrivacyListener {
    void onAgree();

    void onDisagree();
}
