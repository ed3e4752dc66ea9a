/*
 * Collects view references for more than one view tree in one binding type, and classId records
 * which tree was bound so getRoot knows what to cast rootView to. bind wraps a LinearLayout that
 * holds a message text and a retry button, and tags it 1. inflate builds the card item and tags it
 * 4. The shared fields are typed Object, View and ViewGroup, so callers cast them back to the
 * class that goes with the classId they expect.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;
import com.prinonor.ui.base.widget.ChipsView;
import com.prinonor.ui.reader.webtoon.view.WebtoonFrameLayout;

public final class ItemPageBinding implements ViewBinding {

    /**
     * Holds the message TextView after bind and the page-number TextView after inflate, so callers
     * must cast it.
     */
    public final Object count;

    /**
     * Set to the layout itself by bind, to the scalable page image by inflate, and to a ChipsView
     * by the four-argument constructor.
     */
    public final View page;

    /**
     * Holds the retry button after bind and the circular indicator after inflate.
     */
    public final View pageProgress;

    public final ViewGroup rootView;

    // Selects which layout this shared binding class wraps.
    public final int classId;

    /**
     * bind passes the same layout as both group and view, so for classId 1 rootView and page are
     * one object.
     */
    public ItemPageBinding(ViewGroup group, View view, TextView countView, View progressView, int id) {
        classId = id;
        rootView = group;
        page = view;
        count = countView;
        pageProgress = progressView;
    }

    public static ItemPageBinding bind(View view) {
        LinearLayout layout;
        int id;
        // The cast comes before any lookup, so a root of another class fails with
        // ClassCastException instead of the missing-view error.
        layout = (LinearLayout)view;
        id = R.id.pageErrorMessage;
        TextView errorMessage = (TextView)ViewBindings.findChildViewById(view, id);
        if(errorMessage != null) {
            MaterialButton retry = (MaterialButton)ViewBindings.findChildViewById(view, R.id.pageRetry);
            if(retry != null) {
                return new ItemPageBinding(layout, layout, errorMessage, retry, 1);
            }
            // Reached only when the message exists but the retry button does not, so id is
            // switched to name the button; when the message itself is missing, id still names
            // pageErrorMessage.
            id = R.id.pageRetry;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // The values 0, 4 and any unlisted value all end in the CardView cast, which throws
        // ClassCastException when rootView is some other layout.
        switch(classId) {
            case 0:
                break;
            case 1:
                return (LinearLayout)rootView;
            case 2:
                return (RelativeLayout)rootView;
            case 3:
                return (WebtoonFrameLayout)rootView;
            case 4:
                return (CardView)rootView;
            default:
                return (CardView)rootView;
        }
        return (CardView)rootView;
    }

    public ItemPageBinding(ViewGroup group, Object countObject, SubsamplingScaleImageView view,
            CircularProgressIndicator indicator, int id) {
        classId = id;
        rootView = group;
        count = countObject;
        page = view;
        pageProgress = indicator;
    }

    public ItemPageBinding(CardView rootView, ChipsView page, ImageView pageProgress, TextView count) {
        this.classId = 4;
        this.rootView = rootView;
        this.page = page;
        this.pageProgress = pageProgress;
        this.count = count;
    }

    /**
     * Inflates item_page into a classId 4 binding: the card root, the page image and its progress
     * indicator, and the page number in count.
     */
    public static ItemPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so root is always the item view
        // rather than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id is set before each lookup, so breaking out leaves it naming the first view found
        // missing.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(root, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.page;
            SubsamplingScaleImageView page = ViewBindings.findChildViewById(root, id);
            if (page == null) {
                break missingId;
            }

            id = R.id.pageProgress;
            CircularProgressIndicator pageProgress = ViewBindings.findChildViewById(root, id);
            if (pageProgress == null) {
                break missingId;
            }

            return new ItemPageBinding((CardView) root, count, page, pageProgress, 4);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
