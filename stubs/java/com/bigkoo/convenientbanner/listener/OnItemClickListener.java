// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): reports the position of a clicked
// banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
