/*
 * Moves a toolbar container with a list's scrolling and drifts a background view behind it.
 * Scrolling down pushes the toolbar up until it sits at minus the anchor's bottom, and scrolling
 * up pulls it back to 0. When scrolling stops, a part-hidden toolbar is animated fully in, or a
 * hidden one fully out.
 */
package com.zalrevex.playtube;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ToolbarScrollListener extends RecyclerView.OnScrollListener {

	private final View toolbarContainer;
	private final View toolbar;
	private final View backgroundView;
	private final View toolbarAnchor;
	private float parallaxRatio = 0.7f;
	/**
	 * Running sum of every dy seen, used as a rough scroll position.
	 */
	private int scrollOffset;

	public ToolbarScrollListener(View toolbarContainer,
			View toolbarScrollContent, View toolbarAnchor, View backgroundView) {
		this.toolbarContainer = toolbarContainer;
		this.toolbar = toolbarScrollContent;
		this.backgroundView = backgroundView;
		this.toolbarAnchor = toolbarAnchor;
	}

	/**
	 * Moves the background up at 70% of the list's vertical offset, so an offset of 100 gives -70.
	 * It needs an ExtendedRecyclerView whenever a background is set.
	 */
	private void parallaxBackground(RecyclerView recyclerView) {
		if (backgroundView != null) {
			backgroundView
					.setTranslationY(-((ExtendedRecyclerView) recyclerView)
							.getVerticalOffset() * parallaxRatio);
		}
	}

	private void hideToolbar() {
		toolbarContainer.clearAnimation();
		toolbarContainer.animate().translationY(-toolbarAnchor.getBottom())
				.start();
	}

	/**
	 * With anchor bottom 56, translation -40 and dy 20, |-60| exceeds 56, so the container is
	 * pinned at -56 instead.
	 */
	private void scrollToolbarUp(int dy) {
		if (shouldHideToolbar(dy)) {
			toolbarContainer.setTranslationY(-toolbarAnchor.getBottom());
		} else {
			toolbarContainer.setTranslationY(toolbarContainer
					.getTranslationY() - dy);
		}
	}

	private boolean shouldHideToolbar(int dy) {
		return Math.abs(toolbarContainer.getTranslationY() - dy) > toolbarAnchor
				.getBottom();
	}

	private boolean canRevealToolbar(int dy) {
		return toolbarContainer.getTranslationY() - dy > 0;
	}

	protected void showToolbar() {
		toolbarContainer.clearAnimation();
		toolbarContainer.animate().translationY(0).start();
	}

	/**
	 * Clamps at 0: from -10 with dy -30 the result would be 20, so it is set to 0.
	 */
	protected void moveToolbar(int dy) {
		if (canRevealToolbar(dy)) {
			toolbarContainer.setTranslationY(0);
		} else {
			toolbarContainer.setTranslationY(toolbarContainer
					.getTranslationY() - dy);
		}
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			int distToBottom = (int) Math.abs(toolbarContainer
					.getTranslationY());
			int max = toolbar.getHeight();
			if (distToBottom >= max) {
				// A fully hidden toolbar is only animated out to the anchor once the summed offset
				// exceeds the container's height; otherwise it is left as is.
				if (scrollOffset > toolbarContainer.getHeight()) {
					hideToolbar();
				}
			} else {
				showToolbar();
			}
		} else {
			toolbarContainer.clearAnimation();
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		scrollOffset += dy;
		parallaxBackground(recyclerView);
		if (dy > 0) {
			scrollToolbarUp(dy);
		} else {
			moveToolbar(dy);
		}
	}

}
