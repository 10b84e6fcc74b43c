/*
 * Single reward callback; AdvertFragment implements it and passes itself to AdvertAdapter.
 */
package net.fentatra.app.fentatra.ui.task;

public interface AdvertListener {
    void onReward();
}
