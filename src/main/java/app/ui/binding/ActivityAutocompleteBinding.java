/*
 * Binds the city search layout's views in one step. inflate builds the layout without a parent,
 * looks up the list, progress bar and search field by id, and returns a binding only when all
 * three exist. The root view serves both as autocompleteRoot and as getRoot's result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalor.expert.R;

/**
 * The city search screen's views (activity_autocomplete): the root, shown as the enter animation
 * starts, the search field, the results and the search progress.
 */
public final class ActivityAutocompleteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout autocompleteRoot;

    @NonNull
    public final EditText autocompleteSearch;

    @NonNull
    public final RecyclerView autocompleteList;

    @NonNull
    public final ContentLoadingProgressBar autocompleteProgress;

    /**
     * Private, so instances come only from inflate, after every required view has been found.
     */
    private ActivityAutocompleteBinding(@NonNull ConstraintLayout autocompleteRoot, @NonNull EditText autocompleteSearch,
            @NonNull RecyclerView autocompleteList, @NonNull ContentLoadingProgressBar autocompleteProgress) {
        this.autocompleteRoot = autocompleteRoot;
        this.autocompleteSearch = autocompleteSearch;
        this.autocompleteList = autocompleteList;
        this.autocompleteProgress = autocompleteProgress;
    }

    @NonNull
    public static ActivityAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must add getRoot()
        // to the screen itself, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_autocomplete, null, false);
        // id always holds the id currently being looked up, so when a lookup fails the exception
        // below names exactly that view.
        int id = R.id.autocomplete_list;
        RecyclerView list = ViewBindings.findChildViewById(root, id);
        if (list != null) {
            id = R.id.autocomplete_progress;
            ContentLoadingProgressBar progress = ViewBindings.findChildViewById(root, id);
            if (progress != null) {
                id = R.id.autocomplete_search;
                EditText search = ViewBindings.findChildViewById(root, id);
                if (search != null) {
                    // The cast assumes the layout's root is a ConstraintLayout. Any other root
                    // type throws ClassCastException here.
                    return new ActivityAutocompleteBinding((ConstraintLayout) root, search, list, progress);
                }
            }
        }
        // Reached when any of the three lookups returns null. For example, a missing progress bar
        // leaves id at autocomplete_progress, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return autocompleteRoot;
    }
}
