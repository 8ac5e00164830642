/*
 * Hides the sliding player panel. PlaybackController.attach posts it to the panel layout, so the
 * panel starts hidden after the current UI message.
 */
package com.zalrevex.playtube;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class HidePanelRunnable implements Runnable {

    final PlaybackController controller;

    HidePanelRunnable(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }
}
