/*
 * Called when the splash ad is done and the next page should open.
 */
package app.main.core.common.util;

public interface SplashAdListener {
    void skipNextPager();
}
