/*
 * Binds the recommended_view layout, whose one named view is a RecyclerView, exposed as
 * recommendListView. inflate places the layout's content straight into the given parent and binds
 * that parent, so getRoot returns the caller's container rather than a view from the layout.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class RecommendedViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recommendListView;

    private RecommendedViewBinding(@NonNull View rootView,
            @NonNull RecyclerView recommendListView) {
        this.rootView = rootView;
        this.recommendListView = recommendListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendedViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is both where the content goes and what gets bound, so null is refused here with
        // its name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent and returns parent. The result
        // is dropped because parent is bound directly.
        inflater.inflate(R.layout.recommended_view, parent);
        return bind(parent);
    }

    @NonNull
    public static RecommendedViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be named in the error.
        int id;
        // With a single lookup, a break can only mean recommendListView is missing, so the error
        // always names that id.
        missingId: {
            id = R.id.recommendListView;
            RecyclerView recommendListView = ViewBindings.findChildViewById(rootView, id);
            if (recommendListView == null) {
                break missingId;
            }

            // rootView is stored uncast, so any View containing the list can be bound.
            return new RecommendedViewBinding(rootView, recommendListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
