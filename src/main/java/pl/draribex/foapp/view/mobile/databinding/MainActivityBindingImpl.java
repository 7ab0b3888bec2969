/*
 * Binds the main screen layout to a MainViewModel: it caches the layout's views, watches the view
 * model's toolbarConfig LiveData and drawerMenu list, and pushes their values into the toolbar,
 * the category row and the drawer list. Each change is recorded as a bit in mDirtyFlags: setVm
 * sets 0x4, a toolbarConfig change sets 0x1, a drawerMenu change sets 0x2 and invalidateAll sets
 * 0x8. executeBindings then reads and clears those bits under the object lock and updates only the
 * views the bits cover. A tap on the close-drawer text comes back through
 * _internalCallbackOnClick, which closes the drawer at its start edge.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.R;

public class MainActivityBindingImpl extends MainActivityBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Maps the layout ids of views that have no bound expression to their slots in the bindings
     * array: drawerLayoutContent goes to 8 and navigationDrawerContainer to 9, so mapBindings can
     * place them by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawerLayoutContent, 8);
        sViewsWithIds.put(R.id.navigationDrawerContainer, 9);
    }
    // dirty bits: 0x1 vm.toolbarConfig, 0x2 vm.drawerMenu, 0x4 vm, 0x8 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The only click listener, created in the constructor with source id 1; it forwards taps to
     * _internalCallbackOnClick and is attached to textCloseDrawerNavigation on the initial bind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    /**
     * Collects 10 view slots from root (indexes 0 to 9) and passes them to the private
     * constructor, which casts each slot to its view type.
     */
    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local field 0 is vm.toolbarConfig and local
        // field 1 is vm.drawerMenu, matching the cases in onFieldChange. Slot 0 is the
        // DrawerLayout root, and slots 8 and 9 come from sViewsWithIds.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Resets each bound view's tag to null once the view has been located in the bindings
        // array.
        this.category.setTag(null);
        this.categoryContainer.setTag(null);
        this.drawerLayout.setTag(null);
        this.drawerMenuList.setTag(null);
        this.textCloseDrawerNavigation.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarLogo.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first rebind sees every view field and mCallback9 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the initial-bind bit 0x8 instead of ORing it in. Because 0x8 is part of
                // every mask in executeBindings (0xd, 0xe and 0xf), a full rebind refreshes the
                // toolbar, the drawer list and the click listener together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted and routed to setVm; any other id returns false and the
     * value is ignored. An object that is not a MainViewModel passed with id 11 throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setVm((pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new view model causes toolbarConfig and
            // drawerMenu to be re-read and their observers to be re-registered on the new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 for toolbarConfig and 1 for drawerMenu. Returning true marks the
        // binding for a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmToolbarConfig((androidx.lifecycle.LiveData<pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig>) object, fieldId);
            case 1 :
                return onChangeVmDrawerMenu((androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.MenuItemUi>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmToolbarConfig(androidx.lifecycle.LiveData<pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig> VmToolbarConfig, int fieldId) {
        // Only fieldId 0, a change to the whole observed object, sets bit 0x1; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDrawerMenu(androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.MenuItemUi> VmDrawerMenu, int fieldId) {
        // Same rule for the drawer list: fieldId 0 sets bit 0x2, so only the drawer list is
        // rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags inside one lock. A change that arrives during the rebind
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmToolbarConfigVisible = false;
        java.lang.String vmToolbarConfigCategoryUiName = null;
        boolean vmToolbarConfigCategoryUiIdInt0 = false;
        int vmToolbarConfigCategoryUiIdInt0VISIBLEGONE = 0;
        int vmToolbarConfigVisibleVISIBLEGONE = 0;
        boolean vmToolbarConfigShowLogo = false;
        int vmToolbarConfigShowLogoVISIBLEGONE = 0;
        java.lang.String vmToolbarConfigTitle = null;
        pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig vmToolbarConfigGetValue = null;
        androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.MenuItemUi> vmDrawerMenu = null;
        androidx.lifecycle.LiveData<pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig> vmToolbarConfig = null;
        pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel vm = mVm;
        pl.draribex.foapp.view.mobile.gui.model.CategoryUi vmToolbarConfigCategoryUi = null;

        // 0xf covers every tracked bit. 0xd covers toolbarConfig, vm and the initial bind; 0xe
        // covers drawerMenu, vm and the initial bind. Example: a drawerMenu-only change (0x2)
        // passes 0xe but fails 0xd, so the toolbar views are left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.toolbarConfig
                    vmToolbarConfig = vm.toolbarConfig;
                }
                // Registration runs even when vmToolbarConfig is null, moving slot 0 from the old
                // LiveData to the new one (or to none), so later value changes reach
                // onFieldChange.
                updateLiveDataRegistration(0, vmToolbarConfig);


                // If the vm, the LiveData or its value is null, the defaults stay: visible and
                // showLogo are false, so the toolbar and the logo become GONE, and the title and
                // category name are null.
                if (vmToolbarConfig != null) {
                    vmToolbarConfigGetValue = vmToolbarConfig.getValue();
                }

                if (vmToolbarConfigGetValue != null) {
                    // read vm.toolbarConfig.visible
                    vmToolbarConfigVisible = vmToolbarConfigGetValue.visible;
                    // read vm.toolbarConfig.showLogo
                    vmToolbarConfigShowLogo = vmToolbarConfigGetValue.showLogo;
                    // read vm.toolbarConfig.title
                    vmToolbarConfigTitle = vmToolbarConfigGetValue.title;
                    // read vm.toolbarConfig.categoryUi
                    vmToolbarConfigCategoryUi = vmToolbarConfigGetValue.categoryUi;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(vmToolbarConfigShowLogo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read vm.toolbarConfig.showLogo ? View.VISIBLE : View.GONE
                vmToolbarConfigShowLogoVISIBLEGONE = ((vmToolbarConfigShowLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if ((dirtyFlags & 0xdL) != 0) {
                    if(vmToolbarConfigVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // A categoryUi id of 0 or more shows categoryContainer; a negative id or a null
                // categoryUi hides it. Example: id -1 gives false and GONE, while id 0 gives
                // VISIBLE.
                if (vmToolbarConfigCategoryUi != null) {
                    // read vm.toolbarConfig.categoryUi.id
                    vmToolbarConfigCategoryUiIdInt0 = (vmToolbarConfigCategoryUi.id) >= (0);
                    // read vm.toolbarConfig.categoryUi.name
                    vmToolbarConfigCategoryUiName = vmToolbarConfigCategoryUi.name;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(vmToolbarConfigCategoryUiIdInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read vm.toolbarConfig.visible ? View.VISIBLE : View.GONE
                vmToolbarConfigVisibleVISIBLEGONE = ((vmToolbarConfigVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((vm.toolbarConfig.categoryUi.id) >= (0)) ? View.VISIBLE : View.GONE
                vmToolbarConfigCategoryUiIdInt0VISIBLEGONE = ((vmToolbarConfigCategoryUiIdInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.drawerMenu
                    vmDrawerMenu = vm.drawerMenu;
                }
                // Same swap as for slot 0, but for the drawerMenu list in slot 1; a null list
                // unregisters the previous one.
                updateRegistration(1, vmDrawerMenu);
            }
        }
        // These setters run only for bits 0x1, 0x4 or 0x8, and the values they use were computed
        // above under the same mask, so none of them is a stale default.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, vmToolbarConfigCategoryUiName);
            this.categoryContainer.setVisibility(vmToolbarConfigCategoryUiIdInt0VISIBLEGONE);
            this.toolbar.setVisibility(vmToolbarConfigVisibleVISIBLEGONE);
            this.toolbarLogo.setVisibility(vmToolbarConfigShowLogoVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, vmToolbarConfigTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindList receives null when the vm or its drawerMenu is null.
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.drawerMenuList, vmDrawerMenu);
        }
        // The listener is attached only on the initial bind, because mCallback9 never changes
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.textCloseDrawerNavigation.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        androidx.drawerlayout.widget.DrawerLayout drawerLayout = this.drawerLayout;
        // The drawer layout is read into a local variable and null-checked. sourceId is not
        // consulted because this binding has only one callback.
        if (drawerLayout != null) {
                drawerLayout.closeDrawer(android.view.Gravity.START);
        }
    }
}
