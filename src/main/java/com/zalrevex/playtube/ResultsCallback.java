package com.zalrevex.playtube;

import java.util.Collection;

class ResultsCallback implements FetchCallback {
    final TabFragment fragment;

    ResultsCallback(TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result, int page) {
        if (result == null) {
            this.fragment.connectionErrorContainer.setVisibility(0);
        } else if (((Collection) result).size() > 0) {
            this.fragment.adapter.addTags((Collection) result);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.recyclerView.setVisibility(0);
            this.fragment.connectionErrorContainer.setVisibility(4);
        } else {
            this.fragment.unavailableContainer.setVisibility(0);
        }
        this.fragment.progressBar.setVisibility(8);
    }
}
