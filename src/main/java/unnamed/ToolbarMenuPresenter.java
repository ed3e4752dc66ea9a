/*
 * A menu presenter that lets a Toolbar show one menu item's action view in place of its usual
 * children. Expanding attaches the toolbar's j view and the item's action view, then detaches
 * every other child except c and parks it in the toolbar's G list. Collapsing removes both views,
 * re-attaches the parked children and empties G. expandedItem records the item shown;
 * updateMenuView and initForMenu collapse it when the item leaves the menu or the menu is
 * replaced.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenterContract {
    public MenuModel menu;
    public MenuItemModel expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // unnamed.MenuPresenterContract
    public final void onCloseMenu(MenuModel menu, boolean z) {
    }

    @Override // unnamed.MenuPresenterContract
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override // unnamed.MenuPresenterContract
    public final boolean flagActionItems() {
        return false;
    }

    @Override // unnamed.MenuPresenterContract
    public final boolean collapseItemActionView(MenuItemModel item) {
        Toolbar toolbar = this.toolbar;
        View k = toolbar.k;
        // An action view behind the marker is told it collapsed before it is removed.
        if (k instanceof CollapsibleViewMarker) {
            ((CollapsibleViewWrapper) (CollapsibleViewMarker) k).wrapped.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.k);
        toolbar.removeView(toolbar.j);
        toolbar.k = null;
        ArrayList arrayList = toolbar.G;
        // Expand parked children while walking indices downward, so adding them back from last to
        // first restores their order: parked as [C, B, A], they return as A, B, C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        arrayList.clear();
        expandedItem = null;
        toolbar.requestLayout();
        // The item's flag and a change notice to its menu follow the view work, as in expand.
        item.actionViewExpanded = false;
        item.menu.onItemsChanged(false);
        toolbar.t();
        return true;
    }

    @Override // unnamed.MenuPresenterContract
    public final boolean expandItemActionView(MenuItemModel menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.j.getParent();
        // A view can have only one parent, so j is removed from any other parent before it is
        // added here.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.j);
            }
            toolbar.addView(toolbar.j);
        }
        View actionView = menuItemImpl.getActionView();
        toolbar.k = actionView;
        expandedItem = menuItemImpl;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.k);
            }
            ToolbarLayoutParams generateDefaultLayoutParams = Toolbar.h();
            generateDefaultLayoutParams.gravity = (toolbar.p & 112) | 8388611;
            // Flag 2 is the value the hiding loop below checks, so the action view itself stays
            // attached.
            generateDefaultLayoutParams.layoutFlags = 2;
            toolbar.k.setLayoutParams(generateDefaultLayoutParams);
            toolbar.addView(toolbar.k);
        }
        // Hide every other child except the menu view while the action view is expanded.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).layoutFlags != 2 && childAt != toolbar.c) {
                // Walking downward keeps the indices still to be visited valid while views are
                // removed.
                toolbar.removeViewAt(childCount);
                toolbar.G.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItemImpl.actionViewExpanded = true;
        menuItemImpl.menu.onItemsChanged(false);
        View view = toolbar.k;
        if (view instanceof CollapsibleViewMarker) {
            ((CollapsibleViewWrapper) (CollapsibleViewMarker) view).wrapped.onActionViewExpanded();
        }
        toolbar.t();
        return true;
    }

    @Override // unnamed.MenuPresenterContract
    public final void updateMenuView() {
        // The expanded view stays only while its item is still in the current menu; otherwise, or
        // when there is no menu, it is collapsed.
        if (expandedItem != null) {
            MenuModel menu = this.menu;
            if (menu != null) {
                int size = menu.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(expandedItem);
        }
    }

    @Override // unnamed.MenuPresenterContract
    public final void initForMenu(Context context, MenuModel newMenu) {
        // The expanded item is collapsed through the old menu before the switch, so no action view
        // stays shown for a menu that has been replaced.
        MenuModel current = this.menu;
        if (current != null) {
            MenuItemModel item = this.expandedItem;
            if (item != null) {
                current.collapseItem(item);
            }
        }
        this.menu = newMenu;
    }
}
