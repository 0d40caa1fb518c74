/*
 * Ties an AMap MapView to the activity without needing an id. When setContentView fires
 * onContentChanged, the first MapView found depth-first under the content is created with the
 * saved state, and its map is taken. The lifecycle overrides then forward to it: on the way in
 * after super, on the way out before super.
 */
package com.ixvafen.baobao.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;

/**
 * Base of the map screens: a ToolBarActivity whose content layout holds a
 * com.amap.api.maps.MapView (the first one in the layout, whatever its id). The map is set up as
 * soon as the content is set, so mMapView and aMap are ready when initAllMembersView runs, and the
 * MapView gets the activity's lifecycle (onCreate, onResume, onPause, onSaveInstanceState,
 * onDestroy).
 */
public abstract class BaseMapActivity<P extends BasePresenter> extends ToolBarActivity<P> {
    protected MapView mMapView;
    protected AMap aMap;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept for the MapView, which is created when ToolBarActivity.onCreate sets the content.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by setContentView, before ToolBarActivity binds the views and runs
     * initAllMembersView.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Guards against a later setContentView, so the map is created only once per activity.
        if (mMapView != null) {
            return;
        }
        mMapView = findMapView(findViewById(android.R.id.content));
        if (mMapView == null) {
            // Fails fast here instead of leaving aMap null for initAllMembersView.
            throw new IllegalStateException(getClass().getSimpleName()
                    + ": the content layout has no com.amap.api.maps.MapView");
        }
        mMapView.onCreate(savedState);
        aMap = mMapView.getMap();
    }

    private static MapView findMapView(View view) {
        // Example: content > LinearLayout > [TextView, FrameLayout > MapView] finds the MapView
        // after checking the TextView; a second MapView later in the tree is never reached.
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MapView found = findMapView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super into the same Bundle, which onCreate later passes back through
        // savedState.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }
}
