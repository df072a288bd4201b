/*
 * Stand-in for the bubble-navigation library's change listener (com.gauravk.bubblenavigation), which no
 * registry serves: the call the app's bottom-navigation listener receives.
 */
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
