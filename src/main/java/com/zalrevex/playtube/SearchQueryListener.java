/*
 * Search box listener that, when a query is submitted, shows a SearchFragment for that query in
 * the main frame container.
 */
package com.zalrevex.playtube;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final MenuItem menuItem;
    final MainActivity activity;

    SearchQueryListener(MainActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Bundle bundle = new Bundle();
        // The query is stored in the fragment arguments under a key produced by StringDecryptor.
        bundle.putString(StringDecryptor.decrypt(""), query );
        Fragment fg = new SearchFragment();
        fg.setArguments(bundle);
        // Collapsing the action view closes the search box before the fragments are swapped.
        menuItem.collapseActionView();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fg).addToBackStack(null).commit();
        // Returning true marks the submit as handled.
        return true;
    }
}
