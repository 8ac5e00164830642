/*
 * Hosts the playlist tab: a grid of PlaylistAdapter cells whose column count follows orientation
 * and screen size. Scrolling the grid drives a ToolbarScrollListener over the activity's toolbar
 * container and the fragment's colored background. Orientation changes re-span the existing layout
 * manager instead of recreating the view.
 */
package com.zalrevex.playtube;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaylistTabFragment extends Fragment {
    private ExtendedRecyclerView recyclerView;
    private PlaylistAdapter adapter;
    private GridLayoutManager layoutManager;

    private int getSpanCount(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Example: portrait on a large screen gives 2 + 1 = 3 columns, and landscape on a large
        // screen gives 3 + 1 = 4.
        int spans = config.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
        if (ScreenUtils.isLargeScreen(config)) {
            spans += 1;
        }
        return spans;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The fling is halted before the span count changes under it.
        recyclerView.stopScroll();

        int spans = getSpanCount(getActivity());

        layoutManager.setSpanCount(spans);
        layoutManager.requestLayout();

        ScreenUtils.applyContentPadding(getActivity(), recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_playlist_fragment, container, false);

        recyclerView = (ExtendedRecyclerView) rootView.findViewById(R.id.recyclerview);

        adapter = new PlaylistAdapter(getActivity());

        // use a grid layout manager
        layoutManager = new GridLayoutManager(getActivity(), getSpanCount(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);

        View coloredBackground = rootView.findViewById(R.id.colored_background_view);
        View toolbarContainer = getActivity().findViewById(R.id.toolbar_container);
        View mainToolbar = getActivity().findViewById(R.id.toolbar);

        // The listener gets activity-level views, so scrolling here moves the toolbar that
        // PlaylistDetailFragment later resets to translation 0.
        recyclerView.addOnScrollListener(new ToolbarScrollListener(toolbarContainer, mainToolbar, mainToolbar, coloredBackground));

        ScreenUtils.applyContentPadding(getActivity(), recyclerView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
