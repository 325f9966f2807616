/*
 * Single-method callback for reacting when a progress display is cancelled.
 */
package com.eldatia.marrylove.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
