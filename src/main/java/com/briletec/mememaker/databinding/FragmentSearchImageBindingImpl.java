/*
 * Binds the search-image fragment layout to its views. The static tables tell mapBindings which
 * view goes into which slot of a five-entry array, and the constructor casts those slots into the
 * superclass fields. The nested memes-list binding is registered as a contained binding, so its
 * changes and pending work flow through this one. mDirtyFlags is raised by invalidateAll and
 * onFieldChange, read by hasPendingBindings together with the nested binding, and cleared by
 * executeBindings, which then runs the nested binding's pending work. No model value is written to
 * any view of this layout.
 */
package com.briletec.mememaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.R;

public final class FragmentSearchImageBindingImpl extends FragmentSearchImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array has five slots: 0 is the root coordinator, 1 the included memes list, 2 the
        // app bar, 3 the toolbar and 4 the image view. The include entry says that
        // layout_memes_list sits under slot 0 and is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_memes_list"}, new int[]{1},
                new int[]{R.layout.layout_memes_list});
        // Views with an id but no binding expression are looked up by id and placed at the given
        // slot. The constructor casts by these same indices, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_fragment, 2);
        sViewsWithIds.put(R.id.toolbar_fragment, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
    }

    public FragmentSearchImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-element array from the include and id
        // tables, then the private constructor consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSearchImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.briletec.mememaker.databinding.LayoutMemesListBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
        // Clearing the root's tag removes the marker that mapBindings used to find this view.
        this.coordinator.setTag(null);
        // Registering the nested binding lets its property changes arrive here through
        // onFieldChange with local field id 0.
        setContainedBinding(this.includeMemesList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 2 (0x4L) marks a full refresh. The nested binding is invalidated as well, so
            // both layers rebind on the next pass.
            mDirtyFlags = 0x4L;
        }
        includeMemesList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included memes list, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeMemesList((LayoutMemesListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeMemesList(LayoutMemesListBinding IncludeMemesList, int fieldId) {
        // Only property id 0 of the nested binding counts. It sets flag 0x1L, so
        // hasPendingBindings stays true until the next executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the nested binding observe lifecycle-aware data with the
        // same owner as this one.
        includeMemesList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the model; any other id returns false so the caller knows nothing was
        // taken.
        if (4 == variableId) {
            setModel((com.briletec.mememaker.models.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable com.briletec.mememaker.models.SearchViewModel Model) {
        this.model = Model;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, then only the nested binding is executed, because this
            // layout has no expressions of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeMemesList);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The check is pending if either this binding's flags are nonzero or the nested
            // binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMemesList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeMemesList
        flag 2 (0x4L): null
    flag mapping end*/
}
